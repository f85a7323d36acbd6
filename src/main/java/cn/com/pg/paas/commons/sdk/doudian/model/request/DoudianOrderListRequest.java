package cn.com.pg.paas.commons.sdk.doudian.model.request;

import cn.com.pg.paas.commons.sdk.doudian.DoudianRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianOrderListResponse;

import lombok.Getter;
import lombok.Setter;

/**
 * 获取订单列表
 */
@Getter
@Setter
public class DoudianOrderListRequest implements DoudianRequest<DoudianOrderListResponse> {
    /**
     * page starts at 0 and size at 10 unless set, while every other filter stays null. orderStatus
     * and isDesc are strings, so codes like 3 and flags like true are passed as text.
     */
    private final String method = "order.list";

    /**
     * 1 WAIT_PAY	待付款
     * 12 WAIT_PAY_CONFIRM	待付定金
     * 2 WAIT_CONFIRM	待确认
     * 3 CONFIRMED	待发货
     * 4 PART_CONSIGN	部分发货
     * 5 WAIT_SHOP_CONFIRM_RECEIPT	等待确认收货
     * 101 AUTO_CANCELED	平台自动关单
     * 102 MANUAL_CANCELED	用户手动关单
     */
    private String orderStatus;
    /**
     * 查询条件开始时间
     */
    private String startTime;
    /**
     * 查询条件结束时间
     */
    private String endTime;
    /**
     * ctime 按创建时间排序
     * utime 按更新时间排序
     */
    private String orderBy;
    /**
     * true 倒序
     * false 正序
     */
    private String isDesc;
    /**
     * 第几页
     */
    private Integer page = 0;
    /**
     * 每页几个
     */
    private Integer size = 10;

    @Override
    public Class<DoudianOrderListResponse> getResponseClass() {
        return DoudianOrderListResponse.class;
    }
}
