/*
 * Holds the views of a layout with three CheckableRelativeLayout views and three text views, for a
 * data-binding subclass. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding and keeps each view in a public final field, so callers reach the views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CheckableRelativeLayout;

public abstract class CheckableLayoutBinding extends ViewDataBinding {
    public final CheckableRelativeLayout layoutFirst;

    public final CheckableRelativeLayout layoutSecond;

    public final CheckableRelativeLayout layoutThird;

    public final TextView titleView;

    public final TextView valueView;

    public final TextView subtitleView;

    /**
     * Arguments arrive in field order, and each view is stored exactly as given, with no null
     * check.
     */
    protected CheckableLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                     CheckableRelativeLayout layoutFirst,
                                     CheckableRelativeLayout layoutSecond,
                                     CheckableRelativeLayout layoutThird,
                                     TextView titleView,
                                     TextView valueView,
                                     TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }
}
