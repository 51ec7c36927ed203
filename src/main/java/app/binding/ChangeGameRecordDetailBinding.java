/*
 * Holds the views of the change-game record detail layout and the GameInfo they show, and leaves
 * setGameInfo to a subclass. The constructor receives every view already found and stores each one
 * in a public final field. secondaryText is stored twice, so tvDesc and secondaryText name the
 * same TextView. The inflate overloads create the binding from the layout, and getGameInfo returns
 * whatever game info is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public abstract class ChangeGameRecordDetailBinding extends ViewDataBinding {

  public final ConstraintLayout rootView;

  public final TagItemBinding includedHeader;

  public final ImageView imageView;

  public final ShrinkWrapLinearLayout shrinkWrapLayout;

  public final LoadingView loadingView;

  public final PieceListErrorBinding pieceReload;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final CustomPainSizeTextView priceView;

  /** The record's description under the name the record detail page uses. */
  public final TextView tvDesc;

  /**
   * getGameInfo returns this exactly as stored, or null while nothing has been stored; nothing in
   * this class writes it.
   */
  protected GameInfo gameInfo;

  protected ChangeGameRecordDetailBinding( final Object dataBindingComponent, final View root,
      final int localFieldCount, final ConstraintLayout rootView,
      final TagItemBinding includedHeader, final ImageView imageView,
      final ShrinkWrapLinearLayout shrinkWrapLayout, final LoadingView loadingView,
      final PieceListErrorBinding pieceReload, final RecyclerView recyclerView,
      final SwipeRefreshLayout swipeRefreshLayout, final TextView primaryText,
      final TextView secondaryText, final CustomPainSizeTextView priceView) {
    // localFieldCount goes straight to ViewDataBinding, which uses it to size its observable-field
    // tracking.
    super(dataBindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.imageView = imageView;
    this.shrinkWrapLayout = shrinkWrapLayout;
    this.loadingView = loadingView;
    this.pieceReload = pieceReload;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    // This reuses the secondaryText argument instead of taking its own, so text written through
    // either field ends up in the same view.
    this.tvDesc = secondaryText;
    this.priceView = priceView;
  }

  public abstract void setGameInfo(final GameInfo gameInfo);

  /**
   * Delegates to ChangeGameRecordDetailBindingImpl.inflate, so that class decides the concrete
   * binding returned.
   */
  public static ChangeGameRecordDetailBinding inflate( final LayoutInflater inflater) {
    return ChangeGameRecordDetailBindingImpl.inflate(inflater);
  }

  @Deprecated
  public static ChangeGameRecordDetailBinding inflate( final LayoutInflater inflater,
       final Object dataBindingComponent) {
    // Inflates fragment_change_game_record_detail with no parent and without attaching, so the
    // root gets no layout params from a container. The cast assumes the layout's binding is of
    // this type.
    return (ChangeGameRecordDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_game_record_detail, null, false, dataBindingComponent);
  }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
