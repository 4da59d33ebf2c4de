package com.bx.activity.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.util.MyBxHttp;

/**
 * 网页: extras "url" 和 "title"; 地址的主机换成应用设置的服务地址
 */
public class MyWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_webview);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.layout_return).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(MyBxHttp.toHost(url));
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if (v.getId() == R.id.layout_return) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
