package com.norvinor.sdk.presenter.AliPay;

import android.content.Context;

import com.norvinor.sdk.presenter.NormalUtil;

/**
 * 支付宝相关检查
 */
public class SignUtils {

    public static boolean checkAliPayInstalled(Context context) {
        return NormalUtil.isInstalled(context, "com.eg.android.AlipayGphone");
    }
}
