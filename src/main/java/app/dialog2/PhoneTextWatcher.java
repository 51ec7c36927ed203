/*
 * Keeps the bind-mobile phone field digits-only by filtering every change with type 1 and writing
 * the result back.
 */
package app.dialog2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTextWatcher implements TextWatcher {
    final BindMobileDialog owner;
    public PhoneTextWatcher(BindMobileDialog owner) { this.owner = owner; }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text that filtering leaves unchanged is not touched. This check also ends the cycle,
        // because setText fires onTextChanged again with text that is already filtered. For
        // example, pasting "138 0013" becomes "1380013", with the cursor moved to its end.
        String filtered = BindMobileDialog_BindMobileViewBinder_Bootstrap.filterInput(String.valueOf(s), 1);
        if (!Intrinsics.areEqual(filtered, String.valueOf(s))) {
            EditText phoneEt = BindMobileDialog.getPhoneInput(owner);
            if (phoneEt != null) {
                phoneEt.setText(filtered);
            }
            EditText phoneEt2 = BindMobileDialog.getPhoneInput(owner);
            if (phoneEt2 != null) {
                phoneEt2.setSelection(filtered.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
