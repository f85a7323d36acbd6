package cn.com.pg.paas.commons.sdk.doudian.model.message;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 交易订单主要状态流转监控
 * 订单取消的时候推送，已支付订单商家取消和未支付订单取消
 */
@Getter
@Setter
public class DoudianTradeTradeCanceled106 {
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
     * 取消时间，秒级时间戳
     */
    private Long cancelTime;
    /**
     * 取消原因
     */
    private String cancelReason;
    /**
     * business类型
     */
    private Integer biz;

}
