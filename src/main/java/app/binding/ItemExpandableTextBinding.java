/*
 * Concrete data binding for a row with an icon, a title line, an action text and an expandable
 * text view, filled from a RowData variable. setGameExtra stores the row and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and, if
 * either bit is set, writes the subtitle, icon URL and title into the views. There is no included
 * layout, so no child binding has to be executed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

import app.model.RowData;
import app.util2.BindingAdapters;

public class ItemExpandableTextBinding extends GameCardBinding7 {
   /**
    * Null because this layout includes no other layouts.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final RelativeLayout mboundView0;

   static {
      // The container and the expandable text are only looked up by id, in slots 4 and 5.
      viewIdMap.put(R.id.title_container, 4);
      viewIdMap.put(R.id.tv_content, 5);
   }

   public ItemExpandableTextBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
   }

   private ItemExpandableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (CustomPainSizeTextView)bindings[3], (ImageView)bindings[1], (LinearLayout)bindings[4], (ExpendTextView)bindings[5], (CustomPainSizeTextView)bindings[2]);
      // Tags are cleared only on the views the bindings write to and on the root.
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.mboundView0 = (RelativeLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.actionView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RowData gameExtra = this.gameExtra;
      // flag 1 is set by setGameExtra, flag 2 by invalidateAll
      long gameExtraChanged = dirtyFlags & 3L;
      // Starts null, so it stays null when the row or its icon object is missing.
      String iconUrl = null;
      String content;
      String subtitle;
      if (gameExtraChanged != 0L) {
         RowData.Icon2 gameIcon;
         if (gameExtra != null) {
            // Per the writes below, the row's title goes to actionView and its subtitle to
            // titleView.
            content = gameExtra.getTitle();
            gameIcon = gameExtra.getIcon();
            subtitle = gameExtra.getSubtitle();
         } else {
            subtitle = null;
            content = null;
            gameIcon = null;
         }

         if (gameIcon != null) {
            iconUrl = gameIcon.getIcon();
         }
      } else {
         // These nulls are never written, because the block below uses the same test.
         subtitle = null;
         content = null;
      }

      if (gameExtraChanged != 0L) {
         // Visibility comes from the same subtitle string that is written as text on the next
         // line.
         BindingAdapters.setVisibleIfNotEmpty(this.titleView, subtitle);
         TextViewBindingAdapter.setText(this.titleView, subtitle);
         BindingAdapters.loadImageFromUrl(this.iconView, iconUrl);
         TextViewBindingAdapter.setText(this.actionView, content);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         // With no child bindings, only this binding's own bits decide the answer.
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 alone passes the 3L test, so every view is refreshed.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setGameExtra(RowData gameExtra) {
      this.gameExtra = gameExtra;
      synchronized(this) {
         // ORs bit 1 so it coexists with a pending bit 2.
         this.mDirtyFlags |= 1L;
      }

      // Notifies property id 56 before scheduling the rebind.
      this.notifyPropertyChanged(56);
      super.requestRebind();
   }
}
