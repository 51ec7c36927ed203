/*
 * Keeps typed references to the six required views of the fragment_delete_user_confirm layout,
 * whose root is a ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * looks up each child in turn and throws, naming the first absent id, or else builds the binding
 * with every view set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class DeleteUserConfirmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView phoneText;

  /**
   * Called only from bind, after each view has been checked for null. Here the parameter order
   * matches the field order, and bind's return passes the views in that same order.
   */
  private DeleteUserConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameText, @NonNull TextView negativeButton,
      @NonNull TextView nickNameText, @NonNull TextView positiveButton,
      @NonNull ImageView avatarImage, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.accountNameText = accountNameText;
    this.negativeButton = negativeButton;
    this.nickNameText = nickNameText;
    this.positiveButton = positiveButton;
    this.avatarImage = avatarImage;
    this.phoneText = phoneText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and calls addView itself when attachToParent is true, so parent must not be
   * null in that case. bind sees the same root either way.
   */
  @NonNull
  public static DeleteUserConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_user_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first null. rootView must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException. If account_name and
   * negative_btn resolve but nick_name does not, the exception names nick_name and no later view
   * is searched.
   */
  @NonNull
  public static DeleteUserConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountNameText = ViewFinder.findChildView(rootView, R.id.account_name);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeButton = ViewFinder.findChildView(rootView, R.id.negative_btn);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickNameText = ViewFinder.findChildView(rootView, R.id.nick_name);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveButton = ViewFinder.findChildView(rootView, R.id.positive_btn);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView avatarImage = ViewFinder.findChildView(rootView, R.id.user_icon);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView phoneText = ViewFinder.findChildView(rootView, R.id.user_phone);
      if (phoneText == null) {
        break missingId;
      }

      return new DeleteUserConfirmBinding((ConstraintLayout) rootView, accountNameText,
          negativeButton, nickNameText, positiveButton, avatarImage, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
