/*
 * Maps a tab pager screen into six view slots, passes five typed views to RankFragmentBinding and
 * keeps the root LinearLayout here. No variables are bound, so executeBindings only clears the
 * dirty flags, and invalidateAll just sets one bit and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.LoadingView;

public class TabPagerBinding extends RankFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Created here rather than in the static block; static initializers run in textual order, so
     * the map exists before the block below fills it.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public TabPagerBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // includes is null because the layout has no included layouts; views with ids go to slots
        // 1 to 5 and the root, found by its tag, to slot 0.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private TabPagerBinding(DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slot numbers follow the static table, so tab_layout at slot 2 is cast to
        // SlidingTabLayout and viewPager at slot 3 to ControllableViewPager.
        super(_bindingComponent, _root, 0, (LoadingView) bindings[5], (LinearLayout) bindings[1], (SlidingTabLayout) bindings[2], (TextView) bindings[4], (ControllableViewPager) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.tab_container, 1);
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.viewPager, 3);
        viewsWithIds.put(R.id.tv_error_hint, 4);
        viewsWithIds.put(R.id.loading_view, 5);
    }
}
