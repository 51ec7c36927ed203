/*
 * Abstract data-binding base for a search bar that exposes an edit field, a divider, a checkable
 * icon, a checked text and a title. It declares no bound variables, so subclasses receive only
 * these view references through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CheckableImageView;

public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckableImageView checkableIcon;

    @NonNull
    public final CheckedTextView checkedText;

    @NonNull
    public final TextView titleText;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText, View divider, CheckableImageView checkableIcon,
            CheckedTextView checkedText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.divider = divider;
        this.checkableIcon = checkableIcon;
        this.checkedText = checkedText;
        this.titleText = titleText;
    }

}
