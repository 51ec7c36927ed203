/*
 * Lists the games played by the user whose id arrives in the fragment arguments. createViewModel
 * fetches the fragment-scoped view model, stores it and gives it the id. createListAdapter builds
 * the game adapter from this fragment and its page track. onViewCreated adds a spacing decoration
 * of 12dp to the list.
 */
package app.community;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.SpacingItemDecoration;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Game;
import app.util2.DensityUtils;

public final class GameTabFragment extends BaseListFragment<Game, Game> {
    public GameTabViewModel viewModel;

    @Override
    public FooterAdapter<Game> createListAdapter() {
        return new GameTabAdapter(this, getPageTrack());
    }

    @Override
    public BaseListViewModel<Game, Game> createViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, so the id below is set again on the retained model.
        ViewModel provider = new ViewModelProvider(this).get(GameTabViewModel.class);
        setViewModel((GameTabViewModel) provider);
        // requireArguments throws if the fragment has no arguments; a missing key_id falls back to
        // an empty id.
        getViewModel().setUserId(requireArguments().getString("key_id", ""));
        return getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(true, false, false, 0, 
                DensityUtils.dp2px(12.0f), 0, 0, 110, null));
    }

    public final GameTabViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(GameTabViewModel gameTabViewModel) {
        this.viewModel = gameTabViewModel;
    }
}
