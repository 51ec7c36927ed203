/*
 * Wraps the item_change_game_record_title layout, whose root is itself the only view, a TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class RecordTitleBinding {
  private final TextView rootView;

  private RecordTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static RecordTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_game_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only null is checked before the cast; a root that is not a TextView throws ClassCastException.
   */
  public static RecordTitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecordTitleBinding((TextView) rootView);
  }
}
