/*
 * Declares the single TextView of layout item_top_text and the String it shows, with a subclass
 * doing the binding. inflate and bind go through DataBindingUtil and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_top_text (a line of text): the views its callers
 * and its Impl use.
 */
public abstract class ItemFrameTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /** The line shown in textView. */
    @Nullable
    protected String text;

    /**
     * The subclass passes in the text view found in the layout; the text field stays null until a
     * subclass sets it.
     */
    protected ItemFrameTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ItemFrameTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_top_text, root, attachToRoot);
    }

    @NonNull
    public static ItemFrameTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ItemFrameTextBindingBase bind(@NonNull View view) {
        // The view must come from item_top_text, since the result is cast to this type.
        return (ItemFrameTextBindingBase) bind(null, view, R.layout.item_top_text);
    }
}
