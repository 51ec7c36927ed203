/*
 * Holds direct references to the eight views of the delete-user failure layout, whose root is a
 * ConstraintLayout. The short inflate overload delegates to the full one with no parent. The full
 * one inflates without attaching, optionally adds the root to the parent, and then calls bind.
 * bind looks up each child by ID in order and throws, naming the first ID it did not find, rather
 * than return a partly filled holder.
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

/**
 * Obtained only through bind, so every public view field is non-null on any instance.
 */
public final class FragmentDeleteUserFailureBinding {
  /**
   * Private, and returned as the concrete ConstraintLayout type by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failureBtn;

  @NonNull
  public final ImageView failureIcon;

  @NonNull
  public final TextView failureTitle;

  @NonNull
  public final TextView reasonHint;

  @NonNull
  public final TextView reasonOrderContent;

  @NonNull
  public final TextView reasonOrderTitle;

  @NonNull
  public final TextView reasonSafetyContent;

  @NonNull
  public final TextView reasonSafetyTitle;

  private FragmentDeleteUserFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView failureBtn, @NonNull ImageView failureIcon, @NonNull TextView failureTitle,
      @NonNull TextView reasonHint, @NonNull TextView reasonOrderContent,
      @NonNull TextView reasonOrderTitle, @NonNull TextView reasonSafetyContent,
      @NonNull TextView reasonSafetyTitle) {
    this.rootView = rootView;
    this.failureBtn = failureBtn;
    this.failureIcon = failureIcon;
    this.failureTitle = failureTitle;
    this.reasonHint = reasonHint;
    this.reasonOrderContent = reasonOrderContent;
    this.reasonOrderTitle = reasonOrderTitle;
    this.reasonSafetyContent = reasonSafetyContent;
    this.reasonSafetyTitle = reasonSafetyTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind casts. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_delete_user_failure, parent, false);
    if (attachToParent) {
      // parent is dereferenced only in this branch, so it may be null only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserFailureBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still names the failing lookup after a break.
    int id;
    // Any null lookup jumps past the return to the error path. All eight must succeed, in this
    // order, to build the holder.
    missingId: {
      id = R.id.failure_btn;
      TextView failureBtn = ViewFinder.findChildView(rootView, id);
      if (failureBtn == null) {
        break missingId;
      }

      id = R.id.failure_icon;
      ImageView failureIcon = ViewFinder.findChildView(rootView, id);
      if (failureIcon == null) {
        break missingId;
      }

      id = R.id.failure_title;
      TextView failureTitle = ViewFinder.findChildView(rootView, id);
      if (failureTitle == null) {
        break missingId;
      }

      id = R.id.reason_hint;
      TextView reasonHint = ViewFinder.findChildView(rootView, id);
      if (reasonHint == null) {
        break missingId;
      }

      id = R.id.reason_order_content;
      TextView reasonOrderContent = ViewFinder.findChildView(rootView, id);
      if (reasonOrderContent == null) {
        break missingId;
      }

      id = R.id.reason_order_title;
      TextView reasonOrderTitle = ViewFinder.findChildView(rootView, id);
      if (reasonOrderTitle == null) {
        break missingId;
      }

      id = R.id.reason_safety_content;
      TextView reasonSafetyContent = ViewFinder.findChildView(rootView, id);
      if (reasonSafetyContent == null) {
        break missingId;
      }

      id = R.id.reason_safety_title;
      TextView reasonSafetyTitle = ViewFinder.findChildView(rootView, id);
      if (reasonSafetyTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new FragmentDeleteUserFailureBinding((ConstraintLayout) rootView, failureBtn,
          failureIcon, failureTitle, reasonHint, reasonOrderContent, reasonOrderTitle,
          reasonSafetyContent, reasonSafetyTitle);
    }
    // Resolves the leftover ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
