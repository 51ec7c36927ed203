/*
 * Maps the views of item_recharge into its ItemBaseBinding base and shows one Recharge in them.
 * setItem stores the item and sets a dirty bit under this object's lock, and requestRebind
 * schedules executeBindings. That pass writes the item's texts into the name, count and price
 * views and its icon values into the included piece, then runs the piece's bindings. The
 * mDirtyFlags word is the only state shared between the setter, invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Recharge;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ItemBaseBinding} (layout item_recharge): it finds each view the
 * base holds by its id.
 */
public class ItemRechargeBinding extends ItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six slots: the root at 0, root_view at 1, the piece_game_icon include at 2, and
        // name_view, count_view and price_view at 3 to 5. The constructor casts the include's
        // binding to TagItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {2}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.name_view, 3);
        sViewsWithIds.put(R.id.count_view, 4);
        sViewsWithIds.put(R.id.price_view, 5);
    }
    /**
     * All ones until the first pass, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemRechargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TagItemBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Registering the icon piece as contained lets invalidateAll, hasPendingBindings and
        // executeBindings below treat it as part of this binding.
        setContainedBinding(this.pieceIcon);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable Recharge item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps bits already set, and the lock is the one executeBindings takes to zero
            // them, so a set made during a pass is not dropped.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the piece for a full rebind as well, so invalidating this row redraws its icon
        // too.
        pieceIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work on the icon piece alone is enough to report this binding as pending.
        if (pieceIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroed without being read, because a pass always binds the whole item whichever bit
            // was set.
            mDirtyFlags = 0;
        }
        Recharge item = mItem;
        // A null item leaves the three texts and the icon piece as they were last bound.
        if (item != null) {
            // the game, its server and the amount paid (Recharge's getters are d(), h() and f()), its
            // icon from the corner mark a(), icon e() and original icon g()
            nameView.setText(item.d());
            countView.setText(item.h());
            // String.valueOf turns whatever f() returns into its plain string form before it
            // reaches the price view.
            priceView.setText(String.valueOf(item.f()));
            pieceIcon.setName(item.e());
            pieceIcon.setSubtitle(item.a());
            pieceIcon.setDescription(item.g());
        }
        // Runs even when the item is null, so pending changes queued on the piece itself are still
        // applied.
        executeBindingsOn(pieceIcon);
    }
}
