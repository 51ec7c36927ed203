/*
 * Renders one voucher-centre entry: an included game-icon piece, a description line, a savings
 * count and a value label. setVoucher stores the voucher, sets bit 2 of dirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, reads the voucher's
 * getters, and writes the results into the views and the icon binding. invalidateAll sets bit 4,
 * which forces both the text updates and the icon radius on the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VoucherCenter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public class GameDetailBinding2 extends ItemVoucherCenterBinding {

    /**
     * Eight bound slots; slot 0, the root, includes the piece_game_icon layout, whose binding is
     * placed in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the include so that mapBindings creates the icon piece's binding rather than a
        // plain view.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"},
                new int[]{4},
                new int[]{R.layout.piece_game_icon});
        // Views that have IDs but no bound expressions, placed in slots 5 to 7 so the constructor
        // can pass them on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon_view, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvDescription;
    // variable
    private long dirtyFlags = -1L;

    public GameDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an eight-entry array indexed by the
        // slot numbers declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GameDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TagItemBinding) bindings[4], (View) bindings[5], (Guideline) bindings[7],
                (RecyclerView) bindings[6], (TextView) bindings[3], (CustomPainSizeTextView) bindings[1]);

        // Links the included icon binding to this binding as its container.
        setContainedBinding(pieceGameIcon);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, now that those views have been
        // resolved into fields.
        rootLayout.setTag(null);
        tvDescription = (TextView) bindings[2];
        tvDescription.setTag(null);
        tvVoucherCount.setTag(null);
        tvVoucherValue.setTag(null);

        setRootTag(root);
        // Starts with pending work so the first executeBindings pass fills every view.
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String iconSubscript = null;
        String versionSuffix;
        String icon;
        String voucherMoney;
        String voucherValue;
        int descriptionVisibility;
        String tvVoucherCountString;

        // Copying and clearing under the lock means that a setVoucher call made during this pass
        // sets fresh bits that the next pass will still see.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VoucherCenter voucher = this.mVoucherItem;

        // Bit 2 (voucher set) and bit 4 (full invalidation) both require reading the voucher.
        if ((dirtyFlags & 6L) != 0L) {
            String displayName = null;
            // A null voucher leaves displayName null, and by Java string concatenation the savings
            // text then becomes the two resource strings with the word null between them.
            if (voucher != null) {
                // read voucher.getCornerMark()
                iconSubscript = voucher.getCornerMark();
                // read voucher.getOriginalIcon()
                icon = voucher.getOriginalIcon();
                // read voucher.getShowName()
                voucherMoney = voucher.getShowName();
                // read voucher.getIcon()
                voucherValue = voucher.getIcon();
                // read voucher.getSaveMoneyAmount()
                displayName = voucher.getSaveMoneyAmount();
                // read voucher.getVersionSuffix()
                versionSuffix = voucher.getVersionSuffix();
            } else {
                // With a null voucher every text becomes null, and iconSubscript keeps its initial
                // null value.
                icon = null;
                voucherMoney = null;
                voucherValue = null;
                versionSuffix = null;
            }
            // read versionSuffix.isEmpty()
            boolean versionSuffixEmpty;
            if (versionSuffix != null) {
                versionSuffixEmpty = versionSuffix.isEmpty();
            } else {
                // A null suffix counts as not empty. Example: a null voucher gives versionSuffix
                // null, versionSuffixEmpty false, and a visible description with no text.
                versionSuffixEmpty = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (versionSuffixEmpty) {
                    dirtyFlags = dirtyFlags | 16L;
                } else {
                    dirtyFlags = dirtyFlags | 8L;
                }
            }
            // read tvVoucherCount.getResources().getString(R.string.total_save) + displayName + tvVoucherCount.getResources().getString(R.string.money)
            tvVoucherCountString = tvVoucherCount.getResources().getString(R.string.total_save) + displayName + tvVoucherCount.getResources().getString(R.string.money);
            // The description is hidden only when the suffix is an empty string.
            descriptionVisibility = versionSuffixEmpty ? View.GONE : View.VISIBLE;
        } else {
            tvVoucherCountString = null;
            icon = null;
            voucherMoney = null;
            voucherValue = null;
            versionSuffix = null;
            // These defaults are never applied, because the write block below uses the same bit
            // test.
            descriptionVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.pieceGameIcon.setName(voucherValue);
            this.pieceGameIcon.setCornerMark(iconSubscript);
            this.pieceGameIcon.setOriginalIcon(icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, versionSuffix);
            this.tvDescription.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherCount, tvVoucherCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherValue, voucherMoney);
        }
        // The radius is set only on a full invalidation (bit 4), not when the voucher changes,
        // because it depends on resources alone.
        if ((dirtyFlags & 4L) != 0L) {
            this.pieceGameIcon.setRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius_10));
        }
        // Runs the included icon binding's pending work now, so it updates in the same pass as
        // this one.
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 4 alone, which still covers every update; the
            // included icon binding is invalidated as well.
            this.dirtyFlags = 4L;
        }
        this.pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any bits set, or otherwise if the included icon
            // binding reports pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.pieceGameIcon.hasPendingBindings();
    }

    @Override
    public void setVoucher(@Nullable VoucherCenter voucher) {
        // mVoucherItem is the field that executeBindings reads. The voucher is stored first, then
        // bit 2 is set, observers are notified, and a rebind is requested.
        this.mVoucherItem = voucher;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // notify the voucher property
        notifyPropertyChanged(68);
        super.requestRebind();
    }

}
