package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data-binding runtime: wraps a ViewStub of a binding layout; once the stub
 * inflates, its root is bound and the binding joins the containing binding.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private View root;
    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;
    private ViewStub.OnInflateListener listener;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            // A null containing binding gives a null component in this stub; the library reads the
            // component from the containing binding without a null check.
            binding = DataBindingUtil.bind(containingBinding == null ? null : containingBinding.bindingComponent,
                    inflated, stub.getLayoutResource());
            this.viewStub = null;
            if (listener != null) {
                listener.onInflate(stub, inflated);
                listener = null;
            }
            if (containingBinding != null) {
                containingBinding.invalidateAll();
                containingBinding.forceExecuteBindings();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public View getRoot() {
        return root;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (viewStub != null) {
            this.listener = listener;
        }
    }
}
