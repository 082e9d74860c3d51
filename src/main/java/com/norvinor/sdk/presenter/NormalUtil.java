package com.norvinor.sdk.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.widget.Toast;

import com.norvinor.sdk.model.Constant;

import java.util.UUID;

/**
 * 常用工具方法
 */
public class NormalUtil {

    /**
     * 单笔充值上限（元），限制充值的账号使用
     */
    private static final double CEIL_MONEY = 100;
    private static long lastClickTime = 0;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 500 毫秒内重复点击
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return 0 < timeD && timeD < 500;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 超出单笔充值上限时返回提示文字，否则返回空串
     */
    public static String isMoneyCeil(Context context, double money) {
        if (money > CEIL_MONEY) {
            return "根据国家相关规定，您的账号单笔充值不能超过" + (int) CEIL_MONEY + "元";
        }
        return "";
    }

    /**
     * 带 meta-data 的应用信息
     */
    public static ApplicationInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 设备唯一标识
     */
    public static String getUniquePsuedo() {
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(devId.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getSdkVersionCode() {
        return Constant.VERSION_CODE;
    }

    /**
     * 通用提示框，cancelText 为空时不显示取消按钮
     */
    public static AlertDialog showCustomDialog(Context context, String title, String content,
                                               String okText, DialogInterface.OnClickListener okListener,
                                               String cancelText, DialogInterface.OnClickListener cancelListener,
                                               boolean cancelable, boolean cancelOnTouchOutside,
                                               DialogInterface.OnCancelListener onCancelListener,
                                               DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okText, okListener).setCancelable(cancelable)
                .setOnCancelListener(onCancelListener).setOnDismissListener(onDismissListener);
        if (!isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
