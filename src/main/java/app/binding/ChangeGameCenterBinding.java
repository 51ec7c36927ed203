/*
 * Holds the views of the change-game centre layout so callers reach them as typed fields instead
 * of looking them up by id. A subclass passes the views to the protected constructor, which stores
 * each one once. Four extra fields point at views already held under other names, so either name
 * reaches the same object. The static inflate methods build an instance from the
 * fragment_change_game_center layout and cast the result to this type, so that layout's binding
 * has to be a subclass of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.common.widget.blur.BlurView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

/**
 * Declares no variables and no bind step of its own; every view field is final and set only by the
 * constructor.
 */
public abstract class ChangeGameCenterBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * header is the binding of an included layout, not a View, so its own views are reached through
   * it.
   */
  @NonNull
  public final PieceListErrorBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  /** Views under the names the change-game centre uses. */
  public final ConstraintLayout clUserInfo;

  public final ImageView ivWealthLevel;

  public final TextView tvGotoChangeGameRecord;

  public final TextView tvGotoChangeGameValue;

  protected ChangeGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      CircleImageView avatarView, ImageView backIcon, LinearLayout bottomBar, LoadingView loadingView,
      PieceListErrorBinding header, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      ToolbarView toolbar, TextView tvTitle, TextView tvSubtitle, TextView tvAction, TextView tvHint,
      TextView tvCount, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.backIcon = backIcon;
    this.bottomBar = bottomBar;
    this.loadingView = loadingView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    // The alias fields copy references and do not make new views: text set through
    // tvGotoChangeGameRecord lands on tvAction, and clUserInfo is the same layout as
    // contentLayout.
    this.clUserInfo = contentLayout;
    this.ivWealthLevel = backIcon;
    this.tvGotoChangeGameRecord = tvAction;
    this.tvGotoChangeGameValue = tvHint;
  }

  @NonNull
  public static ChangeGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeGameCenterBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the inflated root has no parent and the caller
    // must add getRoot() to a container. The cast throws ClassCastException if the layout's
    // binding is not a ChangeGameCenterBinding.
    return (ChangeGameCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_game_center, null, false, bindingComponent);
  }
}
