/*
 * Shows the user's notifications in a paged list with its own empty-message state. The base
 * fragment calls createViewModel and createListAdapter; the view model has to exist first because
 * the adapter is built with it, and both are kept in fields. refreshList empties the adapter's
 * data and redraws it before the base refresh runs, and showNoContentState swaps in a no-message
 * icon and text.
 */
package app.notification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import app.model.UserItem;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

public final class NotificationFragment extends BaseListFragment<UserItem, UserItem> {
    private NotificationViewModel viewModel;
    private NotificationAdapter adapter;

    @Override
    public FooterAdapter<UserItem> createListAdapter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        // Throws if createViewModel has not run yet, which is what forces the base class to create
        // the view model before the adapter.
        NotificationViewModel notificationViewModel = viewModel;
        if (notificationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            notificationViewModel = null;
        }
        PageTrack pageTrack = this.getPageTrack();
        NotificationAdapter notificationAdapter = new NotificationAdapter(requireContext, notificationViewModel, pageTrack);
        adapter = notificationAdapter;

        return notificationAdapter;
    }

    @Override
    public BaseListViewModel<UserItem, UserItem> createViewModel() {
        // A provider scoped to this fragment hands back the same NotificationViewModel across
        // configuration changes.
        ViewModel viewModelBase = new ViewModelProvider(this).get(NotificationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelBase, "ViewModelProvider(this).…istViewModel::class.java)");
        NotificationViewModel createdViewModel = (NotificationViewModel) viewModelBase;
        viewModel = createdViewModel;
        NotificationViewModel notificationViewModel = viewModel;
        if (notificationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            notificationViewModel = null;
        }
        return notificationViewModel;
    }

    @Override
    public void showNoContentState() {
        TextView errorTv = getErrorTv();

        int resId = R.drawable.ic_no_message;
        Drawable drawable = loadDrawable(resId);

        // setCompoundDrawables draws using the drawable's own bounds, so the drawable from
        // loadDrawable needs bounds set for the icon to show.
        errorTv.setCompoundDrawables(null, drawable, null, null);

        int resId2 = R.string.no_receive_message;
        String text = getString(resId2);
        getErrorTv().setText(text);
    }

    @Override
    public void refreshList() {
        // Throws if createListAdapter has not run yet.
        NotificationAdapter notificationAdapter = adapter;
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            notificationAdapter = null;
        }
        // The old rows are cleared and the view redrawn before the base class refresh runs.
        notificationAdapter.getDataList().clear();

        RecyclerView.Adapter listAdapter = null;
        NotificationAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            listAdapter = currentAdapter;
        }
        listAdapter.notifyDataSetChanged();
        super.refreshList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
