/*
 * Maps the views of item_download into the slots its DownloadItemBinding base holds and pushes one
 * DownloadEntity into them. setDownloadEntity records the entity and raises a dirty bit, and
 * requestRebind schedules executeBindings. That pass copies the entity's values into the name text
 * and the included game-icon piece, then runs the piece's own bindings. The mDirtyFlags word,
 * guarded by this object's lock, is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link DownloadItemBinding} (layout item_download): it finds each view
 * the base holds by its id.
 */
public class ItemDownloadBinding extends DownloadItemBinding {
    /**
     * Slot 0, the root, holds one include, piece_game_icon, whose binding lands in slot 6 of the
     * 13-entry array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to its slot in that array; slot 6 is not listed here because the include fills
     * it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {6}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds.put(R.id.circle_progress, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.action_layout, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.shrink_layout, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.size_text, 9);
        sViewsWithIds.put(R.id.version_text, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.status_text, 12);
    }
    /**
     * All bits set, so hasPendingBindings reports work until the first executeBindings zeroes the
     * word.
     */
    private long mDirtyFlags = -1L;

    public ItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleProgressView) bindings[1], (ImageView) bindings[2], (ProgressView) bindings[3], (RelativeLayout) bindings[4], (LinearLayout) bindings[5], (PieceGameIconBinding) bindings[6], (ShrinkWrapLinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        // Declaring the piece as contained ties its binding to this one, which is what lets
        // invalidateAll and hasPendingBindings below reach it.
        setContainedBinding(this.pieceGameIcon);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with the single entity bit and also marks the icon piece for
        // a full rebind.
        invalidateAll();
    }

    @Override
    public void setDownloadEntity(@Nullable DownloadEntity downloadEntity) {
        this.mDownloadEntity = downloadEntity;
        synchronized (this) {
            // OR keeps any bits already set. The lock matches the one executeBindings takes to
            // read and zero the word in one step, so a set made during a pass is not dropped.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when either this binding's bits are set or the included piece reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is snapshotted and zeroed under the lock, and binding then runs from the
            // snapshot outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadEntity downloadEntity = mDownloadEntity;
        // A null entity leaves every view as it was last bound, and so does a pass with the entity
        // bit clear.
        if ((dirtyFlags & 0x1L) != 0 && downloadEntity != null) {
            nameText.setText(downloadEntity.getGameShowName());
            pieceGameIcon.setName(downloadEntity.getIcon());
            pieceGameIcon.setSubtitle(downloadEntity.getCornerMark());
            pieceGameIcon.setDescription(downloadEntity.getOriginalIcon());
        }
        // Runs whether or not the entity bit was set, so the piece's own pending changes still
        // reach its views.
        executeBindingsOn(pieceGameIcon);
    }
}
