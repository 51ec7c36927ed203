/*
 * Data-binding class for a voucher row: it shows the discount money after a currency-unit prefix,
 * the voucher name, and a usage line. The usage line's wording depends on whether the voucher has
 * a positive minimum spend. setItem sets bit 1 and invalidateAll sets bit 2. When either is set,
 * executeBindings also sets bit 8 for a positive minimum or bit 4 otherwise, and uses that bit to
 * choose which usage text to build.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Voucher;
import adapters.TextBindingAdapter;
import app.util2.StringUtils;

import com.beieryouxi.zqyxh.mcff4.R;

public class VoucherDetailBinding3 extends ItemGameVoucherBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 4 to 9 are found by id; together with slots 0 to 3 they all go to the superclass,
        // and the constructor clears the tags on the four other views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_voucher_left_bg, 4);
        viewsWithIds.put(R.id.tv_voucher_get_tips, 5);
        viewsWithIds.put(R.id.iv_voucher_right_bg, 6);
        viewsWithIds.put(R.id.tv_valid_time, 7);
        viewsWithIds.put(R.id.btn_action, 8);
        viewsWithIds.put(R.id.tv_desc, 9);
    }

    public VoucherDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private VoucherDetailBinding3(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[8], (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        layoutContainer.setTag(null);
        tvOriginalPrice.setTag(null);
        tvTag.setTag(null);
        tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Voucher item = this.item;
        String price = null;
        float usageMoney = 0F;
        String desc = null;
        String status = null;
        String tag = null;
        int desc3 = 0;

        if ((localDirtyFlags & 3L) != 0L) {
            if (item != null) {
                price = item.getDiscountMoney();
                status = item.getName();
                usageMoney = item.getUsageMoney();
            }

            // String.valueOf on a null price yields "null", so a null item or null discount money
            // prints the unit prefix followed by null.
            desc = String.valueOf(price);
            // desc3 acts as a flag: 1 when usageMoney is above 0, otherwise 0.
            desc3 = usageMoney > 0F ? 1 : 0;
            if ((localDirtyFlags & 3L) != 0L) {
                localDirtyFlags |= desc3 != 0 ? 8L : 4L;
            }

            desc = tvOriginalPrice.getResources().getString(R.string.fragment_voucher_detail_money_unit) + desc;
        }

        // Bit 8 is set only within this pass, so the full-spend text is built only for a positive
        // usageMoney. For example, 50 gives the full string, then floatToString(50), then the
        // satisfy-to-use string, joined in that order.
        if ((localDirtyFlags & 8L) != 0L) {
            String str = StringUtils.floatToString(usageMoney);
            str = tvTag.getResources().getString(R.string.item_voucher_full) + str;
            tag = str + tvTag.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }

        if ((localDirtyFlags & 3L) != 0L) {
            // Zero or negative usage money replaces the text with the zero hint, so tag is a
            // resource-based string whenever this branch runs.
            tag = desc3 != 0 ? tag : tvTag.getResources().getString(R.string.item_voucher_zero_hint);
        }

        if ((localDirtyFlags & 3L) != 0L) {
            TextBindingAdapter.setText(this.tvOriginalPrice, desc);
            TextBindingAdapter.setText(this.tvTag, tag);
            // tvStatus shows the voucher name.
            TextBindingAdapter.setText(this.tvStatus, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits; the constructor calls this to schedule the first bind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Voucher item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 68, then schedules the rebind.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

}
