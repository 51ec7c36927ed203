/*
 * Plain view binding with no data: bind looks up the one required child by id and wraps it
 * together with the root, throwing if the child is absent. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_history_version_list: the history-version
 * screen's switch above the shared piece_list (which BaseListFragment finds by id).
 */
public final class HistoryVersionListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View switchView;

  private HistoryVersionListBinding(@NonNull LinearLayout rootView, @NonNull View switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVersionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVersionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_history_version_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVersionListBinding bind(@NonNull View rootView) {
    View switchView = rootView.findViewById(R.id.switch_view);
    // A layout without switch_view fails here with a NullPointerException rather than later.
    if (switchView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switch_view)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new HistoryVersionListBinding((LinearLayout) rootView, switchView);
  }
}
