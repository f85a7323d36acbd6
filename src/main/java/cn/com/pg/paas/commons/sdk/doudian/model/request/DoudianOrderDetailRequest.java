/*
 * Request for one parent order's details, marked deprecated so compilers warn where it is used; it
 * holds a fixed operation name, the order ID and its response class.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianOrderDetailResponse;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单详情
 */
@Getter
@Setter
@Deprecated
public class DoudianOrderDetailRequest implements DoudianRequest<DoudianOrderDetailResponse> {
    private final String method = "order.detail";

    /**
     * 父单号
     */
    private String orderId;

    @Override
    public Class<DoudianOrderDetailResponse> getResponseClass() {
        return DoudianOrderDetailResponse.class;
    }
}
