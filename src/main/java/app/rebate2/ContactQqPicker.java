/*
 * A single Picker, reached through the static field, builds a new AlertDialog with a number field
 * on each show call. The confirm button passes the trimmed text to the callback. The negative
 * button only closes the dialog, and the callback is not called.
 */
package app.rebate2;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for the QQ number the rebate service may contact the user by.
 */
public final class ContactQqPicker {
    public static final Picker picker = new Picker();

    private ContactQqPicker() {
    }

    public static final class Picker {
        private Picker() {
        }

        /** Shows a number field; the entered QQ goes to onPicked when confirmed. */
        public final void show(Context context, Function1<? super String, Unit> onPicked) {
            EditText input = new EditText(context);
            // The number type only chooses the keyboard; the field can still be confirmed empty,
            // in which case onPicked receives an empty string.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            new AlertDialog.Builder(context)
                    .setTitle(R.string.fragment_rebate_apply_contact_qq)
                    .setView(input)
                    .setPositiveButton(R.string.dialog_common_ng_btn_positive, (dialog, which) -> onPicked.invoke(input.getText().toString().trim()))
                    .setNegativeButton(R.string.dialog_common_ng_btn_negative, null)
                    .show();
        }
    }
}
