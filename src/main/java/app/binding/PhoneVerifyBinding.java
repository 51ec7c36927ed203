/*
 * Finds the phone input and the verification layout under a root ConstraintLayout. If either is
 * absent it throws, naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;
import views.ViewFinder;

public final class PhoneVerifyBinding {
    private final ConstraintLayout rootView;
    public final EditText phoneInput;
    public final VerifyLayout verifyLayout;

    private PhoneVerifyBinding(ConstraintLayout root, EditText phoneInput, VerifyLayout verifyLayout) {
        this.rootView = root;
        this.phoneInput = phoneInput;
        this.verifyLayout = verifyLayout;
    }

    public static PhoneVerifyBinding bind(View view) {
        // id starts as the phone input's id so the error names it when the first lookup fails; it
        // changes only when the second lookup fails.
        int id = R.id.et_phone;
        EditText phoneEdit = (EditText) ViewFinder.findView(view, R.id.et_phone);
        if (phoneEdit != null) {
            VerifyLayout verifyLayout = (VerifyLayout) ViewFinder.findView(view, R.id.verify_layout);
            if (verifyLayout == null) {
                id = R.id.verify_layout;
            } else {
                // The root must itself be a ConstraintLayout, otherwise this cast throws.
                return new PhoneVerifyBinding((ConstraintLayout) view, phoneEdit, verifyLayout);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // The message carries the full resource name of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
