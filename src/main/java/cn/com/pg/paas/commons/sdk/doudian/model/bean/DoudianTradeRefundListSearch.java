/*
 * Holds the result of an after-sale (refund) list search as a plain data tree: a total count plus
 * a list of after-sale entries. Each entry nests the goods it covers, which carry SKU spec
 * name/value pairs, and its history of operation records. Lombok generates a getter and setter for
 * every field in the outer class and in each of the four nested static classes. There is no logic,
 * no validation and no required call order, and every field is a boxed type or reference that
 * stays null until set.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianTradeRefundListSearch {

    /**
     * 售后总数
     */
    private Long total;
    /**
     * 售后列表
     */
    private List<AftersaleListItem> aftersaleList;


    /**
     * One after-sale case; its nested items and records also carry an orderId, so each can be
     * matched to an order without going back to this parent.
     */
    @Getter
    @Setter
    public static class AftersaleListItem {

        /**
         * 退款状态
         */
        private Long refundStatus;
        private Long refundType;
        private String aftersaleStatusDesc;
        private String returnStatusDesc;
        private String postReceiver;
        /**
         * 申请时间
         */
        private String applyTime;
        private Long pid;
        private List<AftersaleItem> aftersaleItems;
        private Long urgeSmsCnt;
        private Long deadlineType;
        private Long aftersaleStatus;
        private List<AftersaleRecordItem> aftersaleRecordItems;
        private Long aftersaleType;

        /**
         * 申请原因
         */
        private String reasonDesc;
        private Long arbitrateStatus;

        private String aftersaleRefundTypeDesc;
        private Long aftersaleRefundType;
        /**
         * applyTime and statusDeadline are kept as raw strings; nothing here parses them or
         * applies a time zone.
         */
        private String statusDeadline;
        private Long aftersaleId;
        private Long orderId;
        /**
         * 售后进度描述
         */
        private String aftersaleProcessDesc;
        private Long partType;
    }

    /**
     * The amount fields are plain Long values with no unit or scale applied here, so they should
     * not be treated as decimals without knowing the source's unit.
     */
    @Getter
    @Setter
    public static class AftersaleItem {

        private Long postAmount;
        /**
         * SKU 规格
         */
        private List<SkuSpecItem> skuSpec;
        /**
         * 创建时间
         */
        private String createTime;
        private Long num;
        private Long payAmount;
        private Long partType;
        private String productName;
        private String productImg;
        private Long refundPostAmount;
        private Long productId;
        private Long refundAmount;
        private List<String> aftersaleService;
        private Long orderId;

    }

    /**
     * A single step in a case's history. Unlike AftersaleListItem, refundType here is declared
     * Object, so callers must check its runtime type before casting.
     */
    @Getter
    @Setter
    public static class AftersaleRecordItem {
        private Long gotPkg;
        /**
         * 角色
         */
        private String role;
        /**
         * 退款类型
         */
        private Object refundType;
        /**
         * 凭证
         */
        private List<String> evidence;
        /**
         * 操作时间
         */
        private String opTime;
        /**
         * 操作人
         */
        private String opName;
        /**
         * 备注
         */
        private String remark;
        /**
         * 快递单号
         */
        private String logisticsCode;
        /**
         * 结论
         */
        private Long conclusion;
        /**
         * 物流公司
         */
        private String companyName;
        /**
         * 售后id
         */
        private Long aftersaleId;
        /**
         * 评论
         */
        private String comment;
        /**
         * 物流公司编号
         */
        private String companyCode;
        /**
         * 操作类型
         */
        private String opType;
        /**
         * 订单id
         */
        private Long orderId;
    }

    /**
     * One name/value attribute of a SKU's specification; a SKU with several attributes is held as
     * a list of these.
     */
    @Getter
    @Setter
    public static class SkuSpecItem {
        private String name;
        private String value;

    }
}
