/*
 * Maps the tab container layout's views into the MyVoucherBinding parent: the tab layout, its
 * indicator, the view pager, an action text and the surrounding containers, all found by ID. No
 * model data is bound here. invalidateAll sets a single flag and executeBindings only clears it,
 * so hasPendingBindings reports true only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

public class TabContainerBinding extends MyVoucherBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout rootView;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are the views found by ID and slot 0 is the root, so the array needs 8 entries.
    sViewsWithIds.put(R.id.tab_container, 1);
    sViewsWithIds.put(R.id.tab_layout_container, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.tab_indicator, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.tv_action, 7);
  }

  public TabContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, which is why slot
    // 4 comes first.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (LinearLayout) bindings[1]
        , (TabIndicatorView) bindings[5]
        , (TabLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[7]
        , (ControllableViewPager) bindings[6]
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    // Associates this binding with the root view, so the binding can later be retrieved from that
    // view.
    setRootTag(root);
    // initialize invalidate flag
    invalidateAll();
  }

  /**
   * Invalidates any flags that are currently set. It does the same for all dependencies.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag bit; setting it just marks a pass as pending, because nothing is bound.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, which ends the pending state reported by
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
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
}
