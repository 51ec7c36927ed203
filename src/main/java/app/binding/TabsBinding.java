/*
 * Binds a tab layout with a pager that has no binding expressions. The constructor maps seven
 * slots, passes the divider, tab container, indicator, tab layout, frame and pager to the
 * VellevanBinding base, and keeps the root privately. Its one dirty bit only drives the rebind
 * cycle: invalidateAll sets 0x1, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class TabsBinding extends VellevanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root view itself; slots 1 to 6 come from these ids.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tab_container, 1);
    sViewsWithIds.put(R.id.tab_layout_container, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.tab_indicator, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }
  private final LinearLayout rootLayout;

  /**
   * -1 until the constructor's invalidateAll sets it to 0x1; executeBindings then sets it to 0.
   */
  private long dirtyFlags = -1;

  public TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.gh.zqzs.common.widget.TabIndicatorView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.gh.zqzs.common.widget.ControllableViewPager) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Marks the binding dirty and schedules a pass right after construction. That pass only resets
    // the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
