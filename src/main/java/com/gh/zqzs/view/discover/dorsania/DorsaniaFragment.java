/*
 * Builds a two-page gift centre: a ViewPager of list fragments with tab titles from titles and a
 * "key_data" argument from keys, plus a tab indicator. createLayoutView inflates the binding, and
 * onViewCreated then sets the title and the host's right-hand menu text before building the pager.
 * A tap on that menu text opens the user's gift list when logged in, or shows a toast and opens
 * login otherwise. Each tab selection is sent to EventTracker, and firstSelect marks the first
 * selection of position 0.
 */
package com.gh.zqzs.view.discover.dorsania;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.HostFragment;
import app.binding.VellevanBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import user.UserManager;

import dorsania.DorsaniaListFragment;

import app.util2.AppIntents;
import app.util2.EventTracker;
import app.util2.ToastUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

@Route(path = "intent_dorsania", container = "toolbar_container")
public final class DorsaniaFragment extends HostFragment {
    /**
     * Filled by initViewPager and read by the adapter through getFragments, in the same order as
     * titles and keys.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * titles and keys are parallel: index i gives both the tab title and the "key_data" argument
     * of page i. The loop runs over titles.size(), so keys needs at least as many entries.
     */
    private ArrayList<String> titles = CollectionsKt.arrayListOf("按游戏", "按时间");
    private ArrayList<String> keys = CollectionsKt.arrayListOf("game", "time");
    /**
     * Cleared the first time position 0 is selected, so that selection gets its own tracking label
     * once per fragment instance.
     */
    private boolean firstSelect = true;
    public VellevanBinding binding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // initViewPager reads tabLayout, viewPager and tabIndicator from this binding, so it can
        // only run after this assignment.
        binding = VellevanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("礼包中心");
        setRightIcon(R.layout.layout_menu_text);
        // The menu text lives in the host layout added by setRightIcon, so it is looked up there,
        // and the lookup result is null-checked before use.
        TextView menuText = (TextView)this.findViewInHost(R.id.menu_text);
        if (menuText != null) {
            menuText.setText("我的礼包");
        }
        this.initViewPager();
    }

    @Override
    public void onViewClick(View v) {
        // Only the menu text is handled; clicks on any other view id do nothing here.
        if (v.getId() == R.id.menu_text) {
            EventTracker.track("dorsania_center_click", "我的礼包");
            if (!UserManager.INSTANCE.isLoggedIn()) {
                ToastUtils.show(this.getString(R.string.need_login));
                AppIntents.toLogin(this.getContext());
            } else {
                AppIntents.toMyDorsania(this.getContext());
            }
        }
    }

    public final void initViewPager() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // The adapter reads the lists on every call instead of copying them, so it sees the pages
        // added further down, before setAdapter.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public Fragment getItem(int i) {
                // Pages come from the fragments list filled below; the index must be below the
                // count returned by getCount().
                Object item = DorsaniaFragment.getFragments(DorsaniaFragment.this).get(i);
                return (Fragment)item;
            }

            @Override
            public int getCount() {
                return DorsaniaFragment.getFragments(DorsaniaFragment.this).size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence)DorsaniaFragment.getTitles(DorsaniaFragment.this).get(position);
            }
        };
        TabLayout tabLayout = this.binding.tabLayout;

        // Tab clicks are tracked through this listener; only onTabSelected records anything.
        tabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener)(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {
                // The first selection of the first tab comes from startup and is tracked separately
                if (DorsaniaFragment.this.firstSelect && tab != null && tab.getPosition() == 0) {
                    DorsaniaFragment.this.firstSelect = false;
                    EventTracker.track("dorsania_center_click", "Tab", "按时间（启动）");
                } else {
                    // For any other selection the tab text is sent; with a null tab,
                    // String.valueOf gives "null".
                    EventTracker.track("dorsania_center_click", "Tab", String.valueOf(tab != null ? tab.getText() : null));
                }

            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }
        }));
        ViewPager viewPager = this.binding.viewPager;
        // Pages are built only while the pager has no child views, and the list is cleared first
        // so it never holds pages from an earlier build.
        if (viewPager.getChildCount() == 0) {
            int i = 0;
            this.fragments.clear();

            for(int size = this.titles.size(); i < size; ++i) {
                Bundle bundle = new Bundle();
                // With the two keys, page 0 gets "game" and page 1 gets "time", matching the tab
                // titles at the same index.
                bundle.putString("key_data", (String)this.keys.get(i));
                DorsaniaListFragment fragment = new DorsaniaListFragment();
                this.fragments.add(fragment.withArguments(bundle));
            }

            viewPager.setAdapter(adapter);
            // The limit equals the page count, so with two pages the non-visible one stays loaded
            // and is not recreated when switching tabs.
            viewPager.setOffscreenPageLimit(this.fragments.size());
            this.binding.tabLayout.setupWithViewPager(viewPager);
            TabIndicatorView indicator = this.binding.tabIndicator;
            indicator.setIndicatorWidth(20);
            // The indicator is tied to both the tab layout and the pager so it can follow tab
            // clicks and page swipes.
            indicator.setupWithTabLayout(this.binding.tabLayout);
            indicator.setupWithViewPager(viewPager);
        }

    }

    public static final boolean isFirstSelect(DorsaniaFragment fragment) {
        return fragment.firstSelect;
    }

    /**
     * Returns the raw list, so the adapter casts each element back to Fragment.
     */
    public static final ArrayList getFragments(DorsaniaFragment fragment) {
        return fragment.fragments;
    }

    public static final ArrayList getTitles(DorsaniaFragment fragment) {
        return fragment.titles;
    }

    public static final void setFirstSelect(DorsaniaFragment fragment, boolean firstSelect) {
        fragment.firstSelect = firstSelect;
    }

    public final VellevanBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(VellevanBinding binding) {
        this.binding = binding;
    }

}
