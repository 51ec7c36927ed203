/*
 * Binds the voucher sub-tabs. inflate creates the layout without attaching it and adds it to the
 * parent only when asked; bind resolves every child through ViewFinder.findChildView, and the
 * constructor stores them. bind does no missing-view check of its own and casts only where a
 * TextView or ViewPager is needed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

/**
 * View binding of fragment_game_tabs, the unused vouchers' sub-tabs (default, about to expire,
 * low threshold) with their red dots above a pager.
 */
public final class GameTabsBinding {

  private final LinearLayout rootView;

  public final TextView tabDefault;

  /**
   * The about-to-expire and low-threshold tabs are each a plain View paired with their own label
   * and dot fields. The default tab is a single TextView with no dot.
   */
  public final View tabTimeOut;

  public final TextView tabTimeOutText;

  public final View dotTimeOut;

  public final View tabLowThreshold;

  public final TextView tabLowThresholdText;

  public final View dotLowThreshold;

  public final ViewPager viewPager;

  private GameTabsBinding(LinearLayout rootView, TextView tabDefault, View tabTimeOut, TextView tabTimeOutText,
      View dotTimeOut, View tabLowThreshold, TextView tabLowThresholdText, View dotLowThreshold, ViewPager viewPager) {
    this.rootView = rootView;
    this.tabDefault = tabDefault;
    this.tabTimeOut = tabTimeOut;
    this.tabTimeOutText = tabTimeOutText;
    this.dotTimeOut = dotTimeOut;
    this.tabLowThreshold = tabLowThreshold;
    this.tabLowThresholdText = tabLowThresholdText;
    this.dotLowThreshold = dotLowThreshold;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GameTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_tabs, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameTabsBinding bind(View rootView) {
    // Arguments are resolved in the constructor's parameter order. A layout whose root is not a
    // LinearLayout fails at this first cast.
    return new GameTabsBinding((LinearLayout) rootView,
        (TextView) ViewFinder.findChildView(rootView, R.id.tab_default),
        ViewFinder.findChildView(rootView, R.id.tab_time_out),
        (TextView) ViewFinder.findChildView(rootView, R.id.tab_time_out_text),
        ViewFinder.findChildView(rootView, R.id.dot_time_out),
        ViewFinder.findChildView(rootView, R.id.tab_low_threshold),
        (TextView) ViewFinder.findChildView(rootView, R.id.tab_low_threshold_text),
        ViewFinder.findChildView(rootView, R.id.dot_low_threshold),
        (ViewPager) ViewFinder.findChildView(rootView, R.id.view_pager));
  }
}
