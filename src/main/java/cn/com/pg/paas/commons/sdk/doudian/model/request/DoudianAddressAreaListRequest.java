/*
 * Request for the district list of one city, pairing a fixed operation name and a settable city ID
 * with its response class.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianAddressAreaListResponse;

import lombok.Getter;
import lombok.Setter;

/**
 * 获取区县列表
 */
@Getter
@Setter
public class DoudianAddressAreaListRequest implements DoudianRequest<DoudianAddressAreaListResponse> {
    /**
     * Final, so Lombok gives it a getter but no setter.
     */
    private final String method = "address.areaList";

    /**
     * 城市 ID
     */
    private Long cityId;

    @Override
    public Class<DoudianAddressAreaListResponse> getResponseClass() {
        return DoudianAddressAreaListResponse.class;
    }
}
