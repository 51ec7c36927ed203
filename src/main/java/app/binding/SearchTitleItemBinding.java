/*
 * Data-binding class for a search row that shows a Game's version suffix in a title view and hides
 * that view unless the suffix has at least one character. setItem sets bit 1 and invalidateAll
 * sets bit 2. executeBindings snapshots and clears these bits under a lock and rebinds the single
 * text view when either is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import adapters.TextBindingAdapter;

public class SearchTitleItemBinding extends ItemSimpleRelativeBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout container;
    private final TextView titleText;

    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 2 to 5 are filled by id lookup and passed to the superclass; slots 0 and 1 are
        // kept here as the container and the title text.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.mobile.auth.R.id.container, 2);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_search, 3);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_title, 4);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.divider, 5);
    }

    public SearchTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SearchTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (View) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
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

        String text = null;
        Game item = this.item;
        int titleVisibility = 0;

        // Mask 3 covers both the item bit and the full-refresh bit, so the first pass after
        // construction binds even when no item has been set.
        if ((localDirtyFlags & 3L) != 0L) {
            if (item != null) {
                text = item.getVersionSuffix();
            }

            // A null suffix counts as length 0, so both null and "" give GONE, while "v2" has
            // length 2 and gives VISIBLE.
            boolean hasVersionSuffix = (text != null ? text.length() : 0) > 0;
            if ((localDirtyFlags & 3L) != 0L) {
                localDirtyFlags |= hasVersionSuffix ? 8L : 4L;
            }
            titleVisibility = hasVersionSuffix ? View.VISIBLE : View.GONE;
        }

        if ((localDirtyFlags & 3L) != 0L) {
            // titleText shows the version suffix, not the game name.
            TextBindingAdapter.setText(titleText, text);
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so the flags alone decide whether work is pending.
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
            // Replaces any earlier bits; the constructor calls this to schedule the first bind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Game item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 15, then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
