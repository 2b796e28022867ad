package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's push tracking (an analytics service, not rebuilt): it writes each
 * received broadcast and new intent to the Android log.
 */
public final class PushAutoTrackHelper {
    private static final String TAG = "SensorsData";

    private PushAutoTrackHelper() {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.d(TAG, "broadcast " + intent + " to " + receiver);
    }

    public static void onNewIntent(Object activity, Intent intent) {
        Log.d(TAG, "new intent " + intent + " for " + activity);
    }
}
