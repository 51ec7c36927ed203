/*
 * Binds a Voucher to a voucher item layout. setViewModel sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2. When either bit is set, executeBindings reads the expiry time, note, discount and name,
 * then builds the amount text and the formatted usage-limit text. It writes all four text views
 * and shows the usage-limit view only when the note is non-empty.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Voucher;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

public class VoucherItemBinding extends ItemVoucherForDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 are located by id; slots 1 to 4 are the four text views bound below, and
        // slot 0 is the ConstraintLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_voucher_bg, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_use_condition, 7);
    }

    private final android.widget.TextView tvAmount;
    private final android.widget.TextView tvDesc;
    private final android.widget.TextView tvPrice;
    private final android.widget.TextView tvUsageLimit;

    public VoucherItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VoucherItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives guideline, background image, root container and use-condition
        // text, in that parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
        );
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvUsageLimit = (android.widget.TextView) bindings[4];
        this.tvUsageLimit.setTag(null);
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending 0x1 bit; executeBindings tests both bits with mask
            // 0x3, so nothing is lost.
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
    public void setViewModel(@Nullable Voucher ViewModel) {
        // Stores the voucher, sets bit 0x1 under the lock, notifies observers and schedules
        // executeBindings.
        this.mViewModel = ViewModel;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setViewModel arriving mid-pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        long viewModelExpiryTime = 0;
        java.lang.String viewModelSubUserNote = null;
        java.lang.String viewModelVoucherName = null;
        java.lang.String stringUsageLimitStringViewModelSubUserNote = null;
        java.lang.String viewModelDiscountMoney = null;
        Voucher viewModel = mViewModel;
        java.lang.String stringAmountStringViewModelDiscountMoney = null;
        boolean androidUtilTextUtilsIsEmptyViewModelSubUserNote = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null voucher the strings stay null and expiryTime stays 0, and setTime
                // receives that 0 unchanged.
                if (viewModel != null) {
                    // read viewModel.expiryTime
                    viewModelExpiryTime = viewModel.getExpiryTime();
                    // read viewModel.subUserNote
                    viewModelSubUserNote = viewModel.getSubUserNote();
                    // read viewModel.discountMoney
                    viewModelDiscountMoney = viewModel.getDiscountMoney();
                    // read viewModel.voucherName
                    viewModelVoucherName = viewModel.getVoucherName();
                }


                // TextUtils.isEmpty treats null and "" alike, so either one hides the usage-limit
                // view below.
                androidUtilTextUtilsIsEmptyViewModelSubUserNote = TextUtils.isEmpty(viewModelSubUserNote);
                // The note is the format argument of item_my_dorsania_label_usage_limit; the
                // string is built even when the note is empty, and the view is then hidden rather
                // than skipped.
                stringUsageLimitStringViewModelSubUserNote = tvUsageLimit.getResources().getString(R.string.item_my_dorsania_label_usage_limit, viewModelSubUserNote);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidUtilTextUtilsIsEmptyViewModelSubUserNote) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Plain concatenation: the unit resource text followed directly by the discount
                // string. Example: a discount of "10" gives the unit text immediately followed by
                // "10", with no separator.
                stringAmountStringViewModelDiscountMoney = tvAmount.getResources().getString(R.string.fragment_voucher_detail_money_unit) + viewModelDiscountMoney;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.tvAmount, stringAmountStringViewModelDiscountMoney);
            TextBindingAdapter.setText(this.tvDesc, viewModelVoucherName);
            // setTime receives the voucher's expiry timestamp for this view.
            BindingAdapters.setTime(this.tvPrice, viewModelExpiryTime);
            TextBindingAdapter.setText(this.tvUsageLimit, stringUsageLimitStringViewModelSubUserNote);
            // Visibility follows the empty check on the same note, so an empty note hides the view
            // even though its text was set just above.
            this.tvUsageLimit.setVisibility(androidUtilTextUtilsIsEmptyViewModelSubUserNote ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
