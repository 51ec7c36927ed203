/*
 * Concrete data binding for a three-option type selector: a ShadowLayout root holding three
 * checkable containers, each with a text view. The layout has no binding variables, so
 * executeBindings only clears the dirty bits and sets no view state. Checking and text are left to
 * whoever holds the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CheckableRelativeLayout;
import com.gh.zqzs.common.widget.ShadowLayout;

public class ItemTypeSelectBinding extends CheckableLayoutBinding {
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final ShadowLayout mboundView0;

   static {
      // Each container and its text get fixed slots from 1 to 6, which the constructor's casts
      // depend on; slot 0 is the root.
      viewIdMap.put(R.id.container1, 1);
      viewIdMap.put(R.id.tv_type1, 2);
      viewIdMap.put(R.id.container2, 3);
      viewIdMap.put(R.id.tv_type2, 4);
      viewIdMap.put(R.id.container3, 5);
      viewIdMap.put(R.id.tv_type3, 6);
   }

   public ItemTypeSelectBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
   }

   private ItemTypeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (CheckableRelativeLayout)bindings[1], (CheckableRelativeLayout)bindings[3], (CheckableRelativeLayout)bindings[5], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[6]);
      this.mboundView0 = (ShadowLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      // Sets bit 1, so hasPendingBindings reports true until the scheduled executeBindings clears
      // it.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // Clears under the same lock that hasPendingBindings uses, so both read a consistent value.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
