/*
 * Abstract data binding for a simple row with a RelativeLayout container, a divider, an icon and a
 * text view, plus a Game variable that subclasses set through setItem and getItem returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Game;

public abstract class ItemSimpleRelativeBinding extends ViewDataBinding {
   /**
    * Stored as passed to the constructor, separately from the binding's root view.
    */
   public final RelativeLayout root;
   public final View divider;
   public final ImageView ivIcon;
   public final TextView tvText;
   protected Game item;

   protected ItemSimpleRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, View divider, ImageView ivIcon, TextView tvText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.root = root;
      this.divider = divider;
      this.ivIcon = ivIcon;
      this.tvText = tvText;
   }

   public abstract void setItem(Game item);

    public Game getItem() {
        return item;
    }
}
