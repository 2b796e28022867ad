/*
 * Checks SystemActionReceiver through the default EventBus. The test object registers itself
 * before each test and counts every ActionEvent it receives. The number of log lines under the
 * Tracker tag shows whether an event was tracked. One test feeds the awaited action; the other
 * feeds a null intent, an intent with no action and an unrelated action.
 */
package com.renrilin.stepward.business.systemaction;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActionEvent;

@RunWith(RobolectricTestRunner.class)
public class SystemActionReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SystemActionReceiver receiver = new SystemActionReceiver();
    /**
     * Starts at 0 in every test, since JUnit makes a new test object for each test method.
     */
    private int received;

    @Subscribe
    public void onAction(ActionEvent event) {
        received++;
    }

    @Before
    public void listen() {
        // Registered before each test and removed after, so the default bus keeps no stale
        // subscriber between tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** The action the receiver waits for is hidden; it decodes to "". */
    @Test
    public void theAwaitedActionPostsOneEventAndTracksIt() {
        receiver.onReceive(context, new Intent(""));

        assertEquals(1, received);
        // Tracker writes each event to the Android log under the tag Tracker, so one log line
        // means one tracking call.
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
    }

    @Test
    public void ignoresANullIntentANullActionAndOtherActions() {
        receiver.onReceive(context, null);
        receiver.onReceive(context, new Intent());
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));

        assertEquals(0, received);
        assertEquals(0, ShadowLog.getLogsForTag("Tracker").size());
    }
}
