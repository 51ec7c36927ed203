/*
 * Binds the item_rebate_activite row layout by hand rather than through the data binding library.
 * inflate builds the view tree and hands it to bind, which looks up the three required text views
 * and fails with the name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;

public final class RebateItemBinding {
  private final ConstraintLayout rootView;

  public final TextView description;

  public final TextView operation;

  public final TextView title;

  /** The same views under the names the rebate list's adapter uses. */
  public final TextView tvTitle;

  public final TextView tvContent;

  public final TextView btnAction;

  private RebateItemBinding(ConstraintLayout rootView, TextView description,
      TextView operation, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.operation = operation;
    this.title = title;
    this.tvTitle = title;
    this.tvContent = description;
    this.btnAction = operation;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RebateItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent can supply layout params, then adds
    // the view only when asked. parent must be non-null in that case, or addView throws.
    View root = inflater.inflate(R.layout.item_rebate_activite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RebateItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. The lookups
    // run in the order description, operation, title.
    missingId: {
      id = R.id.tv_description;
      TextView description = ViewFinder.findRequiredView(rootView, R.id.tv_description);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView operation = ViewFinder.findRequiredView(rootView, R.id.tv_operation);
      if (operation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewFinder.findRequiredView(rootView, R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new RebateItemBinding((ConstraintLayout) rootView, description, operation, title);
    }
    // Example: if tv_operation is absent, id is R.id.tv_operation and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
