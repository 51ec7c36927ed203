/*
 * Builds and runs a dialog that lists the sub-accounts a user holds for one game and lets them
 * pick the default one. Companion.show resolves an Activity, fills the game id, preselected
 * account and callbacks, then calls show, which builds a CommonDialog whose view-created listener
 * binds the layout, wires the list and starts loadSubAccounts. The load result decides the
 * dialog's final form: a non-empty list gets a confirm button that posts the choice to the server,
 * while an empty list gets a download-game button. The binding is null until the view exists, so
 * every view access checks it first.
 */
package app.rebate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.base.SpacingItemDecoration;
import app.base2.FooterAdapter;
import app.binding.DialogCommonBinding;
import app.binding.FragmentSubAccountBinding;
import app.dialog.CommonDialog;
import app.model.NetworkError;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import app.util2.LogUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.view.game.rebate.SubAccount;

import java.util.List;

import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class SubAccountDialog {

    /**
     * Static entry point; a SubAccountDialog is never reused, since each show call builds a fresh
     * one.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Does nothing when the context does not resolve to an Activity. The account is
         * preselected only when its sub user id is non-empty, so an account with a null or empty
         * id leaves nothing selected. The fields are set before show so that the listeners created
         * there read the final game id and callbacks.
         */
        public final void show(Context context, String gameId, SubAccount account, Function0<Unit> onClickDownloadGame, Function1<? super SubAccount, Unit> onCurrentSubAccountChanged) {
            android.app.Activity ofBase = ContextUtils.getActivity(context);
            if (ofBase != null) {
                final SubAccountDialog dialog = new SubAccountDialog();
                dialog.gameId = gameId;
                CharSequence subUserId = account != null ? account.getSubUserId() : null;
                // Reading the adapter here creates it through its Lazy before the dialog exists,
                // so the selection is in place when setupViews attaches the adapter to the list.
                dialog.getAdapter().setSelectedAccount(subUserId != null && subUserId.length() != 0 ? account : null);
                dialog.onClickDownloadGame = onClickDownloadGame;
                dialog.onCurrentSubAccountChanged = onCurrentSubAccountChanged;
                dialog.show(ofBase);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Supplies the CommonDialog for the dialog Lazy; it builds a new dialog on each call, and the
     * Lazy keeps the first.
     */
    static final class DialogFactory extends Lambda<CommonDialog> implements Function0<CommonDialog> {

        public static final DialogFactory INSTANCE = new DialogFactory();

        DialogFactory() {
            super(0);
        }

        @Override
        public final CommonDialog invoke() {
            return new CommonDialog();
        }
    }

    /**
     * Supplies the SubAccountAdapter for the adapter Lazy, which keeps the first one built.
     */
    static final class AdapterFactory extends Lambda<SubAccountAdapter> implements Function0<SubAccountAdapter> {

        public static final AdapterFactory INSTANCE = new AdapterFactory();

        AdapterFactory() {
            super(0);
        }

        @Override
        public final SubAccountAdapter invoke() {
            return new SubAccountAdapter();
        }
    }

    public static final SubAccountDialog.Companion Companion = new SubAccountDialog.Companion(null);

    /** The companion's show, for Kotlin callers that name it on the class. */
    public static void show(Context context, String gameId, SubAccount account, Function0<Unit> onClickDownloadGame, Function1<? super SubAccount, Unit> onCurrentSubAccountChanged) {
        Companion.show(context, gameId, account, onClickDownloadGame, onCurrentSubAccountChanged);
    }

    /**
     * Built on first use and then shared by show, both loaders and both button listeners, so they
     * all act on the same dialog.
     */
    private final Lazy<CommonDialog> dialog = LazyKt.lazy(DialogFactory.INSTANCE);

    private final Lazy<SubAccountAdapter> adapter = LazyKt.lazy(AdapterFactory.INSTANCE);

    /**
     * Stays null until the view-created listener in show binds the custom layout; any code that
     * runs earlier or after the view is gone skips its view updates.
     */
    private FragmentSubAccountBinding binding;

    private Function0<Unit> onClickDownloadGame;

    private Function1<? super SubAccount, Unit> onCurrentSubAccountChanged;

    /**
     * Sent both when loading the list and when setting the default, so Companion.show must set it
     * before show is called.
     */
    private String gameId = "";

    public SubAccountDialog() {
    }

    private final SubAccountAdapter getAdapter() {
        return (SubAccountAdapter) this.adapter.getValue();
    }

    private final CommonDialog getDialog() {
        return (CommonDialog) this.dialog.getValue();
    }

    /**
     * Retry reruns the whole load, which turns the loading view back on and hides the retry button
     * again.
     */
    private static final void onRetryClick(SubAccountDialog this$0, View v) {
        this$0.loadSubAccounts();
    }

    /**
     * Runs on the main thread after the list arrives. It enables item interaction and marks the
     * footer as reached the end before the list is shown.
     */
    private static final List requestSubAccounts(SubAccountDialog this$0, List subAccounts) {
        // Items are enabled and the footer set to reached-the-end before the list is handed on, so
        // the footer does not show a further-loading state for this single-page list.
        this$0.getAdapter().setItemsEnabled(true);
        this$0.getAdapter().setStatus(FooterAdapter.LoadStatus.REACH_THE_END);
        this$0.getAdapter().notifyDataSetChanged();
        return subAccounts;
    }

    /**
     * Stops the loading view and hides retry, then picks the dialog's form from the result: an
     * empty list gives the download prompt and any other list gives the selectable list.
     */
    private static final void onSubAccountsLoaded(SubAccountDialog this$0, List it) {
        LoadingView loadingView;
        FragmentSubAccountBinding fragmentSubAccountBinding = this$0.binding;
        if (fragmentSubAccountBinding != null && fragmentSubAccountBinding.reloadBinding != null && (loadingView = fragmentSubAccountBinding.reloadBinding.loadingView) != null) {
            loadingView.setLoading(false);
        }
        TextView retryView;
        FragmentSubAccountBinding fragmentSubAccountBinding2 = this$0.binding;
        if (fragmentSubAccountBinding2 != null && fragmentSubAccountBinding2.reloadBinding != null && (retryView = fragmentSubAccountBinding2.reloadBinding.retryView) != null) {
            retryView.setVisibility(View.GONE);
        }
        if (it.isEmpty()) {
            this$0.showEmptyState();
        } else {
            this$0.showAccountList(it);
        }
    }

    /**
     * Logs the full stack trace, stops the loading view and shows retry, and sets the footer to
     * the network-error state while leaving items enabled.
     */
    private static final void onLoadError(SubAccountDialog this$0, Throwable th) {
        LogUtils.error(Log.getStackTraceString(th));

        LoadingView loadingView;
        FragmentSubAccountBinding fragmentSubAccountBinding = this$0.binding;
        if (fragmentSubAccountBinding != null && fragmentSubAccountBinding.reloadBinding != null && (loadingView = fragmentSubAccountBinding.reloadBinding.loadingView) != null) {
            loadingView.setLoading(false);
        }
        TextView retryView;
        FragmentSubAccountBinding fragmentSubAccountBinding2 = this$0.binding;
        if (fragmentSubAccountBinding2 != null && fragmentSubAccountBinding2.reloadBinding != null && (retryView = fragmentSubAccountBinding2.reloadBinding.retryView) != null) {
            retryView.setVisibility(View.VISIBLE);
        }
        this$0.getAdapter().setItemsEnabled(true);
        this$0.getAdapter().setStatus(FooterAdapter.LoadStatus.NETWORK_ERROR);
        this$0.getAdapter().notifyDataSetChanged();
    }

    /**
     * Switches the title and replaces the placeholder positive button from show with one that
     * submits the selection, then hides the empty text, shows the list and submits the accounts to
     * the adapter.
     */
    private final void showAccountList(List<SubAccount> subAccounts) {
        getDialog().setTitle(R.string.dialog_select_sub_account_title_set_default_sub_account);
        final class ConfirmListener extends Lambda implements Function1 {

            /**
             * Without a selected account the tap does nothing and the dialog stays open. Otherwise
             * it shows loading, sends the chosen sub user id with the game id, and only on success
             * dismisses the dialog and reports the account to the caller.
             */
            public final void onConfirm(CommonDialog dialog) {
                SubAccount account = getAdapter().getSelectedAccount();
                if (account == null) {
                    return;
                }
                LoadingView loadingView = null;
                FragmentSubAccountBinding binding = SubAccountDialog.this.binding;
                if (binding != null && binding.reloadBinding != null && (loadingView = binding.reloadBinding.loadingView) != null) {
                    loadingView.setLoading(true);
                }
                TextView retryView = null;
                FragmentSubAccountBinding binding2 = SubAccountDialog.this.binding;
                if (binding2 != null && binding2.reloadBinding != null && (retryView = binding2.reloadBinding.retryView) != null) {
                    retryView.setVisibility(View.GONE);
                }
                // The request runs on the io scheduler and its callbacks on the main thread, where
                // the view updates must happen.
                Disposable disposable = RetrofitHelper.INSTANCE.getAppService().setDefaultAccountId(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("sub_user_id", account.getSubUserId()), TuplesKt.to("game_id", gameId)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Unit>() {

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // On failure only the loading view is cleared; the dialog stays open with
                        // the same selection, so the user can press confirm again.
                        super.showError(error);

                        LoadingView loadingView = null;
                        FragmentSubAccountBinding binding = SubAccountDialog.this.binding;
                        if (binding != null && binding.reloadBinding != null && (loadingView = binding.reloadBinding.loadingView) != null) {
                            loadingView.setLoading(false);
                        }
                        TextView retryView = null;
                        FragmentSubAccountBinding binding2 = SubAccountDialog.this.binding;
                        if (binding2 != null && binding2.reloadBinding != null && (retryView = binding2.reloadBinding.retryView) != null) {
                            retryView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void handleData(Unit data) {
                        LoadingView loadingView = null;
                        FragmentSubAccountBinding binding = SubAccountDialog.this.binding;
                        if (binding != null && binding.reloadBinding != null && (loadingView = binding.reloadBinding.loadingView) != null) {
                            loadingView.setLoading(false);
                        }
                        TextView retryView = null;
                        FragmentSubAccountBinding binding2 = SubAccountDialog.this.binding;
                        if (binding2 != null && binding2.reloadBinding != null && (retryView = binding2.reloadBinding.retryView) != null) {
                            retryView.setVisibility(View.GONE);
                        }
                        // The dialog is dismissed before the callback runs, so the caller receives
                        // the new default after the dialog has closed.
                        dialog.dismissDialog();
                        Function1<? super SubAccount, Unit> onCurrentSubAccountChanged = SubAccountDialog.this.onCurrentSubAccountChanged;
                        if (onCurrentSubAccountChanged != null) {
                            onCurrentSubAccountChanged.invoke(account);
                        }
                    }
                });
                // Passes the subscription with the dialog to disposeOnDestroy; nothing else here
                // keeps a handle to it.
                RxJavaExtensionsKt.disposeOnDestroy(disposable, dialog);
            }

            ConfirmListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onConfirm((CommonDialog) p1);
                return Unit.INSTANCE;
            }
        }
        getDialog().setPositiveButton(R.string.dialog_select_sub_account_btn_confirm, new ConfirmListener());
        View emptyText = null;
        FragmentSubAccountBinding fragmentSubAccountBinding = this.binding;
        if (fragmentSubAccountBinding != null) {
            emptyText = fragmentSubAccountBinding.emptyText;
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        View accountList = null;
        FragmentSubAccountBinding fragmentSubAccountBinding2 = this.binding;
        if (fragmentSubAccountBinding2 != null) {
            accountList = fragmentSubAccountBinding2.accountList;
        }
        if (accountList != null) {
            accountList.setVisibility(View.VISIBLE);
        }
        getAdapter().submitList(subAccounts);
    }

    /**
     * Used when the user has no sub-accounts for this game: the title changes to a tip and the
     * positive button becomes a download-game action, while the empty text replaces the list.
     */
    private final void showEmptyState() {
        getDialog().setTitle(R.string.dialog_select_sub_account_title_tips);
        final class DownloadListener extends Lambda implements Function1 {

            /**
             * The download callback runs before the dialog is dismissed, and the dialog still
             * closes when no callback was given.
             */
            public final void onDownload(CommonDialog dialog) {
                final Function0<Unit> onClickDownloadGame = SubAccountDialog.this.onClickDownloadGame;
                if (onClickDownloadGame != null) {
                    onClickDownloadGame.invoke();
                }
                dialog.dismissDialog();
            }

            DownloadListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onDownload((CommonDialog) p1);
                return Unit.INSTANCE;
            }
        }
        getDialog().setPositiveButton(R.string.dialog_select_sub_account_btn_download_game, new DownloadListener());

        View getDialog = null;
        FragmentSubAccountBinding fragmentSubAccountBinding = this.binding;
        if (fragmentSubAccountBinding != null) {
            getDialog = fragmentSubAccountBinding.emptyText;
        }
        if (getDialog != null) {
            getDialog.setVisibility(View.VISIBLE);
        }
        View accountList = null;
        FragmentSubAccountBinding fragmentSubAccountBinding2 = this.binding;
        if (fragmentSubAccountBinding2 != null) {
            accountList = fragmentSubAccountBinding2.accountList;
        }
        if (accountList != null) {
            accountList.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called with the bound layout; it attaches the shared adapter, adds item spacing
     * built from 10 dp in pixels, hooks the retry button and starts the first load.
     */
    public final void setupViews(FragmentSubAccountBinding binding) {
        binding.accountList.setAdapter(getAdapter());
        binding.accountList.addItemDecoration(new SpacingItemDecoration(false, true, false, 0, DensityUtils.dpToPx(10.0f), 0, 0, 109, null));
        binding.reloadBinding.retryView.setOnClickListener(view -> onRetryClick(this, view));
        loadSubAccounts();
    }

    /**
     * Shows loading and hides retry, fetches this game's sub-accounts off the main thread, and
     * routes the result to onSubAccountsLoaded or the failure to onLoadError.
     */
    public final void loadSubAccounts() {
        LoadingView loadingView;
        FragmentSubAccountBinding fragmentSubAccountBinding2 = this.binding;
        if (fragmentSubAccountBinding2 != null && fragmentSubAccountBinding2.reloadBinding != null && (loadingView = fragmentSubAccountBinding2.reloadBinding.loadingView) != null) {
            loadingView.setLoading(true);
        }
        TextView retryView;
        FragmentSubAccountBinding fragmentSubAccountBinding4 = this.binding;
        if (fragmentSubAccountBinding4 != null && fragmentSubAccountBinding4.reloadBinding != null && (retryView = fragmentSubAccountBinding4.reloadBinding.retryView) != null) {
            retryView.setVisibility(View.GONE);
        }
        Disposable disposable =
                ((io.reactivex.Single<List<SubAccount>>) ApiService.DefaultImpls.getMySubAccounts$default(RetrofitHelper.INSTANCE.getAppService(), this.gameId, null, 2, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(list -> requestSubAccounts(this, list)).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onSubAccountsLoaded(this, list), th -> onLoadError(this, th));

        // The subscription and the dialog go to disposeOnDestroy, as with the confirm request.
        RxJavaExtensionsKt.disposeOnDestroy(disposable, getDialog());
    }

    /**
     * The positive button set here only dismisses the dialog; it stands until a load finishes,
     * when showAccountList or showEmptyState replaces it.
     */
    public final void show(Activity activity) {
        final class ViewCreatedListener extends Lambda implements Function1 {

            public final void onBind(DialogCommonBinding it) {
                // The custom layout is the first child of the common dialog's container, so the
                // sub-account binding is made from that child; the field is set before setupViews
                // so the loaders can reach the views.
                FragmentSubAccountBinding bind = FragmentSubAccountBinding.bind(it.flCommonContainer.getChildAt(0));
                binding = bind;
                setupViews(bind);
            }

            ViewCreatedListener() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                onBind((DialogCommonBinding) p1);
                return Unit.INSTANCE;
            }
        }
        Dialog show = getDialog().setTitle(R.string.dialog_select_sub_account_title_set_default_sub_account).setPositiveButton(R.string.dialog_select_sub_account_btn_confirm, d -> { d.dismissDialog(); return Unit.INSTANCE; })
                .setCustomLayout(R.layout.dialog_select_sub_account).setOnViewCreatedListener(new ViewCreatedListener()).createDialog(activity);
        // createDialog may return null, in which case nothing is shown and no load starts, because
        // loading begins only from the view-created listener.
        if (show != null) {
            show.show();
        }
    }
}
