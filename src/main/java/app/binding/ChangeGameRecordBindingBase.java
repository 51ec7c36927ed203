/*
 * Abstract data binding for the screen where change-game points are exchanged for a game's gift
 * codes. It covers a game header (icon binding, name, description, arrow), the user's point total
 * with an earn-points link, and a swipe-to-refresh list with its own loading view and included
 * error piece. The bound GameInfo is in gameInfo and is set through the abstract setGameInfo.
 * Unlike the other bindings here, inflate does not call DataBindingUtil.inflate: it inflates the
 * layout itself and constructs ChangeGameRecordBinding directly with the default component, so it
 * returns that concrete type.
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
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

/**
 * Base binding of fragment_change_game_exchange_dorsania, exchanging change-game points for a
 * game's gift codes: the game header, the user's points, the link to earn more and the list;
 * ChangeGameRecordBinding binds it.
 */
public abstract class ChangeGameRecordBindingBase extends ViewDataBinding {
  @NonNull public final ConstraintLayout layoutGame;
  /**
   * Binding of the included game-icon piece, held here so callers reach its views through this
   * binding.
   */
  @NonNull public final TagItemBinding includeGameIcon;
  @NonNull public final ImageView ivArrow;
  @NonNull public final LinearLayout llGameDesc;
  @NonNull public final ShrinkWrapLinearLayout llGameName;
  /**
   * Loading indicator for the list, kept alongside the included error piece below, whose own
   * binding is passed in and stored.
   */
  @NonNull public final LoadingView pgListLoading;
  @NonNull public final PieceListErrorBinding includeListError;
  @NonNull public final RecyclerView recyclerView;
  /**
   * Wraps the list, so refresh gestures and the RecyclerView are reached through separate fields.
   */
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final TextView tvChangeGamePointLabel;
  /** The user's change-game points. */
  @NonNull public final CustomPainSizeTextView tvUserPoint;
  @NonNull public final TextView tvPointLabel;
  /** "Earn points": opens the sub-account exchange. */
  @NonNull public final CustomPainSizeTextView tvExchangePoint;
  @NonNull public final CustomPainSizeTextView tvExchange;

  /**
   * Written by the subclass's setGameInfo. No getter is declared here, so only subclasses read it.
   */
  @Nullable
  protected GameInfo gameInfo;

  protected ChangeGameRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutGame, TagItemBinding includeGameIcon, ImageView ivArrow, LinearLayout llGameDesc,
      ShrinkWrapLinearLayout llGameName, LoadingView pgListLoading, PieceListErrorBinding includeListError,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvChangeGamePointLabel,
      CustomPainSizeTextView tvUserPoint, TextView tvPointLabel, CustomPainSizeTextView tvExchangePoint,
      CustomPainSizeTextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGame = layoutGame;
    this.includeGameIcon = includeGameIcon;
    this.ivArrow = ivArrow;
    this.llGameDesc = llGameDesc;
    this.llGameName = llGameName;
    this.pgListLoading = pgListLoading;
    this.includeListError = includeListError;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvChangeGamePointLabel = tvChangeGamePointLabel;
    this.tvUserPoint = tvUserPoint;
    this.tvPointLabel = tvPointLabel;
    this.tvExchangePoint = tvExchangePoint;
    this.tvExchange = tvExchange;
  }

  public abstract void setGameInfo(@Nullable GameInfo gameInfo);

  @NonNull
  public static ChangeGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and no attach, so the root's XML layout params are dropped and
    // the caller adds the returned root itself.
    return new ChangeGameRecordBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_change_game_exchange_dorsania, null, false));
  }
}
