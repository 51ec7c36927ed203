/*
 * A paged list of AmwayWallEntity items with a search button in its header binding.
 * createViewModel builds a PagedGameListViewModel and keys it with the "comment_id" argument.
 * createListAdapter passes that same view model to the adapter, so it depends on createViewModel
 * having already set the field.
 */
package com.gh.zqzs.view.game.amwayWall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.AmwayWallBinding;
import app.model.AmwayWallEntity;
import app.util2.AppIntents;

import com.gh.zqzs.common.annotation.Route;

import ui.home.AmwayWallAdapter;
import ui.home.PagedGameListViewModel;

@Route(container = "toolbar_container", path = "intent_amway_wall")
public final class AmwayWallListFragment extends BaseListFragment<AmwayWallEntity, AmwayWallEntity> {
    private AmwayWallBinding binding;
    private PagedGameListViewModel viewModel;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // The binding is kept so that onViewCreated can reach btnSearchGame.
        binding = AmwayWallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FooterAdapter<AmwayWallEntity> createListAdapter() {
        return new AmwayWallAdapter(viewModel, this, getPageTrack());
    }

    @Override
    public BaseListViewModel<AmwayWallEntity, AmwayWallEntity> createViewModel() {
        viewModel = new ViewModelProvider(this).get(PagedGameListViewModel.class);
        String commentId;
        Bundle arguments = getArguments();
        if (arguments != null) {
            commentId = arguments.getString("comment_id");
        } else {
            commentId = null;
        }
        // With no arguments or no "comment_id", the keyword becomes "".
        viewModel.setKeyword(commentId != null ? commentId : "");
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle("安利墙");
        // The lambda reads getContext at click time, not when the listener is attached.
        binding.btnSearchGame.setOnClickListener(v -> AppIntents.openAmwayAction(getContext()));
    }

    /**
     * Makes the base class's recycler view public to callers outside the fragment.
     */
    public final RecyclerView getListView() {
        return getRecyclerView();
    }
}
