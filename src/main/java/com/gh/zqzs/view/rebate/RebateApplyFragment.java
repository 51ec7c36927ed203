/*
 * Runs a rebate application form. onCreate reads the rebate activity info and the sub-account, and
 * finishes the host activity if either is missing. onViewCreated fills the fixed fields, wires
 * click handlers that ask RebateApplyViewModel for game zone/server and role choices, and observes
 * its LiveData; those results open option popups whose selection callbacks write into the shared
 * rebateInfo object. Every such change re-runs updateSubmitButton, whose formValid flag gates
 * submission. Submitting goes through a confirmation dialog, then builds a PostApplyRebate from
 * rebateInfo and the text inputs; a successful result sets RESULT_OK and finishes the activity.
 */
package com.gh.zqzs.view.rebate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;

import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import app.base.HostFragment;

import app.dialog.ConfirmDialog;
import app.dialog.OptionsPopupWindow;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import rebate.RebateType;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.BundleStore;
import app.util2.ButtonClickGuard;
import app.util2.DialogHelper;
import app.util2.DensityUtils;
import app.util2.KeyboardHelper;
import app.util2.ToastUtils;

import io.reactivex.Single;

import app.binding.RebateApplyFragmentBinding;

import app.rebate2.ContactQqPicker;
import app.rebate2.RebateApplyViewModel;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(container = "toolbar_container", path = "intent_rebate")
public final class RebateApplyFragment extends HostFragment {

    /**
     * Set once in createLayoutView. Until then getBinding throws, so no view access is valid
     * before the layout exists.
     */
    public RebateApplyFragmentBinding binding;
    /**
     * Backs getViewModel. The RebateApplyViewModel is built on first access, not when the fragment
     * is constructed.
     */
    private final Lazy viewModel$delegate;

    /**
     * Processing dialog shown for a loading=true event. It is set back to null when loading ends.
     */
    private Dialog loadingDialog;
    private SubAccount subAccount;
    private RebateActiviteInfo rebateInfo;

    /**
     * Result of the last updateSubmitButton run. It starts false, so onSubmitClick refuses to
     * submit until a check has found every required field filled.
     */
    private boolean formValid;

    public RebateApplyFragment() {
        // The view model comes from the ViewModelStore reached through this fragment wrapped in
        // FragmentProvider. The lambda below runs only on the first getViewModel call.
        com.gh.zqzs.view.game.rebate.FragmentProvider ownerProducer = new com.gh.zqzs.view.game.rebate.FragmentProvider(this);
        // The default view model factory is used.
        viewModel$delegate = kotlin.LazyKt.lazy(() -> new ViewModelProvider(new com.gh.zqzs.view.game.rebate.ViewModelStoreProvider(ownerProducer).invoke(), getDefaultViewModelProviderFactory()).get(RebateApplyViewModel.class));
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflated with no parent and attachToParent false; the container argument is not used
        // here.
        RebateApplyFragmentBinding inflate = RebateApplyFragmentBinding
                .inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, null, false)");
        setBinding(inflate);

        ScrollView mRoot = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(mRoot, "binding.root");
        return mRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RebateActiviteInfo taken;
        Bundle arguments = getArguments();
        // Rebate info is taken from the arguments first. The saved state is consulted only when
        // the arguments are absent or lack it. If neither has it, the host activity is finished
        // and setup stops, leaving rebateInfo unset.
        if (arguments == null || (taken = BundleStore.take(arguments, "rebate_info", RebateActiviteInfo.class)) == null) {
            taken = savedInstanceState == null ? null : BundleStore.take(savedInstanceState, "rebate_info", RebateActiviteInfo.class);
            if (taken == null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
        rebateInfo = taken;

        SubAccount parcelable = null;
        // The sub-account comes only from the arguments; it is neither saved nor restored with the
        // instance state. A missing entry also finishes the activity.
        Bundle accountArguments = getArguments();
        if (accountArguments != null) {
            parcelable = accountArguments.getParcelable("sub_account");
        }
        if (parcelable == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        subAccount = parcelable;
        RebateActiviteInfo info = rebateInfo;
        SubAccount account = null;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }

        SubAccount currentAccount = subAccount;
        if (currentAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subAccount");
        } else {
            account = currentAccount;
        }
        // Copies the sub-account id into the rebate info, so the object saved in
        // onSaveInstanceState carries it too.
        info.setSubAccountId(account.getId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        RebateActiviteInfo info = rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        // rebateInfo is changed by the zone and role setters, so saving it keeps those selections.
        // On recreation, onCreate reads it back when the arguments do not supply it.
        BundleStore.put(outState, "rebate_info", info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.fragment_rebate_apply_title));

        // Each required-field label gets its first character colored by highlightLabel.
        highlightLabel(getBinding().tvActiviteNameLabel);
        highlightLabel(getBinding().tvSubAccountLabel);
        highlightLabel(getBinding().tvGameZoneServiceLabel);
        highlightLabel(getBinding().tvRoleNameLabel);
        highlightLabel(getBinding().tvContactQqLabel);
        highlightLabel(getBinding().tvRechargeTimeLabel);

        TextView activityNameView = getBinding().activityNameValue;
        RebateActiviteInfo info = rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        activityNameView.setText(info.getActiviteName());

        TextView subAccountView = getBinding().subAccountValue;
        SubAccount account = subAccount;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subAccount");
            account = null;
        }
        subAccountView.setText(account.getName());

        // Prefilled from the current user's QQ. This runs before the text watcher below is
        // attached, so the prefill itself does not call refreshSubmitState.
        getBinding().etContactQqValue.setText(UserManager.INSTANCE.getUser().getQq());

        // The zone and role pickers only start a load in the view model. The choices arrive later
        // through the observers registered below.
        getBinding().tvGameZoneServiceSelect.setOnClickListener(view1 -> onGameZoneServiceClick(this, view1));
        getBinding().tvRoleNameSelect.setOnClickListener(view1 -> onRoleNameClick(this, view1));
        // Tapping the recharge time row opens the rebate detail screen for the current rebateInfo.
        getBinding().rechargeTimeSelect.setOnClickListener(view1 -> onActivityInfoClick(this, view1));

        getBinding().qqEditIcon.setOnClickListener(view1 -> onContactQqClick(this, view1));

        TextView qqView = getBinding().etContactQqValue;
        Intrinsics.checkNotNullExpressionValue(qqView, "binding.etContactQqValue");
        // Every edit of the contact QQ re-checks the form, because an empty QQ makes it invalid.
        qqView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSubmitState(RebateApplyFragment.this);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        getBinding().submitButton.setOnClickListener(view1 -> onSubmitClick(this, view1));

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed, even
        // if the fragment itself lives on.
        getViewModel().getApplyResult().observe(getViewLifecycleOwner(), isSuccess -> onApplyResult(this, isSuccess));
        getViewModel().getGameZoneServices().observe(getViewLifecycleOwner(),names -> onGameZoneServicesLoaded(this, names));
        getViewModel().getRoleNames().observe(getViewLifecycleOwner(),names -> onRoleNamesLoaded(this, names));
        getViewModel().getLoading().observe(getViewLifecycleOwner(),showLoading -> handleLoading(this, showLoading));

        getViewModel().getRechargeTime().observe(getViewLifecycleOwner(),rechargeTime -> setRechargeTimeText(this, rechargeTime));
        RebateApplyViewModel fragmentViewModel = getViewModel();
        RebateActiviteInfo currentInfo = rebateInfo;
        if (currentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            currentInfo = null;
        }
        // The info is handed to the view model only after all observers are registered.
        fragmentViewModel.setRebateInfo(currentInfo);
    }

    private static final void onGameZoneServiceClick(RebateApplyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Hides the keyboard, using the remark field as the anchor view, before requesting the
        // zone list.
        KeyboardHelper.Companion.hideKeyboard(this$0.getBinding().remarkEdit);
        RebateApplyViewModel fragmentViewModel = this$0.getViewModel();
        RebateActiviteInfo info = this$0.rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        String activiteId = info.getActiviteId();
        RebateActiviteInfo currentInfo = this$0.rebateInfo;
        if (currentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            currentInfo = null;
        }
        String gameId = currentInfo.getGameId();
        if (gameId == null) {
            gameId = "";
        }
        SubAccount account = this$0.subAccount;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subAccount");
            account = null;
        }
        String subAccountId = account.getId();
        // A null game id or a null sub-account id is sent as an empty string; the activity id is
        // passed exactly as read.
        fragmentViewModel.loadGameZoneServices(activiteId, gameId, subAccountId != null ? subAccountId : "");
    }

    private static final void onRoleNameClick(RebateApplyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardHelper.Companion.hideKeyboard(this$0.getBinding().remarkEdit);
        // The zone text is read from the value view as displayed. If the default-server
        // placeholder is showing, that placeholder string is what gets sent.
        String gameZoneService = this$0.getBinding().tvGameZoneServiceValue.getText().toString();

        RebateApplyViewModel fragmentViewModel = this$0.getViewModel();
        RebateActiviteInfo info = this$0.rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        String activiteId = info.getActiviteId();
        RebateActiviteInfo currentInfo = this$0.rebateInfo;
        if (currentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            currentInfo = null;
        }
        String gameId = currentInfo.getGameId();
        if (gameId == null) {
            gameId = "";
        }

        SubAccount account = this$0.subAccount;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subAccount");
            account = null;
        }
        String subAccountId = account.getId();
        fragmentViewModel.loadRoleNames(activiteId, gameId, subAccountId != null ? subAccountId : "", gameZoneService);
    }

    private static final void onActivityInfoClick(RebateApplyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardHelper.Companion.hideKeyboard(this$0.getBinding().remarkEdit);
        Context context = this$0.getContext();
        RebateActiviteInfo info = this$0.rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        AppIntents.openRebateDetail(context, info);
    }

    private static final void onContactQqClick(RebateApplyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The picker returns the chosen QQ through ContactQqCallback.
        ContactQqPicker.Picker picker = ContactQqPicker.picker;
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        picker.show(context, new ContactQqCallback(this$0));
    }

    /**
     * Receives the QQ chosen in the picker and pushes it to both the view model and the edit
     * field, then re-checks the form.
     */
    private static final class ContactQqCallback extends Lambda implements Function1 {

        private final RebateApplyFragment fragment;

        ContactQqCallback(RebateApplyFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onContactQqSelected(String qq) {
            Intrinsics.checkNotNullParameter(qq, "qq");
            RebateApplyFragment.getFragmentViewModel(fragment).setContactQq(qq);
            fragment.getBinding().etContactQqValue.setText(qq);
            // Moves the cursor to the end of the new text.
            fragment.getBinding().etContactQqValue.setSelection(fragment.getBinding().etContactQqValue.length());
            RebateApplyFragment.refreshSubmitState(fragment);
        }

        @Override
        public Object invoke(Object value) {
            onContactQqSelected((String) value);
            return Unit.INSTANCE;
        }
    }

    private static final void onSubmitClick(RebateApplyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // An incomplete form only shows a toast; nothing is sent.
        if (!this$0.formValid) {
            ToastUtils.showToast(this$0.getString(R.string.fragment_rebate_apply_toast_please_complete_the_form));
            return;
        }
        // A rapid repeat tap is ignored without feedback. Otherwise the confirmation dialog is
        // shown.
        if (!ButtonClickGuard.isRapidClick()) {
            KeyboardHelper.Companion.hideKeyboard(this$0.getBinding().remarkEdit);
            RebateActiviteInfo info = this$0.rebateInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
                info = null;
            }
            RebateType type = info.getType();
            // The two single-day rebate types show the per-day no-repeat warning; every other
            // type, including a null type, shows the general no-repeat warning.
            int tip = (type == RebateType.SingleDaySingleRecharge || type == RebateType.SingleDayTotalRecharge) ? R.string.fragment_rebate_apply_toast_today_can_not_be_repeated : R.string.fragment_rebate_apply_toast_can_not_be_repeated;
            ConfirmDialog.Companion companion = ConfirmDialog.Companion;
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // mask 4: the third parameter takes its default value
            ConfirmDialog.Companion.showDialogWithMessageRes$default(companion, context, tip, null, new SubmitRetryAction(this$0), 4, null);
        }
    }

    /**
     * Confirmation action. It disables the submit button, sends the application through the view
     * model, and re-enables the button after a timer.
     */
    private static final class SubmitRetryAction extends Lambda implements Function0 {

        private final RebateApplyFragment fragment;

        SubmitRetryAction(RebateApplyFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        /**
         * Timer callback; the tick value is not used.
         */
        private static final void enableSubmit(RebateApplyFragment this$0, Long tick) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.getBinding().submitButton.setEnabled(true);
        }

        @Override
        public Object invoke() {
            submit();
            return Unit.INSTANCE;
        }

        public final void submit() {
            // Disabled first, so the button cannot start another submission until the two-second
            // timer re-enables it.
            fragment.getBinding().submitButton.setEnabled(false);
            RebateApplyViewModel fragmentViewModel = RebateApplyFragment.getFragmentViewModel(fragment);
            RebateActiviteInfo info = RebateApplyFragment.getRebateInfo(fragment);
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
                info = null;
            }
            String activiteId = info.getActiviteId();
            RebateActiviteInfo gameInfo = RebateApplyFragment.getRebateInfo(fragment);
            if (gameInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
                gameInfo = null;
            }
            String gameId = gameInfo.getGameId();
            // Game id, sub-account id, server name and role name are each replaced by an empty
            // string when null, so PostApplyRebate gets non-null strings for them.
            String gameIdValue = gameId == null ? "" : gameId;
            SubAccount account = RebateApplyFragment.getSubAccount(fragment);
            if (account == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subAccount");
                account = null;
            }
            String subAccountId = account.getId();
            String subAccountIdValue = subAccountId == null ? "" : subAccountId;
            RebateActiviteInfo serverInfo = RebateApplyFragment.getRebateInfo(fragment);
            if (serverInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
                serverInfo = null;
            }
            // Server and role names come from rebateInfo, as set by the zone and role setters, not
            // from the text views. A placeholder shown on screen is therefore sent as an empty
            // string.
            String serverName = serverInfo.getGameServerName();
            String serverNameValue = serverName == null ? "" : serverName;
            RebateActiviteInfo roleInfo = RebateApplyFragment.getRebateInfo(fragment);
            if (roleInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
                roleInfo = null;
            }
            String roleName = roleInfo.getRoleName();
            String roleNameValue = roleName == null ? "" : roleName;
            // The extra info, QQ and remark are read from the edit fields at submit time.
            String extraInfo = fragment.getBinding().extraInfoEdit.getText().toString();
            String qq = fragment.getBinding().etContactQqValue.getText().toString();
            String remark = fragment.getBinding().remarkEdit.getText().toString();
            fragmentViewModel.applyRebate(new PostApplyRebate(activiteId, gameIdValue, subAccountIdValue, serverNameValue, roleNameValue, extraInfo, qq, remark));
            // the submit button is enabled again two seconds later
            Disposable disposable = Single.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> enableSubmit(fragment, tick));
            Intrinsics.checkNotNullExpressionValue(disposable, "timer(2, TimeUnit.SECOND\u2026                       })");
            // autoDispose links the timer subscription to the fragment.
            RxJavaExtensionsKt.autoDispose(disposable, fragment);
        }
    }

    private static final void onApplyResult(RebateApplyFragment this$0, Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        // Only a successful result acts: the result code is set before finishing, so the launching
        // screen receives RESULT_OK. A false result leaves the form open.
        if (isSuccess) {
            Activity activity = this$0.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
            Activity currentActivity = this$0.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    /**
     * Shows the chosen zone/server, or the default-server text when the value is empty, and stores
     * the raw value (possibly empty) in rebateInfo and the view model. Because the placeholder
     * leaves the value view non-empty, an empty choice still counts as filled in
     * updateSubmitButton.
     */
    private static final void setGameZoneServiceText(RebateApplyFragment this$0, String value) {
        TextView textView = this$0.getBinding().tvGameZoneServiceValue;
        boolean isEmpty = false;
        if (value.length() == 0) {
            isEmpty = true;
        }
        textView.setText(isEmpty ? this$0.getString(R.string.fragment_rebate_apply_text_default_game_server) : value);
        RebateActiviteInfo info = this$0.rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        info.setGameServerName(value);
        this$0.updateSubmitButton();
        this$0.getViewModel().setGameZoneService(value);
    }

    private static final void onGameZoneServicesLoaded(RebateApplyFragment this$0, Collection<String> serverNames) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A popup opens when the list has more than one entry, or exactly one non-blank entry. For
        // example, ["S1"] opens it, while [] or [" "] fall to the branch below.
        if (!serverNames.isEmpty() && (serverNames.size() != 1 || !StringsKt.isBlank((CharSequence) CollectionsKt.first(serverNames)))) {
            OptionsPopupWindow.OptionsPopupFactory optionsPopupFactory = OptionsPopupWindow.factory;
            TextView textView = this$0.getBinding().tvGameZoneServiceSelect;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvGameZoneServiceSelect");
            int offsetX = DensityUtils.dp2px(6.0f);
            int offsetY = -DensityUtils.dp2px(16.0f);
            Intrinsics.checkNotNullExpressionValue(serverNames, "serverNames");
            optionsPopupFactory.show(textView, offsetX, offsetY, 8388661, serverNames, new GameZoneServiceCallback(this$0));
        } else if (this$0.getBinding().tvGameZoneServiceValue.getText().length() <= 0) {
            setGameZoneServiceText(this$0, "");
        }
    }

    /**
     * Forwards the popup selection to setGameZoneService.
     */
    private static final class GameZoneServiceCallback extends Lambda implements Function1 {

        private final RebateApplyFragment fragment;

        GameZoneServiceCallback(RebateApplyFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onGameZoneServiceSelected(String gameZoneService) {
            Intrinsics.checkNotNullParameter(gameZoneService, "gameZoneService");
            RebateApplyFragment.setGameZoneService(fragment, gameZoneService);
        }

        @Override
        public Object invoke(Object value) {
            onGameZoneServiceSelected((String) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern as setGameZoneServiceText, using the default-role text, except the value is not
     * passed to the view model.
     */
    private static final void setRoleNameText(RebateApplyFragment this$0, String value) {
        TextView textView = this$0.getBinding().tvRoleNameValue;
        boolean isEmpty = false;
        if (value.length() == 0) {
            isEmpty = true;
        }
        textView.setText(isEmpty ? this$0.getString(R.string.fragment_rebate_apply_text_default_role) : value);
        RebateActiviteInfo info = this$0.rebateInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rebateInfo");
            info = null;
        }
        info.setRoleName(value);
        this$0.updateSubmitButton();
    }

    private static final void onRoleNamesLoaded(RebateApplyFragment this$0, Collection<String> roleNames) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same rule as for zones. For example, ["a", " "] opens the popup because it has two
        // entries, while [""] does not.
        if (!roleNames.isEmpty() && (roleNames.size() != 1 || !StringsKt.isBlank((CharSequence) CollectionsKt.first(roleNames)))) {
            OptionsPopupWindow.OptionsPopupFactory optionsPopupFactory = OptionsPopupWindow.factory;
            TextView textView = this$0.getBinding().tvRoleNameSelect;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvRoleNameSelect");
            int offsetX = DensityUtils.dp2px(6.0f);
            int offsetY = -DensityUtils.dp2px(16.0f);
            Intrinsics.checkNotNullExpressionValue(roleNames, "roleNames");
            optionsPopupFactory.show(textView, offsetX, offsetY, 8388661, roleNames, new RoleNameCallback(this$0));
        } else if (this$0.getBinding().tvRoleNameValue.getText().length() <= 0) {
            setRoleNameText(this$0, "");
        }
    }

    /**
     * Forwards the popup selection to setRoleName.
     */
    private static final class RoleNameCallback extends Lambda implements Function1 {

        private final RebateApplyFragment fragment;

        RoleNameCallback(RebateApplyFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        public final void onRoleNameSelected(String roleName) {
            Intrinsics.checkNotNullParameter(roleName, "roleName");
            RebateApplyFragment.setRoleName(fragment, roleName);
        }

        @Override
        public Object invoke(Object value) {
            onRoleNameSelected((String) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * The form is valid only when the zone, role, contact QQ and recharge time views all show
     * text. formValid is only assigned here, so it always changes together with the button
     * background.
     */
    private final void updateSubmitButton() {
        CharSequence text = getBinding().tvGameZoneServiceValue.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.tvGameZoneServiceValue.text");
        // Example: clearing the QQ field to length 0 makes formValid false even when the other
        // three views are filled.
        if ((text.length() == 0) || (getBinding().tvRoleNameValue.getText().length() == 0) || (getBinding().etContactQqValue.getText().length() == 0) || (getBinding().tvRechargeTimeValue.getText().length() == 0)) {
            formValid = false;
            getBinding().submitButton.setBackgroundResource(R.drawable.bg_919499_corner_5dp);
            return;
        }
        formValid = true;
        getBinding().submitButton.setBackgroundResource(R.drawable.selector_color_219bfd_pre_288bff_dis_919499_corner_5dp);
    }

    public final void setBinding(RebateApplyFragmentBinding rebateApplyFragmentBinding) {
        Intrinsics.checkNotNullParameter(rebateApplyFragmentBinding, "<set-?>");
        this.binding = rebateApplyFragmentBinding;
    }

    public final RebateApplyFragmentBinding getBinding() {
        RebateApplyFragmentBinding rebateApplyFragmentBinding = this.binding;
        if (rebateApplyFragmentBinding != null) {
            return rebateApplyFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final RebateApplyViewModel getViewModel() {
        return (RebateApplyViewModel) viewModel$delegate.getValue();
    }

    private static final void setRechargeTimeText(RebateApplyFragment this$0, String rechargeTime) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Shows the recharge time as the view model supplies it; a null value leaves the view
        // empty.
        this$0.getBinding().tvRechargeTimeValue.setText(rechargeTime);
    }

    /**
     * On true, shows a processing dialog and keeps its reference. On false, dismisses the stored
     * dialog if there is one and drops the reference.
     */
    private static final void handleLoading(RebateApplyFragment this$0, Boolean showLoading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(showLoading, "showLoading");
        if (showLoading) {
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            this$0.loadingDialog = DialogHelper.showProcessingDialog(context);
            return;
        }
        Dialog dialog = this$0.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this$0.loadingDialog = null;
    }

    /**
     * Colors only the first character with a fixed color. The label needs at least one character,
     * since the span covers index 0 to 1. Any existing styling is lost, because the text is
     * rebuilt from its plain string.
     */
    private static final void highlightLabel(TextView textView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4455")), 0, 1, 33);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Static bridges that the nested callback classes use to reach this fragment's private state
     * and helpers.
     */
    public static final void refreshSubmitState(RebateApplyFragment fragment) {
        fragment.updateSubmitButton();
    }

    public static final RebateApplyViewModel getFragmentViewModel(RebateApplyFragment fragment) {
        return fragment.getViewModel();
    }

    public static final RebateActiviteInfo getRebateInfo(RebateApplyFragment fragment) {
        return fragment.rebateInfo;
    }

    public static final SubAccount getSubAccount(RebateApplyFragment fragment) {
        return fragment.subAccount;
    }

    public static final void setGameZoneService(RebateApplyFragment fragment, String gameZoneServiceName) {
        setGameZoneServiceText(fragment, gameZoneServiceName);
    }

    public static final void setRoleName(RebateApplyFragment fragment, String roleName) {
        setRoleNameText(fragment, roleName);
    }
}
