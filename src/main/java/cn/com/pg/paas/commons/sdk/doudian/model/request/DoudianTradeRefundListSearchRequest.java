/*
 * Carries filter, sort and paging parameters for the trade.refundListSearch call and names
 * DoudianTradeRefundListSearchResponse as the type of its reply. Unlike the product list request,
 * page and size have no defaults here, so every field is null until the caller sets it.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianTradeRefundListSearchResponse;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianTradeRefundListSearchRequest implements DoudianRequest<DoudianTradeRefundListSearchResponse> {
    private final String method = "trade.refundListSearch";
    /**
     * The numeric filters are raw Long codes, and this class makes no range or validity check on
     * them.
     */
    private Long orderId;
    /**
     * 分页开始页码
     */
    private Long page;
    /**
     * 排序方式
     */
    private Long isDesc;
    private Long riskFlag;
    /**
     * 排序字段
     */
    private String orderBy;
    /**
     * 每页返回数量
     */
    private Long size;
    /**
     * 申请时间 开始时间
     */
    private String startTime;
    /**
     * 申请时间 结束时间
     */
    private String endTime;
    /**
     * 售后状态
     */
    private Long status;
    /**
     * 售后单类型
     */
    private Long type;
    /**
     * 消费者物流状态
     */
    private Long logisticsStatus;
    /**
     * 售后单号
     */
    private Long aftersaleId;
    /**
     * 支付方式
     */
    private Long payType;
    /**
     * 仲裁状态
     */
    private Long arbitrateStatus;
    /**
     * 售后申请方
     */
    private Long refundType;
    /**
     * 寄出状态
     */
    private Long logisticsCode;

    /**
     * Returning the class literal gives generic code the reply type at runtime, which erasure
     * removes from the type parameter.
     */
    @Override
    public Class<DoudianTradeRefundListSearchResponse> getResponseClass() {
        return DoudianTradeRefundListSearchResponse.class;
    }
}
