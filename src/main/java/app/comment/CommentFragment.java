/*
 * Shows one game's comments as a paged list and lets the caller flip their order. createViewModel
 * builds the CommentViewModel and gives it the game_id argument, defaulting to empty.
 * createListAdapter then passes that same view model to the adapter, so it relies on
 * createViewModel having run first.
 */
package app.comment;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Comment;

/**
 * The comment tab of a game's page (arguments game_id and key_data_second, the comment status):
 * hottest or newest comments under a header that switches the order.
 */
public final class CommentFragment extends BaseListFragment<Comment, CommentListItem> {
    private CommentViewModel viewModel;

    @Override
    public FooterAdapter<CommentListItem> createListAdapter() {
        return new GameCommentAdapter(this, viewModel, getPageTrack());
    }

    @Override
    public BaseListViewModel<Comment, CommentListItem> createViewModel() {
        viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        viewModel.setGameId(requireArguments().getString("game_id", ""));
        return viewModel;
    }

    /**
     * Reloads the list from its first page in the other order.
     */
    public final void setNewestOrder(boolean newest) {
        // Asking for the order already in use returns at once, so no reload happens.
        if (viewModel.isNewestSorted() == newest) {
            return;
        }
        viewModel.setNewestSorted(newest);
        viewModel.refresh2();
    }
}
