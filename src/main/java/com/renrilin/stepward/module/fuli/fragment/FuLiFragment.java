/*
 * Hosts a web page in a child web fragment and keeps step-counting state in step with this
 * fragment's lifecycle. The child is added lazily, once the fragment is both visible and has its
 * view, whichever of setUserVisibleHint or onActivityCreated first sees both. When the child
 * resumes, its web view is found and a JavaScript bridge is attached. The fragment is registered
 * on EventBus from onCreate to onDestroy; step type events update the stored type and refresh
 * steps, while pause flags in StepTypeUtils follow onPause, onResume and onDestroy.
 */
package com.renrilin.stepward.module.fuli.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.business.view.ObservableWebView;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChargeRewardEvent;
import unnamed.FuLiFragmentEvent;
import unnamed.FuLiHelper;
import unnamed.FuLiState;
import unnamed.StepManager;
import unnamed.StepTypeEvent;
import unnamed.StepTypeUtils;
import unnamed.StringDecoder;
import unnamed.WebJsBridge;

public class FuLiFragment extends BaseFragment {
    public XYSdkWebFragment webFragment;
    public XYSdkWebView webView;
    public WebJsBridge jsBridge;
    /**
     * 是否用户可见
     */
    public boolean userVisible;
    /**
     * 帮助类
     */
    public FuLiHelper helper;
    /**
     * 视图是否被创建
     */
    public boolean viewCreated = false;
    /**
     * 内容布局
     */
    public View rootView;
    /**
     * This is set by a sticky subscriber, so it becomes true even if the event was posted before
     * this fragment registered.
     */
    public boolean chargeRewarded;
    public boolean loaded = false;


    @Override
    public void initData() {
        helper = new FuLiHelper(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers setUserVisibleHint(true) arriving before the view existed: that call skipped
        // adding the child, so it is done here.
        if (this.getUserVisibleHint() && viewCreated) {
            addWebFragment();
        }
    }

    public void addWebFragment() {
        // The null check means the child is added at most once, however often visibility toggles.
        if (webFragment == null) {
            webFragment = XYSdkWebFragment.O00O00O0();
            initWebViewProcessSuffix();
            observeWebFragment(webFragment);
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost of possibly losing the transaction on restore.
            getChildFragmentManager().beginTransaction().add(R.id.fuli_fr_container, webFragment, StringDecoder.decode("")).commitAllowingStateLoss();
        }
    }

    @Subscribe(sticky = true)
    public void onChargeRewardEvent(ChargeRewardEvent event) {
        chargeRewarded = true;
    }

    public final void initWebViewProcessSuffix() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String name = getCurrentProcessName(getContext());
            // Only processes whose name differs from the package name get a suffixed WebView data
            // directory; this must happen before the child creates a WebView.
            if (!getContext().getPackageName().equals(name)) {
                WebView.setDataDirectorySuffix(name);
            }
        }
    }

    public final String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        // This matches the running process entry by this process's pid, and returns null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public final void observeWebFragment(XYSdkWebFragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onWebViewLifecycle(source, event));
    }

    private void onWebViewLifecycle(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The child's view exists only once it resumes, so other events are ignored.
        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }
        // Registration happens on the first resume that finds the view; a null lookup is retried
        // on later resumes.
        if (webView == null) {
            webView = (XYSdkWebView) webFragment.oOooOooO(R.id.sign_fuli_webview);
            if (webView != null) {
                ObservableWebView observableWebView = (ObservableWebView) this.webView.getWebView();
                observableWebView.addJavascriptInterface(jsBridge = new WebJsBridge(requireContext(), this.webView.getWebView()));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepTypeEvent(StepTypeEvent event) {
        // Without a host activity the event is dropped.
        if (getHostActivity() != null) {
            // For example, with stored type 1 and an event of type 2, the code marks the type as
            // changed, clears paused, refreshes steps, then stores 2; an event with the same type
            // only stores it again.
            if (StepTypeUtils.getStepType(getHostActivity()) != event.getType()) {
                StepTypeUtils.setTypeChanged(getHostActivity(), true);
                StepTypeUtils.setPaused(getHostActivity(), false);
                StepManager.getInstance(getHostActivity()).refresh();
            }
            StepTypeUtils.setStepType(getHostActivity(), event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFuLiFragmentEvent(FuLiFragmentEvent event) {
        if (event != null) {
            throw null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with unregister in onDestroy; EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        StepManager.getInstance(getHostActivity()).refresh();
        StepTypeUtils.init(getHostActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fuli_wrapper, container, false);
        // viewCreated is set before the view is returned, so the visibility and activity-created
        // hooks know the container exists.
        viewCreated = true;
        initView();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser && viewCreated) {
            addWebFragment();

        }
        // The child receives the same hint, hiding as well as showing, but only once it has been
        // added.
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public boolean wasPaused = false;

    @Override
    public void onPause() {
        super.onPause();
        // wasPaused lets onResume skip the refresh on the first resume after creation, since
        // onCreate already refreshed.
        wasPaused = true;
        StepTypeUtils.setPaused(getHostActivity(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paused is cleared on every resume, while the step refresh happens only after a real
        // pause.
        StepTypeUtils.setPaused(getHostActivity(), false);
        if (wasPaused) {
            wasPaused = false;
            StepManager.getInstance(getHostActivity()).refresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // On destroy the page is marked paused again, and FuLiState is reset.
        StepTypeUtils.setPaused(getHostActivity(), true);
        FuLiState.reset();
        // jsBridge exists only if the child resumed and its web view was found.
        if (jsBridge != null) {
            jsBridge.release();
        }

    }

    @Override
    public boolean handleBackPressed() {
        // Before the child is added, this returns false, so the back press is not consumed.
        if (webFragment != null) {
            return webFragment.ooOo0000() ;
        }
        return false;
    }
}
