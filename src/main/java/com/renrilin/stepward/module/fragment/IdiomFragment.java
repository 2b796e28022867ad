/*
 * Inflates the web layout and reports a tracking event with a fixed value each time the fragment
 * resumes. postEvent builds a one-key JSON object and hands it to Tracker. initView is called
 * inside onCreateView before the view is returned, so getView() is still null at that point. The
 * other overrides only delegate or do nothing, and back presses are not consumed.
 */
package com.renrilin.stepward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.Tracker;

public class IdiomFragment extends BaseFragment {

    public final void postEvent(final String strValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value becomes an empty string so the key is always present; a JSONException
            // from put is ignored and the event is tracked anyway.
            jsonObject.put(StringDecoder.decode(""), strValue == null ? "" : strValue);
        } catch (JSONException ignored) {
        }
        Tracker.track(StringDecoder.decode(""), jsonObject);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sdk_web, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike postEvent's callers elsewhere, this passes a fixed value rather than a fragment
        // argument.
        postEvent(StringDecoder.decode(""));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
