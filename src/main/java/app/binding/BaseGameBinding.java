package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Game;
import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

/**
 * Binding of item_change_game_v8_exchange, a game of the V8 voucher exchange: its header (name,
 * tappable) over the list of its vouchers.
 */
public class BaseGameBinding {
  private final LinearLayout rootView;

  public final View clickView;

  public final TextView nameText;

  public final RecyclerView recyclerView;

  protected Game game;

  protected BaseGameBinding(LinearLayout rootView, View clickView, TextView nameText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Shows the game's name in the header. */
  public void setGame(Game game) {
    this.game = game;
    nameText.setText(game == null ? "" : game.getName());
  }

  public static BaseGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_game_v8_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new BaseGameBinding((LinearLayout) root, ViewFinder.findChildView(root, R.id.ll_game_name),
        (TextView) ViewFinder.findChildView(root, R.id.tv_game_name), (RecyclerView) ViewFinder.findChildView(root, R.id.rv_voucher));
  }
}
