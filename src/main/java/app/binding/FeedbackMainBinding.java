/*
 * Wraps the five feedback category rows of fragment_main_feedbback, whose root is a LinearLayout.
 * bind looks up the rows in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. inflate builds the layout and then goes
 * through bind, so both paths check the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class FeedbackMainBinding {

  private final LinearLayout rootView;

  public final RelativeLayout itemAppAdvise;

  public final RelativeLayout itemAppFault;

  public final RelativeLayout itemGameEmploy;

  public final RelativeLayout itemGameProblem;

  public final RelativeLayout itemOtherFeedback;

  private FeedbackMainBinding(
       final LinearLayout rootView, final RelativeLayout itemAppAdvise,
       final RelativeLayout itemAppFault, final RelativeLayout itemGameEmploy,
       final RelativeLayout itemGameProblem, final RelativeLayout itemOtherFeedback) {
    this.rootView = rootView;
    this.itemAppAdvise = itemAppAdvise;
    this.itemAppFault = itemAppFault;
    this.itemGameEmploy = itemGameEmploy;
    this.itemGameProblem = itemGameProblem;
    this.itemOtherFeedback = itemOtherFeedback;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static FeedbackMainBinding bind( final View rootView) {
    // id always holds the view currently being looked up, for the error message
    int id = R.id.item_app_advise;
    final RelativeLayout itemAppAdvise = (RelativeLayout) ViewFinder.findChildView(rootView, id);
    // Each nested check sets id before its lookup. For example, if item_app_fault is absent, id
    // already equals it when the throw below runs.
    if (itemAppAdvise != null) {
      id = R.id.item_app_fault;
      final RelativeLayout itemAppFault = (RelativeLayout) ViewFinder.findChildView(rootView, id);
      if (itemAppFault != null) {
        id = R.id.item_game_employ;
        final RelativeLayout itemGameEmploy = (RelativeLayout) ViewFinder.findChildView(rootView, id);
        if (itemGameEmploy != null) {
          id = R.id.item_game_problem;
          final RelativeLayout itemGameProblem = (RelativeLayout) ViewFinder.findChildView(rootView, id);
          if (itemGameProblem != null) {
            id = R.id.item_other_feedback;
            final RelativeLayout itemOtherFeedback = (RelativeLayout) ViewFinder.findChildView(rootView, id);
            if (itemOtherFeedback != null) {
              // The root is cast to LinearLayout only after every row has been found. A wrong root
              // type therefore shows up as a ClassCastException, not as the missing-view error.
              return new FeedbackMainBinding((LinearLayout) rootView, itemAppAdvise, itemAppFault,
                itemGameEmploy, itemGameProblem, itemOtherFeedback);
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static FeedbackMainBinding inflate( final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FeedbackMainBinding inflate( final LayoutInflater inflater,
       final ViewGroup parent,  final boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted, so the parent
    // still supplies layout params; addView below does the attaching before bind runs.
    final View root = inflater.inflate(R.layout.fragment_main_feedbback, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

}
