/*
 * Binds the search screen for usable games: a search field with a clear button, a loading
 * indicator, an included error layout, and a list inside a swipe-refresh layout. inflate inflates
 * detached, attaches on request and calls bind. bind resolves each child by ID in turn, wraps the
 * error layout in its own PieceListErrorBinding, and throws naming the first missing ID. The
 * result exposes the root twice, through getRoot and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import views.ViewFinder;

public final class SearchUsableGameBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PieceListErrorBinding errorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private SearchUsableGameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull EditText searchInput, @NonNull ImageView clearButton, @NonNull LoadingView loadingView,
            @NonNull PieceListErrorBinding errorView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.container = container;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUsableGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the parent is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUsableGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps the returned View the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_search_usable_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUsableGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is the root view itself cast, not a looked-up child, so it and rootView
            // refer to the same RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.et_search;
            EditText searchInput = (EditText) ViewFinder.findView(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            ImageView clearButton = (ImageView) ViewFinder.findView(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.pg_list_loading;
            LoadingView loadingView = (LoadingView) ViewFinder.findView(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // piece_list_error is an included layout. It is found as a plain View here and then
            // wrapped through PieceListErrorBinding.bind.
            id = R.id.piece_list_error;
            View errorView = ViewFinder.findView(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // The nested bind runs before recyclerview and swiperefresh are checked, so its own
            // lookups happen first.
            PieceListErrorBinding bindingErrorView = PieceListErrorBinding.bind(errorView);

            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findView(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new SearchUsableGameBinding((RelativeLayout) rootView, container, searchInput, clearButton,
                    loadingView, bindingErrorView, recyclerView, swipeRefresh);
        }
        // id holds the last ID tried, which is the missing one whenever the block was left by
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
