/*
 * Gives the voucher detail screen its views as public, non-null fields and keeps the voucher they
 * show. The static inflate builds the layout with no parent and wraps its root in
 * VoucherDetailBinding. That subclass implements setVoucher, so callers reach both the views and
 * the data through the one object, returned as this base type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Voucher;
import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Base binding of fragment_game_voucher_detail, a game voucher's detail with its claim button:
 * value, condition, title and name bound from the voucher; VoucherDetailBinding binds it.
 */
public abstract class VoucherDetailBindingBase extends ViewDataBinding {
  @NonNull public final TextView tvOperation;
  @NonNull public final FrameLayout flOperation;
  @NonNull public final ImageView ivState;
  @NonNull public final ImageView ivVoucherLeftBg;
  @NonNull public final ImageView ivVoucherRightBg;
  @NonNull public final LinearLayout llLoginGames;
  @NonNull public final LinearLayout llUseInstruction;
  @NonNull public final LinearLayout loginGamesContainer;
  @NonNull public final ConstraintLayout rootContainer;
  @NonNull public final TextView tvGameName;
  @NonNull public final TextView tvGameVersionSuffix;
  @NonNull public final TextView titleView;
  @NonNull public final TextView tvSeeRange;
  /** The "view scope" entry, shown when the voucher has no game of its own. */
  @NonNull public final View rlSearchMask;
  @NonNull public final TextView tvVoucherTime;
  @NonNull public final TextView usageMoneyView;
  @NonNull public final TextView tvValidTime;
  @NonNull public final TextView tvVoucherGetTips;
  @NonNull public final TextView nameView;
  @NonNull public final LinearLayout useRecordContainer;
  @NonNull public final TextView hintView;

  /**
   * Null until a voucher is set, and setVoucher accepts null again.
   */
  @Nullable
  protected Voucher voucher;

  /**
   * Each view argument is copied into the field of the same name, while _bindingComponent and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected VoucherDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOperation, FrameLayout flOperation, ImageView ivState, ImageView ivVoucherLeftBg,
      ImageView ivVoucherRightBg, LinearLayout llLoginGames, LinearLayout llUseInstruction,
      LinearLayout loginGamesContainer, ConstraintLayout rootContainer, TextView tvGameName,
      TextView tvGameVersionSuffix, TextView titleView, TextView tvSeeRange, TextView tvVoucherTime,
      TextView usageMoneyView, TextView tvValidTime, TextView tvVoucherGetTips, TextView nameView,
      LinearLayout useRecordContainer, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOperation = tvOperation;
    this.flOperation = flOperation;
    this.ivState = ivState;
    this.ivVoucherLeftBg = ivVoucherLeftBg;
    this.ivVoucherRightBg = ivVoucherRightBg;
    this.llLoginGames = llLoginGames;
    this.llUseInstruction = llUseInstruction;
    this.loginGamesContainer = loginGamesContainer;
    this.rootContainer = rootContainer;
    this.tvGameName = tvGameName;
    this.tvGameVersionSuffix = tvGameVersionSuffix;
    this.titleView = titleView;
    this.tvSeeRange = tvSeeRange;
    // rlSearchMask gets the tvSeeRange argument, so both fields hold one and the same TextView,
    // and a visibility or listener set through either acts on that view.
    this.rlSearchMask = tvSeeRange;
    this.tvVoucherTime = tvVoucherTime;
    this.usageMoneyView = usageMoneyView;
    this.tvValidTime = tvValidTime;
    this.tvVoucherGetTips = tvVoucherGetTips;
    this.nameView = nameView;
    this.useRecordContainer = useRecordContainer;
    this.hintView = hintView;
  }

  /**
   * Implemented by VoucherDetailBinding, the class inflate creates; a null voucher is accepted.
   */
  public abstract void setVoucher(@Nullable Voucher voucher);

  @NonNull
  public static VoucherDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, so the
    // caller can add it to a container; DataBindingUtil's default component is passed as the
    // binding component.
    return new VoucherDetailBinding(DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_game_voucher_detail, null, false));
  }
}
