/*
 * Plain view binding for the atlas topic item that inflates the layout and looks up its single
 * RecyclerView. inflate always inflates detached and then optionally adds the root to the parent,
 * and bind fails fast with a named error when the list view is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Plain view binding with no variables or rebinding; it only holds the views of
 * item_lannelia_atlas_topic.
 */
public final class ItemLanneliaAtlasTopicBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private ItemLanneliaAtlasTopicBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLanneliaAtlasTopicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from the parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.item_lannelia_atlas_topic, parent, false);
    // The view is added only when asked, so an adapter can pass false and let the RecyclerView
    // attach the item.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanneliaAtlasTopicBinding bind(View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view: breaking out skips the
    // constructor and reaches the error with id still set.
    missingId: {
      id = R.id.container_atlas;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new ItemLanneliaAtlasTopicBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
