/*
 * Maps the home page layout's views into the FragmentHomePageBinding parent and links the included
 * loading-piece binding as a child. No model values are bound, so executeBindings only clears its
 * own flag and then runs the child's pending bindings. invalidateAll and hasPendingBindings also
 * forward to the included binding, so this binding counts as pending whenever the loading piece
 * is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.common.widget.StatusBarView;

public class FragmentHomeBinding extends FragmentHomePageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    // 16 slots; the include registered on slot 1, the FrameLayout, places the piece_loading_view
    // binding in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, new String[] {"piece_loading_view"}, new int[] {2}, new int[] {R.layout.piece_loading_view});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 15 are views found by ID; slot 0 is the root container and slot 1 is the tagged
    // FrameLayout.
    sViewsWithIds.put(R.id.status_bar, 3);
    sViewsWithIds.put(R.id.top_container, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.btn_notice, 6);
    sViewsWithIds.put(R.id.iv_home_notice, 7);
    sViewsWithIds.put(R.id.notice_red_dot, 8);
    sViewsWithIds.put(R.id.btn_download, 9);
    sViewsWithIds.put(R.id.iv_download, 10);
    sViewsWithIds.put(R.id.download_red_dot, 11);
    sViewsWithIds.put(R.id.download_small_red_dot, 12);
    sViewsWithIds.put(R.id.ll_btn_search, 13);
    sViewsWithIds.put(R.id.iv_search, 14);
    sViewsWithIds.put(R.id.viewpager, 15);
  }

  public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent constructor expects, so a layout whose view types
    // differ from these casts throws ClassCastException.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[10]
        , (ImageView) bindings[7]
        , (ImageView) bindings[14]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[8]
        , (BaseLottieLoadingBinding) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (StatusBarView) bindings[3]
        , (SlidingTabLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (ControllableViewPager) bindings[15]
        );
    this.rootLayout = (FrameLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Registers the included binding as a child of this one, so its rebinds are coordinated with
    // this binding.
    setContainedBinding(pieceLoadingView);
    this.rootContainer.setTag(null);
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
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also reaches the loading piece's views.
    pieceLoadingView.invalidateAll();
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings inside this pass instead of waiting for a separate frame.
    ViewDataBinding.executeBindingsOn(pieceLoadingView);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags may be clear while the child still has work, which still counts as pending.
    if (pieceLoadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
