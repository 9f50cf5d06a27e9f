package com.evtefen.InfoUi;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evtefen.R;

import driver.com.baselibrary.baselibrary.base.BaseActivity;

/**
 * Shows a web page: the agreements, a banner's link or a message's detail. Extras: "url" (always),
 * "title" (optional) and "xieyi" (true for the privacy policy). Without a title the bar shows the
 * agreement's name until the page reports its own title.
 */
public class WebActivity extends BaseActivity {
    TextView titleTV;
    WebView webView;
    boolean hasTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        titleTV = findViewById(R.id.titleTV);
        webView = findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        hasTitle = !TextUtils.isEmpty(title);
        if (hasTitle) {
            titleTV.setText(title);
        } else {
            titleTV.setText(getIntent().getBooleanExtra("xieyi", false) ? "隐私政策" : "用户协议");
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A page without a <title> reports its address, which is not shown.
                if (!hasTitle && !TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    titleTV.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the pages opened here before it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Detached first: a WebView is destroyed only once it is out of the window.
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
