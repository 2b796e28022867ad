/*
 * Drives the withdraw dialog activity under Robolectric through its three ways out: the close
 * icon, the withdraw button and the back key. JUnit makes a new test-class instance for each test
 * method, so each test gets its own activity, and a finish in one test never carries into another.
 * Each test clicks a view or sends a key, then reads isFinishing to see whether the screen asked
 * to close.
 */
package com.renrilin.stepward.module.dialog.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.renrilin.stepward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineWithdrawDialogActivityTest {
    /**
     * setup() runs create, start and resume, so the views exist and their click listeners are
     * attached before any test touches them.
     */
    private final MineWithdrawDialogActivity activity =
            Robolectric.buildActivity(MineWithdrawDialogActivity.class).setup().get();

    @Test
    public void showsItsTextsAndTheCloseButtonClosesIt() {
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_btn)).getText().toString());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The route's path is hidden: ARouter refuses the empty path, so the screen stays open. */
    @Test
    public void withdrawButtonAsksARouterForTheHiddenPath() {
        // performClick runs the click listener on the calling thread, so the routing exception
        // escapes straight into assertThrows.
        HandlerException refused = assertThrows(HandlerException.class,
                () -> activity.findViewById(R.id.tv_btn).performClick());
        assertEquals("ARouter::Parameter is invalid!", refused.getMessage());
        // The exception leaves the listener early, so nothing after the routing call gets to
        // finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyIsBlocked() {
        // True from onKeyDown means the activity consumed the key. onBackPressed is then called
        // directly as well, covering the second path by which back can close a screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
