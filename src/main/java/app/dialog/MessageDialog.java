/*
 * Fluent wrapper around a single CommonDialog for a simple message dialog. The title, message and
 * button setters each have a resource-id form that resolves the string and forwards to the text
 * form, which configures the shared dialog. Button actions are wrapped in listeners that run the
 * action and then dismiss. build fixes the cancelable flags and creates the Android dialog, and
 * show displays it when creation succeeds.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import app.util2.CommonExtensionsKt;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialog {
    /**
     * Every setter writes to this one CommonDialog, and build and show create dialogs from its
     * state.
     */
    private final CommonDialog dialog = new CommonDialog();
    public static final Companion Companion = new Companion(null);
    /** The companion under the name the reserved tab creates the builder by. */
    public static final Companion Factory = Companion;

    public final MessageDialog setTitle(int title) {
        // Resolves the resource to text now, then hands it to the CharSequence overload.
        return this.setTitle(CommonExtensionsKt.getString2(App.Companion, title));
    }

    public final MessageDialog setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.dialog.setTitle(title);
        return this;
    }

    /**
     * The names DialogHelper calls the resource setters by.
     */
    public final MessageDialog setTitleRes(int title) {
        return this.setTitle(title);
    }

    public final MessageDialog setMessageRes(int message) {
        return this.setMessage(message);
    }

    public final MessageDialog setNegativeButtonRes(int textResId, Function0<Unit> onNegative) {
        return this.setNegativeButton(textResId, onNegative);
    }

    public final MessageDialog setPositiveButtonRes(int textResId, Function0<Unit> onPositive) {
        return this.setPositiveButton(textResId, onPositive);
    }

    public final MessageDialog setMessage(int message) {
        return this.setMessage(CommonExtensionsKt.getString2(App.Companion, message));
    }

    public final MessageDialog setMessage(CharSequence message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.dialog.setMessage(message);
        return this;
    }

    public final MessageDialog setIcon(int iconRes) {
        this.dialog.setMessageGravity(iconRes);
        return this;
    }

    public final MessageDialog setNegativeButton(int textResId, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        return this.setNegativeButton(CommonExtensionsKt.getString2(App.Companion, textResId), onNegative);
    }

    /**
     * Bit 1 of mask picks the default negative text, and bit 2 picks the no-op
     * DefaultNegativeAction. Example: mask 3 yields a button with the default label that only
     * dismisses.
     */
    public static MessageDialog setNegativeButton$default(MessageDialog messageDialog, String text, Function0 onNegative, int mask, Object marker) {
        if ((mask & 1) != 0) {
            text = CommonExtensionsKt.getString2(App.Companion, R.string.dialog_common_ng_btn_negative);
        }

        if ((mask & 2) != 0) {
            onNegative = DefaultNegativeAction.INSTANCE;
        }

        return messageDialog.setNegativeButton(text, onNegative);
    }

    public final MessageDialog setNegativeButton(String text, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        this.dialog.setNegativeButton(text, new MessageNegativeListener(onNegative));
        return this;
    }

    /**
     * Hides the negative button on the shared dialog instead of configuring one.
     */
    public final MessageDialog disableCancel() {
        this.dialog.hideNegativeButton();
        return this;
    }

    /**
     * Only bit 2 is checked: it swaps in DefaultPositiveAction, and textResId is passed on as
     * given.
     */
    public static MessageDialog setPositiveButton$default(MessageDialog messageDialog, int textResId, Function0 onPositive, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onPositive = DefaultPositiveAction.INSTANCE;
        }

        return messageDialog.setPositiveButton(textResId, onPositive);
    }

    public final MessageDialog setPositiveButton(int textResId, Function0<Unit> onPositive) {
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        return this.setPositiveButton(CommonExtensionsKt.getString2(App.Companion, textResId), onPositive);
    }

    /**
     * Bit 1 picks the default positive text, and bit 2 picks the no-op FallbackPositiveAction.
     */
    public static MessageDialog setPositiveButton$default(MessageDialog messageDialog, String text, Function0 onPositive, int mask, Object marker) {
        if ((mask & 1) != 0) {
            text = CommonExtensionsKt.getString2(App.Companion, R.string.dialog_common_ng_btn_positive);
        }

        if ((mask & 2) != 0) {
            onPositive = FallbackPositiveAction.INSTANCE;
        }

        return messageDialog.setPositiveButton(text, onPositive);
    }

    public final MessageDialog setPositiveButton(String text, Function0<Unit> onPositive) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        // The listener runs onPositive first and then dismisses the dialog.
        this.dialog.setPositiveButton(text, new MessagePositiveListener(onPositive));
        return this;
    }

    public final Dialog build(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes false, false to setCancelable on every build. createDialog may return null, so
        // callers of build must handle that case.
        return this.dialog.setCancelable(false, false).createDialog(context);
    }

    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Nothing is shown when build returns null.
        Dialog alertDialog = this.build(context);
        if (alertDialog != null) {
            alertDialog.show();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call returns a fresh, unconfigured instance, including when reached through the
         * alias methods below.
         */
        public final MessageDialog create() {
            return new MessageDialog();
        }

        /**
         * The other names callers create the builder by.
         */
        public final MessageDialog newInstance() {
            return create();
        }

        public final MessageDialog createBuilder() {
            return create();
        }

        public final MessageDialog builder() {
            return create();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
