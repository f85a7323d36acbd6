/*
 * Request for the city list of one province, pairing a fixed operation name and a settable
 * province ID with its response class.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianAddressCityListResponse;

import lombok.Getter;
import lombok.Setter;

/**
 * 获取城市列表
 */
@Getter
@Setter
public class DoudianAddressCityListRequest implements DoudianRequest<DoudianAddressCityListResponse> {
    /**
     * Being final, this field gets only a Lombok getter; provinceId gets both getter and setter.
     */
    private final String method = "address.cityList";

    /**
     * 省 ID
     */
    private Long provinceId;

    @Override
    public Class<DoudianAddressCityListResponse> getResponseClass() {
        return DoudianAddressCityListResponse.class;
    }
}
