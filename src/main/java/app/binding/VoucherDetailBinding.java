/*
 * Binds a Voucher to a detail screen. setVoucher stores the voucher, sets dirty bit 1 and requests
 * a rebind, while invalidateAll sets bit 2. executeBindings snapshots and clears the flags, then
 * reads the voucher's amount, name, hint, range, minimum spend and expiry. It decides whether a
 * minimum spend applies, builds the money and condition texts from string resources, and writes
 * six text views, one of them through the voucher adapter's validity binder. The other views are
 * looked up only to pass to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Voucher;
import app.util2.StringUtils;
import app.voucher2.VoucherAdapter;

public class VoucherDetailBinding extends VoucherDetailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 22 come from these IDs. Slots 1 to 6 are the data-bound text views and slot 0
        // is the root, and none of them appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.root_container, 7);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_voucher_left_bg, 8);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_voucher_get_tips, 9);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_voucher_right_bg, 10);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_valid_time, 11);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_state, 12);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.ll_use_instruction, 13);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_game_name, 14);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_game_version_suffix, 15);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_time, 16);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_see_range, 17);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.played_game_container, 18);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.ll_games, 19);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.useRecord_container, 20);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.fl_operation, 21);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.btn_action, 22);
    }

    private final LinearLayout rootLayout;
    private final TextView amountText;
    private final TextView validTimeText;
    /**
     * Bit 1 means the voucher changed and bit 2 means full invalidation; bits 4 and 8 are set
     * during executeBindings. Starts with all bits set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public VoucherDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private VoucherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[22]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 5 and 6 are held only in this class, not in the superclass.
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.validTimeText = (android.widget.TextView) bindings[6];
        this.validTimeText.setTag(null);
        this.usageMoneyView.setTag(null);
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Voucher voucher = this.voucher;
        String voucherAmount = null;
        String voucherCondition = null;
        String useTip = null;
        long validTime = 0;
        String voucherTitle = null;
        String usageText = null;
        float minFees = 0.00f;
        boolean isConditionSpecified = false;
        String minFeesText = null;

        if ((dirtyFlags & 3) != 0) {

            // A null voucher leaves minFees at 0, so the no-minimum branch is taken.
            if (voucher != null) {
                voucherAmount = voucher.getDiscountMoney();
                voucherTitle = voucher.getName();
                useTip = voucher.getUsedHint();
                voucherCondition = voucher.getRange();
                minFees = voucher.getUsageMoney();
                validTime = voucher.getExpiryTime();
            }

            voucherAmount = String.valueOf(voucherAmount);
            // Only a strictly positive minimum spend counts; 0 and negative values both take the
            // zero-hint path.
            isConditionSpecified = (minFees > 0.00f);
            minFeesText = StringUtils.floatToString(minFees);

            // bit 8 marks a minimum spend, bit 4 its absence
            if ((dirtyFlags & 3) != 0) {
                if (isConditionSpecified) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The money text is the money-unit string followed by the discount money string as the
            // voucher returns it.
            usageText = this.usageMoneyView.getResources().getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_voucher_detail_money_unit) + voucherAmount;
        }

        String conditionTip = null;
        // Bit 8 is set above only when isConditionSpecified is true, so conditionTip is non-null
        // whenever the ternary below picks it.
        if ((dirtyFlags & 8) != 0) {
            // Example: with a minimum spend of 50, the hint is the item_voucher_full string, then
            // floatToString(50.0f), then the item_voucher_satisfy_to_use string.
            String fullText = this.hintView.getResources().getString(com.beieryouxi.zqyxh.mcff4.R.string.item_voucher_full) + minFeesText;
            conditionTip = fullText + this.hintView.getResources().getString(com.beieryouxi.zqyxh.mcff4.R.string.item_voucher_satisfy_to_use);
        }

        String hint = null;
        if ((dirtyFlags & 3) != 0) {
            // With minFees 0, the fixed item_voucher_zero_hint string is used instead.
            hint = isConditionSpecified
                    ? conditionTip
                    : this.hintView.getResources().getString(com.beieryouxi.zqyxh.mcff4.R.string.item_voucher_zero_hint);
        }

        if ((dirtyFlags & 3) != 0) {
            // amountText shows the formatted minimum spend, while usageMoneyView shows the unit
            // plus the discount amount.
            TextBindingAdapter.setText(this.amountText, minFeesText);
            // The adapter's binder produces the validity text from the used hint and the expiry
            // time.
            VoucherAdapter.VoucherTextBinder.bindValidity(this.validTimeText, useTip, validTime);
            TextBindingAdapter.setText(this.usageMoneyView, usageText);
            TextBindingAdapter.setText(this.hintView, hint);
            TextBindingAdapter.setText(this.titleView, voucherTitle);
            TextBindingAdapter.setText(this.nameView, voucherCondition);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3, so every text view is rewritten.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setVoucher(Voucher voucher) {
        // Stored before the flag is set, so the next executeBindings, which reads this.voucher
        // after taking the flags, sees the new voucher.
        this.voucher = voucher;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }


}
