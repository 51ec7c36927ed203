/*
 * Declares the views of a tag game list so a fragment can inflate it through the data-binding
 * library and reach the hot/new tabs, the filter panel, the loading and error views and the
 * refreshable list. Four of the views are reachable under two names each, because the constructor
 * stores one argument in two fields. The static inflate and bind methods return the library's
 * subclass for fragment_tag_game, and this base only holds references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gh.zqzs.common.widget.GameFilterView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_tag_game (a tag's game list with hot/new tabs and a filter panel): the
 * views its callers and its Impl use.
 */
public abstract class FilterListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CheckedTextView filterAnchor;
    /**
     * Always the same object as filterAnchor, so code using either name acts on one view.
     */
    @NonNull
    public final CheckedTextView filterToggle;
    @NonNull
    public final GameFilterView filterContainer;
    /**
     * Always the same object as filterContainer.
     */
    @NonNull
    public final GameFilterView filterView;
    @NonNull
    public final ConstraintLayout filterHeadContainer;
    @NonNull
    public final TextView filterHot;
    /**
     * Always the same object as filterHot.
     */
    @NonNull
    public final TextView hotTab;
    @NonNull
    public final TextView filterLast;
    /**
     * Always the same object as filterLast.
     */
    @NonNull
    public final TextView newTab;
    @NonNull
    public final LoadingView loadingView;
    /**
     * A binding for an included layout rather than a view, so its own views are reached through
     * its fields.
     */
    @NonNull
    public final PieceListErrorBinding pieceErrorPanel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes ten view arguments and fills fourteen fields. filterToggle, filterView, hotTab and
     * newTab repeat the argument stored just before each, so the pairs stay identical for the life
     * of the binding.
     */
    protected FilterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CheckedTextView filterAnchor, GameFilterView filterContainer, ConstraintLayout filterHeadContainer, TextView filterHot, TextView filterLast, LoadingView loadingView, PieceListErrorBinding pieceErrorPanel, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.filterAnchor = filterAnchor;
        this.filterToggle = filterAnchor;
        this.filterContainer = filterContainer;
        this.filterView = filterContainer;
        this.filterHeadContainer = filterHeadContainer;
        this.filterHot = filterHot;
        this.hotTab = filterHot;
        this.filterLast = filterLast;
        this.newTab = filterLast;
        this.loadingView = loadingView;
        this.pieceErrorPanel = pieceErrorPanel;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FilterListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tag_game, root, attachToRoot);
    }

    @NonNull
    public static FilterListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, for callers that attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    public static FilterListBaseBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_tag_game layout. The cast assumes the
        // library maps that layout to a subclass of this type.
        return (FilterListBaseBinding) bind(null, view, R.layout.fragment_tag_game);
    }
}
