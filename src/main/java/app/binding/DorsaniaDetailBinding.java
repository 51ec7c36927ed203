/*
 * Holds the views of the Dorsania detail row and the Dorsania it shows. The views come in through
 * the constructor and never change afterwards. getDorsania returns whatever mDorsania a subclass
 * stored, and btnInfo is the same object as layoutRoot.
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
 * Base for the Dorsania detail layout; subclasses implement setDorsania and the binding of mDorsania.
 */
public abstract class DorsaniaDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvAction;

  /**
   * btnPositive is the binding of an included layout, not a View.
   */
  @NonNull
  public final TagItemBinding btnPositive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Stays null until a subclass's setDorsania stores a value, and getDorsania returns it as is.
   */
  protected Dorsania mDorsania;

  /** The row's root under the name the binding's implementation uses. */
  public final RelativeLayout btnInfo;

  protected DorsaniaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, RelativeLayout layoutRoot, TagItemBinding btnPositive,
      TextView tvSubtitle, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.layoutRoot = layoutRoot;
    this.btnPositive = btnPositive;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.btnInfo = layoutRoot;
  }

  public abstract void setDorsania(@Nullable Dorsania Dorsania);

  @Nullable
  public Dorsania getDorsania() {
    return mDorsania;
  }
}
