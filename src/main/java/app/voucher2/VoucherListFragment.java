/*
 * Hosts the paged voucher list. Arguments written by Factory.newInstance set the view model's type
 * and sort key and the adapter's badge and hint flags, and the base list fragment drives page
 * loads through the view model. When a row is tapped, the adapter calls refresh to show the
 * loading view and asks the view model for the detail. The observer set up in onViewCreated then
 * hides the loading view and either opens the detail screen or shows a failure toast.
 */
package app.voucher2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Voucher;
import app.util2.AppIntents;
import app.util2.ToastUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VoucherListFragment extends BaseListFragment<Voucher, Voucher> {

    private VoucherViewModel viewModel;
    /**
     * Defaults used when no arguments are given: the badge is shown and the hint is hidden.
     */
    private boolean showLeftBadge = true;
    private boolean showGetTips;

    @Override
    public FooterAdapter<Voucher> createListAdapter() {
        // The adapter captures viewModel and both flags when it is built, so createViewModel must
        // already have run for them to reflect the arguments.
        Context context = requireContext();
        return new VoucherAdapter(context, viewModel, this, showLeftBadge, showGetTips);
    }

    @Override
    public BaseListViewModel<Voucher, Voucher> createViewModel() {
        viewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        Bundle bundle = getArguments();
        // Missing arguments or keys become empty strings, so the view model never holds a null
        // type or sort key.
        String voucherType = bundle != null ? bundle.getString("EXTRA_VOUCHER_TYPE") : null;
        viewModel.setVoucherType(voucherType == null ? "" : voucherType);
        String sortKey = bundle != null ? bundle.getString("EXTRA_SORT_KEY") : null;
        viewModel.setSortKey(sortKey == null ? "" : sortKey);
        // An absent boolean key keeps the field's current default.
        showLeftBadge = bundle != null ? bundle.getBoolean("EXTRA_SHOW_LEFT_BADGE", showLeftBadge) : showLeftBadge;
        showGetTips = bundle != null ? bundle.getBoolean("EXTRA_SHOW_GET_TIPS", showGetTips) : showGetTips;
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().setBackgroundResource(R.color.color_f8f9fa);
        // Observed with the view's lifecycle, so the callback stops when the view is destroyed.
        viewModel.getVoucherLiveData().observe(getViewLifecycleOwner(), voucher -> {
            getLoadingView().setLoading(false);
            if (voucher == null) {
                ToastUtils.showToast("获取代金券详情失败");
            } else {
                AppIntents.startVoucherDetail(getContext(), voucher, false);
            }
        });
    }

    /**
     * Only turns the loading view on; it does not reload the list.
     */
    public void refresh() {
        getLoadingView().setLoading(true);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of mask resets sortKey to null, bit 4 resets showLeftBadge to true, and bit 8
         * resets showGetTips to true; type is always used as passed. For example, mask 12 keeps
         * the given sortKey and turns on both the badge and the hint.
         */
        public static VoucherListFragment newInstance$default(Factory factory, String type, String sortKey, boolean showLeftBadge, boolean showGetTips, int mask, Object marker) {
            if ((mask & 2) != 0) {
                sortKey = null;
            }
            if ((mask & 4) != 0) {
                showLeftBadge = true;
            }
            if ((mask & 8) != 0) {
                showGetTips = true;
            }
            return factory.newInstance(type, sortKey, showLeftBadge, showGetTips);
        }

        /**
         * A null sortKey is stored as an empty string; type is stored as given, and
         * createViewModel later turns a null type into an empty string.
         */
        public final VoucherListFragment newInstance(String type, String sortKey, boolean showLeftBadge, boolean showGetTips) {
            VoucherListFragment fragment = new VoucherListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_VOUCHER_TYPE", type);
            bundle.putString("EXTRA_SORT_KEY", sortKey == null ? "" : sortKey);
            bundle.putBoolean("EXTRA_SHOW_LEFT_BADGE", showLeftBadge);
            bundle.putBoolean("EXTRA_SHOW_GET_TIPS", showGetTips);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Factory FACTORY = new Factory(null);

}
