/*
 * Typed holder for the views of R.layout.fragment_my_game: a ViewPager, a TabIndicatorView and a
 * TabLayout under a LinearLayout root. inflate creates the layout, attaches it to the parent on
 * request and hands the root to bind. bind looks up the three views in order and throws a
 * NullPointerException naming the first missing id. The binding only finds the views; it does not
 * connect the pager, the indicator and the tabs.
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

public final class MyGameTabsBinding {
	private final LinearLayout rootView;

	public final ViewPager viewPager;

	public final TabIndicatorView tabIndicator;

	public final TabLayout tabLayout;

	private MyGameTabsBinding(LinearLayout rootView, ViewPager viewPager, TabIndicatorView tabIndicator,
			TabLayout tabLayout) {
		this.rootView = rootView;
		this.viewPager = viewPager;
		this.tabIndicator = tabIndicator;
		this.tabLayout = tabLayout;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static MyGameTabsBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.my_game_viewpager;
			ViewPager myGameViewpager = ViewBindings.findChildViewById(rootView, R.id.my_game_viewpager);
			if (myGameViewpager == null) {
				break missingId;
			}

			id = R.id.tab_indicator;
			TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tab_indicator);
			if (tabIndicator == null) {
				break missingId;
			}

			id = R.id.tablayout;
			TabLayout tablayout = ViewBindings.findChildViewById(rootView, R.id.tablayout);
			if (tablayout == null) {
				break missingId;
			}

			// Reached only when all three views were found; the LinearLayout cast is the last
			// check.
			return new MyGameTabsBinding((LinearLayout) rootView, myGameViewpager, tabIndicator, tablayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static MyGameTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Attaches by hand after inflating with false, so bind receives the LinearLayout root
		// itself. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_my_game, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
