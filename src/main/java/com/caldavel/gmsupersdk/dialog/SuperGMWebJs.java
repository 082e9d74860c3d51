package com.caldavel.gmsupersdk.dialog;

import android.webkit.JavascriptInterface;

/**
 * 代金券网页调用的 JS 接口（名称 sdkapi）
 */
public class SuperGMWebJs {

    private final OnSuperWebJsCallback callback;
    private final OnDialogClose onDialogClose;

    public SuperGMWebJs(OnSuperWebJsCallback callback, OnDialogClose onDialogClose) {
        this.callback = callback;
        this.onDialogClose = onDialogClose;
    }

    /**
     * 网页取订单备注，结果经 CallbackFromAndroid 返回网页
     */
    @JavascriptInterface
    public void get_remark(String json) {
        callback.onGetRemark(json);
    }

    /**
     * 网页要求关闭商城
     */
    @JavascriptInterface
    public void close() {
        onDialogClose.onClose();
    }

    public interface OnSuperWebJsCallback {
        void onGetRemark(String json);
    }

    public interface OnDialogClose {
        void onClose();
    }
}
