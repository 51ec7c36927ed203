/*
 * Finds the head icon, head title and hint ImageViews under a ConstraintLayout root and keeps them
 * in one binding. bind checks them in that order and throws a NullPointerException naming the
 * first one that is absent. Only when all three exist is the root cast and the binding built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class HeadIconBinding {

  private final ConstraintLayout rootView;

  public final ImageView headIcon;

  public final ImageView headTitle;

  public final ImageView hint;

  private HeadIconBinding(
       final ConstraintLayout rootView, final ImageView headIcon, final ImageView headTitle,
       final ImageView hint) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.headTitle = headTitle;
    this.hint = hint;
  }

  /**
   * rootView is private, and this getter is the only way the shown code exposes it.
   */
  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static HeadIconBinding bind( final View rootView) {
    // id always holds the view currently being looked up, for the error message
    int id = R.id.head_icon;
    final ImageView headIcon = (ImageView) ViewFinder.findChildView(rootView, id);
    if (headIcon != null) {
      id = R.id.head_title;
      final ImageView headTitle = (ImageView) ViewFinder.findChildView(rootView, id);
      if (headTitle != null) {
        id = R.id.hint;
        // If hint is absent, id already holds R.id.hint, so the thrown message names it.
        final ImageView hint = (ImageView) ViewFinder.findChildView(rootView, id);
        if (hint != null) {
          return new HeadIconBinding((ConstraintLayout) rootView, headIcon, headTitle,
            hint);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
