/*
 * Binds a filter list screen whose only dynamic part is an included error panel. The constructor
 * maps ten view slots, one of which is the included piece_list_error layout, and registers that
 * child binding. executeBindings, hasPendingBindings and invalidateAll each forward to the panel.
 * Refreshing this binding therefore refreshes the panel, and pending work in the panel counts as
 * pending here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class FilterListBinding extends FilterListBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots match the count passed to mapBindings. The include sits in the root (index 0) and
    // places the error panel at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"piece_list_error"},
      new int[] {1},
      new int[] {R.layout.piece_list_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_head_container, 2);
    sViewsWithIds.put(R.id.filter_hot, 3);
    sViewsWithIds.put(R.id.filter_last, 4);
    sViewsWithIds.put(R.id.filter_anchor, 5);
    sViewsWithIds.put(R.id.swiperefresh, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
    sViewsWithIds.put(R.id.pg_list_loading, 8);
    sViewsWithIds.put(R.id.filter_container, 9);
  }
  /**
   * -1 until invalidateAll sets the single full-refresh bit 0x2.
   */
  private long dirtyFlags = -1;

  public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }

  private FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.CheckedTextView) bindings[5]
        , (com.gh.zqzs.common.widget.GameFilterView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.gh.zqzs.common.widget.LoadingView) bindings[8]
        , (PieceListErrorBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout) bindings[6]
        );
    this.rootLayout.setTag(null);
    // Registered as a contained binding so that rebind requests from the panel go through this
    // binding.
    setContainedBinding(pieceErrorPanel);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // There are no expressions of its own here, so a pass only clears the flags and runs the
    // panel's pending bindings.
    ViewDataBinding.executeBindingsOn(pieceErrorPanel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
    }
    // The panel is checked after this binding's own flags, so pending work on either side keeps a
    // rebind due.
    if (pieceErrorPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // The panel is invalidated before requestRebind, so the pass that follows also has the panel's
    // work marked.
    pieceErrorPanel.invalidateAll();
    requestRebind();
  }

}
