/*
 * Builds and shows a two-button confirmation dialog with a title, a message, and cancel and
 * confirm texts. Builder collects the texts, starting from resource defaults and an empty message,
 * plus optional actions. build copies them into a ConfirmDialog through the static setters. show
 * creates local listeners that look up the current action at click time, run it if set, and then
 * dismiss the CommonDialog. Companion.showDialog is the shortcut: it keeps the default texts,
 * wraps the caller's actions, shows the dialog at once and returns it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import app.util2.CommonExtensionsKt;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialog {
    private final String title;
    private final String message;
    private final String cancelButtonText;
    private final String confirmButtonText;
    /**
     * Null means the cancel button only dismisses. The field is read at click time, so a change
     * made after show still takes effect.
     */
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;
    public static final Companion Companion = new Companion(null);

    /**
     * These static accessors let the local listener classes and the Builder reach the private
     * action fields.
     */
    public static final Function0 getOnCancel(ConfirmDialog confirmDialog) {
        return confirmDialog.onCancel;
    }

    public static final Function0 getOnConfirm(ConfirmDialog confirmDialog) {
        return confirmDialog.onConfirm;
    }

    public static final void setOnCancel(ConfirmDialog confirmDialog, Function0 action) {
        confirmDialog.onCancel = action;
    }

    public static final void setOnConfirm(ConfirmDialog confirmDialog, Function0 action) {
        confirmDialog.onConfirm = action;
    }

    /**
     * All four texts must be non-null, though an empty message passes the check. Actions are not
     * constructor arguments; they are set afterwards through the static setters.
     */
    public ConfirmDialog(String title, String message, String cancelButtonText, String confirmButtonText) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        Intrinsics.checkNotNullParameter(confirmButtonText, "confirmButtonText");
        this.title = title;
        this.message = message;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
    }

    /**
     * Each call builds a fresh CommonDialog. If createDialog returns null, nothing is shown and no
     * error is raised.
     */
    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final class ConfirmListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object dialog) {
                onConfirm((CommonDialog) dialog);
                return Unit.INSTANCE;
            }

            public final void onConfirm(CommonDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // The action is looked up on each click rather than captured when show ran.
                Function0 action = ConfirmDialog.getOnConfirm(ConfirmDialog.this);
                if (action != null) {
                    action.invoke();
                }

                // Dismissal follows the action, so an action that throws leaves the dialog open.
                dialog.dismissDialog();
            }

            ConfirmListener() {
                super(1);
            }
        }
        final class CancelListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object dialog) {
                onCancel((CommonDialog) dialog);
                return Unit.INSTANCE;
            }

            public final void onCancel(CommonDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Function0 action = ConfirmDialog.getOnCancel(ConfirmDialog.this);
                if (action != null) {
                    action.invoke();
                }

                dialog.dismissDialog();
            }

            CancelListener() {
                super(1);
            }
        }
        // The cancel text and listener go on the negative button, and the confirm text and
        // listener go on the positive one.
        Dialog alertDialog = new CommonDialog().setTitle(title).setMessage(message).setNegativeButton(cancelButtonText, new CancelListener()).setPositiveButton(confirmButtonText, new ConfirmListener()).createDialog(context);
        if (alertDialog != null) {
            alertDialog.show();
        }

    }

    /**
     * Fluent builder: each setter returns this so calls can chain. build can be called more than
     * once, and each call produces a new ConfirmDialog from the current values.
     */
    public static final class Builder {
        private String title;
        private String message;
        private String cancelText;
        private String confirmText;
        private Function0<Unit> cancelAction;
        private Function0<Unit> confirmAction;

        public Builder() {
            // Defaults are read from string resources here and setters replace them. The message
            // stays empty unless setMessage is called.
            title = CommonExtensionsKt.getAppString(R.string.dialog_common_confirm_title_default);
            message = "";
            cancelText = CommonExtensionsKt.getAppString(R.string.dialog_common_confirm_btn_cancel);
            confirmText = CommonExtensionsKt.getAppString(R.string.dialog_common_confirm_btn_confirm);
        }

        public final Builder setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            return this;
        }

        public final Builder setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            return this;
        }

        /**
         * Kotlin default-argument bridge. Bit 1 of mask replaces text with the default cancel
         * string, and bit 2 replaces action with null. Example: mask 1 with action A gives the
         * default text and A; mask 3 gives the default text and no action.
         */
        public static Builder setCancelButton$default(Builder builder, String text, Function0 action, int mask, Object marker) {
            return builder.setCancelButton((mask & 1) != 0 ? CommonExtensionsKt.getAppString(R.string.dialog_common_confirm_btn_cancel) : text,
                    (mask & 2) != 0 ? null : action);
        }

        /**
         * The name ScoreMissionFragment calls setCancelButton$default by.
         */
        public static Builder setNegativeButton$default(Builder builder, String text, Function0 action, int mask, Object marker) {
            return setCancelButton$default(builder, text, action, mask, marker);
        }

        /**
         * The text must be non-null. A null action leaves the button with only its dismiss
         * behaviour.
         */
        public final Builder setCancelButton(String text, Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(text, "text");
            cancelText = text;
            cancelAction = action;
            return this;
        }

        /**
         * Uses the same mask rules as the cancel bridge, with the default confirm string
         * substituted for bit 1.
         */
        public static Builder setConfirmButton$default(Builder builder, String text, Function0 action, int mask, Object marker) {
            return builder.setConfirmButton((mask & 1) != 0 ? CommonExtensionsKt.getAppString(R.string.dialog_common_confirm_btn_confirm) : text,
                    (mask & 2) != 0 ? null : action);
        }

        public final Builder setConfirmButton(String text, Function0<Unit> action) {
            Intrinsics.checkNotNullParameter(text, "text");
            confirmText = text;
            confirmAction = action;
            return this;
        }

        /**
         * The name ScoreMissionFragment calls setConfirmButton by.
         */
        public final Builder setPositiveButton(String text, Function0<Unit> action) {
            return setConfirmButton(text, action);
        }

        /**
         * Copies the collected values into a new dialog. The Builder keeps its values, so later
         * setter calls do not affect dialogs already built.
         */
        public final ConfirmDialog build() {
            ConfirmDialog confirmDialog = new ConfirmDialog(title, message, cancelText, confirmText);
            ConfirmDialog.setOnCancel(confirmDialog, cancelAction);
            ConfirmDialog.setOnConfirm(confirmDialog, confirmAction);
            return confirmDialog;
        }

        /**
         * Shortcut for build followed by show; the built dialog is not returned to the caller.
         */
        public final void show(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.build().show(context);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ConfirmDialog showDialog(Context context, String message, Function0<Unit> cancelAction, Function0<Unit> confirmAction) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            // buttons keep their default texts, only the actions are set
            ConfirmDialog confirmDialog = Builder.setConfirmButton$default(Builder.setCancelButton$default(new Builder().setMessage(message), null, new CancelCallback(cancelAction), 1, null), null, new ConfirmCallback(confirmAction), 1, null).build();
            confirmDialog.show(context);
            return confirmDialog;
        }

        public final ConfirmDialog showDialogWithMessageRes(Context context, int messageRes, Function0<Unit> cancelAction, Function0<Unit> confirmAction) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Resolves the message resource first, then behaves exactly like showDialog.
            return this.showDialog(context, CommonExtensionsKt.getAppString(messageRes), cancelAction, confirmAction);
        }

        /**
         * Bits 4 and 8 mark the third and fourth parameters as omitted; bits 1 and 2 are not
         * checked. Example: mask 12 shows the dialog with neither action, so both buttons only
         * dismiss.
         */
        public static ConfirmDialog showDialogWithMessageRes$default(Companion companion, Context context, int messageRes, Function0 cancelAction, Function0 confirmAction, int mask, Object marker) {
            if ((mask & 4) != 0) {
                cancelAction = null;
            }

            if ((mask & 8) != 0) {
                confirmAction = null;
            }

            return companion.showDialogWithMessageRes(context, messageRes, cancelAction, confirmAction);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
