/*
 * Shows one rebate activity in detail and drives the apply flow from its single action button.
 * onViewCreated checks the rebate and game ids from the arguments, registers four observers on the
 * lazily created RebateViewModel and then triggers a refresh. bindDetail renders each refreshed
 * pair of info and sub account and installs the click handler. onApplyClick routes a click by
 * RebateStatus: applying needs a login and a sub account with a non-empty id, picked through
 * SubAccountDialog when missing, while other statuses show toasts, load the pay count or open
 * customer service. The subAccount field is shared state: bindDetail and the picker write it, and
 * applyRebate and onCheckResult read it.
 */
package com.gh.zqzs.view.game.rebate.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.base.HostFragment;
import app.binding.FragmentRebateDetailBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import bus.RxBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.js.WebJsBridge;
import com.gh.zqzs.view.game.rebate.SubAccount;

import event.RebateEvent;

import java.text.DecimalFormat;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import rebate.RebateType;
import rebate.RebateViewModel;

import app.rebate.RebateStatus;
import app.rebate.SubAccountDialog;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.BundleStore;
import app.util2.ToastUtils;
import app.util2.ViewUtils;

@Route(container = "toolbar_container", path = "intent_game_rebate_detail")
public final class RebateDetailFragment extends HostFragment {
    /**
     * The view model is created on the first getViewModel call rather than in the constructor, so
     * the store is only asked for once the fragment is in use.
     */
    private final Lazy viewModel;
    /**
     * Both ids start as empty strings rather than null; onViewCreated replaces them from the
     * arguments and finishes the activity if either stays empty.
     */
    private String rebateId;
    private String gameId;
    /**
     * Assigned in createLayoutView; every read below goes through an uninitialized-property check,
     * so bindDetail must not run before the layout has been created.
     */
    private FragmentRebateDetailBinding binding;
    /**
     * The account used for applying. When bindDetail sets it, it only ever holds an account with a
     * non-empty id or null; the picker callback stores whatever account was selected.
     */
    private SubAccount subAccount;

    public RebateDetailFragment() {
        super();
        com.gh.zqzs.view.game.rebate.FragmentProvider ownerProducer = new com.gh.zqzs.view.game.rebate.FragmentProvider(this);
        // The view model is resolved from the store of the owner that FragmentProvider yields for
        // this fragment, using this fragment's default factory.
        this.viewModel = kotlin.LazyKt.lazy(() -> new ViewModelProvider(new com.gh.zqzs.view.game.rebate.ViewModelStoreProvider(ownerProducer).invoke(), getDefaultViewModelProviderFactory()).get(RebateViewModel.class));
        this.rebateId = "";
        this.gameId = "";
    }

    /**
     * Every call goes through the lazy holder; the first call creates or fetches the view model
     * and later calls return that same instance.
     */
    private final RebateViewModel getViewModel() {
        return (RebateViewModel) this.viewModel.getValue();
    }

    private final void applyRebate(RebateActiviteInfo info) {
        // A logged-out user gets a toast and the login screen and the method stops there; nothing
        // in this code resumes the apply after login.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            ToastUtils.showToast(getString(R.string.need_login));
            AppIntents.openLogin(requireContext());
            return;
        }
        SubAccount subAccount = this.subAccount;
        if (subAccount != null) {
            CharSequence accountId = subAccount.getId();
            boolean empty = true;
            if (accountId != null && accountId.length() != 0) {
                empty = false;
            }
            // A stored account with a non-empty id skips the picker and goes straight to the view
            // model's sub-account check; an account whose id is null or empty counts as no
            // account.
            if (!empty) {
                getViewModel().checkSubAccount(info);
                return;
            }
        }
        // Once a sub account has been picked, the apply flow starts again.
        final class RetryApply extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                runApply();
                return Unit.INSTANCE;
            }

            public final void runApply() {
                RebateDetailFragment.startApply(RebateDetailFragment.this, info);
            }

            RetryApply() {
                super(0);
            }
        }

        // The picker callback stores the chosen account first and then RetryApply re-enters
        // applyRebate. A chosen account with a non-empty id therefore reaches checkSubAccount on
        // the second pass, while one with an empty id opens the picker again.
        showAccountPicker(info, new RetryApply());
    }

    /**
     * Renders one refreshed pair of activity info and sub account into the layout and rebinds the
     * action button; it runs on every refreshResult emission.
     */
    private static final void bindDetail(RebateDetailFragment fragment, Pair pair) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RebateActiviteInfo info = (RebateActiviteInfo) pair.getFirst();
        SubAccount account = (SubAccount) pair.getSecond();
        CharSequence accountId = account.getId();
        boolean empty = true;
        // An account whose id is null or empty is stored as null, so a later applyRebate opens the
        // picker; the empty flag set above is reused for the rule check further down.
        fragment.subAccount = accountId != null && accountId.length() != 0 ? account : null;
        FragmentRebateDetailBinding nameBinding = fragment.binding;
        if (nameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nameBinding = null;
        }
        // Name, version suffix, activity name and period are written on every emission, so text
        // left from an earlier emission is always replaced.
        nameBinding.gameNameValue.setText(info.getDisplayName());
        FragmentRebateDetailBinding suffixBinding = fragment.binding;
        if (suffixBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            suffixBinding = null;
        }
        suffixBinding.tvGameVersionSuffix.setText(info.getDisplayVersionSuffix());
        FragmentRebateDetailBinding suffixVisibilityBinding = fragment.binding;
        if (suffixVisibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            suffixVisibilityBinding = null;
        }
        View suffixView = suffixVisibilityBinding.tvGameVersionSuffix;
        Intrinsics.checkNotNullExpressionValue(suffixView, "binding.tvGameVersionSuffix");
        // 0 is View.VISIBLE and 8 is View.GONE, so a blank suffix such as "  " hides the suffix
        // view instead of leaving an empty gap.
        suffixView.setVisibility(!StringsKt.isBlank(info.getDisplayVersionSuffix()) ? 0 : 8);
        FragmentRebateDetailBinding activityBinding = fragment.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBinding = null;
        }
        activityBinding.activityNameValue.setText(info.getActiviteName());
        FragmentRebateDetailBinding timeBinding = fragment.binding;
        if (timeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            timeBinding = null;
        }
        timeBinding.timeValue.setText(info.getActivityPeriod(true));
        CharSequence rule = info.getRule();
        // The rule label and rule value are shown together only when the rule text is non-null and
        // non-empty; otherwise both are hidden so no label stands without a value.
        if (rule != null && rule.length() != 0) {
            empty = false;
        }
        if (empty) {
            FragmentRebateDetailBinding ruleLabelBinding = fragment.binding;
            if (ruleLabelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ruleLabelBinding = null;
            }
            View ruleLabel = ruleLabelBinding.tvRuleLabel;
            Intrinsics.checkNotNullExpressionValue(ruleLabel, "binding.tvRuleLabel");
            ruleLabel.setVisibility(View.GONE);
            FragmentRebateDetailBinding ruleValueBinding = fragment.binding;
            if (ruleValueBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ruleValueBinding = null;
            }
            View ruleValue = ruleValueBinding.tvRuleValue;
            Intrinsics.checkNotNullExpressionValue(ruleValue, "binding.tvRuleValue");
            ruleValue.setVisibility(View.GONE);
        } else {
            FragmentRebateDetailBinding ruleLabelBinding = fragment.binding;
            if (ruleLabelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ruleLabelBinding = null;
            }
            View ruleLabel = ruleLabelBinding.tvRuleLabel;
            Intrinsics.checkNotNullExpressionValue(ruleLabel, "binding.tvRuleLabel");
            ruleLabel.setVisibility(View.VISIBLE);
            FragmentRebateDetailBinding ruleValueBinding = fragment.binding;
            if (ruleValueBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ruleValueBinding = null;
            }
            View ruleValue = ruleValueBinding.tvRuleValue;
            Intrinsics.checkNotNullExpressionValue(ruleValue, "binding.tvRuleValue");
            ruleValue.setVisibility(View.VISIBLE);
            FragmentRebateDetailBinding ruleTextBinding = fragment.binding;
            if (ruleTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ruleTextBinding = null;
            }
            ruleTextBinding.tvRuleValue.setText(info.getRule());
        }
        FragmentRebateDetailBinding webBinding = fragment.binding;
        if (webBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webBinding = null;
        }
        DWebView webView = webBinding.descriptionWebView;
        // Lets a tap on an image in the content open it through the JS bridge.
        String script = "\n                    <script>\n                        var objs = document.getElementsByTagName('img');\n                        for (let index = 0; index < objs.length; index++) {\n                            objs[index].onclick = function(){\n                                var arg = '{\"data\":\"'+this.src+'\"}';\n                                window._dsbridge.call(\"openWebImage\", arg);\n                            };\n                        }\n                    </script>\n                    ";
        // Colour 0 and alpha 0 make the web view transparent, so the page background shows behind
        // the description.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        WebSettings settings = webView.getSettings();
        // With wide viewport disabled, the page lays out to the view's own width rather than a
        // wider virtual viewport.
        settings.setUseWideViewPort(false);
        webView.addJavascriptObject(new WebJsBridge(fragment), null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL whose scheme is not http or https, including one with no scheme at all,
                // goes to the system as a VIEW intent in a new task and the WebView does not load
                // it. http and https fall through to the default handling.
                try {
                    Uri dataUri = Uri.parse(url);
                    String scheme = dataUri.getScheme();
                    if (!StringsKt.equals("https", scheme, true) && !StringsKt.equals("http", scheme, true)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(dataUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The script is appended after the content, so every img element has already been parsed
        // when its loop runs.
        webView.loadDataWithBaseURL(null, info.getContent() + script, "text/html", "utf-8", null);
        FragmentRebateDetailBinding operationBinding = fragment.binding;
        if (operationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            operationBinding = null;
        }
        View operationLayout = operationBinding.flOperation;
        Intrinsics.checkNotNullExpressionValue(operationLayout, "binding.flOperation");
        // The button area is made visible first so that a GONE left by an earlier null or unknown
        // status does not stick; it is hidden again below for those cases.
        operationLayout.setVisibility(View.VISIBLE);
        RebateStatus status = info.getStatus();
        if (status == null) {
            FragmentRebateDetailBinding hideBinding = fragment.binding;
            if (hideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hideBinding = null;
            }
            View hiddenLayout = hideBinding.flOperation;
            Intrinsics.checkNotNullExpressionValue(hiddenLayout, "binding.flOperation");
            hiddenLayout.setVisibility(View.GONE);
        } else {
            // Each status sets the button label and one of three background drawables. Applied,
            // auto-grant and not-reached share one drawable, apply and customer service share
            // another, and not-begun and stopped use the third.
            switch (status) {
                case HaveApplied: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_have_applied);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                    break;
                }
                case CanApply: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_apply);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                    break;
                }
                case AutoGrant: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_auto_grant);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                    break;
                }
                case NotReached: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_not_reached);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_90cdfe_corner_5dp);
                    break;
                }
                case NotBegin: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_not_begin);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                    break;
                }
                case HaveStop: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_have_stop);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                    break;
                }
                case ContactCustomService: {
                    FragmentRebateDetailBinding textBinding = fragment.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.operationText.setText(R.string.fragment_game_rebate_activites_btn_custom_service);
                    FragmentRebateDetailBinding backgroundBinding = fragment.binding;
                    if (backgroundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        backgroundBinding = null;
                    }
                    backgroundBinding.operationText.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                    break;
                }
                // A status without a case above hides the button area, the same as a null status.
                default: {
                    FragmentRebateDetailBinding hideBinding = fragment.binding;
                    if (hideBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        hideBinding = null;
                    }
                    View hiddenLayout = hideBinding.flOperation;
                    Intrinsics.checkNotNullExpressionValue(hiddenLayout, "binding.flOperation");
                    hiddenLayout.setVisibility(View.GONE);
                    break;
                }
            }
        }
        FragmentRebateDetailBinding clickBinding = fragment.binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The listener captures this emission's info and account, so each later refresh replaces
        // it with one bound to the new data.
        clickBinding.operationText.setOnClickListener(view -> {
            onApplyClick(info, fragment, account, view);
        });
    }

    /**
     * Routes a button click by the status of the bound info. A null status does nothing.
     */
    private static final void onApplyClick(RebateActiviteInfo info, RebateDetailFragment fragment, SubAccount account, View view) {
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(account, "$subAccount");
        RebateStatus status = info.getStatus();
        if (status == null) {
            return;
        }
        switch (status) {
            // Statuses that cannot apply only show a short toast and change no state.
            case HaveApplied:
                ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_have_applied));
                break;
            case CanApply:
                // Only CanApply starts the login and sub-account flow.
                fragment.applyRebate(info);
                break;
            case AutoGrant:
                ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_auto_grant));
                break;
            case NotReached:
                // For every type except SingleDaySingleRecharge, asks the view model for the
                // user's pay count and sends empty strings for a missing game id or account id.
                // The account here is the one from the refreshed pair, so its id may be empty even
                // though subAccount is null. The fragment reacts to the userPayCount stream in
                // onPayCountChanged.
                if (info.getType() != RebateType.SingleDaySingleRecharge) {
                    RebateViewModel model = fragment.getViewModel();
                    String activiteId = info.getActiviteId();
                    String infoGameId = info.getGameId();
                    if (infoGameId == null) {
                        infoGameId = "";
                    }
                    String accountId = account.getId();
                    model.loadUserPayCount(activiteId, infoGameId, accountId == null ? "" : accountId);
                    break;
                } else {
                    ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_no_order));
                    break;
                }
            case NotBegin:
                ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_not_begin));
                break;
            case HaveStop:
                ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_have_stop));
                break;
            case ContactCustomService:
                // getContext returns null once the fragment is detached.
                AppIntents.openCustomService(fragment.getContext());
                break;
        }
    }

    /**
     * Mirrors the view model's loading flag onto the host's loading indicator; a null flag fails
     * the not-null check and throws.
     */
    private static final void onLoadingChanged(RebateDetailFragment fragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "showLoading");
        if (bool.booleanValue()) {
            ViewUtils.showLoading(fragment);
        } else {
            ViewUtils.hideLoading(fragment);
        }
    }

    /**
     * Compares the paid amount with the minimum recharge as floats. With payCount 100.0 and
     * minRecharge 100 the threshold counts as reached: the page shows a refresh toast, posts
     * ApplyStatusChanged on RxBus and reloads. With payCount 98.5 the toast shows "98.5" and
     * "100", because the pattern 0.## keeps at most two decimals and drops trailing zeros.
     */
    private static final void onPayCountChanged(RebateDetailFragment fragment, UserPayCount count) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (count.getPayCount() >= ((float) count.getMinRecharge())) {
            ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_page_refresh));
            RxBus.instance.post(RebateEvent.ApplyStatusChanged);
            fragment.getViewModel().refresh();
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            DecimalFormat decimalFormat2 = new DecimalFormat("0.##");
            ToastUtils.showShortToast(fragment.getString(R.string.fragment_game_rebate_detail_toast_not_reached, decimalFormat.format(Float.valueOf(count.getPayCount())), decimalFormat2.format(Integer.valueOf(count.getMinRecharge()))));
        }
    }

    /**
     * Handles the view model's payResult pair of info and a check flag.
     */
    private static final void onCheckResult(RebateDetailFragment fragment, Pair pair) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RebateActiviteInfo info = (RebateActiviteInfo) pair.getFirst();
        boolean checked = ((Boolean) pair.getSecond()).booleanValue();
        SubAccount account = fragment.subAccount;
        // When the flag is false and a sub account with a non-empty id is stored, the user is told
        // there is no default sub account and the page reloads instead of applying. In every other
        // case, including a false flag with no usable account, the apply screen opens with the
        // stored account, which may be null.
        if (!checked && account != null) {
            boolean empty = true;
            CharSequence accountId = account.getId();
            if (accountId != null && accountId.length() != 0) {
                empty = false;
            }
            if (!empty) {
                ToastUtils.showShortToast(fragment.getString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
                RxBus.instance.post(RebateEvent.ApplyStatusChanged);
                fragment.getViewModel().refresh();
                return;
            }
        }
        AppIntents.openApply(fragment.getContext(), info, account);
    }

    /**
     * Shows the sub-account dialog for this game, passing an empty string for a missing game id,
     * along with the currently stored account.
     */
    private final void showAccountPicker(RebateActiviteInfo info, Function0<Unit> retryAction) {
        SubAccountDialog.Companion companion = SubAccountDialog.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String infoGameId = info.getGameId();
        // Handed to the dialog as its first callback; when the dialog invokes it, it finishes the
        // host activity if the fragment is still attached to one.
        final class FinishHost extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                finishHost();
                return Unit.INSTANCE;
            }

            public final void finishHost() {
                Activity activity = RebateDetailFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            FinishHost() {
                super(0);
            }
        }

        final class OnAccountSelected extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                selectAccount((SubAccount) obj);
                return Unit.INSTANCE;
            }

            /**
             * The selection is stored before the retry runs so that applyRebate sees it; when the
             * retry action is null, the account is only stored.
             */
            public final void selectAccount(SubAccount selected) {
                Intrinsics.checkNotNullParameter(selected, "it");
                RebateDetailFragment.updateSubAccount(RebateDetailFragment.this, selected);
                Function0<Unit> callback = retryAction;
                if (callback != null) {
                    callback.invoke();
                }
            }

            OnAccountSelected() {
                super(1);
            }
        }

        companion.show(context, infoGameId == null ? "" : infoGameId, this.subAccount, new FinishHost(), new OnAccountSelected());
    }

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        // Inflated with the fragment's own layout inflater and without the given parent; the
        // returned root is what the host attaches.
        FragmentRebateDetailBinding inflated = FragmentRebateDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewClick(View view) {
        // Only the toolbar menu text set up in onViewCreated reacts here; it opens the rebate
        // history.
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.menu_text) {
            AppIntents.openRebateHistory(requireContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Missing arguments become empty strings. If either id is empty, the host activity is
        // finished and no title, observer or refresh is set up.
        String argRebateId = arguments != null ? arguments.getString("rebate_id") : null;
        this.rebateId = argRebateId == null ? "" : argRebateId;
        Bundle arguments2 = getArguments();
        String argGameId = arguments2 != null ? arguments2.getString("game_id") : null;
        this.gameId = argGameId == null ? "" : argGameId;
        if (this.rebateId.length() == 0 || this.gameId.length() == 0) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        setTitleRes(R.string.fragment_game_rebate_detail_title);
        setRightIcon(R.layout.layout_menu_text);
        // The menu label is set only if findViewInHost finds the view.
        TextView textView = (TextView) findViewInHost(R.id.menu_text);
        if (textView != null) {
            textView.setText(R.string.fragment_game_rebate_activites_btn_history);
        }
        // The observers are bound to the view lifecycle so they stop with the view, and they are
        // registered before refresh so the results of this load reach them.
        getViewModel().getRefreshResult().observe(getViewLifecycleOwner(), pair -> {
            bindDetail(this, pair);
        });
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> {
            onLoadingChanged(this, loading);
        });
        getViewModel().getUserPayCount().observe(getViewLifecycleOwner(), count -> {
            onPayCountChanged(this, count);
        });
        getViewModel().getPayResult().observe(getViewLifecycleOwner(), pair -> {
            onCheckResult(this, pair);
        });
        // The ids, the passed info and the passed sub account are given to the view model before
        // refresh, so the first load runs with them. rebate_info is read through BundleStore.take
        // and sub_account as a Parcelable, and both are null when there are no arguments.
        getViewModel().setRebateId(this.rebateId);
        getViewModel().setGameId(this.gameId);
        RebateViewModel model = getViewModel();
        Bundle arguments3 = getArguments();
        model.setRebateInfo(arguments3 != null ? (RebateActiviteInfo) BundleStore.take(arguments3, "rebate_info", RebateActiviteInfo.class) : null);
        Bundle arguments4 = getArguments();
        model.setSubAccount(arguments4 != null ? (SubAccount) arguments4.getParcelable("sub_account") : null);
        // Refresh comes last, after everything it relies on has been set above.
        getViewModel().refresh();
    }

    /**
     * Static entry point that RetryApply uses to re-enter applyRebate from the local class.
     */
    public static final void startApply(RebateDetailFragment fragment, RebateActiviteInfo info) {
        fragment.applyRebate(info);
    }

    /**
     * Used by the picker callback to store the chosen account before the retry runs.
     */
    public static final void updateSubAccount(RebateDetailFragment fragment, SubAccount account) {
        fragment.subAccount = account;
    }
}
