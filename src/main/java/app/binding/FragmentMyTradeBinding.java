/*
 * Holds typed references to the views of the fragment_my_trade layout: a tab indicator, a
 * TabLayout and a ViewPager under a LinearLayout root. The inflate methods inflate the layout and
 * hand it to bind, which looks each child up by ID and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyTradeBinding {
    private final LinearLayout rootView;
    public final TabIndicatorView tabIndicator;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentMyTradeBinding(LinearLayout rootView, TabIndicatorView tabIndicatorView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabIndicator = tabIndicatorView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Looks the children up in a fixed order and updates id before each lookup, so the exception
     * names the first missing view; e.g. an absent TabLayout yields a message naming the tablayout
     * ID. The root is cast to LinearLayout unchecked.
     */
    public static FragmentMyTradeBinding bind(View view) {
        int id = R.id.tab_indicator;
        TabIndicatorView tabIndicatorView = (TabIndicatorView) ViewBindings.findChildViewById(view, R.id.tab_indicator);
        if (tabIndicatorView != null) {
            id = R.id.tablayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tablayout);
            if (tabLayout != null) {
                id = R.id.viewpager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager);
                if (viewPager != null) {
                    return new FragmentMyTradeBinding((LinearLayout) view, tabIndicatorView, tabLayout, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentMyTradeBinding inflate(LayoutInflater layoutInflater) {
        return FragmentMyTradeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates without attaching, then adds the view itself when attachToParent is true, so
     * a parent is needed only in that case.
     */
    public static FragmentMyTradeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_my_trade, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentMyTradeBinding.bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
