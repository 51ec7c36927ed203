/*
 * Chooses the list's view model and adapter from the key_data argument, and refreshes the row the
 * user last opened whenever the screen resumes. createViewModel must run before createListAdapter,
 * because the adapter choice reads the type stored on the view model. Both adapters get the
 * fragment and the view model.
 */
package dorsania;

import androidx.lifecycle.ViewModelProvider;

import com.gh.zqzs.data.Dorsania;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.dorsania.ui.DorsaniaAdapter;
import app.dorsania.ui.DorsaniaListAdapter;
import app.dorsania.ui.DorsaniaViewModel;

/**
 * A tab of the gift centre (argument key_data: "time" or "game"): the gift packs by time, each
 * with its receive button, or the games with gift packs.
 */
public final class DorsaniaListFragment extends BaseListFragment<Dorsania, Dorsania> {
    private DorsaniaViewModel viewModel;
    private int clickedPosition = -1;

    @Override
    public BaseListViewModel<Dorsania, Dorsania> createViewModel() {
        viewModel = new ViewModelProvider(this).get(DorsaniaViewModel.class);
        // A missing arguments bundle or key falls back to "time", so setType always gets a
        // non-null value.
        String key = getArguments() != null ? getArguments().getString("key_data") : null;
        viewModel.setType(key == null ? "time" : key);
        return viewModel;
    }

    @Override
    public FooterAdapter<Dorsania> createListAdapter() {
        if ("game".equals(viewModel.getType())) {
            return new DorsaniaAdapter(this, viewModel);
        }
        return new DorsaniaListAdapter(this, viewModel);
    }

    /** The row the user opened, so its state can be refreshed on return. */
    public final void setClickedPosition(int position) {
        clickedPosition = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means no row was opened. The upper bound guards against a list that has shrunk since
        // then. The position is never cleared, so every later resume refreshes the same row again.
        if (clickedPosition >= 0 && clickedPosition < getListAdapter().getItemCount()) {
            getListAdapter().notifyItemChanged(clickedPosition);
        }
    }
}
