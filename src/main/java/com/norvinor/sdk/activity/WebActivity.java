package com.norvinor.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvinor.sdk.util.res.ResourceUtil;

/**
 * 网页界面：标题 extra_title，地址 extra_url
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "aiwu_sdk_web_activity"));
        TextView title = findViewById(ResourceUtil.getId(this, "textTitle"));
        title.setText(getIntent().getStringExtra("extra_title"));
        WebView webView = findViewById(ResourceUtil.getId(this, "webview"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }
}
