/*
 * Robolectric tests of the main screen. Each test builds a new MainActivity through setup, which
 * runs onCreate so the pager, adapter and tab bar from the tab asset are in place. The tests check
 * tab titles and colours, the screen title and red dots on selection, blocking of tab touches
 * through the static MainTabView.setStopTabClick switch, back presses passing through the current
 * page, and how the tab data picks icon sizes. Because the stop switch is static, allowTabClicks
 * turns it off after every test.
 */
package com.renrilin.stepward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.renrilin.stepward.module.fuli.fragment.FuLiFragment;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.view.MainTabView;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A field initialiser, so JUnit builds a new activity for each test method; setup runs create,
     * start and resume and makes the activity visible.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void allowTabClicks() {
        // The switch is static and outlives the activity, so leaving it on would block touches in
        // later tests.
        MainTabView.setStopTabClick(false);
    }

    private View tabView(int position) {
        // Each tab carries a custom view, and tab_name, view_red_dot and tab_icon are looked up
        // inside it.
        return activity.tabView.getTabAt(position).getCustomView();
    }

    private int tabTextColor(int position) {
        return ((TextView) tabView(position).findViewById(R.id.tab_name)).getCurrentTextColor();
    }

    /** The app's start: the README's start command runs this and saves the screen as target/main-screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreenShowsTabsFromTabDataAndSelectsTheFirst() throws Exception {
        // Runs the tasks queued on the main looper first, so the drawing shows the screen after
        // them.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets the
        // Canvas really render into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String[] titles = {"Welfare", "Idiom", "Events", "More"};
        // One tab per entry of the tab data, in the same order as the titles below.
        assertEquals(titles.length, activity.tabView.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabView(i).findViewById(R.id.tab_name)).getText().toString());
        }
        // The activity title follows the selected tab, which starts at index 0.
        assertEquals("Welfare", activity.getTitle().toString());
        // 0xFFE53935 is the title colour of the selected tab; unselected tabs take
        // main_tab_color_normal.
        assertEquals(0xFFE53935, tabTextColor(0));
        assertEquals(activity.getColor(R.color.main_tab_color_normal), tabTextColor(1));
    }

    @Test
    public void selectingATabColoursItTitlesTheScreenAndClearsItsRedDot() {
        // The dot on tab 1 starts visible because its tab data has showRedPoint set.
        View redDot = tabView(1).findViewById(R.id.view_red_dot);
        assertEquals(View.VISIBLE, redDot.getVisibility());

        // Selection runs synchronously here, so the checks follow without idling the looper.
        activity.tabView.getTabAt(1).select();

        assertEquals("Idiom", activity.getTitle().toString());
        assertEquals(0xFFE53935, tabTextColor(1));
        assertEquals(activity.getColor(R.color.main_tab_color_normal), tabTextColor(0));
        // Selecting clears both the dot view, which is made INVISIBLE rather than GONE, and the
        // bean's flag.
        assertEquals(View.INVISIBLE, redDot.getVisibility());
        assertFalse(activity.tabView.getTabBean(1).isShowRedPoint());
        // Only the selected tab loses its dot; tab 3, never selected, keeps its own.
        assertEquals(View.VISIBLE, tabView(3).findViewById(R.id.view_red_dot).getVisibility());
        assertEquals(1, activity.tabView.getCurrentTabPosition());
    }

    private void touch(View target) {
        int[] tab = new int[2];
        int[] bar = new int[2];
        target.getLocationInWindow(tab);
        activity.tabView.getLocationInWindow(bar);
        // Converts the target's centre from window coordinates to coordinates inside the bar,
        // which dispatchTouchEvent expects. For example, a tab at window x 270 that is 180 wide,
        // in a bar at window x 0, gives x 360.
        float x = tab[0] - bar[0] + target.getWidth() / 2f;
        float y = tab[1] - bar[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.tabView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 10 ms apart make a tap. The view posts its click, so
        // idling the looper lets the click run.
        activity.tabView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stopTabClickBlocksTouchesOnTheTabs() {
        // Lets the tabs lay out first, because touch needs their real positions and sizes.
        ShadowLooper.idleMainLooper();
        // The tab at index 2 is used, so a blocked touch leaves the selection at 0 and an allowed
        // one moves it to 2.
        View secondTab = activity.tabView.getTabAt(2).view;

        MainTabView.setStopTabClick(true);
        touch(secondTab);
        assertEquals(0, activity.tabView.getSelectedTabPosition());

        MainTabView.setStopTabClick(false);
        touch(secondTab);
        assertEquals(2, activity.tabView.getSelectedTabPosition());
    }

    @Test
    public void backPressGoesToThePageBeforeTheScreen() {
        // The first page is a FuLiFragment, because MainActivity adds it first.
        FuLiFragment page = (FuLiFragment) activity.adapter.currentFragment;
        XYSdkWebFragment web = XYSdkWebFragment.O00O00O0();
        // commitNow attaches the fragment at once, so its views exist for the lookup on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        WebView webView = ((XYSdkWebView) web.oOooOooO(R.id.sign_fuli_webview)).getWebView();
        Shadows.shadowOf(webView).pushEntryToHistory("about:blank#first");
        // With two history entries the web view can go back exactly once. The two presses below
        // check this: the first leaves the activity running, and the second finishes it.
        Shadows.shadowOf(webView).pushEntryToHistory("about:blank#second");
        page.webFragment = web;

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabDataChoosesTheExceedAndCenterLayouts() {
        // A new bar not tied to any pager. Two empty tabs are added before setTabs receives the
        // data.
        MainTabView bar = new MainTabView(activity);
        activity.setContentView(bar);
        for (int i = 0; i < 2; i++) {
            bar.addTab(bar.newTab());
        }
        // Template for one tab: String.format fills in the id, the title suffix, aroundStyle and
        // center, and every tab shows a red point.
        String tab = "{\"id\":%d,\"title\":\"t%d\",\"aroundStyle\":%d,\"center\":%b,\"showRedPoint\":true}";
        List<MainTabBean> plain = GsonUtils.fromJson("[" + String.format(tab, 1, 1, 0, false) + ","
                + String.format(tab, 2, 2, 0, true) + "]", GsonUtils.getListType(MainTabBean.class));
        bar.setTabs(plain);
        assertEquals(24, iconSizeDp(bar.getTabAt(0)));
        assertEquals(48, iconSizeDp(bar.getTabAt(1)));
        assertEquals(View.VISIBLE, bar.getTabAt(0).getCustomView().findViewById(R.id.view_red_dot).getVisibility());

        List<MainTabBean> exceed = GsonUtils.fromJson("[" + String.format(tab, 1, 1, 1, false) + ","
                + String.format(tab, 2, 2, 0, true) + "]", GsonUtils.getListType(MainTabBean.class));
        // Only the first tab here has aroundStyle 1, yet both tabs get 40dp icons. The style acts
        // on the whole bar, and center no longer changes the size.
        bar.setTabs(exceed);
        assertEquals(40, iconSizeDp(bar.getTabAt(0)));
        assertEquals(40, iconSizeDp(bar.getTabAt(1)));

        bar.getTabAt(1).select();
        // Unlike on the main screen, selecting a tab of this bar leaves the bean's red point on.
        assertTrue(exceed.get(1).isShowRedPoint());
    }

    private int iconSizeDp(TabLayout.Tab tab) {
        View icon = tab.getCustomView().findViewById(R.id.tab_icon);
        // The layout width is in pixels; dividing by density and rounding gives dp. For example,
        // 96 pixels at density 2 gives 48.
        return Math.round(icon.getLayoutParams().width / activity.getResources().getDisplayMetrics().density);
    }
}
