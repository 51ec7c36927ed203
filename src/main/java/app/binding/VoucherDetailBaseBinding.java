package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Voucher;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_voucher_detail (a voucher row), which the first commit lacks: the views its
 * callers and its Impl use.
 */
public abstract class VoucherDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvOpenApp;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivSubscript;
    @NonNull
    public final ImageView ivVoucherLeftBg;
    @NonNull
    public final ImageView ivVoucherRightBg;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvGameVersionSuffix;
    @NonNull
    public final TextView tvVoucherValue;
    @NonNull
    public final TextView tvRelationSubAccount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVoucherName;
    @NonNull
    public final TextView voucherName;
    @NonNull
    public final TextView tvVoucherGetTips;
    @NonNull
    public final TextView tvVoucherRangeLabel;
    @NonNull
    public final TextView tvVoucherRangeValue;
    @NonNull
    public final View viewRightDivider;
    @NonNull
    public final TextView tvUseCondition;
    @NonNull
    public final ShrinkWrapLinearLayout voucherRangeContainer;

    @Nullable
    protected Voucher mVoucher;

    protected VoucherDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOpenApp, ImageView ivStatus, ImageView ivSubscript, ImageView ivVoucherLeftBg, ImageView ivVoucherRightBg, ConstraintLayout rootLayout, TextView tvGameVersionSuffix, TextView tvVoucherValue, TextView tvRelationSubAccount, TextView tvTime, TextView tvVoucherName, TextView tvVoucherGetTips, TextView tvVoucherRangeLabel, TextView tvVoucherRangeValue, View viewRightDivider, TextView tvUseCondition, ShrinkWrapLinearLayout voucherRangeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOpenApp = tvOpenApp;
        this.ivStatus = ivStatus;
        this.ivSubscript = ivSubscript;
        this.ivVoucherLeftBg = ivVoucherLeftBg;
        this.ivVoucherRightBg = ivVoucherRightBg;
        this.rootLayout = rootLayout;
        this.contentLayout = rootLayout;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
        this.tvVoucherValue = tvVoucherValue;
        this.tvRelationSubAccount = tvRelationSubAccount;
        this.tvTime = tvTime;
        this.tvVoucherName = tvVoucherName;
        this.voucherName = tvVoucherName;
        this.tvVoucherGetTips = tvVoucherGetTips;
        this.tvVoucherRangeLabel = tvVoucherRangeLabel;
        this.tvVoucherRangeValue = tvVoucherRangeValue;
        this.viewRightDivider = viewRightDivider;
        this.tvUseCondition = tvUseCondition;
        this.voucherRangeContainer = voucherRangeContainer;
    }

    public abstract void setVoucher(@Nullable Voucher voucher);

    @Nullable
    public Voucher getVoucher() {
        return mVoucher;
    }

    @NonNull
    public static VoucherDetailBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_detail, root, attachToRoot);
    }

    @NonNull
    public static VoucherDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoucherDetailBaseBinding bind(@NonNull View view) {
        return (VoucherDetailBaseBinding) bind(null, view, R.layout.fragment_voucher_detail);
    }
}
