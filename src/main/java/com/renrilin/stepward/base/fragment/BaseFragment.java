package com.renrilin.stepward.base.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Base of the main screen's pages. */
public abstract class BaseFragment extends Fragment {

    /** Pages call this once their view is inflated; it loads the page's data. */
    public void initView() {
        initData();
    }

    public abstract void initData();

    /** Returns true when the page handled the back press itself. */
    public abstract boolean handleBackPressed();

    public Activity getHostActivity() {
        return getActivity();
    }
}
