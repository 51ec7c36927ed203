/*
 * Abstract data binding for a password entry layout with a custom keyboard: title, message, five
 * EditText boxes, a back button, a KeyboardView and action texts. It has no variables and no
 * inflate helpers, so a subclass passes all the views to the constructor. Five extra fields give
 * some of those views a second name.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordKeyboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final LinearLayout keyboardContainer;

    @NonNull
    public final LinearLayout passwordContainer;

    /**
     * passwordInput1 has no second name; the aliases start at passwordInput2.
     */
    @NonNull
    public final EditText passwordInput1;

    @NonNull
    public final EditText passwordInput2;

    @NonNull
    public final EditText passwordInput3;

    @NonNull
    public final EditText passwordInput4;

    @NonNull
    public final EditText passwordInput5;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final KeyboardView keyboardView;

    @NonNull
    public final TextView forgetPasswordView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView hintView;

    /** The four code boxes after the first input (the phone or current password) and the keyboard, under the names the change-password page reads. */
    @NonNull
    public final EditText etOne;

    @NonNull
    public final EditText etTwo;

    @NonNull
    public final EditText etThree;

    @NonNull
    public final EditText etFour;

    /**
     * Same object as keyboardView.
     */
    @NonNull
    public final KeyboardView keyboard;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order. Swapping
     * two EditTexts would swap both their fields and their aliases without any error.
     */
    protected PasswordKeyboardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView, LinearLayout inputContainer, LinearLayout keyboardContainer, LinearLayout passwordContainer, EditText passwordInput1, EditText passwordInput2, EditText passwordInput3, EditText passwordInput4, EditText passwordInput5, ImageView backButton, KeyboardView keyboardView, TextView forgetPasswordView, TextView cancelView, TextView confirmView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.inputContainer = inputContainer;
        this.keyboardContainer = keyboardContainer;
        this.passwordContainer = passwordContainer;
        this.passwordInput1 = passwordInput1;
        this.passwordInput2 = passwordInput2;
        this.passwordInput3 = passwordInput3;
        this.passwordInput4 = passwordInput4;
        this.passwordInput5 = passwordInput5;
        this.backButton = backButton;
        this.keyboardView = keyboardView;
        this.forgetPasswordView = forgetPasswordView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.hintView = hintView;
        // Each alias is assigned from the same argument as its original, so etOne and
        // passwordInput2 are one widget. Reading text or setting a listener through either name
        // affects the same box.
        this.etOne = passwordInput2;
        this.etTwo = passwordInput3;
        this.etThree = passwordInput4;
        this.etFour = passwordInput5;
        this.keyboard = keyboardView;
    }
}
