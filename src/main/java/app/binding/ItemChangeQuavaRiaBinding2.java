/*
 * Concrete data binding that fills a change-game record row from a ChangeGameRecord2. setItem
 * stores the record, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the dirty bits under the lock, derives texts, icon URLs, tag visibility and a timestamp,
 * and writes them into the views and into the included game icon binding, which it executes in the
 * same pass. invalidateAll marks everything for a full bind and also invalidates the child
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import app.util2.BindingAdapters;
import exchange2.ChangeGameRecord2;

public class ItemChangeQuavaRiaBinding2 extends ItemChangeQuavaRiaBinding {
   /**
    * Nine binding slots; slot 6 is the included piece_game_icon layout, placed inside the root
    * view in slot 0.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
   private static final SparseIntArray viewIdMap;
   /**
    * All bits are set until the constructor's invalidateAll replaces them with 4.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;
   private final SuperTextView mboundView3;

   static {
      includedLayouts.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{6}, new int[]{R.layout.piece_game_icon});
      // Views located only by id go into fixed slots: the divider in 7 and the operation view in
      // 8.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.view_divider, 7);
      viewIdMap.put(R.id.tv_operation, 8);
   }

   public ItemChangeQuavaRiaBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
   }

   private ItemChangeQuavaRiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (PieceGameIconBinding)bindings[6], (CustomPainSizeTextView)bindings[5], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[1], (View)bindings[7]);
      // Registers the included icon binding as a child so it follows this binding's lifecycle.
      this.setContainedBinding(this.gameIcon);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView3 = (SuperTextView)bindings[3];
      this.mboundView3.setTag(null);
      this.tvGameName.setTag(null);
      this.tvIncome.setTag(null);
      this.tvAmount.setTag(null);
      this.tvLabel.setTag(null);
      this.setRootTag(root);
      // Schedules the first bind with every view-writing block enabled.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChangeGameRecord2 model = this.model;
      // flag 2 is set by setItem, flag 4 by invalidateAll
      long modelChanged = dirtyFlags & 6L;
      long dateAdded;
      String versionName;
      int tagVisibility;
      String amount;
      String iconFrame;
      String incomeText;
      String tagText;
      String icon;
      if (modelChanged != 0L) {
         int income;
         GameInfo gameInfo;
         // A null record falls back to 0 points, time 0 and null strings, so the views receive
         // empty values instead of keeping old ones.
         if (model != null) {
            income = model.getChangeGamePoints();
            gameInfo = model.getGame();
            dateAdded = model.getCreatedTime();
            amount = String.valueOf(model.getWelfareValue());
         } else {
            dateAdded = 0L;
            amount = null;
            income = 0;
            gameInfo = null;
         }

         // The resource label is concatenated with the points number; for example, 30 points gives
         // the label followed by "30", and a null record ends in "0".
         incomeText = this.tvGameName.getResources().getString(R.string.item_change_game_income_label_add) + income;
         if (gameInfo != null) {
            iconFrame = gameInfo.getOriginalIcon();
            icon = gameInfo.getIcon();
            tagText = gameInfo.getShowName();
            versionName = gameInfo.getVersionSuffix();
         } else {
            icon = null;
            tagText = null;
            versionName = null;
            iconFrame = null;
         }

         int hasTag;
         // A tag counts only when the show name is non-null and has at least one character; an
         // empty string hides the tag view just as null does.
         if ((tagText != null ? tagText.length() : 0) > 0) {
            hasTag = 1;
         } else {
            hasTag = 0;
         }

         if (modelChanged != 0L) {
            // Records the chosen tag branch in the local copy of the flags only; mDirtyFlags is
            // not touched.
            dirtyFlags |= hasTag != 0 ? 16L : 8L;
         }

         // 0 and 8 are View.VISIBLE and View.GONE, so a row without a tag also frees the tag's
         // space.
         tagVisibility = hasTag != 0 ? 0 : 8;
      } else {
         // These defaults are never written to views: the block below uses the same 6L test, so it
         // is skipped too.
         dateAdded = 0L;
         iconFrame = null;
         tagText = null;
         incomeText = null;
         amount = null;
         tagVisibility = 0;
         icon = null;
         versionName = null;
      }

      if ((dirtyFlags & 6L) != 0L) {
         this.gameIcon.setIcon(icon);
         this.gameIcon.setIconFrame(iconFrame);
         TextViewBindingAdapter.setText(this.mboundView3, tagText);
         this.mboundView3.setVisibility(tagVisibility);
         TextViewBindingAdapter.setText(this.tvGameName, incomeText);
         TextViewBindingAdapter.setText(this.tvIncome, versionName);
         TextViewBindingAdapter.setText(this.tvAmount, amount);
         // Receives 0 when the record is null.
         BindingAdapters.setDateTimeText(this.tvLabel, dateAdded);
      }

      // The radius comes from a dimension resource, not from the record, so it is set only on a
      // full invalidation and not on each setItem.
      if ((dirtyFlags & 4L) != 0L) {
         this.gameIcon.setIconRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius_5));
      }

      // Runs the child's pending bindings now, so the icon and frame set above appear in this same
      // pass.
      ViewDataBinding.executeBindingsOn(this.gameIcon);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // A pending change in the included icon binding also counts, since it still needs a pass.
      if (this.gameIcon.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, dropping any bit 2; bit 4 alone passes both the 6L and 4L
         // tests, so every block still runs.
         this.mDirtyFlags = 4L;
      }

      this.gameIcon.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setItem(ChangeGameRecord2 item) {
      this.model = item;
      synchronized(this) {
         // ORs bit 2 so a pending invalidateAll bit is kept.
         this.mDirtyFlags |= 2L;
      }

      // Notifies listeners of property id 21, then requests a rebind that later runs
      // executeBindings.
      this.notifyPropertyChanged(21);
      super.requestRebind();
   }
}
