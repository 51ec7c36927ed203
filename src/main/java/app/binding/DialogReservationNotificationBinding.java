/*
 * Binds the reservation notification dialog layout, exposing its image, list, title and root views
 * and a Game variable. The static bind methods attach an already inflated view through
 * ViewDataBinding. setGame forwards to setListModel, and getGame returns the same field as
 * getListModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Game;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogReservationNotificationBinding extends ViewDataBinding {

  public final ShapeableImageView imageView;

  public final RecyclerView recyclerView;

  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final LinearLayout gameLayout;

  protected Game mListModel;

  protected DialogReservationNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView recyclerView,
      ShapeableImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.titleView = titleView;
    // gameLayout is not a separate view: it refers to the same LinearLayout as rootLayout.
    this.gameLayout = rootLayout;
  }

  public abstract void setListModel(Game listModel);

  public static DialogReservationNotificationBinding bind(View view) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReservationNotificationBinding bind(View view,
      Object component) {
    // Looks the binding up for this view against the dialog_reservation_notification layout and
    // casts the result to this type.
    return (DialogReservationNotificationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reservation_notification);
  }

    public Game getListModel() {
        return mListModel;
    }

  /** The game, under the name the reservation dialog gives it. */
  public void setGame(Game game) {
    setListModel(game);
  }

  /**
   * Reads the same field as getListModel, so both getters always agree.
   */
  public Game getGame() {
    return mListModel;
  }
}
