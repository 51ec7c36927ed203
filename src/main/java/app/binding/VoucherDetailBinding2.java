/*
 * Concrete binding over VoucherDetailBaseBinding that maps seventeen view slots and binds three
 * text views from a Voucher. setVoucher stores the voucher, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the discount money after a unit prefix and the voucher name.
 * It also writes a use-condition line: the minimum spend when getUsageMoney is above zero,
 * otherwise a fixed hint string. The remaining slots are only handed to the parent constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Voucher;
import app.util2.StringUtils;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public class VoucherDetailBinding2 extends VoucherDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views mapped by id fill slots 4 to 16; slots 0 to 3 are the root and the three text
        // views this class writes.
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 4);
        sViewsWithIds.put(R.id.iv_subscript, 5);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_relation_sub_account, 8);
        sViewsWithIds.put(R.id.view_right_divider, 9);
        sViewsWithIds.put(R.id.tv_voucher_range_label, 10);
        sViewsWithIds.put(R.id.voucher_range_container, 11);
        sViewsWithIds.put(R.id.tv_voucher_range_value, 12);
        sViewsWithIds.put(R.id.tv_game_version_suffix, 13);
        sViewsWithIds.put(R.id.btn_action, 14);
        sViewsWithIds.put(R.id.iv_state, 15);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 16);
    }

    public VoucherDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indices 0 through 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VoucherDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow VoucherDetailBaseBinding's constructor order, so slot numbers jump.
        // For example, slot 14 (btn_action) is first and slot 0 (the root) is sixth.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (ShrinkWrapLinearLayout) bindings[11]
            );
        // Only the root and the three text views this class writes have their tags cleared here.
        this.rootLayout.setTag(null);
        this.tvVoucherValue.setTag(null);
        this.tvUseCondition.setTag(null);
        this.tvVoucherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit; 0x1 is the voucher bit set in setVoucher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVoucher(@Nullable Voucher Voucher) {
        // The field is assigned before the dirty bit, so the rebind reads the new voucher.
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVoucher that arrives during the
            // bind schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Voucher voucher = mVoucher;
        float voucherUsageMoney = 0f;
        boolean voucherUsageMoneyPositive = false;
        String voucherVoucherName = null;
        String voucherDiscountMoney = null;
        String tvVoucherValueText = null;
        String usageConditionText = null;
        String tvUseConditionText = null;

        // Runs on the voucher bit or the initial bit. With a null voucher, the usage money stays
        // 0f, so the hint branch is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                if (voucher != null) {
                    voucherDiscountMoney = voucher.getDiscountMoney();
                    voucherVoucherName = voucher.getVoucherName();
                    voucherUsageMoney = voucher.getUsageMoney();
                }

                // Example: a usage money of 0 or below selects the hint, and 100.0 selects the
                // threshold text.
                voucherUsageMoneyPositive = voucherUsageMoney > 0.0F;
                if (voucherUsageMoneyPositive) {
                        // Bit 0x8 is what lets the block below build the threshold text; 0x4 marks
                        // the other branch.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // The unit string from resources is prefixed to the discount money exactly as the
                // voucher returns it, with no number formatting.
                tvVoucherValueText = tvVoucherValue.getResources().getString(R.string.fragment_voucher_detail_money_unit)
                        + String.valueOf(voucherDiscountMoney);
        }
        // the minimum-spend text is only built when the voucher has a usage threshold
        if ((dirtyFlags & 0x8L) != 0) {
                // Example: usage money 100.0 gives the item_voucher_full string, then
                // StringUtils.floatToString(100.0f), then item_voucher_satisfy_to_use, joined with
                // no separators.
                usageConditionText = tvUseCondition.getResources().getString(R.string.item_voucher_full)
                        + StringUtils.floatToString(voucherUsageMoney)
                        + tvUseCondition.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // When the threshold is zero or below, usageConditionText was never built and
                // stays null, so the item_voucher_zero_hint string is used instead.
                tvUseConditionText = voucherUsageMoneyPositive ? usageConditionText
                        : tvUseCondition.getResources().getString(R.string.item_voucher_zero_hint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written together whenever bit 0x1 or 0x2 was set.
            TextViewBindingAdapter.setText(this.tvVoucherValue, tvVoucherValueText);
            TextViewBindingAdapter.setText(this.tvUseCondition, tvUseConditionText);
            TextViewBindingAdapter.setText(this.tvVoucherName, voucherVoucherName);
        }
    }

    /**
     * All bits start set, so hasPendingBindings reports true before the first executeBindings
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
