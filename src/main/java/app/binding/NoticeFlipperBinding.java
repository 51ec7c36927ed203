/*
 * Abstract data-binding holder for a notice strip that keeps its root layout and the ViewFlipper
 * cycling the notices.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

public abstract class NoticeFlipperBinding extends ViewDataBinding {

    public final LinearLayout layoutRoot;
    public final ViewFlipper noticeFlipper;

    /**
     * Only stores the two views; the base class receives the binding component, root and observed
     * field count.
     */
    protected NoticeFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot, ViewFlipper noticeFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.noticeFlipper = noticeFlipper;
    }
}
