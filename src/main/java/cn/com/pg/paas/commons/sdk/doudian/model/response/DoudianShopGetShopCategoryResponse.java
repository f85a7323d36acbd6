package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;

import java.util.List;
import java.util.Map;

/**
 * The answer to DoudianShopGetShopCategoryRequest.
 */
public class DoudianShopGetShopCategoryResponse extends DoudianResponse<List<Map<String, Object>>> {
}
