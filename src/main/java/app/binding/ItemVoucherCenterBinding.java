/*
 * Abstract binding for a voucher-centre item. It holds an included icon piece, a background view,
 * a guideline, the voucher RecyclerView and two texts, plus a VoucherCenter model that subclasses
 * set through setVoucher. The inflate methods create the concrete subclass through
 * ViewDataBinding.inflateInternal, and getVoucher returns the last stored model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VoucherCenter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ItemVoucherCenterBinding extends ViewDataBinding {
  protected VoucherCenter mVoucherItem;

  /**
   * The included piece is typed as TagItemBinding, so only that binding's members are available
   * through this field.
   */
  @NonNull
  public final TagItemBinding pieceGameIcon;

  @NonNull
  public final View background;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final TextView tvVoucherCount;

  @NonNull
  public final CustomPainSizeTextView tvVoucherValue;

  protected ItemVoucherCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagItemBinding pieceGameIcon, View background, Guideline guideline, RecyclerView voucherList,
      TextView tvVoucherCount, CustomPainSizeTextView tvVoucherValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieceGameIcon = pieceGameIcon;
    this.background = background;
    this.guideline = guideline;
    this.voucherList = voucherList;
    this.tvVoucherCount = tvVoucherCount;
    this.tvVoucherValue = tvVoucherValue;
  }

  /**
   * Has no nullability annotation, so how a null voucher is handled is left to each subclass.
   */
  public abstract void setVoucher(VoucherCenter voucherItem);

  @NonNull
  public static ItemVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to be bound to a subclass of this class.
    return (ItemVoucherCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_center, root, attachToRoot, component);
  }

  /**
   * Returns null until a subclass has stored a voucher.
   */
  public VoucherCenter getVoucher() {
    return mVoucherItem;
  }
}
