/*
 * Gives the superclass the text view with id tv_game_name and keeps the root layout, but binds no
 * data. invalidateAll only marks a pass as pending, and executeBindings just clears that mark so
 * hasPendingBindings returns false afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class GameNameBinding extends GameSearchResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_game_name, 1);
    }

    /**
     * Bit 0x1, set by invalidateAll, is the only value ever written here besides zero.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    public GameNameBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the name text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.MarqueeTextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            // Clearing is still needed; otherwise hasPendingBindings would keep reporting work
            // after every pass.
            mDirtyFlags = 0;
        }
    }
}
