/*
 * Builds a CommonDialog for editing personal info that asks for a phone number and an SMS
 * verification code. Setters store their values in fields and also push them to the views when
 * those views exist. The views are looked up only after CommonDialog creates the custom layout;
 * BindingAction then re-applies the stored hint and phone-hidden flag. SendSmsListener reads the
 * phone through the static accessors, hands it to onSendSms and stores the VerifyLayout callback,
 * which notifyVerifyResult later fires. The positive action collects the phone and the code and
 * passes both to the caller's listener.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import app.binding.DialogCommonBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import user.UserManager;

import app.util2.CommonExtensionsKt;

public final class PersonalInfoDialog {
    /**
     * Both views stay null until BindingAction runs, and every use checks for null, so setters
     * called earlier only update the stored fields.
     */
    private EditText phoneEditText;
    private VerifyLayout verifyLayout;
    /**
     * When true, the logged-in user's stored mobile number is used instead of the typed one, both
     * for sending the SMS and for confirming.
     */
    private boolean phoneHidden;
    private Function1<? super String, Unit> onSendSms;
    /**
     * Set by SendSmsListener on each send request and fired by notifyVerifyResult; it is null
     * until the first send.
     */
    private Function1<? super Boolean, Unit> verifyListener;
    private final CommonDialog dialog = new CommonDialog();
    private String hintText = "";
    private String confirmText = CommonExtensionsKt.getString(App.instance, R.string.dialog_common_ng_btn_positive);
    /**
     * Kept so that setPositiveText can re-register the button with a new label without losing the
     * current action. Until setPositiveButton runs, pressing confirm only dismisses the dialog.
     */
    private Function1<? super CommonDialog, Unit> confirmAction = DismissDialogAction.INSTANCE;

    public PersonalInfoDialog() {
        // Runs once CommonDialog has created the views of the custom layout.
        final class BindingAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                bind((DialogCommonBinding) o);
                return Unit.INSTANCE;
            }

            public final void bind(DialogCommonBinding binding) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                phoneEditText = (EditText) binding.getRoot().findViewById(R.id.et_phone);
                EditText editText = phoneEditText;
                if (editText != null) {
                    // Caps the phone field at 11 characters; longer input is cut off by the
                    // filter.
                    editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(11)});
                }
                verifyLayout = (VerifyLayout) binding.getRoot().findViewById(R.id.verify_layout);
                VerifyLayout layout = verifyLayout;
                if (layout != null) {
                    // Tapping send in the verify layout goes through SendSmsListener, which needs
                    // this dialog to read the phone and onSendSms.
                    layout.setOnSendSms(new SendSmsListener(PersonalInfoDialog.this));
                }
                // Apply values that were set before the layout was bound.
                setHint(hintText);
                setPhoneHidden(phoneHidden);
            }

            BindingAction() {
                super(1);
            }
        }
        dialog.setCustomLayout(R.layout.dialog_edit_personal_info).setOnViewCreatedListener(new BindingAction());
    }

    /**
     * These static accessors let SendSmsListener, a separate class in this package, read and write
     * the private view and callback fields.
     */
    public static final EditText getPhoneEditText(PersonalInfoDialog dialog) {
        return dialog.phoneEditText;
    }

    public static final String getHintText(PersonalInfoDialog dialog) {
        return dialog.hintText;
    }

    public static final Function1 getOnSendSms(PersonalInfoDialog dialog) {
        return dialog.onSendSms;
    }

    public static final VerifyLayout getVerifyLayout(PersonalInfoDialog dialog) {
        return dialog.verifyLayout;
    }

    public static final boolean isPhoneHidden(PersonalInfoDialog dialog) {
        return dialog.phoneHidden;
    }

    public static final void setPhoneEditText(PersonalInfoDialog dialog, EditText phoneEditText) {
        dialog.phoneEditText = phoneEditText;
    }

    public static final void setVerifyListener(PersonalInfoDialog dialog, Function1 verifyListener) {
        dialog.verifyListener = verifyListener;
    }

    public static final void setVerifyLayout(PersonalInfoDialog dialog, VerifyLayout verifyLayout) {
        dialog.verifyLayout = verifyLayout;
    }

    public final PersonalInfoDialog setHint(String inputHint) {
        Intrinsics.checkNotNullParameter(inputHint, "inputHint");
        this.hintText = inputHint;
        EditText editText = this.phoneEditText;
        if (editText != null) {
            editText.setHint(inputHint);
        }
        return this;
    }

    public final PersonalInfoDialog setNegativeButton(String text, Function0<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        // Wrapping the callback in NegativeClickAction means the dialog is dismissed before
        // onNegative runs.
        this.dialog.setNegativeButton(text, new NegativeClickAction(onNegative));
        return this;
    }

    public final PersonalInfoDialog setPositiveButton(Function2<? super String, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        final class PositiveAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onDialog((CommonDialog) o);
                return Unit.INSTANCE;
            }

            public final void onDialog(CommonDialog it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // In hidden mode the phone is the user's mobile from UserManager; otherwise it is
                // the field text. A missing view or missing text leaves the empty string.
                String phone = "";
                if (phoneHidden) {
                    phone = UserManager.INSTANCE.getUser().getMobile();
                } else {
                    EditText editText = phoneEditText;
                    Editable editable;
                    if (editText != null && (editable = editText.getText()) != null) {
                        String text = editable.toString();
                        if (text != null) {
                            phone = text;
                        }
                    }
                }

                // The code falls back to "" when the verify layout or its edit text is missing, so
                // an unbound layout with the phone shown yields ("", "").
                String verifyCode = "";
                VerifyLayout layout = verifyLayout;
                if (layout != null) {
                    EditText codeEditText = layout.getEditText();
                    if (codeEditText != null) {
                        Editable codeText = codeEditText.getText();
                        if (codeText != null) {
                            String code = codeText.toString();
                            if (code != null) {
                                verifyCode = code;
                            }
                        }
                    }
                }

                listener.invoke(phone, verifyCode);
            }

            PositiveAction() {
                super(1);
            }
        }
        PositiveAction action = new PositiveAction();
        // Remembered so that a later setPositiveText keeps this action.
        this.confirmAction = action;

        // Uses whatever label confirmText holds now, so a setPositiveText made earlier still
        // applies.
        dialog.setPositiveButton(confirmText, action);
        return this;
    }

    public final PersonalInfoDialog setOnSendSms(Function1<? super String, Unit> onSendSms) {
        Intrinsics.checkNotNullParameter(onSendSms, "onSendSms");
        this.onSendSms = onSendSms;
        return this;
    }

    public final PersonalInfoDialog setPositiveText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // If called before setPositiveButton, this re-registers the default dismiss action under
        // the new label. setPositiveButton later replaces the action and keeps this text.
        this.confirmText = text;
        dialog.setPositiveButton(text, confirmAction);
        return this;
    }

    public final PersonalInfoDialog setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.dialog.setTitle(title);
        return this;
    }

    public final PersonalInfoDialog setPhoneHidden(boolean phoneHidden) {
        this.phoneHidden = phoneHidden;
        // Hidden mode removes the phone input from the layout and lets VerifyLayout show its phone
        // label instead.
        if (phoneHidden) {
            View it = this.phoneEditText;
            if (it != null) {
                it.setVisibility(View.GONE);
            }
            VerifyLayout verifyLayout = this.verifyLayout;
            if (verifyLayout != null) {
                verifyLayout.setVisiblePhoneLabel(true);
            }
        } else {
            VerifyLayout verifyLayout2 = this.verifyLayout;
            if (verifyLayout2 != null) {
                verifyLayout2.setPhone(UserManager.INSTANCE.getUser().getMobile());
            }
            // Visible mode shows the input again and hides VerifyLayout's phone label.
            View phoneInput = this.phoneEditText;
            if (phoneInput != null) {
                phoneInput.setVisibility(View.VISIBLE);
            }
            VerifyLayout verifyLayout3 = this.verifyLayout;
            if (verifyLayout3 != null) {
                verifyLayout3.setVisiblePhoneLabel(false);
            }
        }
        return this;
    }

    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes false for both setCancelable flags before creating the dialog. If createDialog
        // returns null, nothing is shown.
        Dialog dialog = this.dialog.setCancelable(false, false).createDialog(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void dismiss() {
        dialog.dismissDialog();
    }

    public final void notifyVerifyResult(boolean success) {
        // This only reaches VerifyLayout after a send request has stored its callback; calls made
        // before that are dropped.
        Function1<? super Boolean, Unit> listener = this.verifyListener;
        if (listener != null) {
            listener.invoke(success);
        }
    }

    /**
     * Default-argument entry point: when bit 0 of mask is set, text is replaced with the default
     * negative-button string. marker is not read.
     */
    public static PersonalInfoDialog setNegativeButton$default(PersonalInfoDialog self, String text, Function0 onNegative, int mask, Object marker) {
        if ((mask & 1) != 0) {
            text = CommonExtensionsKt.getString(App.instance, R.string.dialog_common_ng_btn_negative);
        }

        return self.setNegativeButton(text, onNegative);
    }
}
