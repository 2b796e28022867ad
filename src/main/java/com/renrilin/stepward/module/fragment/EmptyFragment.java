/*
 * Reports a tracking event each time the fragment resumes, using a string read from its arguments.
 * The argument is read once in onCreate, with an empty default, and postEvent wraps it in a
 * one-key JSON object. The view is whatever BaseFragment builds, and back presses are not
 * consumed.
 */
package com.renrilin.stepward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilin.stepward.base.fragment.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.Tracker;

public class EmptyFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * This stays null when the fragment has no arguments; postEvent then sends an empty string
     * instead.
     */
    public String argument;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument = getArguments().getString(StringDecoder.decode(""), "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void postEvent(final String strValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null value is replaced by an empty string so the key is always present; if put
            // fails, the exception is ignored and the event is still tracked.
            jsonObject.put(StringDecoder.decode(""), strValue == null ? "" : strValue);
        } catch (JSONException ignored) {
        }
        Tracker.track(StringDecoder.decode(""), jsonObject);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the fragment sends the event again.
        postEvent(argument);
    }

}
