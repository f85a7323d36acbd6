/*
 * Request that cancels a parent order, holding a fixed operation name, the order ID and a reason
 * as plain Strings, and the response class it pairs with.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianOrderCancelResponse;

import lombok.Getter;
import lombok.Setter;

/**
 * 取消订单
 */
@Getter
@Setter
public class DoudianOrderCancelRequest implements DoudianRequest<DoudianOrderCancelResponse> {
    /**
     * Final, so Lombok adds a getter only.
     */
    private final String method = "order.cancel";

    /**
     * 父单号
     */
    private String orderId;

    private String reason;

    @Override
    public Class<DoudianOrderCancelResponse> getResponseClass() {
        return DoudianOrderCancelResponse.class;
    }
}
