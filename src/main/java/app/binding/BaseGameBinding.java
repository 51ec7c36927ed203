/*
 * Abstract data binding for one game in the V8 voucher exchange list. The header is built from
 * iconContainer, with the included icon binding, the name and tag texts and an arrow, and a
 * RecyclerView for the game's vouchers sits below it. The bound Game lives in gameDetail. setGame
 * only forwards to the abstract setGameDetail, so both names update the same state through the
 * subclass. inflate delegates to DataBindingUtil with the item_change_game_v8_exchange layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Game;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

/**
 * Binding of item_change_game_v8_exchange, a game of the V8 voucher exchange: its header (icon,
 * name, tags; tappable) over the list of its vouchers. The mapper creates its Impl, ItemGameBinding.
 */
public abstract class BaseGameBinding extends ViewDataBinding {

  public final ConstraintLayout iconContainer;

  public final TagItemBinding gameIcon;

  public final ImageView ivArrow;

  public final LinearLayout llGameDesc;

  public final ShrinkWrapLinearLayout llGameName;

  /** The tappable header. */
  public final View clickView;

  public final RecyclerView recyclerView;

  public final TextView nameText;

  public final CustomPainSizeTextView tagText;

  public final View viewDivider;

  /**
   * Holds whatever the subclass's setGameDetail stored, and getGameDetail returns it unchanged, so
   * it stays null until a game is set.
   */
  protected Game gameDetail;

  protected BaseGameBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout iconContainer,
      TagItemBinding gameIcon, ImageView ivArrow, LinearLayout llGameDesc, ShrinkWrapLinearLayout llGameName,
      RecyclerView recyclerView, TextView nameText, CustomPainSizeTextView tagText, View viewDivider) {
    super(bindingComponent, root, localFieldCount);
    this.iconContainer = iconContainer;
    this.gameIcon = gameIcon;
    this.ivArrow = ivArrow;
    this.llGameDesc = llGameDesc;
    this.llGameName = llGameName;
    // clickView is not a separate view but the same instance as iconContainer, so a listener set
    // through either name lands on the same header container.
    this.clickView = iconContainer;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.tagText = tagText;
    this.viewDivider = viewDivider;
  }

  public abstract void setGameDetail(Game gameDetail);

  public Game getGameDetail() {
    return gameDetail;
  }

  /** Shows the game in the header. */
  public void setGame(Game game) {
    // Routes through the abstract setter, so a subclass overrides only setGameDetail and both
    // entry points behave the same.
    setGameDetail(game);
  }

  /**
   * Only this three-argument inflate exists. The parent supplies the layout params for the row,
   * and with attachToParent true DataBindingUtil also adds the row to it.
   */
  public static BaseGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_change_game_v8_exchange, parent, attachToParent);
  }
}
