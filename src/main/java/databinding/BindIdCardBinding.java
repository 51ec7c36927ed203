/*
 * Binds the real-name form's views to typed fields. inflate creates the layout detached and adds
 * it to the parent only when asked; bind then looks up each required child by id and builds the
 * binding. Lookups run in field order, and the first absent id stops the search and is reported by
 * its resource name in a NullPointerException. The root must be a LinearLayout, since bind casts
 * it without a check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_bind_id_card (the real-name form: name and id card inputs, a submit
 * button, a tip and the result): the views its callers use.
 */
public final class BindIdCardBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout tipContainer;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final EditText realNameEt;
    @NonNull
    public final EditText idCardEt;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final ImageView resultIv;
    @NonNull
    public final TextView resultTv;
    @NonNull
    public final TextView submitBtn;

    private BindIdCardBinding(@NonNull LinearLayout rootView, LinearLayout tipContainer, TextView tipTv, LinearLayout inputContainer, EditText realNameEt, EditText idCardEt, LinearLayout resultContainer, ImageView resultIv, TextView resultTv, TextView submitBtn) {
        this.rootView = rootView;
        this.tipContainer = tipContainer;
        this.tipTv = tipTv;
        this.inputContainer = inputContainer;
        this.realNameEt = realNameEt;
        this.idCardEt = idCardEt;
        this.resultContainer = resultContainer;
        this.resultIv = resultIv;
        this.resultTv = resultTv;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the layout's own root. The parent, when given, still
        // lets the inflater build layout params of the parent's kind for it before it is added
        // below.
        View root = inflater.inflate(R.layout.fragment_bind_id_card, parent, false);
        // With attachToParent true the parent must not be null, because addView is called on it
        // directly; the one-argument inflate passes null with false, so it never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindIdCardBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out of it with id still holding the id being
        // searched for, so the code after the block names exactly the view that is missing. Only a
        // full set of nine views reaches the return inside.
        missingId: {
            id = R.id.tip_container;
            LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.input_container;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.real_name_et;
            EditText realNameEt = ViewBindings.findChildViewById(rootView, id);
            if (realNameEt == null) {
                break missingId;
            }

            id = R.id.id_card_et;
            EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
            if (idCardEt == null) {
                break missingId;
            }

            id = R.id.result_container;
            LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.result_iv;
            ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
            if (resultIv == null) {
                break missingId;
            }

            id = R.id.result_tv;
            TextView resultTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException rather than the missing-view error.
            return new BindIdCardBinding((LinearLayout) rootView, tipContainer, tipTv, inputContainer, realNameEt, idCardEt, resultContainer, resultIv, resultTv, submitBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
