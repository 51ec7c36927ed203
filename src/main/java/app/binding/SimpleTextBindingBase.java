/*
 * Abstract data binding for a one-line title. It holds only tvText and has no variable to bind, so
 * callers set the text directly. The static methods let the data binding library inflate or wrap
 * the layout and return the concrete subclass.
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
 * Data binding of item_title_for_game_detail (a title line): the views
 * its callers and its Impl use.
 */
public abstract class SimpleTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvText;

    protected SimpleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    @NonNull
    public static SimpleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the subclass the library registers for this layout, typed as this base.
        return DataBindingUtil.inflate(inflater, R.layout.item_title_for_game_detail, root, attachToRoot);
    }

    @NonNull
    public static SimpleTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleTextBindingBase bind(@NonNull View view) {
        // Passes a null binding component; the cast assumes the view's layout is
        // item_title_for_game_detail.
        return (SimpleTextBindingBase) bind(null, view, R.layout.item_title_for_game_detail);
    }
}
