/*
 * Subclass of FuLiFragment that loads a URL taken from its arguments into its own child web
 * fragment, kept in separate fields from the inherited ones. The inherited setUserVisibleHint and
 * onActivityCreated still decide when addWebFragment runs, but this override adds the child, so
 * the parent's own web fragment and bridge stay unset. Once the child resumes, its web view is
 * looked up and two JavaScript bridges are attached. The second bridge is released on destroy, and
 * visibility and back presses are forwarded to the child.
 */
package com.renrilin.stepward.module.fuli.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renrilin.stepward.R;
import com.renrilin.stepward.business.view.ObservableWebView;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import unnamed.DynamicJsBridge;
import unnamed.StringDecoder;
import unnamed.WebJsBridge;

import wendu.dsbridge.DWebView;

public class DynamicFuLiFragment extends FuLiFragment {
    public XYSdkWebFragment webFragment2;
    public XYSdkWebView webView2;
    public WebJsBridge jsBridge2;

    public String title;
    public String url;
    public boolean isLoaded = false;

    @Override
    public void addWebFragment() {
        // The null check makes repeated visibility changes add the child only once.
        if (webFragment2 == null) {
            webFragment2 = XYSdkWebFragment.O00O00O0();
            // Arguments must be read before the URL is passed to the child; without arguments url
            // stays null.
            readArguments();
            webFragment2.O0000OO0(url);
            // The process suffix is set before the child is added, because WebView only accepts
            // setDataDirectorySuffix before any WebView is created in the process.
            initWebViewProcessSuffix2();
            observeWebFragment2(webFragment2);
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, webFragment2).commitAllowingStateLoss();
        }
    }

    private void observeWebFragment2(XYSdkWebFragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onWebViewLifecycle(source, event));
    }

    private void onWebViewLifecycle(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The web view lookup needs the child's view, so only ON_RESUME is handled.
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        // If the lookup returns null, the next resume tries again; once webView2 is set, later
        // resumes skip registration, so the bridges are added once.
        if (webView2 == null) {
            webView2 = (XYSdkWebView) webFragment2.oOooOooO(R.id.sign_fuli_webview);
            if (webView2 != null) {
                DWebView observableWebView = (ObservableWebView) webView2.getWebView();
                observableWebView.addJavascriptInterface(new DynamicJsBridge(getContext()));
                observableWebView.addJavascriptInterface(jsBridge2 = new WebJsBridge(requireContext(), webView2.getWebView()));
            }
        }
    }

    private void initWebViewProcessSuffix2() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String name = getCurrentProcessName2(getContext());
            // In the main process the name equals the package name and nothing changes; any other
            // process gets a separate WebView data directory named after it.
            if (!getContext().getPackageName().equals(name)) {
                WebView.setDataDirectorySuffix(name);
            }
        }
    }

    private String getCurrentProcessName2(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        // This scans the running processes for the entry whose pid matches this process, and
        // returns null if none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public final void readArguments() {
        if (getArguments() != null) {
            title = getArguments().getString(StringDecoder.decode(""), "");
            url = getArguments().getString(StringDecoder.decode(""));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (webFragment2 != null) {
            webFragment2.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (webFragment2 != null) {
            // Once the child exists, whether the back press is consumed is decided by the child's
            // ooOo0000() result.
            return webFragment2.ooOo0000();
        }
        return super.handleBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // jsBridge2 is set only after a resume that found the web view, hence the null check.
        if (jsBridge2 != null) {
            jsBridge2.release();
        }
    }
}
