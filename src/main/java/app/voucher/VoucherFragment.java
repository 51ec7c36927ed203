/*
 * Shows a paged list of voucher centers, filtered by the "type" argument and backed by
 * VoucherViewModel. createViewModel obtains the view model, stores it and sets its voucher type.
 * createListAdapter, onCreate and onDestroy read that stored field, so they rely on
 * createViewModel having run first; the null checks throw otherwise. onCreate redraws the list
 * whenever the refresh signal emits. When the status data delivers a game id, it shows a dialog
 * that leads to that game. onDestroy cancels the view model's queued status changes.
 */
package app.voucher;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

import app.model.VoucherCenter;

import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;

public final class VoucherFragment extends BaseListFragment<VoucherCenter, VoucherCenter> {
    private VoucherViewModel viewModel;

    /**
     * Statuses are changed in place on items already in the list, so the whole adapter is redrawn
     * rather than given new data.
     */
    private static final void refreshAdapter(VoucherFragment fragment, Object obj) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getListAdapter().notifyDataSetChanged();
    }

    @Override
    public FooterAdapter<VoucherCenter> createListAdapter() {
        VoucherViewModel voucherViewModel = viewModel;
        if (voucherViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            voucherViewModel = null;
        }
        PageTrack pageTrack = getPageTrack();
        String string = getString(R.string.receive_voucher_center);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.receive_voucher_center)");
        // The adapter receives the view model itself and the localized voucher center label,
        // alongside the page track.
        return new VoucherCenterAdapter(voucherViewModel, pageTrack, string);
    }

    @Override
    public BaseListViewModel<VoucherCenter, VoucherCenter> createViewModel() {
        // The view model is scoped to this fragment's ViewModelStore, so repeated calls return the
        // same instance.
        ViewModel provided = new ViewModelProvider(this).get(VoucherViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(this).…istViewModel::class.java)");
        VoucherViewModel voucherViewModel = (VoucherViewModel) provided;
        this.viewModel = voucherViewModel;
        if (voucherViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            voucherViewModel = null;
        }
        String string = requireArguments().getString("type");
        // A missing "type" argument becomes an empty string, which replaces the view model's
        // default "all". requireArguments throws if the fragment has no arguments at all.
        if (string == null) {
            string = "";
        }
        voucherViewModel.setVoucherType(string);
        VoucherViewModel voucherViewModel2 = this.viewModel;
        if (voucherViewModel2 != null) {
            return voucherViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VoucherViewModel voucherViewModel = this.viewModel;
        if (voucherViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            voucherViewModel = null;
        }
        // The payload is ignored; any emission just redraws the list.
        voucherViewModel.getRefreshSignal().observe(this, obj -> refreshAdapter(this, obj));
        VoucherViewModel voucherViewModel3 = this.viewModel;
        if (voucherViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            voucherViewModel3 = null;
        }
        // Each status value is treated as a game id and handed to the dialog builder below.
        CommonExtensionsKt.observeNonNull(voucherViewModel3.getStatusData(), this, new GameDownloadPrompt());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VoucherViewModel voucherViewModel = this.viewModel;
        if (voucherViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            voucherViewModel = null;
        }
        // Dropping queued handler messages stops timed status changes from reaching a view model
        // whose screen is gone.
        voucherViewModel.cancelPendingUpdates();
    }

    /**
     * Builds a common dialog from string resources and passes a GameDetailOpener for the given
     * game id as its action, so that action opens the game's detail page.
     */
    final class GameDownloadPrompt extends Lambda implements Function1 {
        GameDownloadPrompt() {
            super(1);
        }

        public final void showCreateRoleDialog(String gameId) {
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Context requireContext = VoucherFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = VoucherFragment.this.getString(R.string.tips);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tips)");
            String string2 = VoucherFragment.this.getString(R.string.can_not_receive_while_have_not_create_role);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.can_n…ile_have_not_create_role)");
            String string3 = VoucherFragment.this.getString(R.string.receive_later);
            String string4 = VoucherFragment.this.getString(R.string.download_game);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.download_game)");
            DialogHelper.showCommonDialog(requireContext, string, string2, string3, string4, null, new GameDetailOpener(VoucherFragment.this, gameId));
        }

        @Override
        public Object invoke(Object obj) {
            showCreateRoleDialog((String) obj);
            return Unit.INSTANCE;
        }
    }
}
