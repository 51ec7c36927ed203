/*
 * Abstract data binding for a game specification card. It holds references to top and bottom rows,
 * a discount tag, the included icon binding, an arrow, three price containers, a shrink-wrap spec
 * list, two value texts and a label, plus a Game variable. Subclasses supply setItem, and getItem
 * returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.model.Game;

public abstract class ItemGameSpecsBinding extends ViewDataBinding {
   public final LinearLayout layoutTop;
   public final LinearLayout layoutBottom;
   public final DiscountTagView discountTag;
   /**
    * This is an included layout's binding, not a view; its views are reached through its own
    * fields.
    */
   public final PieceGameIconBinding layoutIcon;
   public final ImageView ivArrow;
   public final LinearLayout layoutPriceA;
   public final ShrinkWrapLinearLayout layoutSpecs;
   public final LinearLayout layoutPriceB;
   public final LinearLayout layoutPriceC;
   public final CustomPainSizeTextView tvValueA;
   public final TextView tvLabel;
   public final CustomPainSizeTextView tvValueB;
   protected Game item;

   /**
    * Only view references are assigned; item stays null until assigned.
    */
   protected ItemGameSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutTop, LinearLayout layoutBottom, DiscountTagView discountTag, PieceGameIconBinding layoutIcon, ImageView ivArrow, LinearLayout layoutPriceA, ShrinkWrapLinearLayout layoutSpecs, LinearLayout layoutPriceB, LinearLayout layoutPriceC, CustomPainSizeTextView tvValueA, TextView tvLabel, CustomPainSizeTextView tvValueB) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutTop = layoutTop;
      this.layoutBottom = layoutBottom;
      this.discountTag = discountTag;
      this.layoutIcon = layoutIcon;
      this.ivArrow = ivArrow;
      this.layoutPriceA = layoutPriceA;
      this.layoutSpecs = layoutSpecs;
      this.layoutPriceB = layoutPriceB;
      this.layoutPriceC = layoutPriceC;
      this.tvValueA = tvValueA;
      this.tvLabel = tvLabel;
      this.tvValueB = tvValueB;
   }

   public Game getItem() {
      return this.item;
   }

   public abstract void setItem(Game item);
}
