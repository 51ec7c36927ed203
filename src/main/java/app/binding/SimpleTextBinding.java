/*
 * Binding whose layout is a single TextView with no binding expressions. The root itself, index 0
 * of a one-slot map with no include or id tables, is passed to the superclass as tvText. The only
 * dirty flag serves hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SimpleTextBinding extends SimpleTextBindingBase {

    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings call.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * There is nothing to bind, so a pass only clears the flag under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag is bit 1, and nothing reads it beyond hasPendingBindings().
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked; the root view doubles as
        // tvText.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );

        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
