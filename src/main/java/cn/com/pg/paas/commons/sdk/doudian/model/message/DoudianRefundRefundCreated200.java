package cn.com.pg.paas.commons.sdk.doudian.model.message;

import lombok.Getter;
import lombok.Setter;

/**
 * 抖店退款单生成消息
 */
@Getter
@Setter
public class DoudianRefundRefundCreated200 {

    /**
     * 标识款单授权店铺的id
     */
    private Long sId;
    /**
     * 标识退款单所属的APPID
     */
    private Long pId;
    /**
     * 退款单所属店铺id
     */
    private Long shopId;
    /**
     * 售后单ID，唯一标识订单里的某个商品所发生的一次售后
     */
    private Long aftersaleId;
    /**
     * 售后状态
     */
    private Integer aftersaleStatus;
    /**
     * 售后类型
     */
    private Integer aftersaleType;
    /**
     * 退款金额
     */
    private Integer refundAmount;
    /**
     * 退款的邮费金额
     */
    private Integer refundPostAmount;
    /**
     * 退款凭证数量
     */
    private Integer refundVoucherNum;
    /**
     * 申请原因code
     */
    private String reasonCode;
    /**
     * 退款申请时间
     */
    private Long applyTime;
    /**
     * 最新的售后状态变化记录，继续处理举证时，需提供该字段
     */
    private String latestRecord;

}
