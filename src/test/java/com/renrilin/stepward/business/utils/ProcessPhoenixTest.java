/*
 * Checks ProcessPhoenix when it is launched with a restart intent in its extras under
 * intentExtraKey. It must start that intent with FLAG_ACTIVITY_NEW_TASK and finish itself, all
 * within onCreate.
 */
package com.renrilin.stepward.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.renrilin.stepward.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessPhoenixTest {
    @Test
    public void startsThePassedIntentAsANewTaskAndFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        Intent restart = new Intent(context, MainActivity.class);
        Intent launch = new Intent(context, ProcessPhoenix.class).putExtra(ProcessPhoenix.intentExtraKey, restart);

        // Only create is run, so both the start and the finish must happen in onCreate.
        ProcessPhoenix phoenix = Robolectric.buildActivity(ProcessPhoenix.class, launch).create().get();

        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity returns the first one recorded.
        Intent started = shadowOf(phoenix).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(phoenix.isFinishing());
    }
}
