package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for the analytics SDK's automatic tracking (an analytics service, not rebuilt): it writes
 * each tracked click and tab selection to the Android log.
 */
public final class SensorsDataAutoTrackHelper {
    static final String TAG = "SensorsData";

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void trackTabLayoutSelected(Object listener, TabLayout.Tab tab) {
        Log.d(TAG, "tab selected " + (tab == null ? null : tab.getPosition()));
    }
}
