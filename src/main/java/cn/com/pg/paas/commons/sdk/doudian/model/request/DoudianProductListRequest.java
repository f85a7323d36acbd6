/*
 * Carries the parameters of a paged product listing call under the fixed method name product.list,
 * and names DoudianProductListResponse as the type of its reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianProductListResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianProductListRequest implements DoudianRequest<DoudianProductListResponse> {
    /**
     * Because the field is final, Lombok makes only a getter, so every instance reports the same
     * method name.
     */
    private final String method = "product.list";

    /**
     * Page starts at 0 and size at 10, while status and checkStatus stay null until set.
     */
    private Integer page = 0;
    private Integer size = 10;
    private String status;
    private String checkStatus;

    @Override
    public Class<DoudianProductListResponse> getResponseClass() {
        return DoudianProductListResponse.class;
    }
}
