/*
 * Maps the views of item_horizontal_game into its GameInfoBinding base and binds one Game to the
 * included game-icon piece. setGameInfo stores the game and sets a dirty bit under this object's
 * lock, and requestRebind schedules executeBindings. That pass hands the game's icon, corner mark
 * and original icon to the piece and then runs the piece's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link GameInfoBinding} (layout item_horizontal_game): it finds each view
 * the base holds by its id, and hands the game's icon to the icon piece.
 */
public class ItemHorizontalGameBinding extends GameInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four slots in all: the root at 0, the piece_game_icon include at 1, and icon_view and
        // size_view at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {1}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.size_view, 3);
    }
    /**
     * All ones until the first pass, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHorizontalGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PieceGameIconBinding) bindings[1], (ImageView) bindings[2], (CustomPainSizeTextView) bindings[3]);
        setContainedBinding(this.pieceGameIcon);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGameInfo(@Nullable Game gameInfo) {
        this.mGameInfo = gameInfo;
        synchronized (this) {
            // Guarded by the same lock that executeBindings uses when it zeroes the flags, so a
            // set made during a pass is not dropped.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The piece is invalidated too, so a full rebind of this item also redraws the icon piece.
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The piece's own pending work also counts as pending for this binding.
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are zeroed without being read, because every pass rebinds all three values
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        Game game = mGameInfo;
        // A null game passes null to all three piece setters rather than skipping them.
        pieceGameIcon.setName(game == null ? null : game.getIcon());
        pieceGameIcon.setSubtitle(game == null ? null : game.getCornerMark());
        pieceGameIcon.setDescription(game == null ? null : game.getOriginalIcon());
        // Runs on every pass, so the values just handed over reach the piece's views in this same
        // pass.
        executeBindingsOn(pieceGameIcon);
    }
}
