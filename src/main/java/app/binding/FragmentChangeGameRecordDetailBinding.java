/*
 * Generated-style data-binding subclass that maps fragment_change_game_record_detail into a slot
 * array and hands the slots to the base constructor. It tracks one dirty bit for itself and
 * forwards invalidation, pending checks and binding passes to two included layouts. Setting
 * gameInfo marks the bit and asks the library for a rebind; the library then calls
 * executeBindings. The constructor order matters: slots are mapped first, the includes are
 * registered, and then the binding is tagged onto root and invalidated.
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
import androidx.recyclerview.widget.RecyclerView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ChangeGameRecordDetailBinding} (layout
 * fragment_change_game_record_detail): it finds each view the base holds
 * by its id.
 */
public class FragmentChangeGameRecordDetailBinding extends ChangeGameRecordDetailBinding {
    /**
     * The root include table sends piece_game_icon into slot 2 and piece_list_error into slot 6.
     * Every other id-bearing view gets its own slot, for 12 slots counting the root at 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon", "piece_list_error"}, new int[] {2, 6}, new int[] {R.layout.piece_game_icon, R.layout.piece_list_error});
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.shrink_wrap_layout, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.primary_text, 9);
        sViewsWithIds.put(R.id.secondary_text, 10);
        sViewsWithIds.put(R.id.price_view, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before any setter or
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangeGameRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index follows a slot number from the static tables, so changing a slot there means
     * changing the matching index here.
     */
    private FragmentChangeGameRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TagItemBinding) bindings[2], (ImageView) bindings[3], (ShrinkWrapLinearLayout) bindings[4], (LoadingView) bindings[5], (PieceListErrorBinding) bindings[6], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (CustomPainSizeTextView) bindings[11]);
        // Registers both included bindings with this one. The methods below also walk them, so all
        // three are invalidated, checked and rebound together.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.pieceReload);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to root so the library can return it again for the same view.
        setRootTag(root);
        // Marks the bit and schedules a pass, so the first rebind runs even if setGameInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void setGameInfo(@Nullable GameInfo gameInfo) {
        // Only bit 0x1 is used, and setGameInfo and invalidateAll both set it. The field is
        // written before the lock, while the flag change happens under it.
        this.gameInfo = gameInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedHeader.invalidateAll();
        pieceReload.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own bit is set or either include still has work. The checks
        // stop at the first true, and the lock covers only the own-flag read.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (pieceReload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags before the includes run, so a setter that runs during the pass sets the
        // bit again and leads to another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
        executeBindingsOn(pieceReload);
    }
}
