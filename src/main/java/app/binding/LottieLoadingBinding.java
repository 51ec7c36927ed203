/*
 * Binds a loading layout with two top-level views, a message text and a Lottie animation, and no
 * variables. mapBindings searches every root; the first root becomes the base class's binding
 * root, and all roots are tagged. executeBindings only clears the dirty bit, so hasPendingBindings
 * is true only from construction until the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieLoadingBinding extends BaseLottieLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public LottieLoadingBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));

    }

    private LottieLoadingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There are zero local fields; slot 1 holds the message view and slot 0 the animation.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[0]
        );
        this.messageView.setTag(null);
        this.animationView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
