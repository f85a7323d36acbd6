/*
 * Models one shop order as a tree of mutable beans whose accessors Lombok generates. The outer
 * class carries order-level identity, status, time and amount fields, a list of per-SKU order
 * items and a list of shipments. Each SKU item nests its own promotion breakdown and campaign
 * list, and each shipment nests the products it carried. The classes only hold data: no method
 * here computes, validates or links any value, so every relation between fields is left to the
 * code that fills and reads them.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The class-level Setter gives every outer field a setter, and each outer field gets its getter
 * from its own Getter. Neither reaches the nested classes, so each nested class annotates its own
 * fields.
 */
@Setter
public class DoudianShopOrderList {

    /**
     * Holds the shop's share of a SKU item's discounts. KolDiscountDetail and
     * PlatformDiscountDetail have the same five fields but are separate types, so one can't be
     * assigned where another is expected and values must be copied field by field.
     */
    public static class ShopDiscountDetail {
        @Getter
        @Setter
        private Long couponAmount;
        @Getter
        @Setter
        private Long totalAmount;
        @Getter
        @Setter
        private List<FullDiscountInfoItem> fullDiscountInfo;
        @Getter
        @Setter
        private Long fullDiscountAmount;
        @Getter
        @Setter
        private List<CouponInfoItem> couponInfo;
    }

    /**
     * Groups the three discount sources for one SKU item. Nothing here initialises them, so any of
     * the three may be null and readers must check each one before reading its amounts.
     */
    public static class PromotionDetail {
        @Getter
        @Setter
        private ShopDiscountDetail shopDiscountDetail;
        @Getter
        @Setter
        private KolDiscountDetail kolDiscountDetail;
        @Getter
        @Setter
        private PlatformDiscountDetail platformDiscountDetail;
    }

    /**
     * Has the same fields as FullDiscountInfoItem but is a distinct type, used for the SKU item's
     * campaignInfo list. The cost split lives in the nested ShareDiscountCost.
     */
    public static class CampaignInfoItem {
        @Getter
        @Setter
        private ShareDiscountCost shareDiscountCost;
        @Getter
        @Setter
        private String campaignName;
        @Getter
        @Setter
        private Long campaignType;
        @Getter
        @Setter
        private Long campaignAmount;
        @Getter
        @Setter
        private Long campaignSubType;
        @Getter
        @Setter
        private Long campaignId;
    }

    /**
     * Here inventoryType is a Long, while SkuOrderListItem declares a field of the same name as a
     * String, so moving a value between them needs a conversion.
     */
    public static class InventoryListItem {
        @Getter
        @Setter
        private String inventoryTypeDesc;
        @Getter
        @Setter
        private String outWarehouseId;
        @Getter
        @Setter
        private Long inventoryType;
        @Getter
        @Setter
        private String warehouseId;
    }

    /**
     * A name/value pair used by SkuOrderListItem.spec. SkuSpecsItem has the same shape but is a
     * separate type, used in ProductInfoItem.skuSpecs.
     */
    public static class SpecItem {
        @Getter
        @Setter
        private String name;
        @Getter
        @Setter
        private String value;
    }

    /**
     * One line item of the order. Many of its fields share names with outer fields, such as
     * orderId, orderStatus, payAmount and the promotion amounts, but they hold separate values and
     * nothing here keeps them consistent. Every number is a boxed Long or Boolean, so an absent
     * value reads as null, and auto-unboxing it throws NullPointerException.
     */
    public static class SkuOrderListItem {
        @Getter
        @Setter
        private Long sumAmount;
        @Getter
        @Setter
        private String bizDesc;
        @Getter
        @Setter
        private Boolean hasTax;
        @Getter
        @Setter
        private Long shopCostAmount;
        @Getter
        @Setter
        private List<SpecItem> spec;
        @Getter
        @Setter
        private Long orderStatus;
        @Getter
        @Setter
        private Long biz;
        @Getter
        @Setter
        private List<String> warehouseIds;
        @Getter
        @Setter
        private Long orderAmount;
        @Getter
        @Setter
        private Long productId;
        @Getter
        @Setter
        private String outProductId;
        @Getter
        @Setter
        private Long orderType;
        @Getter
        @Setter
        private Long appId;
        /**
         * For a field named cBizDesc, Lombok names the accessors getCBizDesc and setCBizDesc. The
         * same pattern applies to cBiz, bType and bTypeDesc.
         */
        @Getter
        @Setter
        private String cBizDesc;
        @Getter
        @Setter
        private Long modifyPostAmount;
        @Getter
        @Setter
        private String postReceiver;
        @Getter
        @Setter
        private List<InventoryListItem> inventoryList;
        @Getter
        @Setter
        private Long createTime;
        @Getter
        @Setter
        private String productPic;
        @Getter
        @Setter
        private Long orderExpireTime;
        @Getter
        @Setter
        private Long cBiz;
        @Getter
        @Setter
        private Long skuId;
        @Getter
        @Setter
        private Long reduceStockType;
        @Getter
        @Setter
        private Long promotionAmount;
        @Getter
        @Setter
        private Long promotionShopAmount;
        @Getter
        @Setter
        private String productName;
        @Getter
        @Setter
        private Long finishTime;
        @Getter
        @Setter
        private Long sendPay;
        @Getter
        @Setter
        private Long fourthCid;
        @Getter
        @Setter
        private Long payTime;
        @Getter
        @Setter
        private String inventoryTypeDesc;
        @Getter
        @Setter
        private Long postInsuranceAmount;
        @Getter
        @Setter
        private Long expShipTime;
        @Getter
        @Setter
        private Long confirmReceiptTime;
        @Getter
        @Setter
        private List<SkuOrderTagUiItem> skuOrderTagUi;
        @Getter
        @Setter
        private Long secondCid;
        /**
         * This is a String, unlike the Long inventoryType in InventoryListItem, so the two can't
         * be compared without converting one of them.
         */
        @Getter
        @Setter
        private String inventoryType;
        @Getter
        @Setter
        private String orderStatusDesc;
        @Getter
        @Setter
        private Long authorId;
        @Getter
        @Setter
        private String channelPaymentNo;
        @Getter
        @Setter
        private String orderId;
        @Getter
        @Setter
        private String supplierId;
        @Getter
        @Setter
        private List<String> outWarehouseIds;
        @Getter
        @Setter
        private Long cid;
        @Getter
        @Setter
        private String authorName;
        @Getter
        @Setter
        private Long roomId;
        @Getter
        @Setter
        private Long logisticsReceiptTime;
        @Getter
        @Setter
        private String code;
        @Getter
        @Setter
        private String themeTypeDesc;
        @Getter
        @Setter
        private Long subBType;
        @Getter
        @Setter
        private Long shipTime;
        @Getter
        @Setter
        private Long thirdCid;
        @Getter
        @Setter
        private String originId;
        @Getter
        @Setter
        private String themeType;
        @Getter
        @Setter
        private String reduceStockTypeDesc;
        @Getter
        @Setter
        private Long pageId;
        @Getter
        @Setter
        private String sourcePlatform;
        @Getter
        @Setter
        private Long updateTime;
        @Getter
        @Setter
        private Long originAmount;
        @Getter
        @Setter
        private Long promotionPlatformAmount;
        @Getter
        @Setter
        private String postTel;
        @Getter
        @Setter
        private Long isComment;
        @Getter
        @Setter
        private Long payType;
        @Getter
        @Setter
        private String parentOrderId;
        @Getter
        @Setter
        private Long bType;
        @Getter
        @Setter
        private Long promotionTalentAmount;
        @Getter
        @Setter
        private Long platformCostAmount;
        @Getter
        @Setter
        private Long firstCid;
        @Getter
        @Setter
        private Long modifyAmount;
        @Getter
        @Setter
        private String outSkuId;
        @Getter
        @Setter
        private String bTypeDesc;
        @Getter
        @Setter
        private PromotionDetail promotionDetail;
        @Getter
        @Setter
        private String contentId;
        @Getter
        @Setter
        private Long orderLevel;
        @Getter
        @Setter
        private String subBTypeDesc;
        @Getter
        @Setter
        private Long payAmount;
        @Getter
        @Setter
        private Long itemNum;
        @Getter
        @Setter
        private String sendPayDesc;
        @Getter
        @Setter
        private String mainStatusDesc;
        @Getter
        @Setter
        private String cancelReason;
        @Getter
        @Setter
        private String orderTypeDesc;
        /**
         * Each campaign entry carries its own ShareDiscountCost split. The list itself has no
         * default and stays null unless set.
         */
        @Getter
        @Setter
        private List<CampaignInfoItem> campaignInfo;
        @Getter
        @Setter
        private String tradeTypeDesc;
        @Getter
        @Setter
        private Long tradeType;
        @Getter
        @Setter
        private Long promotionPayAmount;
        @Getter
        @Setter
        private Long goodsType;
        @Getter
        @Setter
        private Long mainStatus;
        @Getter
        @Setter
        private String videoId;
    }

    /**
     * One product carried by a shipment, listed in LogisticsInfoItem.productInfo. Price and
     * productCount are stored separately, and no total is derived from them here.
     */
    public static class ProductInfoItem {
        @Getter
        @Setter
        private String outerSkuId;
        @Getter
        @Setter
        private String skuOrderId;
        @Getter
        @Setter
        private Long price;
        @Getter
        @Setter
        private Long productCount;
        @Getter
        @Setter
        private Long productId;
        @Getter
        @Setter
        private Long skuId;
        @Getter
        @Setter
        private List<SkuSpecsItem> skuSpecs;
        @Getter
        @Setter
        private String productName;
    }

    /**
     * Order-level fields start here. Since no constructor is declared, the implicit no-argument
     * constructor leaves every field null until a setter is called.
     */
    @Getter
    private Long shopId;
    @Getter
    private String shopName;
    @Getter
    private String openId;
    @Getter
    private String orderId;
    @Getter
    private Long orderLevel;
    @Getter
    private Long biz;
    @Getter
    private String bizDesc;
    @Getter
    private Long orderType;
    @Getter
    private String orderTypeDesc;
    @Getter
    private String tradeTypeDesc;
    @Getter
    private Long tradeType;
    @Getter
    private Long orderStatus;
    @Getter
    private String orderStatusDesc;
    @Getter
    private Long mainStatus;
    @Getter
    private String mainStatusDesc;
    @Getter
    private Long payTime;
    @Getter
    private Long orderExpireTime;
    @Getter
    private Long finishTime;
    @Getter
    private Long createTime;
    @Getter
    private Long updateTime;
    @Getter
    private String cancelReason;
    @Getter
    private String buyerWords;
    @Getter
    private String sellerWords;
    @Getter
    private Long bType;
    @Getter
    private String bTypeDesc;
    @Getter
    private Long subBType;
    @Getter
    private String subBTypeDesc;
    @Getter
    private Long appId;
    @Getter
    private Long payType;
    @Getter
    private String channelPaymentNo;
    @Getter
    private Long orderAmount;
    @Getter
    private Long payAmount;
    @Getter
    private Long postInsuranceAmount;
    @Getter
    private Long postAmount;
    @Getter
    private Long shopCostAmount;
    @Getter
    private Long modifyPostAmount;
    @Getter
    private Long promotionAmount;
    @Getter
    private Long promotionShopAmount;
    @Getter
    private Long promotionPayAmount;
    @Getter
    private Long promotionPlatformAmount;
    @Getter
    private Long platformCostAmount;
    @Getter
    private Long promotionTalentAmount;
    @Getter
    private Long modifyAmount;
    /**
     * The per-SKU items of this order. The list is null unless set, and no code here checks it
     * against the order-level amounts.
     */
    @Getter
    private List<SkuOrderListItem> skuOrderList;
    @Getter
    private String postTel;
    @Getter
    private String postReceiver;
    /**
     * The address is held as a PostAddr object, next to the flat postTel and postReceiver strings
     * above.
     */
    @Getter
    private PostAddr postAddr;
    @Getter
    private Long expShipTime;
    @Getter
    private Long shipTime;
    @Getter
    private Long sellerRemarkStars;
    /**
     * Shipments of this order. Each LogisticsInfoItem holds its own ProductInfoItem list whose
     * skuOrderId is a plain string, with no object link to the entries of skuOrderList.
     */
    @Getter
    private List<LogisticsInfoItem> logisticsInfo;

    /**
     * Has the same shape as ShopDiscountDetail and PlatformDiscountDetail, and is reached through
     * PromotionDetail.kolDiscountDetail.
     */
    public static class KolDiscountDetail {
        @Getter
        @Setter
        private Long couponAmount;
        @Getter
        @Setter
        private Long totalAmount;
        @Getter
        @Setter
        private List<FullDiscountInfoItem> fullDiscountInfo;
        @Getter
        @Setter
        private Long fullDiscountAmount;
        @Getter
        @Setter
        private List<CouponInfoItem> couponInfo;
    }

    /**
     * Splits one campaign's cost into platformCost and shopCost. It is used by both
     * CampaignInfoItem and FullDiscountInfoItem, and nothing here checks that the two parts add up
     * to campaignAmount.
     */
    public static class ShareDiscountCost {
        @Getter
        @Setter
        private Long platformCost;
        @Getter
        @Setter
        private Long shopCost;
    }

    /**
     * One shipment of the order. Its shipTime is per shipment and separate from the order-level
     * and per-item shipTime fields.
     */
    public static class LogisticsInfoItem {
        @Getter
        @Setter
        private String trackingNo;
        @Getter
        @Setter
        private Long shipTime;
        @Getter
        @Setter
        private String deliveryId;
        @Getter
        @Setter
        private String companyName;
        @Getter
        @Setter
        private String company;
        @Getter
        @Setter
        private List<ProductInfoItem> productInfo;
    }

    /**
     * Has the same fields as SpecItem but is a separate type, so ProductInfoItem.skuSpecs and
     * SkuOrderListItem.spec can't share list instances without copying.
     */
    public static class SkuSpecsItem {
        @Getter
        @Setter
        private String name;
        @Getter
        @Setter
        private String value;
    }

    /**
     * Entries of the fullDiscountInfo lists in the three discount-detail classes. Its fields match
     * CampaignInfoItem's.
     */
    public static class FullDiscountInfoItem {
        @Getter
        @Setter
        private ShareDiscountCost shareDiscountCost;
        @Getter
        @Setter
        private String campaignName;
        @Getter
        @Setter
        private Long campaignType;
        @Getter
        @Setter
        private Long campaignAmount;
        @Getter
        @Setter
        private Long campaignSubType;
        @Getter
        @Setter
        private Long campaignId;
    }

    /**
     * Has the same five fields as ShopDiscountDetail, and is reached through
     * PromotionDetail.platformDiscountDetail.
     */
    public static class PlatformDiscountDetail {
        @Getter
        @Setter
        private Long couponAmount;
        @Getter
        @Setter
        private Long totalAmount;
        @Getter
        @Setter
        private List<FullDiscountInfoItem> fullDiscountInfo;
        @Getter
        @Setter
        private Long fullDiscountAmount;
        @Getter
        @Setter
        private List<CouponInfoItem> couponInfo;
    }

    /**
     * Entries of the couponInfo lists. CouponId is a Long while couponMetaId is a String, so the
     * two identifiers aren't interchangeable.
     */
    public static class CouponInfoItem {
        @Getter
        @Setter
        private Long couponAmount;
        @Getter
        @Setter
        private Long couponId;
        @Getter
        @Setter
        private Long couponType;
        @Getter
        @Setter
        private String couponName;
        @Getter
        @Setter
        private String couponMetaId;
    }

    /**
     * Entries of SkuOrderListItem.skuOrderTagUi. Every field is a plain value with no default, so
     * an unset sort reads as null rather than zero.
     */
    public static class SkuOrderTagUiItem {
        @Getter
        @Setter
        private String tagType;
        @Getter
        @Setter
        private String text;
        @Getter
        @Setter
        private String hoverText;
        @Getter
        @Setter
        private String helpDoc;
        @Getter
        @Setter
        private Long sort;
        @Getter
        @Setter
        private String key;
    }
}
