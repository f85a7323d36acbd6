package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;

import java.util.Map;

/**
 * The answer to DoudianSkuSyncStockRequest.
 */
public class DoudianSkuSyncStockResponse extends DoudianResponse<Map<String, Object>> {
}
