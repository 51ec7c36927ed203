/*
 * Runs the network side of receiving a gift: receiveGift builds this action and passes it to
 * runIfLoggedIn, then the tapped button is reshaped from the result. receive either shows the
 * row's repeat-receive dialog or requests a code. On success it logs a tracking event and shows
 * the code dialog, then turns the button into copy or receive-again based on the receive frequency
 * and a follow-up status fetch. On failure the server error code from LogUtils.parse picks one
 * path: local state changes, a sub-account picker, a sub-account reset with reload, or the generic
 * handler. The gift, row holder, fragment, button and view model captured at construction are the
 * state every callback works on.
 */
package app.dorsania;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment;
import com.gh.zqzs.view.game.rebate.SubAccount;

import app.util2.LogUtils;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import app.rebate.SubAccountDialog;

import app.util2.AppIntents;
import app.util2.ClipboardUtils;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.TrackingPages;

/**
 * A Function0, so runIfLoggedIn can call invoke, which runs receive and returns Unit.
 */
final class ReceiveGiftAction extends Lambda implements Function0 {
    /**
     * This is the same object the row's binding holds. A status set here shows up the next time
     * that object is bound.
     */
    final Dorsania dorsania;
    final DorsaniaAdapter.DorsaniaViewHolder viewHolder;
    final GameDorsaniaListFragment fragment;
    final TextView button;
    final String gamePackageName;
    final RebateViewModel viewModel;

    ReceiveGiftAction(Dorsania dorsania, DorsaniaAdapter.DorsaniaViewHolder viewHolder, GameDorsaniaListFragment fragment, TextView button, String gamePackageName, RebateViewModel viewModel) {
        super(0);
        this.dorsania = dorsania;
        this.viewHolder = viewHolder;
        this.fragment = fragment;
        this.button = button;
        this.gamePackageName = gamePackageName;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        receive();
        return Unit.INSTANCE;
    }


    public final void receive() {
        // A more status with normal type shows the dialog and sends no request. A more status of
        // any other type goes on to request a code.
        if (Intrinsics.areEqual(this.dorsania.getStatus(), "more") && Intrinsics.areEqual(dorsania.getType(), "normal")) {
            //连续领取多次
            DorsaniaAdapter.DorsaniaViewHolder.showMoreDialogFor(this.viewHolder);
        } else {
            // Both the success and the error handler run on the main thread, so they can change
            // the button directly.
            Disposable disposable = ApiClient.instance.getAppService().dorsaniaCodeLing(dorsania.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> onReceiveSuccess(this.dorsania, this.button,  gamePackageName,  fragment,  viewModel,  viewHolder,  code), error -> handleReceiveError(dorsania, button, viewModel, fragment, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…                       })");
            RxJavaExtensionsKt.disposeOnDestroy(disposable, fragment);
        }
    }

    /**
     * Receives the code from the request. The row holder arrives as this$0 so later button
     * handlers can start another receive on the same row.
     */
    private static final void onReceiveSuccess(final Dorsania $dorsania, final TextView $dorsaniaBtn, final String $gamePackageName, final GameDorsaniaListFragment $fragment, final RebateViewModel $viewModel, final DorsaniaAdapter.DorsaniaViewHolder this$0, String code){
        Intrinsics.checkNotNullParameter($dorsania, "$dorsania");
        Intrinsics.checkNotNullParameter($dorsaniaBtn, "$dorsaniaBtn");
        Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TrackingPages tracking = TrackingPages.INSTANCE;
        // The event fields are merged with the tracker's extra params. On a key clash the extra
        // params win, because Kotlin's Map.plus keeps the right-hand value.
        tracking.trackEvent("app_receive_award", MapsKt.plus(MapsKt.mapOf(TuplesKt.to("award_type", "礼包"), TuplesKt.to("award_name", $dorsania.getName()), TuplesKt.to("award_id", $dorsania.getId()), TuplesKt.to("game_name", $dorsania.getGameName()), TuplesKt.to("game_id", $dorsania.getGameId())), tracking.getExtraParams()));
        Context context = $dorsaniaBtn.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(code, "code");
        // The code dialog is shown first, whatever the receive frequency.
        DialogHelper.showDorsaniaDialog(context, code, $dorsania.getContent(), $dorsania.getName(), $gamePackageName, $dorsania.getGameId(), $fragment.getPageTrack());
        // once_a_day gifts turn the button into copy without asking the server. Other gifts fetch
        // the user's state for this gift to choose the next button.
        if (Intrinsics.areEqual($dorsania.getReceiveFrequency(), "once_a_day")) {
            $dorsaniaBtn.setText(CommonExtensionsKt.getAppString(R.string.dialog_copy_copy));
            $dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
            $dorsaniaBtn.setTextColor(ContextCompat.getColor($dorsaniaBtn.getContext(), cn.jzvd.R.color.colorBlueTheme));
            $dorsaniaBtn.setOnClickListener(view -> copyCodeAndOpen($dorsania,$fragment,$dorsaniaBtn,$gamePackageName,view));
        } else {

            // This follow-up request is added to the view model's composite disposable instead of
            // being tied to the fragment like the other requests.
            $viewModel.getCompositeDisposable().add(ApiClient.instance.getAppService().getUserDorsaniaByGame($dorsania.getGameId(), $dorsania.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
                @Override
                public void handleData(final Dorsania response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Only more and used change the button. Any other returned status leaves it as
                    // it was before this fetch.
                    if (Intrinsics.areEqual(response.getStatus(), "more")) {
                        $dorsaniaBtn.setText(CommonExtensionsKt.getAppString(R.string.receive_again));
                        $dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                        $dorsaniaBtn.setTextColor(ContextCompat.getColor($dorsaniaBtn.getContext(), cn.jzvd.R.color.colorBlueTheme));

                        ((TextView) $dorsaniaBtn).setOnClickListener(view -> onReceiveMoreClick(this$0, $dorsaniaBtn, $viewModel, $fragment, $gamePackageName, response, view));
                    } else if (Intrinsics.areEqual(response.getStatus(), "used")) {
                        $dorsaniaBtn.setText(CommonExtensionsKt.getAppString(R.string.dialog_copy_copy));
                        $dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                        $dorsaniaBtn.setTextColor(ContextCompat.getColor($dorsaniaBtn.getContext(), cn.jzvd.R.color.colorBlueTheme));
                        $dorsaniaBtn.setOnClickListener(view -> copyCode($dorsania, $fragment, view));
                    }
                }

            }));
        }
    }

    /**
     * Fetches the user's code again and reopens the code dialog. The code comes from the new
     * response, while content and name come from the original gift.
     */
    private static final void copyCodeAndOpen(final Dorsania $dorsania, final GameDorsaniaListFragment $fragment, final TextView $dorsaniaBtn, final String $gamePackageName, View view) {
        Intrinsics.checkNotNullParameter($dorsania, "$dorsania");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Intrinsics.checkNotNullParameter($dorsaniaBtn, "$dorsaniaBtn");
        Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
        Disposable disposable = ApiClient.instance.getAppService().getUserDorsania($dorsania.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
            @Override
            public void handleData(final Dorsania data) {
                Context context = $dorsaniaBtn.getContext();
                Intrinsics.checkNotNull(context);
                DialogHelper.showDorsaniaDialog(context, data.getCode(), $dorsania.getContent(), $dorsania.getName(), $gamePackageName, $dorsania.getGameId(), $fragment.getPageTrack());
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "dorsaniaBtn: TextView, view…                       })");
        RxJavaExtensionsKt.disposeOnDestroy(disposable, $fragment);
    }

    /**
     * Handles a failed code request. The error code decides whether the gift and button change
     * locally, a dialog opens, or the error only goes to the generic handler.
     */
    private static final void handleReceiveError(final Dorsania $dorsania, final TextView $dorsaniaBtn, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, Throwable error) {
        Intrinsics.checkNotNullParameter($dorsania, "$dorsania");
        Intrinsics.checkNotNullParameter($dorsaniaBtn, "$dorsaniaBtn");
        Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Intrinsics.checkNotNullExpressionValue(error, "error");
        // 根据服务端返回的错误码分别处理
        switch (LogUtils.parse(error).getCode()) {
            // This code and the next one both log the error, mark the shared gift complete and
            // grey out the button. They differ only in the button text and the toast shown on tap.
            case 4000168:
                LogUtils.handle(error);
                $dorsania.setStatus("complete");
                $dorsaniaBtn.setText(CommonExtensionsKt.getAppString(R.string.item_dorsania_for_game_detail_status_have_receive));
                $dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                $dorsaniaBtn.setTextColor(-1);
                $dorsaniaBtn.setOnClickListener(view -> showAlreadyReceived(view));
                return;
            case 4000381:
                LogUtils.handle(error);
                $dorsania.setStatus("complete");
                $dorsaniaBtn.setText(CommonExtensionsKt.getAppString(R.string.item_dorsania_for_game_detail_status_without));
                $dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                $dorsaniaBtn.setTextColor(-1);

                $dorsaniaBtn.setOnClickListener(view -> showGiftNotAvailable(view));
                return;
            // Nothing is logged here; the sub-account dialog is the whole response, and no dialog
            // opens if the button has no context.
            case 4000526:
                SubAccountDialog.Companion companion = SubAccountDialog.Companion;
                Context context = $dorsaniaBtn.getContext();
                if (context == null) {
                    return;
                }
                // Passed to the dialog; when invoked it opens the game with this fragment's page
                // track.
                final class OpenGameAction extends Lambda implements Function0 {

                    @Override // Function0
                    public Object invoke() {
                        openGame();
                        return Unit.INSTANCE;
                    }

                    public final void openGame() {
                        AppIntents.openGame($dorsaniaBtn.getContext(), $dorsania.getGameId(), $fragment.getPageTrack());
                    }

                    OpenGameAction() {
                        super(0);
                    }
                }
                // Passed to the dialog; when invoked with a sub account it stores that account in
                // the view model and calls resetToTop on the fragment.
                final class SelectSubAccountAction extends Lambda implements Function1 {

                    @Override // Function1
                    public Object invoke(Object obj) {
                        onSubAccountSelected((SubAccount) obj);
                        return Unit.INSTANCE;
                    }

                    public final void onSubAccountSelected(final SubAccount subAccount) {
                        Intrinsics.checkNotNullParameter(subAccount, "subAccount");
                        $viewModel.updateSubAccount(subAccount);
                        $fragment.resetToTop();
                    }

                    SelectSubAccountAction() {
                        super(1);
                    }
                }
                companion.show(context, $dorsania.getGameId(), null, new OpenGameAction(), new SelectSubAccountAction());
                return;
            // Shows a toast, clears the selected sub account and calls loadDatas2. Rows bound
            // after that have no sub account, so they get the receive-button override.
            case 4000534:
                ToastUtils.showLong(CommonExtensionsKt.getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
                $viewModel.updateSubAccount(null);
                $viewModel.loadDatas2();
                return;
            // Any other code goes only to the generic handler, and the button stays as it was.
            default:
                LogUtils.handle(error);
                return;
        }

    }

    private static final void showGiftNotAvailable(View it) {
        ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.the_gift_bag_no_more));
    }

    private static final void showAlreadyReceived(View it) {
        ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.already_receive));
    }

    /**
     * Starts another receive at once. Then it either shows the repeat dialog or swaps the listener
     * so later taps only call receiveGift.
     */
    private static final void onReceiveMoreClick(final DorsaniaAdapter.DorsaniaViewHolder this$0, final TextView $dorsaniaBtn, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, final String $gamePackageName, final Dorsania $response, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dorsaniaBtn, "$dorsaniaBtn");
        Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
        Intrinsics.checkNotNullParameter($response, "$response");
        DorsaniaAdapter.DorsaniaViewHolder.performReceive(this$0, $dorsaniaBtn, $viewModel, $fragment, $gamePackageName);
        // The type checked here is the refreshed response's, not that of the object bound to the
        // row.
        if (Intrinsics.areEqual($response.getType(), "normal")) {
            DorsaniaAdapter.DorsaniaViewHolder.showMoreDialogFor(this$0);
        } else {
            $dorsaniaBtn.setOnClickListener(view -> onReceiveRepeatClick(this$0,$dorsaniaBtn,$viewModel,$fragment,$gamePackageName,view));
        }
    }

    /**
     * Same copy flow as the row's own copy handler: fetch the code again, show it in a long toast
     * and copy it to the clipboard.
     */
    private static final void copyCode(Dorsania dorsania, final GameDorsaniaListFragment $fragment, View it) {
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Disposable disposable = ApiClient.instance.getAppService().getUserDorsania(dorsania.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
            @Override
            public void handleData(final Dorsania data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ToastUtils.showLong(CommonExtensionsKt.getAppString(R.string.already_copy_code) + data.getCode());
                ClipboardUtils.copy("Label", data.getCode());
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…                       })");
        RxJavaExtensionsKt.disposeOnDestroy(disposable, $fragment);
    }

    /**
     * Handles later taps after a more response of non-normal type. No dialog is shown; it only
     * starts a new receive.
     */
    private static final void onReceiveRepeatClick(final DorsaniaAdapter.DorsaniaViewHolder this$0, final TextView $dorsaniaBtn, final RebateViewModel $viewModel, final GameDorsaniaListFragment $fragment, final String $gamePackageName, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dorsaniaBtn, "$dorsaniaBtn");
        Intrinsics.checkNotNullParameter($viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        Intrinsics.checkNotNullParameter($gamePackageName, "$gamePackageName");
        DorsaniaAdapter.DorsaniaViewHolder.performReceive(this$0, $dorsaniaBtn, $viewModel, $fragment, $gamePackageName);
    }
}
