/*
 * Holds the views of the trade home layout, found once when the binding is made. inflate inflates
 * fragment_main_trade without attaching it and adds it to the parent only when asked. bind then
 * looks up eight children by id in a fixed order and stops with a NullPointerException that names
 * the first id it cannot find. The constructor stores the eight views, and getRoot returns the
 * root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the account-trade home (fragment_main_trade): the top bar with its back,
 * "my trades" and help buttons, the compact title, and the buy/sell tabs with their pager.
 */
public final class FragmentMainTradeBinding {
    private final LinearLayout rootView;
    public final RelativeLayout topBar;
    public final ImageView backButton;
    public final TextView buyButton;
    public final TextView helpButton;
    public final TextView compactTitle;
    public final TabLayout tabLayout;
    public final TabIndicatorView tabIndicator;
    public final ViewPager viewPager;

    private FragmentMainTradeBinding(LinearLayout rootView, RelativeLayout topBar, ImageView backButton, TextView buyButton, TextView helpButton, TextView compactTitle, TabLayout tabLayout, TabIndicatorView tabIndicator, ViewPager viewPager) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.buyButton = buyButton;
        this.helpButton = helpButton;
        this.compactTitle = compactTitle;
        this.tabLayout = tabLayout;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    public static FragmentMainTradeBinding bind(View view) {
        // The order of these ids must match the casts of views[0] to views[7] in the constructor
        // call below.
        int[] ids = {R.id.top_bar, R.id.back_button, R.id.buy_button, R.id.help_button, R.id.compact_title, R.id.tab_layout, R.id.tab_indicator, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full resource name of the missing id, so the message
                // says which view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The view passed in must itself be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentMainTradeBinding((LinearLayout) view, (RelativeLayout) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TabLayout) views[5], (TabIndicatorView) views[6], (ViewPager) views[7]);
    }

    public static FragmentMainTradeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and no attach, the view gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMainTradeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the inflated view as
        // the root handed to bind; attachToParent true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_main_trade, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
