package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.SellingAccountEntity;

/**
 * Base binding for a selectable row; subclasses implement how the SellingAccountEntity variable
 * maps to views.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {

  public final ImageView arrowView;

  public final TextView contentView;

  /**
   * Binding of the included layout, kept so callers can reach its views and variables.
   */
  public final TagItemBinding includedBinding;

  public final ImageView iconView;

  public final TextView titleView;

  protected SellingAccountEntity mButtonState;

  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagItemBinding includedBinding, ImageView arrowView, ImageView iconView, TextView contentView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.contentView = contentView;
    this.includedBinding = includedBinding;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setButtonState(SellingAccountEntity buttonState);
}
