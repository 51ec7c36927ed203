package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Game;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.NestedScrollDWebView;
import com.gh.zqzs.common.widget.ProgressView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base type for a game detail screen binding. It exposes the app bar, progress views, header, tab,
 * footer and bottom layouts, logo, title texts, an included loading binding and a web view as
 * final fields set once by the constructor. It keeps the bound Game for subclasses that implement
 * setViewModel.
 */
public abstract class GameDetailBinding3 extends ViewDataBinding {

  /**
   * Set by the subclass's setViewModel. getViewModel returns it, and it is null before the first
   * call.
   */
  protected Game mViewModel;
  public final AppBarLayout appBar;

  public final CircleProgressView circleProgress;

  public final ProgressView progressView;

  public final TextView titleView;

  public final LinearLayout headerLayout;

  public final LinearLayout tabContainer;

  public final ImageView logoImage;

  public final LinearLayout footerLayout;

  /**
   * This is an included layout binding, not a view; its own views live inside this layout.
   */
  public final BaseLottieLoadingBinding actionBar;

  public final LinearLayout bottomLayout;

  public final TextView subtitleView;

  public final NestedScrollDWebView webView;

  /**
   * The view arguments arrive already cast from the subclass's slot array. The field count goes to
   * the base class unchanged.
   */
  protected GameDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CircleProgressView circleProgress, ProgressView progressView,
      TextView titleView, LinearLayout headerLayout, LinearLayout tabContainer, ImageView logoImage,
      LinearLayout footerLayout, BaseLottieLoadingBinding actionBar, LinearLayout bottomLayout,
      TextView subtitleView, NestedScrollDWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.circleProgress = circleProgress;
    this.progressView = progressView;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.tabContainer = tabContainer;
    this.logoImage = logoImage;
    this.footerLayout = footerLayout;
    this.actionBar = actionBar;
    this.bottomLayout = bottomLayout;
    this.subtitleView = subtitleView;
    this.webView = webView;
  }

  public abstract void setViewModel(Game viewModel);

  public Game getViewModel() {
    return mViewModel;
  }
}
