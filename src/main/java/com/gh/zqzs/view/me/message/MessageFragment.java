package com.gh.zqzs.view.me.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.HostFragment;
import app.binding.VellevanBinding;

import app.notification.NotificationFragment;
import notify.point.NotifyPointViewModel;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Two-tab message centre: messages at index 0 and notifications at index 1. Index 1 is hard-coded
 * below for the red dot and for clearing notifications.
 */
@Route(path = "intent_message", container = "toolbar_container", needLogin = true)
public final class MessageFragment extends HostFragment {
    public VellevanBinding binding;
    private ArrayList<Fragment> fragmentList = new ArrayList();
    private NotifyPointViewModel viewModel;
    /**
     * Tab titles by position; they must line up with the order of fragmentList.
     */
    private ArrayList<String> tabTitles = CollectionsKt.arrayListOf("消息", "通知");

    public final VellevanBinding getBinding() {
        VellevanBinding vellevanBinding = this.binding;
        if (vellevanBinding != null) {
            return vellevanBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VellevanBinding vellevanBinding) {
        Intrinsics.checkNotNullParameter(vellevanBinding, "<set-?>");
        this.binding = vellevanBinding;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        VellevanBinding inflate = VellevanBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle("消息中心");
        // The view model must be created before setupViewPager, because the tab listener installed
        // there reads it.
        ViewModel viewModel2 = new ViewModelProvider(this).get(NotifyPointViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).…entViewModel::class.java)");
        this.viewModel = (NotifyPointViewModel) viewModel2;
        setupViewPager();
        // Opened with key_data true: jump straight to the notification tab and clear its marker.
        // This path returns early, so it never marks all read and never observes the red-dot
        // LiveData.
        if (requireArguments().getBoolean("key_data")) {
            // setCurrentItem(1) may fire onTabSelected, which also calls clearNotify, so clearing
            // can happen twice; the call is expected to tolerate that.
            getBinding().viewPager.setCurrentItem(1);
            NotifyPointViewModel notifyPointViewModel = this.viewModel;
            if (notifyPointViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }
            notifyPointViewModel.clearNotify();
            return;
        }
        NotifyPointViewModel notifyPointViewModel2 = this.viewModel;
        if (notifyPointViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            notifyPointViewModel2 = null;
        }
        // Marks all read first, then loads the notification read point, so the dot reflects state
        // after marking.
        notifyPointViewModel2.markAllRead();
        NotifyPointViewModel notifyPointViewModel3 = this.viewModel;
        if (notifyPointViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            notifyPointViewModel3 = null;
        }
        notifyPointViewModel3.loadNotifyReadPoint();
        NotifyPointViewModel notifyPointViewModel4 = this.viewModel;
        if (notifyPointViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            notifyPointViewModel4 = null;
        }
        notifyPointViewModel4.getNotifyReadPointLiveData().observe(getViewLifecycleOwner(), hasUnreadNotify -> onUnreadNotifyChanged(this, hasUnreadNotify));
    }

    /**
     * Only ever shows the dot on tab 1 and never hides it; hiding happens in onTabSelected. It
     * relies on tab 1 already having the custom red-point layout, otherwise checkNotNull throws.
     */
    private static final void onUnreadNotifyChanged(MessageFragment this$0, Boolean hasUnreadNotify) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(hasUnreadNotify);
        if (hasUnreadNotify.booleanValue()) {
            TabLayout.Tab tab = this$0.getBinding().tabLayout.getTabAt(1);
            Intrinsics.checkNotNull(tab);
            View customView = tab.getCustomView();
            Intrinsics.checkNotNull(customView);
            ((TextView) customView.findViewById(R.id.tv_red_dot)).setVisibility(View.VISIBLE);
        }
    }

    public final void setupViewPager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // FragmentPagerAdapter on the child manager, backed by fragmentList, so the page count
        // equals the list size (2).
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                Object item = fragmentList.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "mFragmentList[position]");
                return (Fragment) item;
            }
        };
        // Runs setup only while the pager has no children. When the view is rebuilt, this stops
        // the fragments from being added again and keeps fragmentList at two entries.
        if (getBinding().viewPager.getChildCount() == 0) {
            this.fragmentList.add(new message.MessageFragment());
            this.fragmentList.add(new NotificationFragment());
            getBinding().viewPager.setAdapter(pagerAdapter);
            // Keeping every page off-screen (limit 2) means neither list is destroyed while
            // switching tabs.
            getBinding().viewPager.setOffscreenPageLimit(this.fragmentList.size());
            TabLayout tabLayout = getBinding().tabLayout;
            // setupWithViewPager recreates the tabs, so the custom views must be set after this
            // call or they are lost.
            tabLayout.setupWithViewPager(getBinding().viewPager);
            TabIndicatorView tabIndicator = getBinding().tabIndicator;
            tabIndicator.setIndicatorWidth(20);
            tabIndicator.setupWithTabLayout(getBinding().tabLayout);
            tabIndicator.setupWithViewPager(getBinding().viewPager);
            TextView textView = null;
            // Tab 0 starts selected, so its title gets the theme colour straight away; tab 1 keeps
            // the layout's default colour.
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_red_point);
            }
            if (!(tab == null || tab.getCustomView() == null)) {
                View customView = tab.getCustomView();
                TextView textView2 = customView == null ? null : (TextView) customView.findViewById(R.id.tv_tab);
                if (textView2 != null) {
                    Intrinsics.checkNotNullExpressionValue(textView2, "findViewById<TextView>(R.id.tv_tab)");
                    textView2.setText(this.tabTitles.get(0));
                    textView2.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme));
                }
            }
            TabLayout.Tab tab2 = tabLayout.getTabAt(1);
            if (tab2 != null) {
                tab2.setCustomView(R.layout.item_tab_red_point);
            }
            View customView2 = tab2 == null ? null : tab2.getCustomView();
            if (customView2 != null) {
                textView = (TextView) customView2.findViewById(R.id.tv_tab);
            }
            if (textView != null) {
                textView.setText(this.tabTitles.get(1));
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    getBinding().viewPager.setCurrentItem(tab.getPosition());
                    View customView = tab.getCustomView();
                    Intrinsics.checkNotNull(customView);
                    ((TextView) customView.findViewById(R.id.tv_tab))
                            .setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme));
                    // the notification tab clears its unread marker once opened
                    if (getBinding().viewPager.getCurrentItem() == 1) {
                        NotifyPointViewModel notifyPointViewModel = viewModel;
                        if (notifyPointViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            notifyPointViewModel = null;
                        }
                        notifyPointViewModel.clearNotify();
                        View redDotView = tab.getCustomView();
                        Intrinsics.checkNotNull(redDotView);
                        ((TextView) redDotView.findViewById(R.id.tv_red_dot)).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                    View customView = tab.getCustomView();
                    Intrinsics.checkNotNull(customView);
                    // Unselected tabs revert to the subtitle colour. The null check covers a
                    // custom view without tv_tab, but a tab with no custom view still throws.
                    TextView tabText = (TextView) customView.findViewById(R.id.tv_tab);
                    if (tabText != null) {
                        tabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextSubtitleDesc));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    Intrinsics.checkNotNullParameter(tab, "tab");
                }
            });
        }
    }
}
