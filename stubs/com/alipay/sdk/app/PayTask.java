package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the Alipay SDK's PayTask (billing, not available here): there is no Alipay app to pay
 * with, so payV2 answers unpaid ("4000", 订单支付失败) unless a test's own call sets another resultStatus.
 */
public class PayTask {

    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** A test's own call: the resultStatus the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "9000".equals(resultStatus) ? orderInfo : "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付未完成");
        return result;
    }
}
