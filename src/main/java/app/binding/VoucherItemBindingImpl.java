/*
 * Data binding for a voucher list item that turns one Voucher into the title amount, the
 * usage-condition text, the received-percentage text and a progress bar value. setData stores the
 * voucher and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags
 * under the lock and recomputes every shown value when either bit is set. Bits 0x4 and 0x8 are set
 * only on the pass's local copy, to choose which condition text is built.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;
import app.model.Voucher;
import app.util2.StringUtils;

public class VoucherItemBindingImpl extends VoucherCenterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives the unbound views slots 5 to 10, after slots 0 to 4, which hold the root and the
        // four views with expressions. This is why mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 5);
        sViewsWithIds.put(R.id.cl_left_info, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.btn_receive, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
    }

    private final ConstraintLayout mRootView;

    private final TextView mConditionView;

    private final TextView mReceivedPercentView;

    /**
     * All bits set, so the item counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public VoucherItemBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String discountMoneyString = null;
        int currentReceivedRateInt = 0;

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setData that arrives during the pass
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Voucher voucher = mData;

        String conditionString = null;
        float received_percent = 0;
        float usageMoney = 0;
        String already_received_str = null;
        boolean isInCondition = false;

        // Mask 0x3 covers both a data change (0x1) and a full invalidation (0x2).
        long dirtyFlagsOne = dirtyFlags & 0x3L;
        if (dirtyFlagsOne != 0) {

            float getRate = 0;
            String voucherProgress = null;
            // With a null voucher the defaults stay in place. The title becomes "￥null",
            // usageMoney 0 picks the zero hint, the rate gives progress 0, and the percentage text
            // ends in "null%".
            if (voucher != null) {
                discountMoneyString = voucher.getDiscountMoney();
                usageMoney = voucher.getUsageMoney();
                getRate = voucher.getGetRate();
                voucherProgress = voucher.getProgress();
            }
            discountMoneyString = "￥" + discountMoneyString;
            // Only a positive threshold counts as a spending condition. Zero or a negative value
            // falls back to the zero-amount hint.
            isInCondition = usageMoney > 0;
            // The rate is scaled as a fraction. For example, 0.456 becomes 45.6, and Math.round
            // below gives 46 for the bar. The percentage text uses the voucher's progress string
            // instead.
            received_percent = getRate * 100;
            already_received_str = mReceivedPercentView.getResources().getString(R.string.already_received) + voucherProgress;

            // Sets 0x8 or 0x4 only on the local copy, so the choice lasts for this pass alone.
            if (dirtyFlagsOne != 0) {
                if (isInCondition) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            currentReceivedRateInt = Math.round(received_percent);
            already_received_str += "%";
        }

        String conditionTmpString = null; // 临时变量 用于拼接内容
        // Built only when the condition bit is set. For example, usageMoney 100 yields the
        // full-amount text, then floatToString(100), then the satisfy-to-use text.
        if ((dirtyFlags & 0x8L) != 0) {
            String usageMoneyStr = StringUtils.floatToString(usageMoney);
            conditionTmpString = mConditionView.getResources().getString(R.string.item_voucher_full);
            conditionTmpString += usageMoneyStr;
            conditionTmpString += mConditionView.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }

        // The 0x4 and 0x8 bits lie outside the 0x3 mask, so this gives the same result as the
        // first check.
        dirtyFlagsOne = dirtyFlags & 0x3L;
        if (dirtyFlagsOne != 0) {
            conditionString = isInCondition ? conditionTmpString : mConditionView.getResources().getString(R.string.item_voucher_zero_hint);
        }

        // The views are written only when data or invalidation bits were set. A pass with neither
        // leaves them unchanged.
        if (dirtyFlagsOne != 0) {

            TextBindingAdapter.setText(this.mConditionView, conditionString);
            TextBindingAdapter.setText(this.mReceivedPercentView, already_received_str);
            this.progressBar.setProgress(currentReceivedRateInt);
            TextBindingAdapter.setText(this.titleView, discountMoneyString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 keeps invalidation apart from data changes, while executeBindings handles both
            // through the same mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setData(Voucher voucher) {
        // The field is assigned before the dirty bit is set, so the next pass sees the new
        // voucher. notifyPropertyChanged(68) is called with the id of this property.
        this.mData = voucher;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    private VoucherItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 8 (the receive button) is a LinearLayout, 6 and 7 are the left info block and
        // guideline, 3 is the progress bar, 5, 9 and 10 are the tips, description and end-time
        // texts, and 1 is the title.
        super(component, root, 0, (LinearLayout) bindings[8], (ConstraintLayout) bindings[6],
                (Guideline) bindings[7], (ProgressBar) bindings[3], (TextView) bindings[5],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1]);
        // The root and the views in slots 2 and 4 have no superclass field, so they are kept in
        // private fields for executeBindings.
        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag(null);
        mConditionView = (TextView) bindings[2];
        mConditionView.setTag(null);
        mReceivedPercentView = (TextView) bindings[4];
        mReceivedPercentView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass fills every bound view
        // even before setData is called.
        invalidateAll();
    }

}
