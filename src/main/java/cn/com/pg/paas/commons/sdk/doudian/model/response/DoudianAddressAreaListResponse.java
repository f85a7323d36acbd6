package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAddressArea;

import java.util.List;

/**
 * The answer to DoudianAddressAreaListRequest.
 */
public class DoudianAddressAreaListResponse extends DoudianResponse<List<DoudianAddressArea>> {
}
