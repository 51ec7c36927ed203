/*
 * Abstract data binding for a game voucher card with title, cover, badge, price, original price,
 * tag, description, date and status views and a Voucher variable, plus static inflate helpers for
 * the item_game_voucher layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import app.model.Voucher;

public abstract class ItemGameVoucherBinding extends ViewDataBinding {
   public final TextView tvTitle;
   public final ImageView ivCover;
   public final ImageView ivBadge;
   public final ConstraintLayout layoutContainer;
   public final TextView tvPrice;
   public final TextView tvOriginalPrice;
   public final TextView tvTag;
   public final TextView tvDesc;
   public final TextView tvDate;
   public final TextView tvStatus;

   /**
    * Not a separate view: the constructor points it at the same TextView as tvDate, so text
    * written through either name replaces the other.
    */
   public final TextView tvVoucherGetTips;
   protected Voucher item;

   /**
    * Takes ten views; the eleventh field is derived from tvDate instead of being passed in.
    */
   protected ItemGameVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivCover, ImageView ivBadge, ConstraintLayout layoutContainer, TextView tvPrice, TextView tvOriginalPrice, TextView tvTag, TextView tvDesc, TextView tvDate, TextView tvStatus) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvTitle = tvTitle;
      this.ivCover = ivCover;
      this.ivBadge = ivBadge;
      this.layoutContainer = layoutContainer;
      this.tvPrice = tvPrice;
      this.tvOriginalPrice = tvOriginalPrice;
      this.tvTag = tvTag;
      this.tvDesc = tvDesc;
      this.tvDate = tvDate;
      this.tvStatus = tvStatus;
      this.tvVoucherGetTips = tvDate;
   }

   public abstract void setItem(Voucher item);

   /**
    * Uses the default binding component; the deprecated overload takes one explicitly.
    */
   public static ItemGameVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemGameVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // When attachToRoot is true, the new view is added to root.
      return (ItemGameVoucherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_voucher, root, attachToRoot, component);
   }

    public Voucher getItem() {
        return item;
    }
}
