/*
 * Abstract binding base for an input row. It stores icon, label, text field, divider, password
 * toggle and action text references as public final fields, assigned once from the subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final View vDivider;
    @NonNull
    public final CheckedTextView ctvPassword;
    @NonNull
    public final TextView tvAction;

    @NonNull
    public final CheckedTextView ctvCheck;

    /**
     * The subclass passes views it has already located; this constructor forwards _localFieldCount
     * to ViewDataBinding and stores each reference without checks.
     */
    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvLabel, EditText etInput, View vDivider, CheckedTextView ctvPassword, TextView tvAction

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLabel = tvLabel;
        this.etInput = etInput;
        this.vDivider = vDivider;
        this.ctvPassword = ctvPassword;
        this.tvAction = tvAction;
        this.ctvCheck = ctvPassword;
    }
}
