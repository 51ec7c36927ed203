/*
 * View binding whose layout root is itself a RecyclerView, so the root and the recyclerView field
 * are the same object. inflate inflates item_lannelia_horizontal_topic and hands the view to bind,
 * which rejects null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class ItemLanneliaHorizontalTopicBinding {
   private final RecyclerView rootView;
   public final RecyclerView recyclerView;

   private ItemLanneliaHorizontalTopicBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static ItemLanneliaHorizontalTopicBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any other type throws ClassCastException here.
         RecyclerView recyclerView = (RecyclerView)rootView;
         return new ItemLanneliaHorizontalTopicBinding(recyclerView, recyclerView);
      }
   }

   public static ItemLanneliaHorizontalTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes the call return the layout's own root, not the parent; attaching
      // is done by hand below, and parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_lannelia_horizontal_topic, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public RecyclerView getRoot() {
      return this.rootView;
   }
}
