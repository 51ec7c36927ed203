/*
 * Abstract data-binding base that exposes one view of its layout as the public final field
 * rootView, which subclasses pass in alongside the usual binding arguments.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View rootView;

    protected SingleViewBinding(Object bindingComponent, View root, int localFieldCount, View rootView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
