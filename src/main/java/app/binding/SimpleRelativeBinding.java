/*
 * Abstract binding for a RelativeLayout with a title text and a subtitle text, which are also
 * reachable as tvHottest and tvNewest.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRelativeBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView tvHottest;

    public final TextView tvNewest;

    protected SimpleRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // tvHottest is titleText and tvNewest is subtitleText; the aliases are the same views, not
        // copies.
        this.tvHottest = titleText;
        this.tvNewest = subtitleText;
    }

}
