/*
 * Concrete binding for the search result row. The constructor maps the layout's views into slots,
 * hands the two text views to the base and marks everything dirty. setGame records the game and
 * sets a dirty bit, and the library's rebind then runs executeBindings, which clears the bits and
 * writes the game's name into nameText. mDirtyFlags is the only state these steps share, and it is
 * read and written under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Game;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link SearchItemBinding} (layout item_search_result): it finds each
 * view the base holds by its id, and shows the game's name.
 */
public class SearchItemBindingImpl extends SearchItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.rank, 1);
        sViewsWithIds.put(R.id.name_text, 2);
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind writes nameText even if setGame is never
        // called.
        invalidateAll();
    }

    @Override
    public void setGame(@Nullable Game game) {
        this.mGame = game;
        synchronized (this) {
            // The OR keeps any bit already set instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // With no game the text is set to null, which a TextView shows as empty. Example:
            // setGame(null) sets bit 1, and the next executeBindings sees 1, clears it and empties
            // the name.
            nameText.setText(mGame != null ? mGame.getName() : null);
        }
    }
}
