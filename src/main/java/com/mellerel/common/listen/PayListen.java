package com.mellerel.common.listen;

/**
 * 支付结果回调：defeat 下单失败，pay_success 支付成功，pay_defeat 支付失败
 */
public interface PayListen {

    void defeat(String msg);

    void pay_success(String json);

    void pay_defeat(String msg);
}
