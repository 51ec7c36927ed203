/*
 * Binds a password input layout that has no binding expressions. The constructor maps six view
 * slots, passes the title, input, status icon, underline and post button to the SearchBarBinding
 * base, and keeps the root. The dirty flag only drives the rebind cycle: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class PasswordInputBinding extends SearchBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root. Slots 1 to 5 are found by these ids and passed to the base constructor in
   * a different order than their slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.input, 2);
    sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.password_status, 3);
    sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.input_line, 4);
    sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.post_button, 5);
  }
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PasswordInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private PasswordInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[4]
        , (com.gh.zqzs.common.widget.CheckableImageView) bindings[3]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views, so a pass only marks the binding clean.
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
