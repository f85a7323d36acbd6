/*
 * Carries the product id for the sku.list call and names DoudianSkuListResponse as the type of its
 * reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianSkuListResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianSkuListRequest implements DoudianRequest<DoudianSkuListResponse> {
    private final String method = "sku.list";

    /**
     * productId has no default and stays null until set.
     */
    private String productId;

    @Override
    public Class<DoudianSkuListResponse> getResponseClass() {
        return DoudianSkuListResponse.class;
    }
}
