package com.norvinor.sdk.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvinor.sdk.PayListenerHolder;
import com.norvinor.sdk.httplister.PayListener;
import com.norvinor.sdk.httplister.PayResultCheckLister;
import com.norvinor.sdk.presenter.AliPayPresenter;
import com.norvinor.sdk.presenter.NormalUtil;
import com.norvinor.sdk.util.res.ResourceUtil;

/**
 * 微信支付页：把订单参数 POST 到支付地址，weixin:// 链接交给微信，关闭时查询订单并回调结果
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "aiwu_sdk_webview"));
        WebView webView = findViewById(ResourceUtil.getId(this, "webview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        NormalUtil.showToast(WebViewActivity.this, "您的手机未安装微信");
                    }
                    return true;
                }
                return false;
            }
        });
        webView.postUrl(getIntent().getStringExtra("extra_weixin_url"), getIntent().getStringExtra("extra_post_param").getBytes());
    }

    @Override
    public void finish() {
        super.finish();
        final PayListener payListener = PayListenerHolder.getInstance().getPayListener();
        PayListenerHolder.getInstance().setPayListener(null);
        String orderId = getIntent().getStringExtra("extra_orderid");
        if (payListener == null) {
            return;
        }
        if (NormalUtil.isEmpty(orderId)) {
            payListener.PayFailure("支付未完成");
            return;
        }
        AliPayPresenter.getInstance().aiwu_payResultCheck("", orderId, new PayResultCheckLister() {
            @Override
            public void GetPayResult(final int code, final String msg) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 1 && "Success".equals(msg)) {
                            payListener.PaySuccess("支付成功");
                        } else {
                            payListener.PayFailure(code == 1 ? "支付未完成" : msg);
                        }
                    }
                });
            }
        });
    }
}
