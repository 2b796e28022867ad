/*
 * A TabLayout that decorates its existing tabs from a list of MainTabBean: each tab gets a custom
 * layout, icon, title, text colour and an optional red dot. The first entry sets the style,
 * selected text colour and background for the whole bar, and each selection swaps icons and
 * colours so that only the chosen tab looks selected. setTabs only decorates tabs that getTabAt
 * already returns, and it registers the listener that keeps currentTabId in step. The static
 * stopTabClick flag blocks touches on every instance at once.
 */
package com.renrilin.stepward.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilin.stepward.R;
import com.renrilin.stepward.module.main.adapter.MainSectionsPagerAdapter;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ImageLoader;
import unnamed.RequestOptions;
import unnamed.StringDecoder;
import unnamed.Tracker;

public class MainTabView extends TabLayout {
    private MainSectionsPagerAdapter fragmentAdapter;
    private int currentTabId;
    private List<MainTabBean> tabs;
    /**
     * One options object shared by every icon load and preload in this view.
     */
    private RequestOptions requestOptions = new RequestOptions.Builder().setCount(5).build();

    /**
     * Static, so setting it blocks tab touches on all instances; both touch handlers consume
     * events while it is true.
     */
    public static boolean stopTabClick = false;

    public static void setStopTabClick(boolean stopTabClick) {
        MainTabView.stopTabClick = stopTabClick;
    }

    /**
     * Set from the first tab's aroundStyle; when true every tab uses the exceed layout, clipping
     * is turned off and red dots are neither shown nor cleared.
     */
    private boolean exceedStyle;
    private int normalColor;
    /**
     * Starts from the resource colour, but setTabs replaces it with the first tab's text colour.
     */
    private int selectedColor;

    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fragmentAdapter = null;
        tabs = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting stops child tab views from getting touches while stopTabClick is set.
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so no touch reaches TabLayout's own handling.
        return stopTabClick || super.onTouchEvent(ev);
    }

    /**
     * Finds the index of the tab whose id equals currentTabId, falling back to 0 when none
     * matches. tabs is read without a null check, so setTabs must have run first.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    public MainTabBean getTabBean(int position) {
        // Null list, negative or too-large positions all give null instead of an exception.
        if (tabs != null && position > -1 && position < tabs.size()) {
            return tabs.get(position);
        }
        return null;
    }

    private void initColors(Context context) {
        normalColor = getResources().getColor(R.color.main_tab_color_normal);
        selectedColor = getResources().getColor(R.color.main_tab_color_selected);
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    /**
     * 预加载tab的相关图片
     */
    public void preloadImages(List<MainTabBean> tabs) {
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        // Application context ties the preloads to the app rather than to the hosting activity.
        Context context = getContext().getApplicationContext();
        for (MainTabBean tab : tabs) {
            if (tab == null) {
                continue;
            }
            ImageLoader.preload(context, tab.getIconUnSelect(), requestOptions);
            ImageLoader.preload(context, tab.getIconSelected(), requestOptions);
            // The background is optional, so it is preloaded only when non-empty.
            if (!TextUtils.isEmpty(tab.getBgImage()))
                ImageLoader.preload(context, tab.getBgImage(), requestOptions);
        }
    }

    private void setTabLayoutBg(MainTabBean mainTabBean) {
        String bgImage = mainTabBean.getBgImage();
        if (!TextUtils.isEmpty(bgImage)) {
            // Requests the image at full screen width by 57dp in pixels, e.g. 1080 by 171 on a
            // 3x-density screen.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = SizeUtils.dp2px(57f);

            Glide.with(getContext())
                    .load(bgImage)
                    .override(width, height)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The drawable becomes the background of the whole bar.
                            MainTabView.this.setBackground(resource);
                        }

                                          @Override
                                          public void onLoadCleared(@Nullable Drawable placeholder) {

                                          }
                                      }
                    );
        }
    }

    private void bindTabView(int position, MainTabBean mainTabBean, View customView) {
        GifImageView iconImageView = customView.findViewById(R.id.tab_icon);
        TextView nameTextView = customView.findViewById(R.id.tab_name);
        View viewRedDot = customView.findViewById(R.id.view_red_dot);

        // A layout missing any of the three views is left untouched.
        if (mainTabBean == null || iconImageView == null || nameTextView == null || viewRedDot == null) {
            return;
        }

        Context context = getContext().getApplicationContext();
        int tabId = mainTabBean.getId();
        // The first tab is drawn selected and also sets the activity title; every other tab starts
        // unselected.
        if (position == 0) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setTitle(mainTabBean.getTitle());
            }
            currentTabId = mainTabBean.getId(); //由于listener的绑定在bind之后，所以需要主动更新currentTabId
            loadTabIcon(context, iconImageView, mainTabBean.getIconSelected(), tabId);
            nameTextView.setTextColor(selectedColor);
        }
        if (position != 0) {
            loadTabIcon(context, iconImageView, mainTabBean.getIconUnSelect(), tabId);
            nameTextView.setTextColor(normalColor);
        }
        nameTextView.setText(mainTabBean.getTitle());
        // In exceed style the red dot keeps whatever visibility the layout gives it.
        if (!exceedStyle) {
            viewRedDot.setVisibility(mainTabBean.isShowRedPoint() ? VISIBLE : INVISIBLE);

        }
    }

    /**
     * Repaints every tab as unselected; onTabSelected runs this before updateSelectedTab repaints
     * the chosen tab.
     */
    private void refreshTabIcons() {
        View tabView;
        MainTabBean mainTabBean;
        GifImageView iconImageView;
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab meTab = getTabAt(i);
            if (meTab == null) {
                continue;
            }
            tabView = meTab.getCustomView();
            if (tabView == null) {
                continue;
            }
            // The tag is the bean set in setTabs; tabs without one are skipped.
            mainTabBean = (MainTabBean) meTab.getTag();
            iconImageView = tabView.findViewById(R.id.tab_icon);
            if (mainTabBean != null && iconImageView != null) {
                int tabId = mainTabBean.getId();
                iconImageView.setVisibility(VISIBLE);
                loadTabIcon(iconImageView.getContext(), iconImageView, mainTabBean.getIconUnSelect(), tabId);
                ((TextView) tabView.findViewById(R.id.tab_name)).setTextColor(normalColor);
            }
        }
    }

    /**
     * 根据数据设置tab
     */
    public void setTabs(List<MainTabBean> tabs) {
        // tabs must not be null, and the tabs must already be in the layout, because getTabAt
        // returns null for positions past getTabCount.
        this.tabs = tabs;
        MainTabBean tab;
        for (int position = 0; position < tabs.size(); position++) {
            tab = tabs.get(position);
            if (position == 0) {
                // Exceed style must be known before setTabCustomView below picks each layout.
                this.exceedStyle = tab.getAroundStyle() == 1; //1:超出项，0：不超出项
                setTabLayoutBg(tab);
                selectedColor = tab.getTextColor();
            }

            // Beans beyond the existing tab count get no tab and are skipped.
            TabLayout.Tab meTab = this.getTabAt(position);
            if (meTab == null) {
                continue;
            }
            meTab.setTag(tab);
            // Must come before clipping and binding, which both work on the custom view it
            // attaches.
            setTabCustomView(meTab, tab);

            View customView = meTab.getCustomView();
            if (customView == null) {
                continue;
            }

            // Clipping walks the custom view's parents, so it needs the view already placed in its
            // tab.
            applyClipping(customView, tab.isCenter());
            bindTabView(position, tab, customView);

            // Passes each tab title to Tracker once while the bar is built.
            Tracker.track(tabs.get(position).getTitle(), StringDecoder.decode(""));
        }
        // On selection, all tabs are reset to unselected, then the chosen one is repainted and the
        // title and currentTabId are updated.
        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(final Tab tab) {
                refreshTabIcons();
                updateSelectedTab(tab);
                MainTabBean tabBean = (MainTabBean) tab.getTag();
                if (tabBean == null) {
                    // The analytics helper is called even when the tab has no bean, so every
                    // selection is recorded.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                Tracker.track(tabBean.getTitle(), StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    private void setTabCustomView(Tab meTab, MainTabBean tab) {
        int resId = R.layout.view_main_tab;
        // Exceed style wins over the centre flag: when it is on, a centre tab also gets the exceed
        // layout.
        if (exceedStyle) {
            resId = R.layout.view_main_tab_selected_exceed;
        } else if (tab.isCenter()){
            resId = R.layout.view_main_tab_center_exceed;
        }

        meTab.setCustomView(resId);
    }

    private void loadTabIcon(Context context, GifImageView iconImageView, String iconUrl, int tabId) {
        // A null or empty URL leaves the icon the view already shows.
        if(TextUtils.isEmpty(iconUrl)){
            return;
        }
        try {
            // A lower-cased URL that ends with the decoded suffix goes to the GIF loader; the rest
            // go to the plain image loader.
            if(iconUrl.toLowerCase().endsWith(StringDecoder.decode(""))) {
                ImageLoader.loadGif(context, iconImageView, iconUrl, requestOptions);
            } else {
                ImageLoader.loadImage(context, iconImageView, iconUrl, requestOptions);
            }
        }catch (Exception e){}
    }


    /**
     * 切换tab
     */
    private void updateSelectedTab(Tab tab) {
        if (tab == null) {
            return;
        }
        MainTabBean tabBean = (MainTabBean) tab.getTag();
        if (tabBean == null) {
            return;
        }
        Context context = this.getContext();

        if (context instanceof Activity) {
            ((Activity) context).setTitle(tabBean.getTitle());
        }
        // Set before the view checks, so currentTabId follows the selection even if the tab has no
        // custom view.
        currentTabId = tabBean.getId();
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        GifImageView iconImageView = customView.findViewById(R.id.tab_icon);
        if (iconImageView == null) {
            return;
        }
        int tabId = tabBean.getId();
        loadTabIcon(iconImageView.getContext(), iconImageView, tabBean.getIconSelected(), tabId);
        ((TextView) customView.findViewById(R.id.tab_name)).setTextColor(selectedColor);

        // Only outside exceed style, matching bindTabView, which shows dots only then.
        if (tabBean.isShowRedPoint() && !exceedStyle) {
            tabBean.clearRedPoint();
            customView.findViewById(R.id.view_red_dot).setVisibility(INVISIBLE);
        }
    }


    /**
     * Turns off clipping on the custom view's parent and grandparent, on this layout and on its
     * parent, so the tab view can draw past its bounds. Nothing changes unless exceed style or the
     * centre flag is on.
     */
    public void applyClipping(View view, final boolean isCenterProject) {
        if (!exceedStyle && !isCenterProject) {
            return;
        }
        try {
            ViewGroup customViewParent = (ViewGroup) view.getParent();
            customViewParent.setClipChildren(false);
            ViewGroup tabViewParent = (ViewGroup) customViewParent.getParent();
            tabViewParent.setClipChildren(false);

            setClipChildren(false);
            ViewGroup viewParent = (ViewGroup) getParent();
            viewParent.setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
