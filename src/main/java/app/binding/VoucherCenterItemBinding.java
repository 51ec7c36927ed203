/*
 * Data-binding base for one voucher item in the item_voucer_for_voucher_center layout. A concrete
 * subclass supplies the views to the constructor and implements setData, and getData returns
 * mData. The static inflate methods delegate to ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Voucher;
import com.beieryouxi.zqyxh.mcff4.R;

public abstract class VoucherCenterItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline guideline;

  /**
   * Null until a subclass's setData stores a voucher; getData reads it back.
   */
  protected Voucher mData;

  /** The same views under the names the voucher centre's adapter uses. */
  @NonNull
  public final ConstraintLayout clLeftInfo;

  @NonNull
  public final TextView tvVoucherGetTips;

  @NonNull
  public final TextView tvEndTime;

  protected VoucherCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ConstraintLayout constraintRoot, Guideline guideline,
      ProgressBar progressBar, TextView statusView, TextView amountView, TextView timeView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.constraintRoot = constraintRoot;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.amountView = amountView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.guideline = guideline;
    // No new views are created here. The parameters are simply assigned a second time, so updating
    // tvEndTime, for example, changes the same view that timeView refers to.
    this.clLeftInfo = constraintRoot;
    this.tvVoucherGetTips = statusView;
    this.tvEndTime = timeView;
  }

  public abstract void setData(@Nullable Voucher data);

  @NonNull
  public static VoucherCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the data-binding inflater, so attaching is done during
    // inflation, not by a later addView here.
    return ((VoucherCenterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucer_for_voucher_center, root, attachToRoot, component));
  }

    public Voucher getData() {
        return mData;
    }
}
