/*
 * Carries the parameters of the sku.syncStock stock call and names DoudianSkuSyncStockResponse as
 * the type of its reply. Every settable field is a String with no default.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianSkuSyncStockResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianSkuSyncStockRequest implements DoudianRequest<DoudianSkuSyncStockResponse> {

    private final String method = "sku.syncStock";

    /**
     * Returning the class literal gives generic code the reply type at runtime, which erasure
     * removes from the type parameter.
     */
    @Override
    public Class<DoudianSkuSyncStockResponse> getResponseClass() {
        return DoudianSkuSyncStockResponse.class;
    }

    private String skuId;
    private String outWarehouseId;
    private String supplierId;
    /**
     * 是否是增量库存
     */
    private String incremental;
    /**
     * idempotentId is held as given, and nothing in this class generates it.
     */
    private String idempotentId;
    private String stockNum;
    private String stepStockNum;
}
