/*
 * Builds the ledger binding in the constructor, looking up each child through
 * ViewFinder.findChildView and casting it to the widget type its field declares. Unlike the
 * bindings that check each id, this one stores whatever the lookup returns as is. A view of the
 * wrong type fails at its cast with ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import views.ViewFinder;

/**
 * View binding of fragment_change_game_value_list, the change-game points ledger: the user header with the points over the income and outlay tabs.
 */
public final class ChangeGameValueListBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAvatar;
  public final TextView tvNickname;
  public final ImageView ivWealthLevel;
  public final TextView tvChangeGamePoint;
  public final TabLayout tabLayout;
  public final TabIndicatorView tabIndicator;
  public final ViewPager viewPager;

  /**
   * All seven lookups happen here. A binding therefore exists only for a root this class inflates
   * itself, because there is no separate bind entry point for a view inflated elsewhere.
   */
  private ChangeGameValueListBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivAvatar = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_avatar);
    this.tvNickname = (TextView) ViewFinder.findChildView(rootView, R.id.tv_nickname);
    this.ivWealthLevel = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_wealth_level);
    this.tvChangeGamePoint = (TextView) ViewFinder.findChildView(rootView, R.id.tv_change_game_point);
    this.tabLayout = (TabLayout) ViewFinder.findChildView(rootView, R.id.tab_layout);
    this.tabIndicator = (TabIndicatorView) ViewFinder.findChildView(rootView, R.id.tab_indicator);
    this.viewPager = (ViewPager) ViewFinder.findChildView(rootView, R.id.view_pager);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChangeGameValueListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChangeGameValueListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_game_value_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast is the only check on the layout's root type: it must be a ConstraintLayout.
    return new ChangeGameValueListBinding((ConstraintLayout) root);
  }
}
