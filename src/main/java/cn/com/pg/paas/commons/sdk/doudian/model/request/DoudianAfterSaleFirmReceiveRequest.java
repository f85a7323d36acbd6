/*
 * Request that confirms merchant receipt on an after-sale order, holding a fixed operation name,
 * four settable String fields and the response class tied to it.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianAfterSaleFirmReceiveResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianAfterSaleFirmReceiveRequest implements DoudianRequest<DoudianAfterSaleFirmReceiveResponse> {
    private final String method = "afterSale.firmReceive";

    /**
     * 售后订单号
     */
    private String orderId;

    /**
     * 类型，只允许 0 (商家恢复原状收货)
     */
    private String type;

    /**
     * 自定义商家备注
     */
    private String comment;

    /**
     * 商家凭证，JSON 格式 list, 不超过三张 url
     */
    private String evidence;

    /**
     * Returns the class given as the DoudianRequest type argument, so the request and response
     * types stay matched.
     */
    @Override
    public Class<DoudianAfterSaleFirmReceiveResponse> getResponseClass() {
        return DoudianAfterSaleFirmReceiveResponse.class;
    }
}
