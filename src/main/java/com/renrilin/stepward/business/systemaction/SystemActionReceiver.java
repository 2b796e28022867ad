package com.renrilin.stepward.business.systemaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ActionEvent;
import unnamed.EventDispatcher;
import unnamed.EventTracker;
import unnamed.StringDecoder;

public class SystemActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null || intent.getAction() == null) return;
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            EventDispatcher.getDefault().post(new ActionEvent());

            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }
}
