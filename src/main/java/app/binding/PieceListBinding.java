/*
 * Binds a game list screen made of a toolbar, date and type button rows, a swipe-refresh list, a
 * loading view and two included layouts: an error panel and a status-bar placeholder. The
 * constructor maps 25 view slots, hands them to the NewGameBinding base and registers both
 * includes as contained bindings. This binding has no expressions of its own, so executeBindings,
 * hasPendingBindings and invalidateAll forward to both includes. Refreshing this screen always
 * refreshes both of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class PieceListBinding extends NewGameBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include index is the slot of the parent view. The root (slot 0) includes the error panel
    // at slot 3, and the app bar (slot 1) includes the status-bar placeholder at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
      new String[] {"piece_list_error"},
      new int[] {3},
      new int[] {R.layout.piece_list_error});
    sIncludes.setIncludes(1, 
      new String[] {"piece_status_bar_placeholder"},
      new int[] {2},
      new int[] {R.layout.piece_status_bar_placeholder});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swiperefresh, 4);
    sViewsWithIds.put(R.id.toolbar_title, 5);
    sViewsWithIds.put(R.id.iv_search, 6);
    sViewsWithIds.put(R.id.btn_download, 7);
    sViewsWithIds.put(R.id.iv_download, 8);
    sViewsWithIds.put(R.id.download_red_dot, 9);
    sViewsWithIds.put(R.id.download_small_red_dot, 10);
    sViewsWithIds.put(R.id.horizontal_scroll_view, 11);
    sViewsWithIds.put(R.id.container_date, 12);
    sViewsWithIds.put(R.id.btn_past, 13);
    sViewsWithIds.put(R.id.btn_yesterday, 14);
    sViewsWithIds.put(R.id.btn_today, 15);
    sViewsWithIds.put(R.id.btn_tomorrow, 16);
    sViewsWithIds.put(R.id.btn_later, 17);
    sViewsWithIds.put(R.id.recyclerview, 18);
    sViewsWithIds.put(R.id.container_all_type, 19);
    sViewsWithIds.put(R.id.btn_type_one, 20);
    sViewsWithIds.put(R.id.btn_type_two, 21);
    sViewsWithIds.put(R.id.btn_type_three, 22);
    sViewsWithIds.put(R.id.btn_type_four, 23);
    sViewsWithIds.put(R.id.pg_list_loading, 24);
  }
  /**
   * -1 until invalidateAll sets bit 0x4. Bits 0x1 and 0x2 are left for the two local fields passed
   * to the base constructor.
   */
  private long dirtyFlags = -1;

  public PieceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
  }

  private PieceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 2
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.HorizontalScrollView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (com.gh.zqzs.common.widget.LoadingView) bindings[24]
        , (PieceListErrorBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (StatusBarBinding) bindings[2]
        , (com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        );
    // Clears the tags on the app bar and the empty layout before the binding is stored on the
    // root.
    this.appBar.setTag(null);
    this.emptyLayout.setTag(null);
    // Both includes are registered as contained, so their rebind requests go through this binding.
    setContainedBinding(pieceErrorPanel);
    setContainedBinding(pieceHeader);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // With no expressions here, a pass clears the flags and then runs any pending work in the
    // header and then the error panel.
    ViewDataBinding.executeBindingsOn(pieceHeader);
    ViewDataBinding.executeBindingsOn(pieceErrorPanel);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
    }
    // Pending work in this binding or in either include counts; the checks stop at the first true.
    if (pieceHeader.hasPendingBindings()) {
      return true;
    }
    if (pieceErrorPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding is marked first, then both includes are invalidated. A single requestRebind
        // then schedules a pass that reaches the includes through executeBindings.
        dirtyFlags = 0x4L;
    }
    pieceHeader.invalidateAll();
    pieceErrorPanel.invalidateAll();
    requestRebind();
  }

}
