package cn.com.pg.paas.commons.sdk.doudian.model.message;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 交易成功(103)是订单生命周期结束的标志，买家确认收货了才会推送交易成功事件。
 通常为买家确认收货/平台超时确认收货。
 */
@Getter
@Setter
public class DoudianTradeTradeSuccess103 {
    /**
     * 父单号
     */
    private Long pId;
    /**
     * 子单号
     */
    private List<Long> sIds;
    /**
     * Like the other fields, this is a boxed type, so it stays null when the message leaves it
     * out.
     */
    private Long shopId;
    /**
     * 订单状态：103（成功）
     */
    private Integer orderStatus;
    /**
     * 订单类型：0（普通订单）| 1（售前退款）| 2（分销）| 3（赠品）
     */
    private Integer orderType;
    /**
     * 订单完成时间，时间戳
     */
    private Long completeTime;
    /**
     * 订单走分期付的类型
     * 分期类型：-1（未分期）| 1（信用免息）| 2（普通分期）
     */
    private Integer biz;
}
