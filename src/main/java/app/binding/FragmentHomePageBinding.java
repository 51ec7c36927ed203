/*
 * Data-binding base for the fragment_home_page layout: a top bar with search, message, download
 * and service images, a SlidingTabLayout, a ControllableViewPager, a status bar view and an
 * included lottie loading binding. The constructor stores each view once under its layout name and
 * again under a second name, so two groups of callers reach the same objects. The static inflate
 * methods delegate to ViewDataBinding.inflateInternal, by default with the default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.common.widget.StatusBarView;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final BaseLottieLoadingBinding loading;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final ControllableViewPager viewPager;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields from here on are second names for views already held above; the constructor shows
   * which view each one holds.
   */
  @NonNull
  public final ConstraintLayout messageButton;

  @NonNull
  public final ConstraintLayout downloadButton;

  @NonNull
  public final ConstraintLayout searchButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView badgeDot;

  @NonNull
  public final TextView badgeCount;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final StatusBarView toolbar;

  /** loading and layoutTop (slot 0, the root container) under the names the Impl reads. */
  public final BaseLottieLoadingBinding pieceLoadingView;

  public final ConstraintLayout rootContainer;

  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, ConstraintLayout layoutMessage, TextView tvMessageCount,
      TextView tvSearch, ImageView ivDownload, ImageView ivMessage, ImageView ivService,
      ConstraintLayout layoutSearch, TextView tvTitle, BaseLottieLoadingBinding loading,
      ConstraintLayout layoutTop, StatusBarView statusBar, SlidingTabLayout slidingTabs,
      LinearLayout layoutTabs, ControllableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.layoutContent = layoutContent;
    this.layoutTabs = layoutTabs;
    this.layoutMessage = layoutMessage;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.ivDownload = ivDownload;
    this.ivMessage = ivMessage;
    this.ivService = ivService;
    this.statusBar = statusBar;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
    this.tvMessageCount = tvMessageCount;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    // Some pairings do not follow the names: downloadButton holds layoutContent, badgeDot holds
    // tvSearch, redPoint holds tvTitle, ivSearch holds ivService, ivNotice holds ivMessage and
    // toolbar holds statusBar. Anything set through one name is seen through the other.
    this.messageButton = layoutMessage;
    this.downloadButton = layoutContent;
    this.searchButton = layoutSearch;
    this.header = layoutTabs;
    this.badgeDot = tvSearch;
    this.badgeCount = tvMessageCount;
    this.ivNotice = ivMessage;
    this.ivSearch = ivService;
    this.tabLayout = slidingTabs;
    this.redPoint = tvTitle;
    this.toolbar = statusBar;
    // These two are the included loading binding and layoutTop again; they are not separate views.
    this.pieceLoadingView = loading;
    this.rootContainer = layoutTop;
  }

  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it when attachToParent is true, and returns
    // its binding, cast here to this base type.
    return (FragmentHomePageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page, parent, attachToParent, component);
  }
}
