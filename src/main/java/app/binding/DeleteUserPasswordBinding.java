/*
 * View binding, not data binding, for the account-deletion password screen: it holds the
 * ConstraintLayout root and three child views. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, then calls bind. bind looks up each view by id and throws
 * if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CheckableImageView;

/**
 * View binding of layout/fragment_delete_user_password (account deletion, confirm by password):
 * the password input, its show/hide toggle and the submit button.
 */
public final class DeleteUserPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final CheckableImageView eyeButton;

  @NonNull
  public final CheckedTextView postButton;

  private DeleteUserPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull CheckableImageView eyeButton, @NonNull CheckedTextView postButton) {
    this.rootView = rootView;
    this.input = input;
    this.eyeButton = eyeButton;
    this.postButton = postButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the XML layout params and returns the
    // layout root rather than the parent, which bind needs. The root is then added by hand only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_delete_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteUserPasswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one fails the exception names the first missing
    // view. For example, with input and eye_button present but post_button absent, the message
    // names post_button's resource.
    int id = R.id.input;
    EditText input = ViewBindings.findChildViewById(rootView, id);
    if (input != null) {
      id = R.id.eye_button;
      CheckableImageView eyeButton = ViewBindings.findChildViewById(rootView, id);
      if (eyeButton != null) {
        id = R.id.post_button;
        CheckedTextView postButton = ViewBindings.findChildViewById(rootView, id);
        if (postButton != null) {
          // The cast requires the bound view to be a ConstraintLayout, and any other root type
          // throws ClassCastException.
          return new DeleteUserPasswordBinding((ConstraintLayout) rootView, input, eyeButton, postButton);
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
