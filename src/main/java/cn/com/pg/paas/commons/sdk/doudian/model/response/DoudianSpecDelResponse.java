package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;

import java.util.Map;

/**
 * The answer to DoudianSpecDelRequest.
 */
public class DoudianSpecDelResponse extends DoudianResponse<Map<String, Object>> {
}
