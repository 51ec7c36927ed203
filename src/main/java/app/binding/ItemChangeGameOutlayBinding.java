/*
 * Shows one entry of a points-spending record list. The constructor gathers the views of layout
 * item_change_game_outlay, including the game icon piece, and passes them to
 * ChangeGameOutlayItemBinding. setPointInfo stores a ChangeGameRecord2 and sets bit 0x1 of
 * mDirtyFlags under the object's lock. The framework later runs executeBindings, which clears the
 * flags and copies the record's fields into the views and into the included icon binding.
 * hasPendingBindings reports work pending either here or in that included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import exchange2.ChangeGameRecord2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ChangeGameOutlayItemBinding} (layout item_change_game_outlay): it
 * finds each view the base holds by its id and shows the spent record's game, title, points and time.
 */
public class ItemChangeGameOutlayBinding extends ChangeGameOutlayItemBinding {
    /**
     * Slot 0 is the root, which includes piece_game_icon; that binding fills slot 1, so views
     * found by id start at slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slots 2 to 8 follow the order
     * the base constructor takes them in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {1}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.tv_label_1, 6);
        sViewsWithIds.put(R.id.tv_label_2, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    /**
     * All bits set, so the binding is pending from the start; the constructor's invalidateAll then
     * narrows it to the one bit used.
     */
    private long mDirtyFlags = -1L;

    public ItemChangeGameOutlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemChangeGameOutlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TagItemBinding) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (CustomPainSizeTextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[8]);
        // Ties the icon piece's lifecycle to this binding; the root's tag is then cleared and
        // setRootTag marks the root as owned by this binding.
        setContainedBinding(this.gameIconPiece);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are filled even if setPointInfo is never called.
        invalidateAll();
    }

    /**
     * Null is allowed; the next pass then blanks the texts and passes a time of 0L.
     */
    @Override
    public void setPointInfo(@Nullable ChangeGameRecord2 pointInfo) {
        this.pointInfo = pointInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Also invalidates the icon piece, so a full refresh redraws the included layout too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        gameIconPiece.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameIconPiece.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Rebinds every view on each pass without reading the flags it clears. Points are shown
     * negated as text, so getChangeGamePoints() of 30 shows "-30". The icon values are set first
     * and executeBindingsOn then flushes them in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ChangeGameRecord2 info = this.pointInfo;
        com.gh.zqzs.view.game.changeGame.record.GameInfo game = info == null ? null : info.getGame();
        gameIconPiece.setIcon(game == null ? null : game.getIcon());
        gameIconPiece.setIconFrame(game == null ? null : game.getOriginalIcon());
        TextViewBindingAdapter.setText(tvName, info == null ? null : info.getTitle());
        TextViewBindingAdapter.setText(tvPrice, info == null ? null : "-" + info.getChangeGamePoints());
        TextViewBindingAdapter.setText(tvSubtitle, info == null ? null : info.getSubTitle());
        BindingAdapters.setDateTimeText(tvLabel1, info == null ? 0L : info.getCreatedTime());
        executeBindingsOn(gameIconPiece);
    }
}
