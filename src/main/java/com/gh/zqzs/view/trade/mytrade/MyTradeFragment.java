/*
 * Shows the user's trades in two pages, a buy-in page and a sell-out page, inside a host with a
 * toolbar. A menu text view in the host toolbar holds a tip string that follows the selected page.
 * Clicking that view opens the buyer or seller help page, chosen by comparing its current text.
 * The fragment list is created once per instance and shared with the pager adapter, and the tab
 * titles must match it position for position.
 */
package com.gh.zqzs.view.trade.mytrade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.TabIndicatorView;

import app.base.HostFragment;
import app.base.LoadingFragment;
import app.binding.FragmentMyTradeBinding;
import app.sellout.SellOutFragment;
import app.trade.TradeBuyinFragment;
import app.util2.AppIntents;

import java.util.ArrayList;
import java.util.List;

@Route(container = "toolbar_container", path = "intent_my_trade")
public final class MyTradeFragment
extends HostFragment {
    /**
     * Set in createLayoutView; getBinding throws if it is read before then.
     */
    public FragmentMyTradeBinding binding;
    private final List<String> tabTitles = CollectionsKt.listOf(new String[]{"购买", "出售"});
    /**
     * Pages by position, 0 for buy-in and 1 for sell-out. getCount uses its size while
     * getPageTitle indexes tabTitles, so both lists must have the same length.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * Menu text view found in the host toolbar. It may be null, and every use checks for that.
     */
    private TextView tipsView;
    public static final Companion Companion = new Companion(null);

    public static final /* synthetic */ TextView access$getTipsView$p(final MyTradeFragment $this) {
        return $this.tipsView;
    }

    public static final /* synthetic */ List access$getFragments$p(final MyTradeFragment $this) {
        return $this.fragments;
    }

    public static final /* synthetic */ List access$getTabTitles$p(final MyTradeFragment $this) {
        return $this.tabTitles;
    }

    /**
     * Passes the initial load to the first page when that page is a LoadingFragment, and otherwise
     * falls back to the host's behaviour.
     */
    @Override
    public boolean loadInitial() {
        if (this.fragments.get(0) instanceof LoadingFragment) {
            return ((LoadingFragment)this.fragments.get(0)).loadInitial();
        }
        return super.loadInitial();
    }

    @Override
    protected View createLayoutView(final ViewGroup container) {
        final FragmentMyTradeBinding inflate = FragmentMyTradeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.setBinding(inflate);
        final LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue((Object)root, "binding.root");
        return (View)root;
    }

    /**
     * Only the menu text reacts. If its text equals the buyer tips, the buyer help page opens; any
     * other text, or a missing view, opens the seller help page.
     */
    @Override
    public void onViewClick(final View v) {
        Intrinsics.checkNotNullParameter((Object)v, "v");
        if (v.getId() == R.id.menu_text) {
            final TextView tipsView = this.tipsView;
            if (Intrinsics.areEqual((Object)((tipsView == null) ? null : tipsView.getText()), (Object)this.getString(R.string.buyer_tips))) {
                AppIntents.openUrl(this.getContext(), "https://static.tradehub.example/web/entrance/transaction/buyer");
            }
            else {
                AppIntents.openUrl(this.getContext(), "https://static.tradehub.example/web/entrance/transaction/seller");
            }
        }
    }

    public final FragmentMyTradeBinding getBinding() {
        final FragmentMyTradeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(final FragmentMyTradeBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Builds the toolbar, pages and listeners; an optional "page" argument selects the start page.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setTitle("我的交易");
        this.setRightIcon(R.layout.layout_menu_text);
        // The right icon layout must be set first, or the menu text view cannot be found in the
        // host.
        this.tipsView = (TextView)this.findViewInHost(R.id.menu_text);
        final TextView tipsView = this.tipsView;
        if (tipsView != null) {
            tipsView.setText((CharSequence)this.getString(R.string.buyer_tips));
        }
        // The guard keeps the same page instances when the view is recreated, instead of appending
        // two more pages each time.
        if (this.fragments.isEmpty()) {
            this.fragments.add(new TradeBuyinFragment());
            this.fragments.add(new SellOutFragment());
        }
        final ViewPager viewPager = this.getBinding().viewPager;
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        // A FragmentPagerAdapter keeps created pages in the child fragment manager, and getItem
        // only serves instances from the shared list.
        viewPager.setAdapter(new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                return MyTradeFragment.access$getFragments$p(MyTradeFragment.this).size();
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return (CharSequence)MyTradeFragment.access$getTabTitles$p(MyTradeFragment.this).get(position);
            }

            @Override
            public Fragment getItem(final int position) {
                return (Fragment)MyTradeFragment.access$getFragments$p(MyTradeFragment.this).get(position);
            }
        });
        // With two titles the limit is 2, so both pages stay alive while switching.
        this.getBinding().viewPager.setOffscreenPageLimit(this.tabTitles.size());
        this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
        final TabIndicatorView tabIndicator = this.getBinding().tabIndicator;
        tabIndicator.setIndicatorWidth(20);
        tabIndicator.setupWithTabLayout(this.getBinding().tabLayout);
        tabIndicator.setupWithViewPager(this.getBinding().viewPager);
        // Keeps the tips text in step with the page: position 0 shows the buyer tips and any other
        // position shows the seller tips. This text is what onViewClick later compares.
        this.getBinding().viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(final int state) {
            }
            
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }
            
            public void onPageSelected(final int position) {
                if (position == 0) {
                    final TextView access$getTipsView$p = MyTradeFragment.access$getTipsView$p(MyTradeFragment.this);
                    if (access$getTipsView$p != null) {
                        access$getTipsView$p.setText((CharSequence)MyTradeFragment.this.getString(R.string.buyer_tips));
                    }
                }
                else {
                    final TextView access$getTipsView$p2 = MyTradeFragment.access$getTipsView$p(MyTradeFragment.this);
                    if (access$getTipsView$p2 != null) {
                        access$getTipsView$p2.setText((CharSequence)MyTradeFragment.this.getString(R.string.seller_tips));
                    }
                }
            }
        });
        final Bundle arguments = this.getArguments();
        // Only an exact "sell" argument starts on page 1. The tips text is left as the buyer tips
        // here unless the page-change listener fires for this switch.
        if (Intrinsics.areEqual((Object)((arguments == null) ? null : arguments.getString("page")), (Object)"sell")) {
            this.getBinding().viewPager.setCurrentItem(1);
        }
    }

    /**
     * An empty holder with no members beyond its constructors; the public constructor only
     * delegates to the private one.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
