/*
 * Carries one after-sale message for a return application that the merchant agreed to, as plain
 * fields with no logic: order, shop and after-sale ids, status and type codes, refund and postage
 * amounts, the voucher count, the reason code, the return address, the agreement time and the
 * latest record text.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.message;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a public getter and setter for every private field, and the class has only the
 * implicit no-argument constructor.
 */
@Getter
@Setter
public class DoudianRefundReturnApplyAgreed202 {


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
     *退货地址
     */
    private String addr;

    /**
     *同意时间秒级时间戳
     */
    private Long agreeTime;

    /**
     * 最新售后协商记录文案 | 退货退-确认申请时有该字段
     */
    private String latestRecord;
}
