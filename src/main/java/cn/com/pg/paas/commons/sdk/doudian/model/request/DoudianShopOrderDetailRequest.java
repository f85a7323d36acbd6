/*
 * Carries the shop order id for the order.orderDetail call and names
 * DoudianShopOrderDetailResponse as the type of its reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianShopOrderDetailResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianShopOrderDetailRequest implements DoudianRequest<DoudianShopOrderDetailResponse> {
    private final String method = "order.orderDetail";

    @Override
    public Class<DoudianShopOrderDetailResponse> getResponseClass() {
        return DoudianShopOrderDetailResponse.class;
    }

    /**
     * shopOrderId has no default and stays null until its setter is called.
     */
    private String shopOrderId;
}
