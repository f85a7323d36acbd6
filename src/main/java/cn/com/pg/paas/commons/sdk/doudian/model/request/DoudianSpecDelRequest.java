/*
 * Carries the id for the spec.del call and names DoudianSpecDelResponse as the type of its reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianSpecDelResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianSpecDelRequest implements DoudianRequest<DoudianSpecDelResponse> {
    private final String method = "spec.del";

    /**
     * id is a boxed Long with no default, so it is null until set.
     */
    private Long id;

    @Override
    public Class<DoudianSpecDelResponse> getResponseClass() {
        return DoudianSpecDelResponse.class;
    }
}
