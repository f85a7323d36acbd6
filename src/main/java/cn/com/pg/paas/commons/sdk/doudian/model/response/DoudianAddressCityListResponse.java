package cn.com.pg.paas.commons.sdk.doudian.model.response;

import cn.com.pg.paas.commons.sdk.doudian.DoudianResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAddressCity;

import java.util.List;

/**
 * The answer to DoudianAddressCityListRequest.
 */
public class DoudianAddressCityListResponse extends DoudianResponse<List<DoudianAddressCity>> {
}
