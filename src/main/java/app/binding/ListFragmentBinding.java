/*
 * Holds the list title, loading indicator and RecyclerView of a list screen for subclasses that
 * supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public final TextView listName;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;

    protected ListFragmentBinding(Object _bindingComponent, View bottomMarginSpacer, int feedbackIdMaxLength, LoadingView loadingView, RecyclerView recyclerView, TextView listName) {
        // The third argument is passed to ViewDataBinding as its local field count.
        super(_bindingComponent, bottomMarginSpacer, feedbackIdMaxLength);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.listName = listName;
    }
}
