/*
 * Gates a send button on phone number input. validatePhoneInput, run as the input changes, stores
 * an error message in the button's tag and sets its checked state. trySendCode, run on click,
 * shows that message as a toast and reports whether the click should be blocked. The tag is the
 * only state the two calls share, and the remaining public methods are aliases.
 */
package app.util2;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

public final class ViewClickGuard {
    public static final ViewClickGuard instance;

    /**
     * Returns true after showing the message when the tag holds non-empty text; a null tag, as
     * left by valid input, gives false. For input 12345 the tag holds the invalid-number message,
     * so the click is blocked.
     */
    public final boolean trySendCode(View postButton) {
        boolean rt = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postButton, "postButton");
        Object tag = postButton.getTag();
        if (tag != null) {
            String message = tag.toString();
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
                rt = true;
            }
        }

        return rt;
    }

    public final void validatePhoneInput(EditText input, CheckedTextView postButton) {
        String message;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postButton, "postButton");
        // The text is not trimmed, so an eleven-digit number with a leading space fails the
        // pattern.
        String phone = input.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            message = "请输入手机号码";
            postButton.setTag(message);
            postButton.setChecked(false);
        } else if (!PasswordUtils.PHONE_PATTERN.matcher(phone).matches()) {
            message = "请输入正确手机号码";
            postButton.setTag(message);
            postButton.setChecked(false);
        } else {
            // Clearing the tag is what lets trySendCode return false.
            postButton.setTag(null);
            postButton.setChecked(true);
        }
    }

    private ViewClickGuard() {
    }

    static {
        instance = new ViewClickGuard();
    }

    /** The same object, under the name Kotlin-style callers use (set after instance above). */
    public static final ViewClickGuard INSTANCE = instance;

    // The names callers give the two checks above.

    public final boolean isFastClick(View postButton) {
        return trySendCode(postButton);
    }

    public final boolean isBlocked(View postButton) {
        return trySendCode(postButton);
    }

    public final boolean isDebounced(View postButton) {
        return trySendCode(postButton);
    }

    public final boolean isDoubleClick(View postButton) {
        return trySendCode(postButton);
    }

    public final boolean shouldIntercept(View postButton) {
        return trySendCode(postButton);
    }

    public final void updateState(EditText input, CheckedTextView postButton) {
        validatePhoneInput(input, postButton);
    }

    public final void bindInputState(EditText input, CheckedTextView postButton) {
        validatePhoneInput(input, postButton);
    }
}
