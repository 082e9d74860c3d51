package com.norvinor.sdk.httplister;

/**
 * 订单查询回调：1 查询成功（msg 为服务器结果），-1 参数错误，-2 请求错误
 */
public interface PayResultCheckLister {
    void GetPayResult(int code, String msg);
}
