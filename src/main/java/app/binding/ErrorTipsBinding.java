/*
 * Wraps an error-tips LinearLayout by finding its error button and error text; the root itself
 * serves as both errorContainer and container. bind returns a binding only when both child views
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class ErrorTipsBinding {

  private final LinearLayout rootView;

  public final ImageView btnError;

  public final LinearLayout errorContainer;

  public final TextView tvError;

  public final LinearLayout container;

  private ErrorTipsBinding(
       final LinearLayout rootView, final ImageView btnError,
       final LinearLayout errorContainer, final TextView tvError) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.errorContainer = errorContainer;
    this.tvError = tvError;
    // container is a second name for errorContainer, which is the root view itself.
    this.container = errorContainer;
  }

  public static ErrorTipsBinding bind( final View rootView) {
    // id always holds the view that was not found, for the error message
    int id = R.id.btn_error;
    final ImageView btnError = (ImageView) ViewFinder.findChildView(rootView, id);
    if (btnError != null) {
      // The root is reused as the container, so a root that is not a LinearLayout fails here with
      // a ClassCastException.
      final LinearLayout errorContainer = (LinearLayout) rootView;

      final TextView tvError = (TextView) ViewFinder.findChildView(rootView, R.id.tv_error);
      if (tvError != null) {
        return new ErrorTipsBinding((LinearLayout) rootView, btnError, errorContainer,
          tvError);
      }
      // This is reached only when the button exists but the text does not, so the message names
      // tv_error.
      id = R.id.tv_error;
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
