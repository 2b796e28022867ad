/*
 * Posts an ActionEvent on the default EventBus and records a tracking event when a broadcast
 * arrives whose action matches a decoded string; every other broadcast is ignored.
 */
package com.renrilin.stepward.business.systemaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActionEvent;
import unnamed.StringDecoder;
import unnamed.Tracker;

public class SystemActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs before the null check, so it sees every broadcast, including
        // ones that are then dropped.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null || intent.getAction() == null) return;
        // Comparing the action against the decoded constant means only one broadcast action
        // triggers the event and the tracking call.
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            EventBus.getDefault().post(new ActionEvent());

            Tracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        }

    }
}
