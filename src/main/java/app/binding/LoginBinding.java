/*
 * Binds a login screen: the root ConstraintLayout, an included piece_switch_login layout, and
 * title, description, input, privacy and post views found by id. It has no binding expressions of
 * its own, so each pass only clears its flags and runs the bindings of the contained btnPost
 * binding. Invalidation and pending checks are passed on to that same contained binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class LoginBinding extends PostInputBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final ConstraintLayout mboundView0;
  
  private long mDirtyFlags = -1L;
  
  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    // The 11 slots are: 0 for the root, 1 for the include, and 2-10 for the views in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of local observable fields passed to the parent, and each slot is cast to
    // the type its constructor parameter expects.
    super(bindingComponent, root, 1, (TextView)bindings[3], (EditText)bindings[4], (ImageView)bindings[6], (View)bindings[5],
        (ToolbarBinding)bindings[1], (CheckedTextView)bindings[10], (CheckBox)bindings[8], (LinearLayout)bindings[7],
        (TextView)bindings[9], (TextView)bindings[2]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Registering btnPost lets its lifecycle owner and rebind requests follow this binding's.
    setContainedBinding(this.btnPost);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expression here reads the flags, so the pass clears them and hands off to btnPost.
      this.mDirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.btnPost);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // With no own dirty bits, the pending state is whatever btnPost reports.
    return this.btnPost.hasPendingBindings();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the only value this class ever writes, so any pass after invalidation runs
      // btnPost's bindings.
      this.mDirtyFlags = 2L;
    } 
    this.btnPost.invalidateAll();
    requestRebind();
  }
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The root in slot 0 hosts the piece_switch_login include, whose binding fills slot 1.
    sIncludes.setIncludes(0, new String[] { "piece_switch_login" }, new int[] { 1 }, new int[] { R.layout.piece_switch_login });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mobile.auth.R.id.title, 2);
    sViewsWithIds.put(R.id.desc, 3);
    sViewsWithIds.put(R.id.input, 4);
    sViewsWithIds.put(R.id.input_line, 5);
    sViewsWithIds.put(R.id.input_delete, 6);
    sViewsWithIds.put(R.id.privacy_container, 7);
    sViewsWithIds.put(R.id.privacy_check, 8);
    sViewsWithIds.put(R.id.privacy_hint, 9);
    sViewsWithIds.put(R.id.post_button, 10);
  }
}
