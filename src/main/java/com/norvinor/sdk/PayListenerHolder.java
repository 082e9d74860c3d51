package com.norvinor.sdk;

import com.norvinor.sdk.httplister.PayListener;

/**
 * 保存网页支付（WebViewActivity）的结果回调
 */
public class PayListenerHolder {

    private static PayListenerHolder _instance;
    private PayListener payListener;

    public static PayListenerHolder getInstance() {
        if (_instance == null) {
            _instance = new PayListenerHolder();
        }
        return _instance;
    }

    public PayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
}
