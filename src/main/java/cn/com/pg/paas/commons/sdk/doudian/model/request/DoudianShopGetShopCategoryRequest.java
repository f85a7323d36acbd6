/*
 * Carries the parameter of the shop.getShopCategory call and names
 * DoudianShopGetShopCategoryResponse as the type of its reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianShopGetShopCategoryResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianShopGetShopCategoryRequest implements DoudianRequest<DoudianShopGetShopCategoryResponse> {
    private final String method = "shop.getShopCategory";
    /**
     * cid starts at 0 rather than null, so a request that is never set still holds a value.
     */
    private Long cid = 0L;

    @Override
    public Class<DoudianShopGetShopCategoryResponse> getResponseClass() {
        return DoudianShopGetShopCategoryResponse.class;
    }
}
