/*
 * Carries the id for the spec.specDetail call and names DoudianSpecSpecDetailResponse as the type
 * of its reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianSpecSpecDetailResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianSpecSpecDetailRequest implements DoudianRequest<DoudianSpecSpecDetailResponse> {
    private final String method = "spec.specDetail";

    /**
     * id is a boxed Long with no default, so it is null until set.
     */
    private Long id;

    @Override
    public Class<DoudianSpecSpecDetailResponse> getResponseClass() {
        return DoudianSpecSpecDetailResponse.class;
    }
}
