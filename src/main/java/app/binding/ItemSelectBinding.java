/*
 * Holds typed views for a row with an icon, an arrow, a title, content text and an included tag
 * binding, bound to a SellingAccountEntity. Each view is also published under a second field name.
 * setEntity forwards to the abstract setButtonState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.SellingAccountEntity;

public abstract class ItemSelectBinding extends ViewDataBinding {

  public final ImageView arrowView;

  public final TextView contentView;

  public final TagItemBinding includedBinding;

  public final ImageView iconView;

  public final TextView titleView;

  protected SellingAccountEntity mButtonState;

  /** The views and variable under the names the goods detail screen and GameCardBinding5 use. */
  public final ImageView ivAndroid;
  public final ImageView ivIos;
  public final TextView tvPrice;
  public final TextView tvTimeLabel;
  protected final TagItemBinding includedLayout;
  protected SellingAccountEntity buttonState;

  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagItemBinding includedBinding, ImageView iconView, ImageView arrowView, TextView titleView,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.contentView = contentView;
    this.includedBinding = includedBinding;
    this.iconView = iconView;
    this.titleView = titleView;
    // The second names pair up by position: ivAndroid is iconView, ivIos is arrowView, tvPrice is
    // titleView, tvTimeLabel is contentView, and includedLayout is includedBinding.
    this.ivAndroid = iconView;
    this.ivIos = arrowView;
    this.tvPrice = titleView;
    this.tvTimeLabel = contentView;
    this.includedLayout = includedBinding;
  }

  /** setButtonState, as the goods detail screen calls it. */
  public void setEntity(SellingAccountEntity entity) {
    setButtonState(entity);
  }

  public abstract void setButtonState(SellingAccountEntity buttonState);

    /**
     * Reads mButtonState, not the separately declared buttonState field.
     */
    public SellingAccountEntity getButtonState() {
        return mButtonState;
    }
}
