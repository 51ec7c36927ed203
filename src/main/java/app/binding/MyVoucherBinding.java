/*
 * Data-binding base for the fragment_my_voucher layout: a TabLayout with a TabIndicatorView, a
 * ControllableViewPager, a frame container, a spacer and an empty-state text. It only holds view
 * references, and the indicator can be reached under a second name. The inflate methods take no
 * parent and always return a detached root, made by ViewDataBinding.inflateInternal with the
 * default component or a given one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public abstract class MyVoucherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View space;

  @NonNull
  public final TabIndicatorView tabIndicator;

  /** The tab indicator under the name the my-vouchers page uses. */
  public final TabIndicatorView indicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ControllableViewPager viewPager;

  protected MyVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View space, LinearLayout layoutContent, TabIndicatorView tabIndicator, TabLayout tabLayout,
      FrameLayout frameContainer, TextView tvEmpty, ControllableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.layoutContent = layoutContent;
    this.space = space;
    this.tabIndicator = tabIndicator;
    // indicator is the same TabIndicatorView as tabIndicator and is set from the same constructor
    // argument.
    this.indicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form that passes the process-wide default component, which is null unless one
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false are fixed here, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (MyVoucherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_voucher, null, false, component);
  }
}
