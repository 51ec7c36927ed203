/*
 * Binds the fragment_delete_user_verify_phone layout: a code button, a description, a
 * VerifyEditView input and a title. inflate inflates the layout detached, attaches it by hand when
 * asked, and passes the root to bind. bind finds the four required children in a fixed order and
 * throws a NullPointerException with the resource name of the first one missing. Three more fields
 * expose input, codeButton and desc under second names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.VerifyEditView;

public final class DeleteUserVerifyPhoneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final VerifyEditView input;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerifyEditView codeInput;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView tipText;

  private DeleteUserVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeButton, @NonNull TextView desc, @NonNull VerifyEditView input,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.codeButton = codeButton;
    this.desc = desc;
    this.input = input;
    this.title = title;
    // codeInput, sendCodeButton and tipText alias input, codeButton and desc; they are the same
    // view objects.
    this.codeInput = input;
    this.sendCodeButton = codeButton;
    this.tipText = desc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteUserVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. Attaching happens in the next step so that
    // bind never sees the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_user_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteUserVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // pointing at the view that was not found, and later views are not searched.
    missingId: {
      id = R.id.code_button;
      TextView codeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.input;
      VerifyEditView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // This lookup takes the id field from the com.mobile.auth package's R class, so the layout's
      // title view must carry that id.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeleteUserVerifyPhoneBinding((ConstraintLayout) rootView, codeButton, desc, input,
          title);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
