package cn.com.pg.paas.commons.sdk.doudian.model.message;

import lombok.Getter;
import lombok.Setter;

/**
 * Return-application-refused message. refuseTime is a seconds timestamp, not milliseconds.
 * Amounts are whole 分 units, for example 150 for 1.50. An absent field stays null rather than 0.
 */
@Getter
@Setter
public class DoudianRefundReturnApplyRefused205 {


    /**
     * 子订单Id
     */
    private Long sId;

    /**
     *主订单Id
     */
    private Long pId;

    /**
     *商家Id
     */
    private Long shopId;

    /**
     *退款单id
     */
    private Long aftersaleId;

    /**
     *当前退款单状态，1:处理中，2 商家同意，3 商家拒绝，4 ：用户撤销，5 退款失败，6 退款成功
     */
    private Integer aftersaleStatus;

    /**
     *退款类型，1-已发货仅退款，2-未发货仅退款，3-退货退款，优惠券退款:4-优惠金额退款，运费退款:5-围栏内的运费险商家补偿退款
     */
    private Integer aftersaleType;

    /**
     *退款金额，抖币或移动支付分
     */
    private Integer refundAmount;

    /**
     *应退运费，抖币或移动支付分
     */
    private Integer refundPostAmount;

    /**
     *退回优惠券个数
     */
    private Integer refundVoucherNum;

    /**
     *售后原因code
     */
    private String reasonCode;

    /**
     *拒绝的时间，秒级时间戳
     */
    private Long refuseTime;

    /**
     * 最新售后协商记录文案 | 退货退款-确认申请；协商-解决方案一致 时有该字段
     */
    private String latestRecord;
}
