/*
 * Declares the views of layout item_my_dorsania and the Dorsania they show, with a subclass
 * supplying setDorsania. setItem forwards to setDorsania, so the subclass's rebind runs whichever
 * name the caller uses. getItem and getDorsania return the same field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

/**
 * Base binding of item_my_dorsania (a gift pack of the user's: game icon piece, price, the
 * sub-account it is tied to and the action button); DorsaniaItemBinding binds it.
 */
public abstract class ItemDorsaniaBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final RelativeLayout dorsaniaLayout;

  /**
   * The binding of an included layout; callers reach that layout's views and variables through it
   * rather than through this root.
   */
  @NonNull
  public final TagItemBinding fm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelationSubAccount;

  /**
   * Written by the subclass's setDorsania and read by both getters.
   */
  protected Dorsania dorsania;

  protected ItemDorsaniaBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, RelativeLayout dorsaniaLayout, TagItemBinding fm, TextView tvDescription,
      TextView tvPrice, TextView tvRelationSubAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.dorsaniaLayout = dorsaniaLayout;
    this.fm = fm;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvRelationSubAccount = tvRelationSubAccount;
  }

  public abstract void setDorsania(@Nullable Dorsania dorsania);

  /** The layout's variable, as the adapter names it. */
  public void setItem(@Nullable Dorsania item) {
    // Forwards instead of assigning the field, so the rebind is still queued.
    setDorsania(item);
  }

  @Nullable
  public Dorsania getItem() {
    return dorsania;
  }

    public Dorsania getDorsania() {
        return dorsania;
    }
}
