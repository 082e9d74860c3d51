package com.norvinor.sdk.httplister;

/**
 * 支付结果回调
 */
public interface PayListener {
    void PaySuccess(String message);

    void PayFailure(String message);

    void PayWarning(String message);
}
