package com.xiang.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xiang.yun.major.adcore.R;

/**
 * Plain stand-in for the ad SDK's web fragment (an ad service, not rebuilt): its view is an
 * XYSdkWebView (id sign_fuli_webview) that loads the URL it was given.
 */
public class XYSdkWebFragment extends Fragment {
    private String url;

    /** Makes a new web fragment. */
    public static XYSdkWebFragment O00O00O0() {
        return new XYSdkWebFragment();
    }

    /** Sets the URL that the web view loads. */
    public void O0000OO0(String url) {
        this.url = url;
    }

    /** Finds a view in this fragment's view, or null before it has one. */
    public View oOooOooO(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** Goes back in the web view when it can, and says whether it did. */
    public boolean ooOo0000() {
        XYSdkWebView sdkWebView = (XYSdkWebView) oOooOooO(R.id.sign_fuli_webview);
        if (sdkWebView != null && sdkWebView.getWebView().canGoBack()) {
            sdkWebView.getWebView().goBack();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xy_sdk_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null) {
            ((XYSdkWebView) view.findViewById(R.id.sign_fuli_webview)).getWebView().loadUrl(url);
        }
    }
}
