/*
 * Exercises FuLiFragment and DynamicFuLiFragment in a bare FragmentActivity whose sensor manager
 * holds a step counter and a step detector. Each page subscribes to the default EventBus, which
 * lives for the whole JVM. For that reason, every test that does not destroy the activity
 * unregisters its page at the end, so later posts cannot reach a stale page. Step state is read
 * back in three ways: through StepTypeUtils, through the "step_type" preferences, and through
 * which sensor StepManager is listening to. Back presses are checked against history pushed into
 * the shadow WebView.
 */
package com.renrilin.stepward.module.fuli.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.renrilin.stepward.R;
import com.renrilin.stepward.business.view.ObservableWebView;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.ChargeRewardEvent;
import unnamed.StepManager;
import unnamed.StepTypeEvent;
import unnamed.StepTypeUtils;

@RunWith(RobolectricTestRunner.class)
public class FuLiFragmentTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private ShadowSensorManager sensors;
    private Sensor stepCounter;
    private Sensor stepDetector;

    @Before
    public void setUp() {
        // The activity is already resumed before any page exists, so commitNow carries each page
        // added later straight to resumed.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        // Registering both sensors lets hasListener tell which of the two StepManager chose for
        // the current step type.
        sensors.addSensor(stepCounter);
        sensors.addSensor(stepDetector);
    }

    /** The page as the pager leaves it before it is shown: not visible, so the web fragment waits. */
    private <T extends FuLiFragment> T host(T page) {
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs what the page posted to the main looper while it was being added, so each test
        // starts from the page's settled state.
        ShadowLooper.idleMainLooper();
        return page;
    }

    private SharedPreferences stepState() {
        return activity.getSharedPreferences("step_type", Context.MODE_PRIVATE);
    }

    private StepManager stepManager() {
        // hasListener compares against this object, so the checks below ask whether the instance
        // returned here is the registered listener.
        return StepManager.getInstance(activity);
    }

    @Test
    public void pageListensOnTheBusWhileItLivesAndTakesAStickyReward() {
        // Posted sticky before the page exists, so the event can reach the page only through
        // sticky delivery when it registers. chargeRewarded being true therefore shows the page
        // subscribes sticky.
        EventBus.getDefault().postSticky(new ChargeRewardEvent());
        FuLiFragment page = host(new FuLiFragment());

        assertTrue(EventBus.getDefault().isRegistered(page));
        assertTrue(page.chargeRewarded);
        assertTrue(page.viewCreated);
        assertTrue(sensors.hasListener(stepManager(), stepCounter));

        // Destroying carries the page through onDestroy. Afterward it must be off the bus, step
        // counting must be marked paused, and the sticky reward must be gone, so a later page
        // cannot receive it again.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
        assertTrue(StepTypeUtils.isPaused(activity));
        assertNull(EventBus.getDefault().getStickyEvent(ChargeRewardEvent.class));
    }

    @Test
    public void stepTypeEventOfANewTypeRestartsCountingAndTheSameTypeOnlyStoresIt() {
        FuLiFragment page = host(new FuLiFragment());

        // Type 0 matches the type already in force, so the page only stores it and leaves
        // type_changed unset.
        EventBus.getDefault().post(new StepTypeEvent(0));
        assertEquals(0, StepTypeUtils.getStepType(activity));
        assertFalse(stepState().getBoolean("type_changed", false));

        // The pause flag is set first, so the checks after type 1 also show that a new type clears
        // the pause.
        StepTypeUtils.setPaused(activity, true);
        EventBus.getDefault().post(new StepTypeEvent(1));
        // Lets any restart work posted to the main looper finish before the state is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, StepTypeUtils.getStepType(activity));
        assertTrue(stepState().getBoolean("type_changed", false));
        assertFalse(StepTypeUtils.isPaused(activity));
        // Type 1 moves StepManager from the step counter to the step detector, and the old counter
        // listener is gone.
        assertTrue(sensors.hasListener(stepManager(), stepDetector));
        assertFalse(sensors.hasListener(stepManager(), stepCounter));
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void pauseStopsTheStepStateAndResumeRestartsCounting() {
        FuLiFragment page = host(new FuLiFragment());
        controller.pause();
        assertTrue(StepTypeUtils.isPaused(activity));
        assertTrue(page.wasPaused);
        // The listener is removed by hand, so the hasListener check after resume shows that resume
        // registered it again, rather than an old registration surviving.
        activity.getSystemService(SensorManager.class).unregisterListener(stepManager());

        controller.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(StepTypeUtils.isPaused(activity));
        assertFalse(page.wasPaused);
        assertTrue(sensors.hasListener(stepManager(), stepCounter));
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void backPressAsksTheWebFragmentOnceItExists() {
        FuLiFragment page = host(new FuLiFragment());
        // No web fragment is set yet, so the back press is not consumed.
        assertFalse(page.handleBackPressed());

        XYSdkWebFragment web = XYSdkWebFragment.O00O00O0();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        page.webFragment = web;
        // The web fragment exists but its web view has no history, so canGoBack is false and the
        // press is still not consumed.
        assertFalse(page.handleBackPressed());

        XYSdkWebView webView = (XYSdkWebView) web.oOooOooO(R.id.sign_fuli_webview);
        // Two entries make canGoBack true, so the page's back press steps the web view back once
        // and returns true.
        shadowOf(webView.getWebView()).pushEntryToHistory("about:blank#first");
        shadowOf(webView.getWebView()).pushEntryToHistory("about:blank#second");
        assertTrue(page.handleBackPressed());
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void dynamicPageBackPressGoesBackInItsWebPage() {
        DynamicFuLiFragment page = host(new DynamicFuLiFragment());
        XYSdkWebFragment web = XYSdkWebFragment.O00O00O0();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        page.webFragment2 = web;
        XYSdkWebView webView = (XYSdkWebView) web.oOooOooO(R.id.sign_fuli_webview);
        shadowOf(webView.getWebView()).pushEntryToHistory("about:blank#first");
        shadowOf(webView.getWebView()).pushEntryToHistory("about:blank#second");

        assertTrue(page.handleBackPressed());
        // The first press moved back to "#first", the oldest entry. canGoBack is now false, so the
        // second press is not consumed.
        assertFalse(page.handleBackPressed());
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void resumedWebFragmentGetsTheJsBridgeWhichThePageReleasesWhenDestroyed() {
        FuLiFragment page = host(new FuLiFragment());
        XYSdkWebFragment web = XYSdkWebFragment.O00O00O0();
        page.webFragment = web;
        // The observer is attached before commitNow, so it sees the web fragment reach resumed as
        // the fragment is added. That is when the page wires its bridge into the web view.
        page.observeWebFragment(web);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();

        assertTrue(page.webView.getWebView() instanceof ObservableWebView);
        // "WebJsBridge" is the name page scripts call the bridge by; the shadow returns whatever
        // object was registered under that name.
        assertSame(page.jsBridge, shadowOf(page.webView.getWebView()).getJavascriptInterface("WebJsBridge"));
        assertSame(page.webView.getWebView(), page.jsBridge.webView);

        // Destroying the page clears the bridge's webView and context, so the bridge keeps neither
        // alive once the page is gone.
        controller.destroy();
        assertNull(page.jsBridge.webView);
        assertNull(page.jsBridge.context);
    }

    @Test
    public void dynamicPageReadsTitleAndUrlFromItsArguments() {
        DynamicFuLiFragment page = new DynamicFuLiFragment();
        Bundle arguments = new Bundle();
        // The single entry ends up in both title and url, as the asserts below show.
        arguments.putString("", "https://example.invalid/welfare");
        page.setArguments(arguments);
        host(page);

        assertTrue(EventBus.getDefault().isRegistered(page));
        // Reading the arguments a second time gives the same values, so readArguments can safely
        // run again.
        page.readArguments();
        assertEquals("https://example.invalid/welfare", page.title);
        assertEquals("https://example.invalid/welfare", page.url);
        EventBus.getDefault().unregister(page);
    }
}
