package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianTradeRefundListSearch;

/**
 * The answer to DoudianTradeRefundListSearchRequest.
 */
public class DoudianTradeRefundListSearchResponse extends DoudianResponse<DoudianTradeRefundListSearch> {
}
