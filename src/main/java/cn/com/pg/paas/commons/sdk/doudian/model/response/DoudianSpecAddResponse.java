package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;

import java.util.Map;

/**
 * The answer to DoudianSpecAddRequest.
 */
public class DoudianSpecAddResponse extends DoudianResponse<Map<String, Object>> {
}
