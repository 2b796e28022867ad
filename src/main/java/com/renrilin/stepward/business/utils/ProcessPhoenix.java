/*
 * Relaunches an Intent passed in as a Parcelable extra, then finishes itself and kills its own
 * process. The process ends after the launch request whether or not the launch succeeded.
 */
package com.renrilin.stepward.business.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;

public final class ProcessPhoenix extends Activity {
    public static final String intentExtraKey = StringDecoder.decode("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If the extra is absent, previous is null and the next line throws; the catch prints
            // the trace and execution still reaches finish and killProcess.
            Intent previous = getIntent().getParcelableExtra(intentExtraKey);
            // FLAG_ACTIVITY_NEW_TASK starts the relaunched activity in its own task rather than
            // the task of this short-lived activity.
            previous.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(previous);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        // This runs after finish, so this process ends as soon as onCreate reaches this line.
        Process.killProcess(Process.myPid());
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
