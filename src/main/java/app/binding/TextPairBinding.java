/*
 * Abstract data-binding holder for a two-line text layout that stores its top and bottom TextViews
 * as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView tvTop;
    public final TextView tvBottom;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTop, TextView tvBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTop = tvTop;
        this.tvBottom = tvBottom;
    }
}
