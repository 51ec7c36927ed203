/*
 * Supplies the concrete binding that the library creates for fragment_game_tab. Its constructor
 * maps the views by id into an array, passes the five typed views to the base class, and marks
 * itself dirty. Because the layout has no variables, a rebind does nothing but clear mDirtyFlags,
 * which is the value hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * The data-binding Impl of {@link GameTabFragmentBinding} (layout fragment_game_tab): it
 * finds each view the base holds by its id. The layout binds no data of its own.
 */
public class GameTabFragmentBindingImpl extends GameTabFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // The number given to each id is its slot in the array that mapBindings fills; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.root_container, 1);
        sViewsWithIds.put(R.id.tab_indicator, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public GameTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TabIndicatorView) bindings[2], (TabLayout) bindings[3], (FrameLayout) bindings[4], (ViewPager) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves a first rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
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
        synchronized (this) {
            // Clearing the flag under the lock is the whole rebind, since no view takes data.
            mDirtyFlags = 0;
        }
    }
}
