package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianPage;
import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;

import java.util.Map;

/**
 * The answer to DoudianProductListRequest.
 */
public class DoudianProductListResponse extends DoudianResponse<DoudianPage<Map<String, Object>>> {
}
