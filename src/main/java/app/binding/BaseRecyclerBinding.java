/*
 * Holds references to the views of a list layout (a root RelativeLayout, a container, a loading
 * indicator, an included error piece, a RecyclerView inside a swipe-refresh layout and a text
 * view) as final fields that a subclass supplies once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public final RelativeLayout root;
    public final LinearLayout container;
    public final com.gh.zqzs.common.widget.LoadingView loadingView;
    /**
     * A nested binding rather than a view; reach its own views through its fields.
     */
    public final PieceListErrorBinding includedLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView;
    /** root under the name the Impl reads. */
    public final RelativeLayout rootLayout;
    protected BaseRecyclerBinding(Object bindingComponent, View rootView, int localFieldCount,
        android.widget.RelativeLayout root,
        android.widget.LinearLayout container,
        com.gh.zqzs.common.widget.LoadingView loadingView,
        PieceListErrorBinding includedLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout swipeRefreshLayout,
        android.widget.TextView textView
    ) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        // Both fields refer to one instance, so reading either gives the same view.
        this.rootLayout = root;
        this.container = container;
        this.loadingView = loadingView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
    }

}
