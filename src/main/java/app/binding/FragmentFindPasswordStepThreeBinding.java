/*
 * Declares the views of the new-password step of password recovery so a fragment can inflate it
 * through the data-binding library and read or style the input, status icon, underline and submit
 * button. Two constructors take the same views in different orders and fill the same fields.
 * passwordStatus is also exposed as visibilityToggle. The static methods return the library's
 * subclass for fragment_find_password_step_three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.common.widget.CheckableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_find_password_step_three (the new password step of password recovery):
 * the views its callers and its Impl use.
 */
public abstract class FragmentFindPasswordStepThreeBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final EditText input;
    @NonNull
    public final CheckableImageView passwordStatus;
    /**
     * Always the same object as passwordStatus, because the constructor stores one argument in
     * both fields.
     */
    @NonNull
    public final CheckableImageView visibilityToggle;
    @NonNull
    public final View inputLine;
    @NonNull
    public final CheckedTextView postButton;

    /**
     * The one constructor that assigns fields; the other only reorders its arguments and delegates
     * here.
     */
    protected FragmentFindPasswordStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, EditText input, CheckableImageView passwordStatus, View inputLine, CheckedTextView postButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.input = input;
        this.passwordStatus = passwordStatus;
        this.visibilityToggle = passwordStatus;
        this.inputLine = inputLine;
        this.postButton = postButton;
    }

    /** The same views in the order the Impl passes them: input, line, status, button, title. */
    protected FragmentFindPasswordStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, View inputLine, CheckableImageView passwordStatus, CheckedTextView postButton, TextView title) {
        // Java picks between the two overloads by argument types, so a caller's argument order
        // must match one of the two lists exactly.
        this(_bindingComponent, _root, _localFieldCount, title, input, passwordStatus, inputLine, postButton);
    }

    @NonNull
    public static FragmentFindPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find_password_step_three, root, attachToRoot);
    }

    @NonNull
    public static FragmentFindPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, for callers that attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    public static FragmentFindPasswordStepThreeBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_find_password_step_three layout. The cast
        // assumes the library maps that layout to a subclass of this type.
        return (FragmentFindPasswordStepThreeBinding) bind(null, view, R.layout.fragment_find_password_step_three);
    }
}
