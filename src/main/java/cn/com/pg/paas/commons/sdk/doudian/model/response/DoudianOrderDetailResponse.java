package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianPage;
import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianShopOrderList;

/**
 * The answer to DoudianOrderDetailRequest.
 */
public class DoudianOrderDetailResponse extends DoudianResponse<DoudianPage<DoudianShopOrderList>> {
}
