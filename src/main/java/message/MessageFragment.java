/*
 * Shows the message list by plugging into BaseListFragment. It supplies a fragment-scoped
 * MessageViewModel that loads pages, an empty state with a no-message icon above its text, and a
 * MessageAdapter built from the fragment's context and page track.
 */
package message;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import model.Message;

import com.beieryouxi.zqyxh.mcff4.R;

public final class MessageFragment extends BaseListFragment<Message, Message> {
    private MessageViewModel viewModel;

    @Override
    public BaseListViewModel<Message, Message> createViewModel() {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back across configuration changes.
        ViewModel provided = new ViewModelProvider(this).get(MessageViewModel.class);
        MessageViewModel messageViewModel = (MessageViewModel) provided;
        this.viewModel = messageViewModel;
        return messageViewModel;
    }

    @Override
    public void setupEmptyView() {
        getErrorTv().setCompoundDrawables(null, loadDrawable(R.drawable.ic_no_message), null, null);
        getErrorTv().setText(getString(R.string.no_receive_message));
    }

    @Override
    public FooterAdapter<Message> createListAdapter() {
        Context requireContext = requireContext();

        return new MessageAdapter(requireContext, getPageTrack());
    }
}
