/*
 * Checks page fragments by hosting each one in a bare FragmentActivity and reading what it logs
 * under the "Tracker" tag. host commits the page into the content frame, which carries it through
 * onResume, where the tracking call fires. lastTrackedEvent then reads the newest line for that
 * tag. The last test hands two pages to a state pager adapter and checks that the pager becomes
 * the parent of both page views.
 */
package com.renrilin.stepward.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.module.main.adapter.MainFragmentStatePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private void host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow, unlike commit, runs the transaction before returning, so the page is already
        // resumed and its log line already written when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private String lastTrackedEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tracker");
        // Only the newest entry counts, so earlier lines under the same tag do not matter. With no
        // "Tracker" line at all, size() is 0 and get(-1) throws, which fails the test.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void idiomPageInflatesItsWebLayoutAndTracksWhenResumed() {
        IdiomFragment page = new IdiomFragment();
        host(page);

        assertTrue(page.getView() instanceof FrameLayout);
        assertEquals(": {\"\":\"\"}", lastTrackedEvent());
    }

    @Test
    public void emptyPageTracksItsArgumentWhenResumed() {
        EmptyFragment page = new EmptyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("", "step-guide");
        page.setArguments(arguments);
        host(page);

        assertEquals("step-guide", page.argument);
        assertEquals(": {\"\":\"step-guide\"}", lastTrackedEvent());
    }

    @Test
    public void statePagerAdapterAddsItsPagesToThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The fragment manager attaches page views to the pager by its id, so the pager needs one;
        // generateViewId gives an id that cannot clash with a resource id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        // The braces make an anonymous subclass. The test then fills the adapter's fragments field
        // directly instead of going through a constructor or setter.
        MainFragmentStatePagerAdapter adapter = new MainFragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
        };
        adapter.fragments = new ArrayList<>(List.of(new IdiomFragment(), new IdiomFragment()));

        pager.setAdapter(adapter);
        // Runs anything the pager or the fragment manager posted to the main looper, so the
        // pending page work is done before the asserts.
        ShadowLooper.idleMainLooper();

        // The default offscreen limit of 1 keeps one neighbour alive. With two pages, page 0 is
        // shown and page 1 is its neighbour, so both have views parented by the pager.
        assertEquals(pager, adapter.fragments.get(0).getView().getParent());
        assertEquals(pager, adapter.fragments.get(1).getView().getParent());
    }
}
