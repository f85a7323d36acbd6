/*
 * Carries the parameters of the spec.add call and names DoudianSpecAddResponse as the type of its
 * reply.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianSpecAddResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianSpecAddRequest implements DoudianRequest<DoudianSpecAddResponse> {
    private final String method = "spec.add";

    /**
     * specs and name are plain strings, and this class checks no format.
     */
    private String specs;
    private String name;

    @Override
    public Class<DoudianSpecAddResponse> getResponseClass() {
        return DoudianSpecAddResponse.class;
    }
}
