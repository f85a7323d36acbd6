/*
 * Holds the order detail as Java objects: an outer wrapper with one ShopOrderDetail, which nests
 * SKU lines, promotion breakdowns, logistics records and their sub-items. None of the classes has
 * any behaviour. Lombok generates the getters and setters, and the compiler adds the default
 * no-argument constructor, so instances are built empty and filled through setters. Every field is
 * a wrapper or reference type (Long, Boolean, String, List), so a value that was never set reads
 * as null rather than zero or false. Any reader must check for null before unboxing or iterating.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 抖店 订单
 */
public class DoudianShopOrderDetail {

	/**
	 * Lombok is applied to this field only, not to the outer class, so shopOrderDetail is the only
	 * property the wrapper exposes.
	 */
	@Getter
	@Setter
	private ShopOrderDetail shopOrderDetail;

	/**
	 * Annotating the class gives every field below a getter and a setter. The class is static, so
	 * it can be created without an outer DoudianShopOrderDetail instance.
	 */
	@Getter
	@Setter
	public static class ShopOrderDetail {
		private Long shopId;
		private String shopName;
		private String openId;
		private String orderId;
		private Long orderLevel;
		private Long postAmount;
		private Long biz;
		private String bizDesc;
		private Long orderType;
		private String orderTypeDesc;
		private String tradeTypeDesc;
		private Long tradeType;
		private Long orderStatus;
		private String orderStatusDesc;
		private Long mainStatus;
		private String mainStatusDesc;
		private Long payTime;
		private Long orderExpireTime;
		private Long finishTime;
		private Long createTime;
		private Long updateTime;
		private String cancelReason;
		private String buyerWords;
		private String sellerWords;
		private Long bType;
		private String bTypeDesc;
		private Long subBType;
		private String subBTypeDesc;
		private Long appId;
		private Long shopCostAmount;
		private Long orderAmount;
		private Long modifyPostAmount;
		private String postReceiver;
		private Long promotionAmount;
		private Long promotionShopAmount;
		private Long postInsuranceAmount;
		private Long expShipTime;
		private String channelPaymentNo;
		private Long shipTime;
		private Long sellerRemarkStars;
		private Long promotionPlatformAmount;
		/**
		 * Nothing here turns a missing list into an empty one. A null list and an empty list stay
		 * different, and callers must check for null before looping.
		 */
		private List<SkuOrderListItem> skuOrderList;
		private String postTel;
		private Long payType;
		private Long promotionTalentAmount;
		private Long platformCostAmount;
		private Long modifyAmount;
		/**
		 * This is the same PromotionDetail type used on each SKU line. Code that reads discounts
		 * can handle the order level and the line level alike.
		 */
		private PromotionDetail promotionDetail;
		private Long payAmount;
		private PostAddr postAddr;
		private List<LogisticsInfoItem> logisticsInfo;
		private Long promotionPayAmount;
	}

	/**
	 * Many fields here repeat names and types from ShopOrderDetail, such as the amounts, status,
	 * times and postAddr. Each line keeps its own values, and nothing here copies or checks them
	 * against the order-level ones.
	 */
	@Getter
	@Setter
	public static class SkuOrderListItem {
		private Long sumAmount;
		private String bizDesc;
		/**
		 * The type is Boolean, not boolean, so Lombok names the getter getHasTax rather than
		 * isHasTax, and it can return null.
		 */
		private Boolean hasTax;
		private Long shopCostAmount;
		private List<SpecItem> spec;
		private Long orderStatus;
		private Long biz;
		private List<String> warehouseIds;
		private Long orderAmount;
		private Long productId;
		private String outProductId;
		private Long orderType;
		private Long appId;
		private String cBizDesc;
		private Long modifyPostAmount;
		private String postReceiver;
		private List<InventoryListItem> inventoryList;
		private Long createTime;
		private String productPic;
		private Long orderExpireTime;
		private Long cBiz;
		private Long skuId;
		private Long reduceStockType;
		private Long promotionAmount;
		private Long promotionShopAmount;
		private String productName;
		private Long finishTime;
		private Long sendPay;
		private Long fourthCid;
		private Long payTime;
		private String inventoryTypeDesc;
		private Long postInsuranceAmount;
		private Long expShipTime;
		private Long confirmReceiptTime;
		private List<SkuOrderTagUiItem> skuOrderTagUi;
		private Long secondCid;
		private String inventoryType;
		private String orderStatusDesc;
		private Long authorId;
		private String channelPaymentNo;
		private String orderId;
		private String supplierId;
		private List<String> outWarehouseIds;
		private Long cid;
		private String authorName;
		private Long roomId;
		private Long logisticsReceiptTime;
		private String code;
		private String themeTypeDesc;
		private Long subBType;
		private Long shipTime;
		private Long thirdCid;
		private String originId;
		private String themeType;
		private String reduceStockTypeDesc;
		private Long pageId;
		private String sourcePlatform;
		private Long updateTime;
		private Long originAmount;
		private Long promotionPlatformAmount;
		private String postTel;
		private Long isComment;
		private Long payType;
		private String parentOrderId;
		/**
		 * Lombok capitalises only the first letter, so the accessors are getBType and setBType.
		 * The same rule applies to cBiz and the other names that begin with one lowercase letter.
		 */
		private Long bType;
		private Long promotionTalentAmount;
		private Long platformCostAmount;
		private Long firstCid;
		private Long modifyAmount;
		private String outSkuId;
		private String bTypeDesc;
		private PromotionDetail promotionDetail;
		private String contentId;
		private Long orderLevel;
		private String subBTypeDesc;
		private Long payAmount;
		private PostAddr postAddr;
		private Long itemNum;
		private String sendPayDesc;
		private String mainStatusDesc;
		private String cancelReason;
		private String orderTypeDesc;
		private List<CampaignInfoItem> campaignInfo;
		private String tradeTypeDesc;
		private Long tradeType;
		private Long promotionPayAmount;
		private Long goodsType;
		private Long mainStatus;
		private String videoId;
	}

	/**
	 * Its fields match FullDiscountInfoItem field for field, but the two types are unrelated.
	 * Turning one into the other means copying each field by hand.
	 */
	@Getter
	@Setter
	public static class CampaignInfoItem {
		private ShareDiscountCost shareDiscountCost;
		private String campaignName;
		private Long campaignType;
		private Long campaignAmount;
		private Long campaignSubType;
		private Long campaignId;

	}

	/**
	 * Both CampaignInfoItem and FullDiscountInfoItem hold this type, so one reader of platformCost
	 * and shopCost serves both.
	 */
	@Getter
	@Setter
	public static class ShareDiscountCost {
		private Long platformCost;
		private Long shopCost;
	}

	@Getter
	@Setter
	public static class SkuOrderTagUiItem {
		private String tagType;
		private String text;
		private String hoverText;
		private String helpDoc;
		private Long sort;
		private String key;
	}

	@Getter
	@Setter
	public static class InventoryListItem {
		private String inventoryTypeDesc;
		private String outWarehouseId;
		private Long inventoryType;
		private String warehouseId;
	}

	@Getter
	@Setter
	public static class SpecItem {
		private String name;
		private String value;
	}

	/**
	 * The three discount details share the same layout, and any of them may be null on its own.
	 */
	@Getter
	@Setter
	public static class PromotionDetail {
		private ShopDiscountDetail shopDiscountDetail;
		private KolDiscountDetail kolDiscountDetail;
		private PlatformDiscountDetail platformDiscountDetail;
	}

	/**
	 * PlatformDiscountDetail, KolDiscountDetail and ShopDiscountDetail have identical fields but
	 * no common supertype or interface. Shared handling has to be written for each type or through
	 * a common helper.
	 */
	@Getter
	@Setter
	public static class PlatformDiscountDetail {
		private Long couponAmount;
		private Long totalAmount;
		private List<FullDiscountInfoItem> fullDiscountInfo;
		private Long fullDiscountAmount;
		private List<CouponInfoItem> couponInfo;
	}

	@Getter
	@Setter
	public static class FullDiscountInfoItem {
		private ShareDiscountCost shareDiscountCost;
		private String campaignName;
		private Long campaignType;
		private Long campaignAmount;
		private Long campaignSubType;
		private Long campaignId;
	}

	/**
	 * couponId is a Long while couponMetaId is a String, so the two identifiers cannot be compared
	 * or swapped without converting one of them.
	 */
	@Getter
	@Setter
	public static class CouponInfoItem {
		private Long couponAmount;
		private Long couponId;
		private Long couponType;
		private String couponName;
		private String couponMetaId;
	}

	@Getter
	@Setter
	public static class KolDiscountDetail {
		private Long couponAmount;
		private Long totalAmount;
		private List<FullDiscountInfoItem> fullDiscountInfo;
		private Long fullDiscountAmount;
		private List<CouponInfoItem> couponInfo;
	}

	@Getter
	@Setter
	public static class ShopDiscountDetail {
		private Long couponAmount;
		private Long totalAmount;
		private List<FullDiscountInfoItem> fullDiscountInfo;
		private Long fullDiscountAmount;
		private List<CouponInfoItem> couponInfo;
	}

	/**
	 * Each record keeps its own productInfo list, so the products sent in one shipment are read
	 * from that record and not from the order's skuOrderList.
	 */
	@Getter
	@Setter
	public static class LogisticsInfoItem {
		private String trackingNo;
		private Long shipTime;
		private String deliveryId;
		private String companyName;
		private String company;
		private List<ProductInfoItem> productInfo;
	}

	@Getter
	@Setter
	public static class ProductInfoItem {
		private String outerSkuId;
		private String skuOrderId;
		private Long price;
		private Long productCount;
		private Long productId;
		private Long skuId;
		private List<SkuSpecsItem> skuSpecs;
		private String productName;
	}

	/**
	 * It has the same fields as SpecItem but is a separate type, so values cannot be assigned
	 * between them directly.
	 */
	@Getter
	@Setter
	public static class SkuSpecsItem {
		private String name;
		private String value;
	}

}
