/*
 * Abstract data-binding holder for the voucher center fragment layout, exposing its app bar,
 * toolbar stub, header images and title, status bar piece, list container, empty text and view
 * pager. The static inflate methods build it from fragment_voucher_center without a parent, so the
 * caller attaches the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentVoucherCenterBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  /**
   * A ViewStubProxy wraps a view stub, so the real toolbar view only exists once that stub has
   * been inflated.
   */
  public final ViewStubProxy toolbarContent;

  public final ImageView ivBack;

  public final ImageView ivAvatar;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final TextView tvTitle;

  /**
   * An included layout's binding rather than a plain view, so its own views are reached through
   * its fields.
   */
  public final StatusBarBinding emptyState;

  public final LinearLayout listContainer;

  public final TextView tvEmpty;

  public final ControllableViewPager viewPager;

  /** The banner stub and the status bar piece under the names the binding's implementation uses. */
  public final ViewStubProxy bannerViewStub;

  public final StatusBarBinding statusBarPlaceholder;

  /**
   * The constructor receives views already located by the concrete binding and only stores them,
   * assigning the two alias fields from the same arguments as toolbarContent and emptyState.
   */
  protected FragmentVoucherCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ViewStubProxy toolbarContent, ImageView ivBack,
      ImageView ivAvatar, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      TextView tvTitle, StatusBarBinding emptyState, LinearLayout listContainer, TextView tvEmpty,
      ControllableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarContent = toolbarContent;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.tvTitle = tvTitle;
    this.emptyState = emptyState;
    this.listContainer = listContainer;
    this.tvEmpty = tvEmpty;
    this.viewPager = viewPager;
    this.bannerViewStub = toolbarContent;
    this.statusBarPlaceholder = emptyState;
  }

  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component, so callers without a custom component use this
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherCenterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attach set to false, so no layout parameters from a
    // container are applied and the root is not added anywhere.
    return ViewDataBinding.<FragmentVoucherCenterBinding>inflateInternal(inflater, R.layout.fragment_voucher_center, null, false, component);
  }
}
