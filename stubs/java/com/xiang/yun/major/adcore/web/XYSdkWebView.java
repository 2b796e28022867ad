package com.xiang.yun.major.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renrilin.stepward.business.view.ObservableWebView;

/**
 * Plain stand-in for the ad SDK's web view (an ad service, not rebuilt): a frame holding an
 * ObservableWebView.
 */
public class XYSdkWebView extends FrameLayout {
    private final ObservableWebView webView;

    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
