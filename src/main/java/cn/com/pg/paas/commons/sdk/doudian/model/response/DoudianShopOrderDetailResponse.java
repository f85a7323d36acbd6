package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianShopOrderDetail;

/**
 * The answer to DoudianShopOrderDetailRequest.
 */
public class DoudianShopOrderDetailResponse extends DoudianResponse<DoudianShopOrderDetail> {
}
