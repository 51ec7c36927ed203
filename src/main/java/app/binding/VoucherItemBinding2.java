/*
 * Fills a voucher item from the Voucher held in gameInfo: setGameInfo stores it and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings rebuilds six texts when either bit is set. The
 * texts are the formatted usage money, a money-unit discount, a usage condition line, the values
 * of getVoucherName and getName, and a validity line written by VoucherAdapter's binder. Views are
 * mapped into 23 slots; the root and two text views are kept here and twenty go to
 * GameInfoPanelBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Voucher;
import app.util2.StringUtils;
import app.voucher2.VoucherAdapter;

import com.beieryouxi.zqyxh.mcff4.R;

public class VoucherItemBinding2 extends GameInfoPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView rateText;
    @NonNull
    private final TextView timeText;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public VoucherItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View editButton) {
        this(bindingComponent, editButton, ViewDataBinding.mapBindings(bindingComponent, editButton, 23, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String prefix;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Voucher voucher = this.gameInfo;
        // 3 covers both setGameInfo (1) and invalidateAll (2).
        long voucherDirty = dirtyFlags & 3L;
        boolean isDiscountValid = false;
        String validity;
        String discount;
        String onDesc;
        String suffix2;
        String allDiscount;
        long usedTime;
        if (voucherDirty != 0L) {
            String checkSecondIsFirst;
            float discountValue;

            // With no voucher every text source is null and the usage money is 0, which later
            // selects the zero-hint text.
            if (voucher != null) {
                checkSecondIsFirst = voucher.getDiscountMoney();
                onDesc = voucher.getVoucherName();
                suffix2 = voucher.getUsedGameName();
                allDiscount = voucher.getName();
                discountValue = voucher.getUsageMoney();
                usedTime = voucher.getUsedTime();
            } else {
                usedTime = 0L;
                checkSecondIsFirst = null;
                onDesc = null;
                suffix2 = null;
                allDiscount = null;
                discountValue = 0.0F;
            }

            String discountMoney = String.valueOf(checkSecondIsFirst);
            // Only a positive usage amount counts as a spend threshold; 0 or a negative amount
            // does not.
            if (discountValue > 0.0F) {
                isDiscountValid = true;
            }
            // validity holds the formatted usage amount, shown in rateText and reused in the
            // condition line.
            validity = StringUtils.floatToString(discountValue);
            if (voucherDirty != 0L) {
                // Bit 8 is set on the local copy only for a positive amount, and the next step
                // checks it to build the condition text.
                dirtyFlags |= isDiscountValid ? 8L : 4L;
            }

            // Example: a discount money value of "10" yields the
            // fragment_voucher_detail_money_unit string followed by 10.
            discount = this.valueText3.getResources().getString(R.string.fragment_voucher_detail_money_unit) + discountMoney;
        } else {
            usedTime = 0L;
            discount = null;
            onDesc = null;
            suffix2 = null;
            validity = null;
            allDiscount = null;
        }

        // Example: usage money 100.0 sets bit 8, so prefix becomes item_voucher_full, then the
        // formatted 100.0, then item_voucher_satisfy_to_use; with 0.0 prefix stays null.
        if ((dirtyFlags & 8L) != 0) {
            String fullText = this.valueText5.getResources().getString(R.string.item_voucher_full) + validity;
            prefix = fullText + this.valueText5.getResources().getString(R.string.item_voucher_satisfy_to_use);
        } else {
            prefix = null;
        }

        long bindDirty = dirtyFlags & 3L;
        // A positive amount shows prefix; otherwise the item_voucher_zero_hint resource is shown,
        // including when the voucher is null.
        String checkAllIsFirst = bindDirty != 0L
                ? isDiscountValid ? prefix : this.valueText5.getResources().getString(R.string.item_voucher_zero_hint)
                : null;

        if (bindDirty != 0L) {
            TextBindingAdapter.setText(this.rateText, validity);
            // The used game name and used time go to VoucherAdapter's binder, which writes
            // timeText itself.
            VoucherAdapter.VoucherTextBinder.bindValidity(this.timeText, suffix2, usedTime);
            TextBindingAdapter.setText(this.valueText3, discount);
            TextBindingAdapter.setText(this.valueText5, checkAllIsFirst);
            TextBindingAdapter.setText(this.valueText9, onDesc);
            TextBindingAdapter.setText(this.footerText, allDiscount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable Voucher gameInfo) {
        this.gameInfo = gameInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers with this property's id before scheduling the rebind.
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    private VoucherItemBinding2(DataBindingComponent bindingComponent, @NonNull View editButton, Object[] switcherParent) {
        // The superclass receives 20 views; slot 0 is kept here as the root and slots 5 and 6 as
        // rateText and timeText.
        super(bindingComponent, editButton, 0, (ImageView) switcherParent[12], (ImageView) switcherParent[8], (ImageView) switcherParent[7], (ImageView) switcherParent[10], (LinearLayout) switcherParent[20], (LinearLayout) switcherParent[14], (LinearLayout) switcherParent[19], (TextView) switcherParent[18], (TextView) switcherParent[15], (TextView) switcherParent[16], (TextView) switcherParent[1], (TextView) switcherParent[17], (TextView) switcherParent[2], (TextView) switcherParent[11], (TextView) switcherParent[9], (TextView) switcherParent[13], (TextView) switcherParent[4], (LinearLayout) switcherParent[21], (TextView) switcherParent[3], (LinearLayout) switcherParent[22]);
        this.rootLayout = (ConstraintLayout) switcherParent[0];
        this.rootLayout.setTag(null);
        this.rateText = (TextView) switcherParent[5];
        this.rateText.setTag(null);
        this.timeText = (TextView) switcherParent[6];
        this.timeText.setTag(null);
        // Slots 0 to 6 have no id entries and are found through binding tags, which are cleared
        // once each view is captured.
        this.valueText3.setTag(null);
        this.valueText5.setTag(null);
        this.valueText9.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(editButton);
        this.invalidateAll();
    }

    static {
        // Slots 7 to 22 are located by view id.
        viewsWithIds.put(R.id.iv_voucher_left_bg, 7);
        viewsWithIds.put(R.id.iv_subscript, 8);
        viewsWithIds.put(R.id.tv_voucher_get_count, 9);
        viewsWithIds.put(R.id.iv_voucher_right_bg, 10);
        viewsWithIds.put(R.id.tv_valid_time, 11);
        viewsWithIds.put(R.id.iv_state, 12);
        viewsWithIds.put(R.id.tv_voucher_get_tips, 13);
        viewsWithIds.put(R.id.ll_use_instruction, 14);
        viewsWithIds.put(R.id.tv_game_name, 15);
        viewsWithIds.put(R.id.tv_game_version_suffix, 16);
        viewsWithIds.put(R.id.tv_time, 17);
        viewsWithIds.put(R.id.tv_action, 18);
        viewsWithIds.put(R.id.played_game_container, 19);
        viewsWithIds.put(R.id.ll_games, 20);
        viewsWithIds.put(R.id.useRecord_container, 21);
        viewsWithIds.put(R.id.tag_layout, 22);
    }
}
