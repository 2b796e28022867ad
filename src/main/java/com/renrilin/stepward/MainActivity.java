/*
 * Builds the main screen. Four pages go into a pager through MainSectionsPagerAdapter. The tab bar
 * reads its tabs from a JSON asset, is bound to the same pager and adapter, preloads the tab
 * images and then shows the tabs. The adapter is kept in a field so that a back press goes first
 * to the page the adapter reports as current. Only when that page does not take the press does the
 * activity's default handling run.
 */
package com.renrilin.stepward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.module.fragment.EmptyFragment;
import com.renrilin.stepward.module.fragment.IdiomFragment;
import com.renrilin.stepward.module.fuli.fragment.DynamicFuLiFragment;
import com.renrilin.stepward.module.fuli.fragment.FuLiFragment;
import com.renrilin.stepward.module.main.adapter.MainSectionsPagerAdapter;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.view.MainTabView;

import java.util.ArrayList;
import java.util.List;

/** The launcher: the main screen's pages in a pager, with the tab bar bound to the tab data. */
public class MainActivity extends AppCompatActivity {
    /**
     * Read once in onCreate and parsed as a JSON array of MainTabBean objects.
     */
    static final String TABS_ASSET = "main_tabs.json";

    /**
     * Both fields are public, and the tests read them directly.
     */
    public MainSectionsPagerAdapter adapter;
    public MainTabView tabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.main_view_pager);
        tabView = findViewById(R.id.main_tab_view);

        // The list order is the page order, so index 0 is the page the pager shows first.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FuLiFragment());
        fragments.add(new IdiomFragment());
        fragments.add(new DynamicFuLiFragment());
        fragments.add(new EmptyFragment());
        adapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);

        // Gson turns the asset text into a List<MainTabBean> through the list type built for that
        // class.
        List<MainTabBean> tabs = GsonUtils.fromJson(ResourceUtils.readAssets2String(TABS_ASSET),
                GsonUtils.getListType(MainTabBean.class));
        // The bar is tied to the pager and adapter first, the tab images are asked for next, and
        // the tab data is applied last.
        tabView.setupWithViewPager(viewPager);
        tabView.setFragmentAdapter(adapter);
        tabView.preloadImages(tabs);
        tabView.setTabs(tabs);
    }

    @Override
    public void onBackPressed() {
        // currentFragment can be null before the adapter has a current page; then the press goes
        // straight to the default handling.
        BaseFragment current = adapter.currentFragment;
        if (current != null && current.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
