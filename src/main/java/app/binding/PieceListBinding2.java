/*
 * Declares the views of a refreshable list: the loading view, the included error and empty state
 * binding, the swipe-refresh container and the recycler view. The static inflate and bind methods
 * defer to the data-binding library for piece_list, and the concrete subclass supplies the views
 * through the protected constructor. emptyLayout is set from the same argument as stateLayout, so
 * the two fields always refer to one binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of piece_list (a refreshable list with its loading and error states): the views its
 * callers and its Impl use.
 */
public abstract class PieceListBinding2 extends ViewDataBinding {
    @NonNull
    public final LoadingView loadingView;
    /**
     * The included layout, held as a binding of its own rather than as a view.
     */
    @NonNull
    public final PieceListErrorBinding stateLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /** The same state layout, under the name the installed-games tab uses. */
    @NonNull
    public final PieceListErrorBinding emptyLayout;

    protected PieceListBinding2(Object _bindingComponent, View _root, int _localFieldCount, LoadingView loadingView, PieceListErrorBinding stateLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        // An alias, not a copy: emptyLayout == stateLayout holds for every instance, so a change
        // made through either name shows in both.
        this.emptyLayout = stateLayout;
    }

    @NonNull
    public static PieceListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.piece_list, root, attachToRoot);
    }

    @NonNull
    public static PieceListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PieceListBinding2 bind(@NonNull View view) {
        // The view must come from piece_list for the library to map it to this binding.
        return (PieceListBinding2) bind(null, view, R.layout.piece_list);
    }
}
