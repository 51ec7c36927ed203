/*
 * Shows the comments written by the user whose id arrives as the key_id argument. The list uses a
 * fragment-scoped view model and a comment adapter built around it.
 */
package app.community;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Comment;

public final class SocialListFragment extends BaseListFragment<Comment, Comment> {
    private SocialListViewModel viewModel;

    @Override
    public FooterAdapter<Comment> createListAdapter() {
        // Passes the viewModel field as it is now, which is null unless createViewModel has
        // already run.
        return new UserCommentAdapter(viewModel, this, this.getPageTrack());
    }

    @Override
    public BaseListViewModel<Comment, Comment> createViewModel() {
        ViewModel provider = new ViewModelProvider(this).get(SocialListViewModel.class);
        viewModel = (SocialListViewModel) provider;
        viewModel.setUserId(requireArguments().getString("key_id", ""));
        return viewModel;
    }
}
