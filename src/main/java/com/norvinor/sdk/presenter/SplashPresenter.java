package com.norvinor.sdk.presenter;

import android.app.Activity;
import android.view.View;

import com.norvinor.sdk.util.res.ResourceUtil;

/**
 * 充值框中的加载提示
 */
public class SplashPresenter {

    private final Activity activity;
    private View loadingView;

    public SplashPresenter(Activity activity) {
        this.activity = activity;
    }

    public void initSplash(View root) {
        loadingView = root.findViewById(ResourceUtil.getId(activity, "splashMiddleArea"));
    }

    /**
     * 隐藏（true）或显示（false）加载提示，可在子线程调用
     */
    public void hiddenLoading(final boolean hide) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(hide ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
