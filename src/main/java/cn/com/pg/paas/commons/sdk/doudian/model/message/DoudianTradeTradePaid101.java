package cn.com.pg.paas.commons.sdk.doudian.model.message;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 交易订单主要状态流转监控
 * 支付完成时推送
 */
@Getter
@Setter
public class DoudianTradeTradePaid101 {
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
     * 订单状态，2-已支付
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
