package cn.com.pg.paas.commons.sdk.doudian.model.message;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 交易订单主要状态流转监控
 * 下单时推送
 */
@Getter
@Setter
public class DoudianTradeTradeCreate100 {
    /**
     * 主订单ID
     */
    private Long pId;
    /**
     * 子订单ID
     */
    private List<Long> sIds;
    /**
     * 商家ID
     */
    private Long shopId;
    /**
     * 创建订单的时间，秒级时间戳
     */
    private Long createTime;
    /**
     * 订单状态，1-待支付；2-已支付；3-已取消；4-订单超时未支付失效
     */
    private Integer orderStatus;
    /**
     * 订单类型，0-普通
     */
    private Integer orderType;
    /**
     * business类型
     */
    private Integer biz;
}
