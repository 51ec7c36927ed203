/*
 * Abstract data binding for a game entry in a reservation dialog, holding the included game icon
 * binding, an image view, a title and a Game variable. The static inflate helpers build it from
 * item_game_for_reservation_dialog without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import app.model.Game;

public abstract class ItemGameForReservationDialogBinding extends ViewDataBinding {
   public final PieceGameIconBinding pieceGameIcon;
   public final ImageView ivIcon;
   public final TextView tvTitle;
   protected Game item;

   protected ItemGameForReservationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, PieceGameIconBinding pieceGameIcon, ImageView ivIcon, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pieceGameIcon = pieceGameIcon;
      this.ivIcon = ivIcon;
      this.tvTitle = tvTitle;
   }

   public abstract void setItem(Game item);

   public static ItemGameForReservationDialogBinding inflate(LayoutInflater inflater) {
      // Uses the default binding component; the deprecated overload takes one explicitly.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemGameForReservationDialogBinding inflate(LayoutInflater inflater, Object component) {
      // A null parent with attachToRoot false leaves the view detached, and the XML root's layout
      // params are not resolved against a parent; the caller must add the view somewhere.
      return (ItemGameForReservationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_for_reservation_dialog, null, false, component);
   }

    /**
     * Returns the stored field, which is null until assigned.
     */
    public Game getItem() {
        return item;
    }
}
