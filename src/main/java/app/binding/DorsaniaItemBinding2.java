/*
 * Base type for a Dorsania row binding. It holds the title, container, action text and an included
 * TagItemBinding as final view fields, and keeps the bound Dorsania for subclasses that implement
 * setDorsania.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

public abstract class DorsaniaItemBinding2 extends ViewDataBinding {

  public final TextView titleView;

  public final RelativeLayout container;

  public final TagItemBinding includedItem;

  public final TextView actionText;

  /**
   * Written by the subclass's setDorsania and read back through getDorsania.
   */
  protected Dorsania mDorsania;

  protected DorsaniaItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RelativeLayout container, TagItemBinding includedItem,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.includedItem = includedItem;
    this.actionText = actionText;
  }

  public abstract void setDorsania(Dorsania dorsania);

  /**
   * Returns the last value passed to setDorsania, or null before that.
   */
  public Dorsania getDorsania() {
    return mDorsania;
  }
}
