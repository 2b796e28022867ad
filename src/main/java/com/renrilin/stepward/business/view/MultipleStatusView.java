/*
 * Switches one RelativeLayout among content, loading and no-network states. Each state's layout is
 * added as a child at index 0 the first time it is needed, and later switches only change child
 * visibility. viewStatus records the last state requested: 0 for content, 1 for loading, 4 for no
 * network. Status views' ids go into visibleViewIds so that showContent can hide them and show the
 * other children. onFinishInflate starts in the content state, and onDetachedFromWindow drops the
 * status views, their ids and the retry listener.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renrilin.stepward.business.R;

import java.util.ArrayList;

import unnamed.StringDecoder;

/**
 * 多状态切换的View
 */
public class MultipleStatusView extends RelativeLayout {
    public int viewStatus;

    public int getViewStatus() {
        return viewStatus;
    }

    public final LayoutInflater inflater;
    /**
     * Any child whose id is in this list is set GONE by updateVisibility. Status views use their
     * layout resource id as their view id (see inflateView), so the list holds layout ids.
     */
    public final ArrayList<Integer> visibleViewIds = new ArrayList<>();

    public static final String tagKey = StringDecoder.decode("");

    public int emptyViewRes;
    public int errorViewRes;
    public int loadingViewRes;
    public int noNetworkViewRes;
    public int contentViewRes;

    public View emptyView;
    public View errorView;
    public View loadingView;
    public View noNetworkView;
    public View contentView;

    /**
     * This static params object is shared by every state view of every instance; each one fills
     * the parent.
     */
    public static final LayoutParams matchParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are resolved against defStyleAttr, and each missing one falls back to a
        // built-in layout. The TypedArray is recycled once the ids are copied.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);

        emptyViewRes = ta.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.business_list_empty_view);
        errorViewRes = ta.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.business_error_view);
        loadingViewRes = ta.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.business_loading_view);
        noNetworkViewRes = ta.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.business_no_network_view);
        // -1 means no content layout was given, and showContent then inflates nothing.
        contentViewRes = ta.getResourceId(R.styleable.MultipleStatusView_contentView, -1);

        ta.recycle();

        inflater = LayoutInflater.from(getContext());
    }

    public final void checkNotNull(Object v, String message) {
        if (v == null) {
            throw new NullPointerException(message);
        }
    }

    public View.OnClickListener retryClickListener;

    /**
     * 重新尝试加载时触发的点击事件
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    /*   显示内容区域  */
    public final void showContent() {
        viewStatus = 0;
        // Content is inflated at most once, and only when a layout id was given. Its id is not put
        // into visibleViewIds, so updateVisibility shows it.
        if (contentView == null && contentViewRes != -1) {
            contentView = inflater.inflate(contentViewRes, null);
            addView(contentView, 0, matchParams);
        }
        updateVisibility();
    }

    /*   显示网络加载  */
    public final void showLoading() {
        ensureLoadingView(loadingViewRes, matchParams);
    }


    /*   显示无网络  */
    public final void showNoNetwork() {
        ensureNoNetworkView(noNetworkViewRes, matchParams);
    }

    /*   确保加载中 view 是存在的  */
    public final void ensureLoadingView(int layoutRes, ViewGroup.LayoutParams params) {
        // An existing loading view is reused, so layoutRes matters only on the first call.
        View view = loadingView == null ? inflateView(layoutRes) : loadingView;
        addLoadingView(view, params);
    }

    /*   确保网络不可用 view 是存在的 */
    public final void ensureNoNetworkView(int layoutRes, ViewGroup.LayoutParams params) {
        View view = noNetworkView == null ? inflateView(layoutRes) : noNetworkView;
        addNoNetworkView(view, params);
    }

    /*   加载布局  */
    public final View inflateView(final int layoutId) {
        View view = inflater.inflate(layoutId, null);
        // Setting the resource id as the view id is what lets showOnlyChild and visibleViewIds
        // match the inflated view later.
        view.setId(layoutId);
        return view;
    }

    /*   加载中 view  */
    public final void addLoadingView(View lv, ViewGroup.LayoutParams params) {
        // checkNotNull throws NullPointerException with the decoded message, before viewStatus is
        // changed.
        checkNotNull(lv, StringDecoder.decode(""));
        checkNotNull(params, StringDecoder.decode(""));
        viewStatus = 1;
        // Only the first call attaches the view and records its id; later calls just show it
        // again.
        if (loadingView == null) {
            loadingView = lv;
            visibleViewIds.add(loadingView.getId());
            addView(loadingView, 0, params);
        }
        // Every other child, content included, becomes GONE.
        showOnlyChild(loadingView.getId());
    }

    /*   网络不可用 view  */
    public final void addNoNetworkView(View view, ViewGroup.LayoutParams params) {
        checkNotNull(view, StringDecoder.decode(""));
        checkNotNull(params, StringDecoder.decode(""));
        viewStatus = 4;
        if (noNetworkView == null) {
            noNetworkView = view;
            // The retry listener is bound only when the view is first attached, and only if the
            // layout has no_network_retry_view. setOnRetryClickListener must therefore come before
            // the first showNoNetwork.
            View retryView = noNetworkView.findViewById(R.id.no_network_retry_view);
            if (retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(retryClickListener);
            }
            visibleViewIds.add(noNetworkView.getId());
            addView(noNetworkView, 0, params);
        }
        showOnlyChild(noNetworkView.getId());
    }

    /* 只显示当前子View  */
    public final void showOnlyChild(int viewId) {
        // Children are matched by id. For example, with children [no-network id A, loading id B,
        // content] and viewId B, only the loading view stays VISIBLE, and the content view becomes
        // GONE because its id differs.
        int childCount = getChildCount();
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);
            int childId = childView.getId();
            childView.setVisibility((childId == viewId) ? View.VISIBLE : View.GONE);
        }
    }

    /*   更新显示  */
    public final void updateVisibility() {
        int childCount = getChildCount();
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);
            // After showLoading and then showContent, the loading view's id is in the list, so it
            // becomes GONE, while the content view and any XML children become VISIBLE.
            childView.setVisibility(visibleViewIds.contains(childView.getId()) ? GONE : VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only status views are removed; contentView stays attached and referenced. Nulling the
        // fields makes the next show call inflate fresh views.
        removeViews(errorView, loadingView, emptyView, noNetworkView);
        errorView = loadingView = emptyView = noNetworkView = null;
        if (visibleViewIds != null) {
            // Clearing the ids means updateVisibility no longer hides anything until a status view
            // is added again.
            visibleViewIds.clear();
        }
        if (retryClickListener != null) {
            // After detach, a newly shown no-network view has no retry handler unless the listener
            // is set again first.
            retryClickListener = null;
        }
    }

    @Override
    public void onFinishInflate() {
        // This runs after the XML children are added, so showContent makes them visible and sets
        // viewStatus to 0.
        super.onFinishInflate();

        // default status content.
        showContent();
    }

    /*
     +------------------------------------------------------------------------------------------------------+
     | 安全删除 View                                                                                          |
     +------------------------------------------------------------------------------------------------------+
     */
    public final void removeViews(View... views) {
        // A null array is ignored and null entries are skipped. An exception from removeView is
        // printed and ends the loop, so any later views in the array are left attached.
        if (views == null) {
            return;
        }
        try {
            for (View view : views) {
                if (view != null) {
                    removeView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
