/*
 * Shows the voucher list for one game, with a header strip that reflects login and sub-account
 * state. createViewModel copies the game id, name and package name arguments into a
 * GameVoucherViewModel, which then backs the list adapter, the header and the dialog callbacks;
 * createLayoutView supplies the binding. onCreate subscribes to the model's voucher result, list
 * refresh, exhausted and finish streams and turns them into navigation, loading toggles and
 * dialogs. onViewCreated draws the header and redraws it whenever the default sub-account changes.
 * Picking a sub-account, here or in the two helper callback classes, stores it, scrolls the list
 * to the top and refreshes it.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.GameVoucherListBinding;
import app.dialog.ConfirmDialog;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.model.NetworkError;
import app.model.Voucher;
import app.rebate.SubAccountDialog;
import app.data.RequestStatus;
import app.resource.Resource;
import app.search.GameVoucherViewModel;
import app.search.VoucherAdapter;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.GameLaunchHelper;
import app.util2.ToastUtils;

import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.rebate.SubAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A list fragment whose list item and model item types are both Voucher; its state lives in the
 * binding and view model fields below, and every member reaches them through null checks that
 * throw an uninitialized-property exception instead of continuing.
 */
@Route(container = "toolbar_container", path = "intent_game_voucher")
public final class GameVoucherListFragment extends BaseListFragment<Voucher, Voucher> {
    /**
     * Set only in createLayoutView, so any method touching the header or the recycler view must
     * run after the layout has been inflated.
     */
    private GameVoucherListBinding binding;
    /**
     * Set only in createViewModel; onCreate, the adapter, the header and all dialog callbacks read
     * it, so it must be assigned before super.onCreate returns or they throw.
     */
    private GameVoucherViewModel viewModel;

    /**
     * Redraws the account header in one of three states: logged in with a cached sub-account,
     * logged in without one, or logged out. Each state sets the label text and button text, and
     * installs the click action for the button.
     */
    private final void updateAccountInfo() {
        // Login state is read fresh on every call, so calling this again after login or logout is
        // enough to bring the header up to date.
        boolean loggedIn = UserManager.INSTANCE.isLoggedIn();
        GameVoucherListBinding currentBinding = null;
        if (loggedIn) {
            GameVoucherViewModel model = viewModel;
            if (model == null) {
                // The throw helper never returns, so the null assignment after it is never
                // reached; the same shape recurs throughout the file.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                model = null;
            }
            // The cached sub-account decides between the "current account" and "select account"
            // layouts; null means none has been chosen for this game yet.
            SubAccount account = model.getCacheSubAccount();
            if (account != null) {
                GameVoucherListBinding iconBinding = this.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    iconBinding = null;
                }
                // Clears the warning icon that the no-account branch may have set on an earlier
                // call, since the same view is reused across redraws.
                iconBinding.currentAccountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                GameVoucherListBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    textBinding = null;
                }
                // The label is a format string filled with the chosen sub-account's name.
                textBinding.currentAccountView.setText(getString(
                        com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_label_current_account,
                        account.getName()));
                GameVoucherListBinding buttonBinding = this.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    buttonBinding = null;
                }
                buttonBinding.selectAccountView.setText(
                        com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_btn_change);
            } else {
                // No sub-account yet: an exclamation icon is placed at the start of the label to
                // prompt a choice.
                GameVoucherListBinding iconBinding = this.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    iconBinding = null;
                }
                iconBinding.currentAccountView.setCompoundDrawablesWithIntrinsicBounds(
                        com.beieryouxi.zqyxh.mcff4.R.drawable.ic_exclamation, 0, 0, 0);
                GameVoucherListBinding textBinding = this.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    textBinding = null;
                }
                textBinding.currentAccountView.setText(
                        com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_label_select_account);
                GameVoucherListBinding buttonBinding = this.binding;
                if (buttonBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    buttonBinding = null;
                }
                buttonBinding.selectAccountView.setText(
                        com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_btn_setting);
            }
            // Both logged-in branches share one click action, so it is installed after the if/else
            // rather than inside each branch.
            GameVoucherListBinding clickBinding = this.binding;
            if (clickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                currentBinding = clickBinding;
            }
            GameVoucherListFragment fragment = this;
            // Tapping the button opens the sub-account dialog with no extra dismiss action.
            currentBinding.selectAccountView.setOnClickListener(view -> onAccountSettingClick$lambda$0(fragment, view));
        } else {
            // Logged-out branch: the header asks for login instead of showing an account.
            GameVoucherListBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                textBinding = null;
            }
            textBinding.currentAccountView.setText(
                    com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_label_login);
            GameVoucherListBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                buttonBinding = null;
            }
            buttonBinding.selectAccountView.setText(
                    com.beieryouxi.zqyxh.mcff4.R.string.fragment_game_rebate_activites_btn_login);
            GameVoucherListBinding clickBinding = this.binding;
            if (clickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                clickBinding = null;
            }
            GameVoucherListFragment fragment = this;
            // The button now opens the login screen, replacing any sub-account listener left from
            // an earlier call.
            clickBinding.selectAccountView.setOnClickListener(view -> onLoginButtonClick$lambda$1(fragment, view));
            GameVoucherViewModel model = viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                model = null;
            }
            // Clears the stored default sub-account so a choice from a previous session is not
            // shown while logged out.
            model.setDefaultSubAccount(null);
        }
    }

    /**
     * Click handler for the logged-in header button; passing mask 1 to the default helper leaves
     * the dismiss action null.
     */
    private static final void onAccountSettingClick$lambda$0(GameVoucherListFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        showSubAccountDialog$default(fragment, null, 1, null);
    }

    /**
     * Click handler for the logged-out header button; hands the fragment itself to the login
     * opener.
     */
    private static final void onLoginButtonClick$lambda$1(GameVoucherListFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppIntents.openLogin(fragment);
    }

    /**
     * Opens the sub-account picker for this game with the cached sub-account as the current
     * choice. Closing the dialog finishes the host activity; picking an account stores it, reloads
     * the list and then runs onDismiss when one was given.
     */
    private final void showSubAccountDialog(Function0<Unit> onDismiss) {
        SubAccountDialog.Companion companion = SubAccountDialog.Companion;
        // requireContext throws when the fragment is not attached, so this must only run while it
        // is on screen.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        GameVoucherViewModel model = viewModel;
        GameVoucherViewModel checkedModel = null;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        String gameId = model.getGameId();
        GameVoucherViewModel currentModel = viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            checkedModel = currentModel;
        }
        // Close action for the dialog: finishes the host activity if there still is one, so
        // dismissing the picker leaves the whole screen.
        final class CloseCallback extends Lambda implements Function0 {
            CloseCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                close();
                return Unit.INSTANCE;
            }

            public final void close() {
                Activity activity = GameVoucherListFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Pick action for the dialog, holding the chosen SubAccount as its single argument.
        final class SubAccountPickedCallback extends Lambda implements Function1 {
            SubAccountPickedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onSubAccountPicked((SubAccount) o);
                return Unit.INSTANCE;
            }

            public final void onSubAccountPicked(SubAccount it) {
                Intrinsics.checkNotNullParameter(it, "it");
                GameVoucherViewModel pickedModel = GameVoucherListFragment.access$getViewModel$p(GameVoucherListFragment.this);
                BaseListViewModel refreshModel = null;
                if (pickedModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    pickedModel = null;
                }
                // Stores the choice first, then scrolls to position 0 and calls tapRefresh, so the
                // reload starts from the top of the list after the account has changed.
                pickedModel.setDefaultSubAccount(it);
                GameVoucherListBinding listBinding = GameVoucherListFragment.access$getBinding$p(GameVoucherListFragment.this);
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                listBinding.recyclerView.scrollToPosition(0);
                BaseListViewModel listModel = GameVoucherListFragment.access$getViewModel$p(GameVoucherListFragment.this);
                if (listModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                } else {
                    refreshModel = listModel;
                }
                refreshModel.tapRefresh();
                // Runs the optional caller-supplied action last, after the reload has been
                // started; null skips it.
                Function0<Unit> callback = onDismiss;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        // The dialog receives the cached sub-account so it can show the current selection, which
        // may be null when none is chosen.
        companion.show(context, gameId, checkedModel.getCacheSubAccount(), new CloseCallback(), new SubAccountPickedCallback());
    }

    /**
     * Default-argument helper: bit 1 of mask means onDismiss was omitted. Example: mask 1 gives (1
     * & 1) != 0, so null is passed whatever onDismiss holds; mask 0 passes onDismiss through.
     */
    static void showSubAccountDialog$default(GameVoucherListFragment fragment, Function0 onDismiss, int mask, Object unused) {
        fragment.showSubAccountDialog((mask & 1) != 0 ? null : onDismiss);
    }

    // accessors used by the callback classes
    public static final GameVoucherListBinding access$getBinding$p(GameVoucherListFragment fragment) {
        return fragment.binding;
    }

    /**
     * Gives the voucher result callback access to the inherited loading view so it can toggle the
     * spinner.
     */
    public static final LoadingView access$getLoadingView(GameVoucherListFragment fragment) {
        return fragment.getLoadingView();
    }

    public static final GameVoucherViewModel access$getViewModel$p(GameVoucherListFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Inflates the layout and keeps the binding; the parent argument is not used, and the returned
     * root becomes the fragment's view.
     */
    @Override
    protected View createLayoutView(ViewGroup parent) {
        GameVoucherListBinding inflated = GameVoucherListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        // Stored before anything reads it, so later header and list code can rely on a non-null
        // binding.
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The adapter shares the same view model and the page track, so item actions act on this
     * screen's state.
     */
    @Override
    public FooterAdapter<Voucher> createListAdapter() {
        GameVoucherViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        PageTrack track = getPageTrack();
        return new VoucherAdapter(model, track);
    }

    /**
     * Builds the view model and fills it from the fragment arguments; the result is also stored in
     * the field that the rest of the class reads.
     */
    @Override
    public BaseListViewModel<Voucher, Voucher> createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so argument values are written again onto an existing model.
        ViewModel created = new ViewModelProvider(this).get(GameVoucherViewModel.class);
        Intrinsics.checkNotNullExpressionValue(created, "ViewModelProvider(this).…istViewModel::class.java)");
        GameVoucherViewModel model = (GameVoucherViewModel) created;
        this.viewModel = model;
        GameVoucherViewModel result = null;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        // Missing arguments or a missing key both end up as an empty string, so the model never
        // holds null for id, name or type.
        Bundle arguments = getArguments();
        String gameId;
        if (arguments != null) {
            gameId = arguments.getString("game_id");
        } else {
            gameId = null;
        }
        String empty = "";
        // Example: arguments without "game_id" give getString null, and the model gets "" as the
        // game id.
        model.setGameId(gameId == null ? "" : gameId);
        GameVoucherViewModel nameModel = viewModel;
        if (nameModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            nameModel = null;
        }
        Bundle nameArguments = getArguments();
        String gameName;
        if (nameArguments != null) {
            gameName = nameArguments.getString("game_name");
        } else {
            gameName = null;
        }
        nameModel.setGameName(gameName == null ? "" : gameName);
        GameVoucherViewModel packageModel = viewModel;
        if (packageModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            packageModel = null;
        }
        Bundle packageArguments = getArguments();
        String packageName;
        if (packageArguments != null) {
            packageName = packageArguments.getString("package_name");
        } else {
            packageName = null;
        }
        // The package name argument is stored as the game type; the game-launch callback later
        // reads it back from there.
        packageModel.setGameType(packageName != null ? packageName : empty);
        GameVoucherViewModel currentModel = viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            result = currentModel;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 295 with RESULT_OK is handled; any other result is left to the
        // superclass call above.
        if (requestCode == 295 && resultCode == Activity.RESULT_OK) {
            // Leaves the screen and then posts the download-game analytics action on the bus.
            requireActivity().onBackPressed();
            RxBus.analytics.track(RxBusEvent.Action.ACTION_DOWNLOAD_GAME);
        }
    }

    /**
     * Registers every observer on the view model with the fragment as lifecycle owner, so they are
     * added once per fragment rather than once per view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the field that createViewModel is expected to have set while super.onCreate ran;
        // otherwise the uninitialized-property exception is thrown here.
        GameVoucherViewModel model = viewModel;
        GameVoucherViewModel finishModel = null;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        // Reacts to each voucher request result: LOADING shows the spinner, SUCCESS routes by
        // voucher status, ERROR may open the sub-account picker and shows a failure toast.
        final class VoucherResultCallback extends Lambda implements Function1 {
            VoucherResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleResult((Resource) o);
                return Unit.INSTANCE;
            }

            public final void handleResult(Resource<Voucher> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RequestStatus status = it.status;
                switch (status) {
                    case LOADING:
                        GameVoucherListFragment.access$getLoadingView(GameVoucherListFragment.this).setLoading(true);
                        break;
                    // A success result must carry data; checkNotNull throws if it does not.
                    case SUCCESS: {
                        GameVoucherViewModel accountModel = null;
                        Voucher data = it.data;
                        Intrinsics.checkNotNull(data);
                        // Copies the voucher's name into its voucher-name field before it is
                        // passed on.
                        data.setVoucherName(it.data.getName());
                        String voucherStatus = it.data.getStatus();
                        // The four known statuses all open the voucher status view with the flag
                        // true; any other status, including an unlisted one, takes the launch path
                        // below.
                        switch (voucherStatus) {
                            case "time_out":
                                AppIntents.showVoucherStatus(GameVoucherListFragment.this.getContext(), it.data, true);
                                break;
                            case "unused":
                                AppIntents.showVoucherStatus(GameVoucherListFragment.this.getContext(), it.data, true);
                                break;
                            case "used":
                                AppIntents.showVoucherStatus(GameVoucherListFragment.this.getContext(), it.data, true);
                                break;
                            case "using":
                                AppIntents.showVoucherStatus(GameVoucherListFragment.this.getContext(), it.data, true);
                                break;
                            // For other statuses the game is launched for this voucher, with a
                            // flag telling whether a usable sub-account exists.
                            default: {
                                boolean hasAccount = true;
                                Context context = GameVoucherListFragment.this.getContext();
                                Voucher voucher = it.data;
                                GameVoucherViewModel idModel = GameVoucherListFragment.access$getViewModel$p(GameVoucherListFragment.this);
                                if (idModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    idModel = null;
                                }
                                String gameId = idModel.getGameId();
                                // hasAccount stays true only when the user is logged in and a
                                // sub-account is cached; example: logged in but no cached account
                                // gives false.
                                if (UserManager.INSTANCE.isLoggedIn()) {
                                    GameVoucherViewModel currentModel = GameVoucherListFragment.access$getViewModel$p(GameVoucherListFragment.this);
                                    if (currentModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    } else {
                                        accountModel = currentModel;
                                    }
                                    if (accountModel.getCacheSubAccount() == null) {
                                        hasAccount = false;
                                    }
                                } else {
                                    hasAccount = false;
                                }
                                AppIntents.launchGameForVoucher(context, voucher, gameId, hasAccount);
                                break;
                            }
                        }
                        // The spinner is turned off only after routing has been started, for every
                        // status branch.
                        GameVoucherListFragment.access$getLoadingView(GameVoucherListFragment.this).setLoading(false);
                        break;
                    }
                    // On failure the spinner is cleared and a failure toast is shown in all cases,
                    // including when the picker dialog is opened.
                    case ERROR: {
                        GameVoucherViewModel dialogModel = null;
                        NetworkError error = it.error;
                        // on this error code the user is asked to pick a sub-account
                        if (error != null && error.getCode() == 4000526) {
                            SubAccountDialog.Companion companion = SubAccountDialog.Companion;
                            Context context = GameVoucherListFragment.this.getContext();
                            if (context == null) {
                                return;
                            }
                            GameVoucherViewModel currentModel = GameVoucherListFragment.access$getViewModel$p(GameVoucherListFragment.this);
                            if (currentModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            } else {
                                dialogModel = currentModel;
                            }
                            // No current sub-account is passed; closing the dialog opens the
                            // voucher detail page, and picking one stores it and reloads the list.
                            companion.show(context, dialogModel.getGameId(), null,
                                    new OpenVoucherDetailCallback(GameVoucherListFragment.this),
                                    new SubAccountSelectedCallback(GameVoucherListFragment.this));
                        }
                        GameVoucherListFragment.access$getLoadingView(GameVoucherListFragment.this).setLoading(false);
                        ToastUtils.showToast("获取代金券详情失败");
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // observeNonNull only forwards values that are not null, so handleResult always receives a
        // Resource.
        CommonExtensionsKt.observeNonNull(model.getVouchersLiveData(), this, new VoucherResultCallback());
        GameVoucherViewModel refreshModel = viewModel;
        if (refreshModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            refreshModel = null;
        }
        GameVoucherListFragment fragment = this;
        // A refresh event redraws every visible row from the adapter's current data.
        refreshModel.getListRefreshEvent().observe(this, o -> onVoucherListChanged$lambda$0(fragment, o));
        GameVoucherViewModel exhaustedModel = viewModel;
        if (exhaustedModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            exhaustedModel = null;
        }
        // An exhausted event shows the dialog asking the user to create a game role first.
        exhaustedModel.getExhaustedEvent().observe(this, o -> showNotCreatedRoleDialog$lambda$0(fragment, o));
        GameVoucherViewModel currentModel = viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            finishModel = currentModel;
        }
        // A finish event shows the dialog warning about receiving the voucher and offering to open
        // the game.
        finishModel.getFinishEvent().observe(this, unit -> showReceiveVoucherDialog$lambda$0(fragment, unit));
    }

    /**
     * Redraws the whole list; the event payload is ignored.
     */
    private static final void onVoucherListChanged$lambda$0(GameVoucherListFragment fragment, Object o) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getListAdapter().notifyDataSetChanged();
    }

    /**
     * Builds a tips dialog with a "later" button that has no action and a "download" button that
     * runs the callback below.
     */
    private static final void showNotCreatedRoleDialog$lambda$0(GameVoucherListFragment fragment, Object o) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String title = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.tips);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.tips)");
        String message = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.can_not_receive_while_have_not_create_role);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.can_n\u2026ile_have_not_create_role)");
        String laterText = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.receive_later);
        String downloadText = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.download_game);
        Intrinsics.checkNotNullExpressionValue(downloadText, "getString(R.string.download_game)");
        final class DownloadClickCallback extends Lambda implements Function1 {
            DownloadClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onDownloadClick((View) o);
                return Unit.INSTANCE;
            }

            /**
             * Closes the current screen if the activity is still present, then posts the
             * download-game analytics action.
             */
            public final void onDownloadClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                RxBus.analytics.track(RxBusEvent.Action.ACTION_DOWNLOAD_GAME);
            }
        }
        DialogHelper.showCommonDialog(context, title, message, laterText, downloadText, null, new DownloadClickCallback());
    }

    /**
     * Builds and shows a confirm dialog: a warning message, a cancel-style button with no action,
     * and a confirm button that opens the game.
     */
    private static final void showReceiveVoucherDialog$lambda$0(GameVoucherListFragment fragment, Unit unit) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        String message = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_voucher_detail_tips_receive_voucher_wraning);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.fragm\u2026_receive_voucher_wraning)");
        ConfirmDialog.Builder withMessage = builder.setMessage(message);
        String cancelText = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_common_confirm_btn_confirm);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.dialo\u2026mmon_confirm_btn_confirm)");
        // Mask 2 means the action argument was omitted, so the cancel-style button only closes the
        // dialog.
        ConfirmDialog.Builder withCancel = ConfirmDialog.Builder.setCancelButton$default(withMessage, cancelText, null, 2, null);
        String confirmText = fragment.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_voucher_detail_btn_goto_game);
        Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.fragm\u2026her_detail_btn_goto_game)");
        final class OpenGameCallback extends Lambda implements Function0 {
            OpenGameCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                openGame();
                return Unit.INSTANCE;
            }

            public final void openGame() {
                GameLaunchHelper helper = GameLaunchHelper.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                GameVoucherViewModel typeModel = GameVoucherListFragment.access$getViewModel$p(fragment);
                GameVoucherViewModel idModel = null;
                if (typeModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    typeModel = null;
                }
                String gameType = typeModel.getGameType();
                GameVoucherViewModel currentModel = GameVoucherListFragment.access$getViewModel$p(fragment);
                if (currentModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                } else {
                    idModel = currentModel;
                }
                // Launches the game using the stored game type and game id plus this screen's page
                // track; requireContext means this must run while the fragment is attached.
                GameLaunchHelper.launchGameWithDefaults(helper, context, gameType, idModel.getGameId(), fragment.getPageTrack(), false, 16, null);
            }
        }
        ConfirmDialog.Builder withConfirm = withCancel.setConfirmButton(confirmText, new OpenGameCallback());
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        withConfirm.show(context);
    }

    /**
     * Stops the model's status updates before the superclass tears the fragment down.
     */
    @Override
    public void onDestroy() {
        GameVoucherViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        model.cancelStatusUpdates();
        super.onDestroy();
    }

    /**
     * Only the menu text view in the toolbar is handled; it opens the voucher rules page, and any
     * other view id does nothing.
     */
    @Override
    public void onViewClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == com.beieryouxi.zqyxh.mcff4.R.id.menu_text) {
            AppIntents.openVoucherRules(requireContext());
        }
    }

    /**
     * Sets up the toolbar and draws the header, then keeps the header in step with the default
     * sub-account for the lifetime of the view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This title is replaced by the game name at the end of the method, so the game name is
        // what stays.
        setTitle(getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_me_voucher));
        // The right-side toolbar slot is filled with a layout holding the menu text view;
        // findViewInHost may return null, hence the check below.
        setRightIcon(com.beieryouxi.zqyxh.mcff4.R.layout.layout_menu_text);
        TextView menuText = (TextView) findViewInHost(com.beieryouxi.zqyxh.mcff4.R.id.menu_text);
        if (menuText != null) {
            menuText.setText(getString(com.beieryouxi.zqyxh.mcff4.R.string.my_voucher));
        }
        getRecyclerView().setBackgroundResource(com.beieryouxi.zqyxh.mcff4.R.color.color_f8f9fa);
        // Must run after super.onViewCreated, once the binding exists, because it writes to the
        // header views.
        updateAccountInfo();
        GameVoucherViewModel model = viewModel;
        GameVoucherViewModel titleModel = null;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        GameVoucherListFragment fragment = this;
        // Bound to the view's lifecycle owner so the observer stops when the view is destroyed and
        // is added again when it is recreated.
        model.observeDefaultSubAccount(viewLifecycleOwner, account -> onSubAccountChanged$lambda$0(fragment, account));
        GameVoucherViewModel currentModel = viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            titleModel = currentModel;
        }
        // The name comes from the arguments and is an empty string when none was given.
        setTitle(titleModel.getGameName());
    }

    /**
     * Redraws the header on every sub-account change; the new value itself is ignored because
     * updateAccountInfo reads the cached one.
     */
    private static final void onSubAccountChanged$lambda$0(GameVoucherListFragment fragment, SubAccount account) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateAccountInfo();
    }
}
