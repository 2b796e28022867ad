/*
 * Robolectric tests of the business module's custom views, each built on a plain Activity set up
 * fresh for every test. They drive LoadFailView's refresh button, MultipleStatusView's status
 * switching and re-attachment, and ObservableWebView's scroll callback. They also check the corner
 * radii, back colour and clip path of RoundImageView and RoundGifImageView,
 * StickinessIndicatorView's tracking of a ViewPager, and SuperCommonActionbar's attributes and
 * setters. Attributes come from Robolectric attribute sets, and several tests read the views'
 * fields directly.
 */
package com.renrilin.stepward.business.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessViewsTest {
    /**
     * A field initialiser, so each test gets a new activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Pixels per dp, used to turn dp attribute values into the pixels the views store.
     */
    private final float density = activity.getResources().getDisplayMetrics().density;

    @Test
    public void loadFailViewRefreshButtonCallsTheListener() {
        LoadFailView view = new LoadFailView(activity);
        List<String> calls = new ArrayList<>();
        view.setOnRefreshListener(() -> calls.add("refresh"));

        // performClick calls the button's listener at once, so the call is counted without idling
        // the looper.
        view.findViewById(R.id.btn_refresh).performClick();

        assertEquals(1, calls.size());
    }

    @Test
    public void multipleStatusViewShowsOneStatusAtATime() {
        // The contentView attribute names the layout the view shows as its content.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.contentView, "@layout/business_list_empty_view").build();
        MultipleStatusView view = new MultipleStatusView(activity, attrs);
        // Called directly because the view is built in code rather than inflated from XML, where
        // the framework would call it.
        view.onFinishInflate();
        View content = view.contentView;
        assertEquals(View.VISIBLE, content.getVisibility());
        List<View> retries = new ArrayList<>();
        view.setOnRetryClickListener(retries::add);

        // Status codes seen in this test: 0 is content, 1 is loading and 4 is no network; each
        // switch hides the views of the other statuses.
        view.showLoading();
        assertEquals(1, view.getViewStatus());
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        view.showNoNetwork();
        assertEquals(4, view.getViewStatus());
        assertEquals(View.VISIBLE, view.noNetworkView.getVisibility());
        assertEquals(View.GONE, view.loadingView.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        // The retry view inside the no-network view calls the listener set through
        // setOnRetryClickListener.
        view.noNetworkView.findViewById(R.id.no_network_retry_view).performClick();
        assertEquals(1, retries.size());

        view.showContent();
        assertEquals(0, view.getViewStatus());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, view.loadingView.getVisibility());
        assertEquals(View.GONE, view.noNetworkView.getVisibility());
    }

    @Test
    public void multipleStatusViewShowsItsStatusAgainAfterItIsReattached() {
        MultipleStatusView view = new MultipleStatusView(activity);
        activity.setContentView(view);
        view.showLoading();
        view.showNoNetwork();
        // Replacing the content view detaches the status view, and setting it again re-attaches it
        // after its loading and no-network views already exist.
        activity.setContentView(new FrameLayout(activity));
        activity.setContentView(view);

        view.showLoading();
        // The checks hold whether the status views are reused or made again, as long as each ends
        // up as a child of this view and visible.
        assertSame(view, view.loadingView.getParent());
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
        view.showNoNetwork();
        assertSame(view, view.noNetworkView.getParent());
        assertEquals(View.VISIBLE, view.noNetworkView.getVisibility());
    }

    @Test
    public void observableWebViewReportsScrollsToItsCallback() {
        ObservableWebView webView = new ObservableWebView(activity);
        List<int[]> scrolls = new ArrayList<>();
        // The callback receives the new left and top, then the old left and top.
        webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> scrolls.add(new int[]{l, t, oldl, oldt}));

        webView.scrollTo(0, 40);

        // The last report is checked: scrolling from (0, 0) to (0, 40) gives {0, 40, 0, 0}.
        assertArrayEquals(new int[]{0, 40, 0, 0}, scrolls.get(scrolls.size() - 1));
    }

    @Test
    public void roundImageViewsTakeCornersAndBackColourFromAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ri_radius, "8dp")
                .addAttribute(R.attr.ri_topLeftRadius, "2dp")
                .addAttribute(R.attr.ri_backColor, "#FF00FF00").build();
        // The radii are stored in pixels; at density 2, 8dp is 16 and 2dp is 4.
        float eight = 8 * density;
        float two = 2 * density;
        // The radii come as x, y pairs per corner, clockwise from top left. ri_topLeftRadius sets
        // the first pair and ri_radius fills the other three.
        float[] expected = {two, two, eight, eight, eight, eight, eight, eight};

        RoundImageView image = new RoundImageView(activity, attrs);
        assertArrayEquals(expected, image.radii, 0.01f);
        assertEquals(0xFF00FF00, image.backPaint.getColor());
        RoundGifImageView gif = new RoundGifImageView(activity, attrs);
        assertArrayEquals(expected, gif.radii, 0.01f);
        assertEquals(0xFF00FF00, gif.backPaint.getColor());

        RoundImageView plain = new RoundImageView(activity);
        assertArrayEquals(new float[8], plain.radii, 0f);
        assertEquals(Color.WHITE, plain.backColor);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageViewsClipToTheirLatestSizeAndRadius() {
        RoundImageView image = new RoundImageView(activity);
        RoundGifImageView gif = new RoundGifImageView(activity);
        for (View view : new View[]{image, gif}) {
            // Laid out at 100 and then at 50, so the clip must follow the latest size, not the
            // first.
            view.layout(0, 0, 100, 100);
            view.layout(0, 0, 50, 50);
        }
        // A radius of 25 on a 50-pixel square rounds the corners fully.
        image.setRadius(25);
        gif.setRadius(25);

        for (Path clip : new Path[]{image.clipPath, gif.clipPath}) {
            RectF bounds = new RectF();
            clip.computeBounds(bounds, true);
            assertEquals(new RectF(0, 0, 50, 50), bounds);
            Region region = new Region();
            // Region.setPath needs a clip region, and the view's own bounds are used for it.
            region.setPath(clip, new Region(0, 0, 50, 50));
            // (2, 2) sits in the top-left corner that the rounding cuts off, while the centre (25,
            // 25) stays inside.
            assertFalse(region.contains(2, 2));
            assertTrue(region.contains(25, 25));
        }
    }

    @Test
    public void stickinessIndicatorFollowsThePagerScroll() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new FrameLayout(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // The pager is measured and laid out at 300 by 100 by hand, so a drag of 150 pixels is
        // half a page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 100);
        StickinessIndicatorView indicator = new StickinessIndicatorView(activity);
        indicator.setViewPager(pager);
        // A second call with the same pager must leave the indicator as one call would, with page
        // count 3 and the state checked below.
        indicator.setViewPager(pager);
        assertEquals(3, indicator.mPageCount);

        // Without smooth scrolling the pager jumps to page 1, and the indicator reads next
        // position 2 with offset 0.
        pager.setCurrentItem(1, false);
        assertEquals(1, indicator.mCurrentPosition);
        assertEquals(2, indicator.mNextPosition);
        assertEquals(0f, indicator.mPositionOffset, 0.001f);

        assertTrue(pager.beginFakeDrag());
        // Dragging left by 150 of 300 pixels moves halfway to page 2: position 1, offset 0.5, so
        // the scroll position is 1 + 0.5 = 1.5.
        pager.fakeDragBy(-150);
        assertEquals(1, indicator.mCurrentPosition);
        assertEquals(2, indicator.mNextPosition);
        assertEquals(0.5f, indicator.mPositionOffset, 0.01f);
        assertEquals(1.5f, indicator.mScrollPosition, 0.01f);
    }

    @Test
    public void actionbarShowsItsAttributesAndItsSettersChangeTheViews() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Steps")
                .addAttribute(R.attr.title_color, "#FF112233")
                .addAttribute(R.attr.title_bar_background_color, "#FF445566")
                .addAttribute(R.attr.right_title, "Rules")
                .addAttribute(R.attr.hide_under_line, "true")
                .addAttribute(R.attr.tb_height, "56dp")
                .addAttribute(R.attr.tb_is_default_top_margin, "true").build();
        // The child views exist only after onFinishInflate, which the test calls by hand because
        // the bar is built in code.
        SuperCommonActionbar bar = new SuperCommonActionbar(activity, attrs);
        assertNull(bar.getTitleTextView());
        bar.onFinishInflate();

        assertEquals("Steps", bar.getTitleTextView().getText().toString());
        assertEquals(0xFF112233, bar.getTitleTextView().getCurrentTextColor());
        // Setting right_title shows the right text layout; without that attribute the layout stays
        // GONE, as the defaults test shows.
        assertEquals(View.VISIBLE, bar.getRightTextLayout().getVisibility());
        assertEquals("Rules", bar.getRightTextView().getText().toString());
        assertEquals(View.GONE, bar.getUnderLine().getVisibility());
        // For example, at density 1.5 the 56dp height becomes 84 pixels.
        assertEquals(Math.round(56 * density), bar.titleBarLayout.getLayoutParams().height);
        // Read from the platform's own status_bar_height dimension. It must be above 0, or an
        // unset top space would also pass the check below.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        // tb_is_default_top_margin set to true makes the top space as tall as the status bar.
        assertEquals(statusBar, bar.getTopSpace().getLayoutParams().height);

        bar.setTitleText("Today");
        bar.setLeftImage(android.R.drawable.ic_menu_revert);
        bar.setRightImage(android.R.drawable.ic_menu_info_details);
        assertEquals("Today", bar.getTitleTextView().getText().toString());
        // Setting a left image hides the back image and shows the left image layout.
        assertEquals(View.GONE, bar.getBackImage().getVisibility());
        assertEquals(View.VISIBLE, bar.getLeftImageLayout().getVisibility());
        assertEquals(View.VISIBLE, bar.getRightImageLayout().getVisibility());
    }

    @Test
    public void actionbarDefaultsKeepTheLayoutAsItIs() {
        // An empty attribute set leaves every attribute at its default.
        SuperCommonActionbar bar = new SuperCommonActionbar(activity, Robolectric.buildAttributeSet().build());
        bar.onFinishInflate();

        assertEquals(Color.BLACK, bar.getTitleTextView().getCurrentTextColor());
        assertEquals(View.GONE, bar.getRightTextLayout().getVisibility());
        assertEquals(View.VISIBLE, bar.getUnderLine().getVisibility());
        // With no tb_height the bar keeps 48dp, for example 72 pixels at density 1.5.
        assertEquals(Math.round(48 * density), bar.titleBarLayout.getLayoutParams().height);
        assertFalse(bar.useDefaultTopMargin);
    }
}
