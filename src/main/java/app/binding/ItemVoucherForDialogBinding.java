/*
 * Base binding for a voucher row in a dialog. It holds the guideline, image, root and title views
 * and exposes two of them again under second names. Static helpers inflate the
 * item_voucher_for_dialog layout. The subclass's setViewModel stores the voucher in mViewModel,
 * and setVoucher is another entry to that same setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Voucher;
import com.beieryouxi.zqyxh.mcff4.R;

public abstract class ItemVoucherForDialogBinding extends ViewDataBinding {

  protected Voucher mViewModel;
  public final Guideline guideline;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  /**
   * The same TextView object as titleView, assigned in the constructor; it is not a separate view.
   */
  public final TextView tvHint;

  /** The root under the name VoucherItemBinding reads. */
  public final ConstraintLayout clContainer;

  protected ItemVoucherForDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageView, ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    // The aliases share objects, so a change made through either name affects the one view.
    this.tvHint = titleView;
    this.clContainer = rootLayout;
  }

  public abstract void setViewModel(Voucher viewModel);

  public static ItemVoucherForDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemVoucherForDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemVoucherForDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_voucher_for_dialog, root, attachToRoot, component);
  }

    public Voucher getViewModel() {
        return mViewModel;
    }

    /** The voucher, under the name the voucher picker gives it. */
    public void setVoucher(Voucher voucher) {
        setViewModel(voucher);
    }
}
