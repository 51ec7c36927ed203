/*
 * Abstract tab screen that pages child fragments under a TabLayout with a TabIndicatorView.
 * Subclasses fill the fragment and title lists in onCreate, before any view exists. onViewCreated
 * then finds the three widgets in fragment_tablayout, gives both lists to a TabPagerAdapter, links
 * the tabs and indicator to the pager, applies any custom tab views and opens the page from the
 * "page" argument. Activity results reach every child fragment.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.TabPagerAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TabFragment extends HostFragment implements ViewPager.OnPageChangeListener {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private List<String> titleList = new ArrayList<String>();

    /**
     * Read only in onCreate from the "page" argument, which defaults to 0; the page callbacks here
     * leave it unchanged.
     */
    private int currentPage;

    protected abstract void initFragments(List<Fragment> fragmentList);

    protected abstract void initTitles(List<String> titleList);

    public int getIndicatorWidth() {
        return 20;
    }


    public View createTabView(int position, String tabTitle) {
        return null;
    }

    final public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    protected TabIndicatorView tabIndicatorView;

    protected TabLayout tabLayout;

    protected ControllableViewPager viewPager;

    @Override
    protected View createLayoutView(ViewGroup container) {
        return this.inflateLayout(R.layout.fragment_tablayout);
    }

    protected final TabIndicatorView getTabIndicatorView() {
        return this.tabIndicatorView;
    }

    protected final TabLayout getTabLayout() {
        return this.tabLayout;
    }

    protected final ControllableViewPager getViewPager() {
        return this.viewPager;
    }

    protected final void setTabIndicatorView(TabIndicatorView indicatorView) {
        this.tabIndicatorView = indicatorView;
    }

    protected final void setTabLayout(TabLayout layout) {
        this.tabLayout = layout;
    }

    protected final void setViewPager(ControllableViewPager pager) {
        this.viewPager = pager;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Covers every fragment in the child manager, not only the pager's pages.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.currentPage = arguments.getInt("page");
        }

        // Runs in onCreate so that both lists are filled before onViewCreated builds the adapter
        // from them.
        this.initFragments(this.fragmentList);
        this.initTitles(this.titleList);
    }



    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View findViewById = view.findViewById(R.id.fragment_tab_layout);
        this.setTabLayout((TabLayout) findViewById);

        findViewById = view.findViewById(R.id.fragment_view_pager);

        this.setViewPager((ControllableViewPager) findViewById);
        findViewById = view.findViewById(R.id.fragment_tab_indicator);

        this.setTabIndicatorView((TabIndicatorView) findViewById);

        // Keeps every page alive instead of recreating it on swipe; ViewPager treats values below
        // 1 as 1, so an empty list still works.
        this.getViewPager().setOffscreenPageLimit(this.fragmentList.size());

        this.getViewPager().addOnPageChangeListener((ViewPager.OnPageChangeListener) this);

        // The adapter must be set before setupWithViewPager so that TabLayout builds its tabs from
        // it, and the indicator is linked only after the TabLayout has tabs.
        this.getViewPager().setAdapter(TabPagerAdapter.create(this.getChildFragmentManager(), this.fragmentList, this.titleList));
        this.getTabLayout().setupWithViewPager(this.getViewPager());
        this.getTabIndicatorView().setupWithTabLayout(this.getTabLayout());
        this.getTabIndicatorView().setupWithViewPager(this.getViewPager());
        this.getTabIndicatorView().setIndicatorWidth(this.getIndicatorWidth());


        int tabCount = this.getTabLayout().getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab t = this.getTabLayout().getTabAt(i);
            if (t != null) {
                // A null tab text becomes an empty string; a null result keeps the default tab
                // view.
                View tabView = this.createTabView(i, t.getText() != null ? String.valueOf(t.getText()) : "");
                if (tabView != null) {
                    t.setCustomView(tabView);
                }
            }
        }

        // Skipped for page 0, where the pager already starts.
        if (this.currentPage != 0) {
            this.getViewPager().setCurrentItem(this.currentPage);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
