package com.gh.zqzs.common.widget;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Text-change callback for one field, passed as a Kotlin Function4 taking (text, start, before,
 * count).
 */
final class ChangeListener extends Lambda implements Function4 {
    final EditText editText;
    final VerifyEditView verifyEditView;
    final int index;

    ChangeListener(EditText editText, VerifyEditView verifyEditView, int index) {
        super(4);
        this.editText = editText;
        this.verifyEditView = verifyEditView;
        this.index = index;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, as after a delete, does nothing, so clearing a field never moves focus.
        if (s == null || s.length() == 0) return;
        //keep only the first character if more than one was entered
        if (s.length() > 1) {
            editText.setText(String.valueOf(s.charAt(0)));
        }
        //move on to the next edit text and hand it the remaining characters
        EditText nextEdit = VerifyEditView.getNextEditOf(verifyEditView, index);
        if (nextEdit != null) {
            nextEdit.requestFocus();
            if (s.length() > 1) {
                // Pasting "1234" into the first field keeps "1" there and gives "234" to the next
                // field, whose own listener splits it again.
                nextEdit.setText(s.subSequence(1, s.length()));
            }
            return;
        }
        //it's last edit if there is no next edit to go
        if (VerifyEditView.getInputConfirmActionOf(verifyEditView) != null) {
            VerifyEditView.getInputConfirmActionOf(verifyEditView)
                    .invoke(VerifyEditView.getInputCodeOf(verifyEditView));
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The numeric arguments are unboxed, so a null one would throw NullPointerException.
        onTextChanged((CharSequence) p1, ((Number) p2).intValue(), ((Number) p3).intValue(),
                ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
