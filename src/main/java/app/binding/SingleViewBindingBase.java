/*
 * Abstract data-binding base that keeps one view reference, rootView, next to ViewDataBinding's
 * own root, and passes root and localFieldCount up unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {

    public final View rootView;

    protected SingleViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , View rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
