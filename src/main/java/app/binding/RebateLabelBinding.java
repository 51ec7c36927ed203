/*
 * Wraps a layout whose root is itself the label, so the root and both label fields refer to the
 * same TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of item_rebate_label, the section label (a rebate type) in a game's rebate list.
 */
public final class RebateLabelBinding {
  private final TextView rootView;

  public final TextView tvLabel;

  /** The label under the name the game's gift list uses. */
  public final TextView labelText;

  private RebateLabelBinding(TextView rootView) {
    this.rootView = rootView;
    this.tvLabel = rootView;
    this.labelText = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static RebateLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below; with
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.item_rebate_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RebateLabelBinding bind(View rootView) {
    // The cast requires the root of item_rebate_label to be a TextView.
    return new RebateLabelBinding((TextView) rootView);
  }
}
