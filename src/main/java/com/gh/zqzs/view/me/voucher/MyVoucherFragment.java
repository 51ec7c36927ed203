/*
 * Hosts the login-only voucher list screen. It has a toolbar with a title and an instructions
 * link, and a three-page ViewPager whose tabs and indicator follow the pager. onViewCreated sets
 * up the toolbar, then initViewPager fills fragmentList and wires the adapter, TabLayout and
 * TabIndicatorView. The adapter reads fragmentList and titles by position, so both lists must keep
 * the same length and order. The binding is set in createLayoutView and read through getBinding,
 * which throws if called before inflation.
 */
package com.gh.zqzs.view.me.voucher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.TabIndicatorView;

import app.base.HostFragment;
import app.binding.MyVoucherBinding;
import app.voucher2.GameTabsFragment;
import app.voucher2.VoucherListFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.util2.AppIntents;

@Route(container = "toolbar_container",
        path = "intent_my_voucher",
        needLogin = true)
public final class MyVoucherFragment extends HostFragment {

    /**
     * Page fragments in tab order. initViewPager rebuilds this list, and the adapter reads it live
     * for its count and items.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles indexed by pager position. The three entries pair with the three pages added in
     * initViewPager, and getPageTitle would throw if there were fewer titles than pages.
     */
    private ArrayList<String> titles = CollectionsKt.arrayListOf("未使用", "已使用", "已过期");

    public MyVoucherBinding binding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        setBinding(MyVoucherBinding.inflate(getLayoutInflater()));
        return getBinding().getRoot();
    }

    @Override
    public void onViewClick(View view) {
        // Only the toolbar menu text installed in onViewCreated is handled here; clicks on any
        // other id are ignored.
        if (view.getId() == R.id.menu_text) {
            AppIntents.openWebPage(getContext(), "https://static.example/web/entrance/voucherInstruction");
        }
    }

    /**
     * Throws an uninitialized-property error if called before createLayoutView sets the binding,
     * so the null return after it is never reached.
     */
    public final MyVoucherBinding getBinding() {
        MyVoucherBinding myVoucherBinding = this.binding;
        if (myVoucherBinding != null) {
            return myVoucherBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(MyVoucherBinding myVoucherBinding) {
        Intrinsics.checkNotNullParameter(myVoucherBinding, "<set-?>");
        this.binding = myVoucherBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle("我的代金券");
        // The menu layout must be installed before findViewInHost can find menu_text. If the view
        // is absent, the label is left unset.
        setRightIcon(R.layout.layout_menu_text);
        TextView textView = (TextView) findViewInHost(R.id.menu_text);
        if (textView != null) {
            textView.setText("使用说明");
        }
        view.findViewById(R.id.tv_action).setOnClickListener(v -> onActionClick(this, v));
        initViewPager();
    }

    private static final void onActionClick(MyVoucherFragment myVoucherFragment, View view) {
        Intrinsics.checkNotNullParameter(myVoucherFragment, "this$0");
        AppIntents.openActionPage(myVoucherFragment.getContext(), myVoucherFragment.getPageTrack());
    }

    public final void initViewPager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                return MyVoucherFragment.this.fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) MyVoucherFragment.this.titles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                Object obj = MyVoucherFragment.this.fragmentList.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "mFragmentList[position]");
                return (Fragment) obj;
            }
        };
        // Cleared first so that a repeated call does not append a second set of three pages.
        this.fragmentList.clear();
        this.fragmentList.add(new GameTabsFragment());
        ArrayList<Fragment> arrayList = this.fragmentList;
        VoucherListFragment.Factory companion = VoucherListFragment.FACTORY;
        // Kotlin default-arguments bridge: mask 10 leaves the second and fourth arguments at their defaults.
        arrayList.add(VoucherListFragment.Factory.newInstance$default(companion, "used", null, false, false, 10, null));
        this.fragmentList.add(VoucherListFragment.Factory.newInstance$default(companion, "end", null, false, false, 10, null));
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so each page stays alive once created instead of
        // being torn down when the user swipes away.
        getBinding().viewPager.setOffscreenPageLimit(this.fragmentList.size());
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        TabIndicatorView tabIndicatorView = getBinding().indicator;
        tabIndicatorView.setIndicatorWidth(20);
        // The indicator is attached to both the TabLayout and the ViewPager, so it follows tab
        // positions as well as page scrolling.
        tabIndicatorView.setupWithTabLayout(getBinding().tabLayout);
        tabIndicatorView.setupWithViewPager(getBinding().viewPager);
    }
}
