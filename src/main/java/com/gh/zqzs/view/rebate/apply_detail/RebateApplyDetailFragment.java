/*
 * Shows the detail of one rebate application. onCreate puts an application id and an optional
 * RebateActiviteInfo, taken from arguments or saved state, into RebateActivityViewModel.
 * onViewCreated closes the host activity when it has neither; otherwise it observes the loading
 * and info LiveData and then calls loadData2. renderInfo fills every view in the binding from the
 * info and turns {{{code}}} markers in the feedback text into copyable links through a lazily
 * created SpannableBuilder. The selected info is written back to saved state, and the builder is
 * released when the view is destroyed.
 */
package com.gh.zqzs.view.rebate.apply_detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.view.game.rebate.RebateOrderInfo;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import app.base.HostFragment;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import rebate.RebateStatus;
import rebate.RebateSwitch;
import rebate.RebateType;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.BundleStore;
import app.util2.ClipboardUtils;
import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;
import app.util2.ViewUtils;

import app.binding.FragmentRebateApplyDetailBinding;

import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;

import app.rebate3.RebateActivityViewModel;
import app.rebate3.RebateRecordAdapter;

@Route(path = "intent_rebate_apply_detail", container = "toolbar_container", needLogin = true)
public final class RebateApplyDetailFragment extends HostFragment {
    /**
     * Resolved on first use by getViewModel, from this fragment's own ViewModelStore with its
     * default factory.
     */
    private final Lazy viewModel;
    /**
     * A single SpannableBuilder that renderInfo appends feedback text to; it is released in
     * onDestroyView.
     */
    private final Lazy textHelper;
    /**
     * Assigned in createLayoutView; each later read checks it and throws the
     * uninitialized-property exception while it is still null.
     */
    private FragmentRebateApplyDetailBinding binding;

    public RebateApplyDetailFragment() {
        // The producer returns this fragment, so the lazy view model is stored in the fragment's
        // ViewModelStore.
        Function0<Fragment> ownerProducer = () -> this;
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(ownerProducer.invoke().getViewModelStore(),
                getDefaultViewModelProviderFactory()).get(
                RebateActivityViewModel.class));
        textHelper = LazyKt.lazy(DefaultTextHelperProvider.instance);
    }

    /**
     * Click target of the feedback link; it opens customer service.
     */
    private void onFeedbackClick(View view){
        AppIntents.toCustomerService(getContext());
    }
    /**
     * Click target of txtMyRebateList; it also opens customer service.
     */
    private void onServiceClick(View view){
        AppIntents.toCustomerService(getContext());
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Uses the host activity's LayoutInflater when an activity can be found from the context,
        // and otherwise falls back to LayoutInflater.from.
        Context context = getContext();
        Activity activity = (context == null)? null : ContextUtils.findActivity(context);
        LayoutInflater inflater = (activity == null)? null : activity.getLayoutInflater();
        if (inflater == null) inflater = LayoutInflater.from(getContext());
        // Inflated without a parent; the root is returned to the base class as the layout view.
        FragmentRebateApplyDetailBinding localBinding = FragmentRebateApplyDetailBinding.inflate(inflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localBinding, "inflate(\n            con\u2026r.from(context)\n        )");
        this.binding = localBinding;
        FragmentRebateApplyDetailBinding bindingLocal = this.binding;
        if (bindingLocal == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");

        View view = bindingLocal.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        // Only the text menu that renderInfo places in the host is handled here; any other view id
        // is ignored.
        if (v.getId() == R.id.menu_text) {
            if (!UserManager.INSTANCE.isLoggedIn()) {
                ToastUtils.show(getString(R.string.need_login));
                AppIntents.toLogin(getContext());
            }else {
                RebateActiviteInfo info = getViewModel().getSelectedActivity();
                // Nothing opens while no activity is selected in the view model.
                if(null == info) return;
                // A null game id is sent as an empty string.
                AppIntents.toRebateActiviteDetail(this,info.getActiviteId(),info.getGameId() == null? "" : info.getGameId());
            }
        }
    }

    private final RebateActivityViewModel getViewModel() {
        return (RebateActivityViewModel)this.viewModel.getValue();
    }
    private final SpannableBuilder getTextHelper() {
        return (SpannableBuilder)this.textHelper.getValue();
    }
    /**
     * Observer for the loading state: true shows the fragment loading view and false hides it; a
     * null value fails the not-null check before it is unboxed.
     */
    private static final void updateLoading(RebateApplyDetailFragment fragment, Boolean loading){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "showLoading");
        if (loading) ViewUtils.showLoadingForFragment(fragment);
        else ViewUtils.hideLoadingForFragment(fragment);
    }
    /**
     * Observer for the activity info. It runs on every emission and sets each view again from the
     * new info.
     */
    private static final void renderInfo(RebateApplyDetailFragment fragment, RebateActiviteInfo info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The "go to activity detail" menu is added only when the switch is ON; otherwise this
        // method adds no menu.
        if(info.getShowBtnActiviteInfoStatus() == RebateSwitch.ON) {
            fragment.setRightIcon(R.layout.layout_menu_text);
            Unit it = null;
            TextView menu = (TextView)fragment.findViewInHost(R.id.menu_text);
            if (menu != null) {
                menu.setText(R.string.fragment_rebate_apply_detail_btn_goto_activite_detail);
                it = Unit.INSTANCE;
            }
        }

        FragmentRebateApplyDetailBinding binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // viewCover is hidden as soon as the first info arrives.
        binding.viewCover.setVisibility(View.GONE);

        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        View clCustomServiceFeedback = binding.clCustomServiceFeedback;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clCustomServiceFeedback, "binding.clCustomServiceFeedback");
        CharSequence feedback = info.getFeedback();
        // The feedback block is shown only when the feedback is non-empty and the status is Given
        // or Disallowed; for example, a Submitted application that has feedback keeps the block
        // hidden.
        boolean empty = feedback == null || feedback.length() == 0;
        clCustomServiceFeedback.setVisibility((!empty && (info.getApplyStatus() == RebateStatus.Given
                || info.getApplyStatus() == RebateStatus.Disallowed)) ? View.VISIBLE : View.GONE);

        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.tvApplyStatusLabel.setText(info.getApplyStatusLabel());

        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        TextView  tvGotoFeedback = binding.tvGotoFeedback;
        tvGotoFeedback.setOnClickListener(view -> fragment.onFeedbackClick(view));
        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        TextView txtMyRebateList = binding.txtMyRebateList;
        // Both links in the feedback area lead to customer service.
        txtMyRebateList.setOnClickListener(view -> fragment.onServiceClick(view));
        CharSequence localCharSequence = info.getFeedback();

        // Null feedback becomes "", so the parsing loop below does not run even once.
        String content = (localCharSequence == null)? "" : localCharSequence.toString();
        // Click action for each rebate code link: shows a toast that includes the code and copies
        // the code to the clipboard under the label "Label".
        Function2 function2 = new Function2() {
            public final void invoke(View eview, String edText) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eview, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edText, "text");
                ToastUtils.toast(fragment.getString(R.string.fragment_rebate_apply_detail_toast_already_copy_rebate_code, edText));
                ClipboardUtils.copy("Label", edText);
            }

            // Generic Function2 entry point; it casts the arguments, calls the typed invoke and
            // returns Unit.
            public Object invoke(Object view, Object text) {
                this.invoke((View)view, (String)text);
                return Unit.INSTANCE;
            }
        };
        // Text between {{{ and }}} is a rebate code, shown as a copyable link followed by a copy icon.
        int start = 0;
        // start is the first index not yet appended, and -1 marks the end. For example, with
        // "A{{{X1}}}B": open=1, codeStart=4, close=6, so "A" and the link "X1" are appended and
        // start=9. The next pass finds no "{{{", appends "B" and sets start to -1. When a code
        // ends the text, start equals the length and the loop exits with nothing left to append.
        while (start >= 0 && start < content.length()) {
            int open = StringsKt.indexOf(content, "{{{", start, false);
            if (open >= 0) {
                int codeStart = open + 3;
                int close = StringsKt.indexOf(content, "}}}", codeStart, false);
                // An opening "{{{" with no closing "}}}" falls through, and the whole rest of the
                // text, markers included, is appended as plain HTML.
                if (close >= 0) {
                    SpannableBuilder textBuilder = fragment.getTextHelper();
                    String plainText = content.substring(start, open);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(plainText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The text is appended as HTML, so newlines are turned into <br/> to keep the
                    // line breaks.
                    textBuilder.appendHtml(StringsKt.replace(plainText, "\n", "<br/>", false));
                    SpannableBuilder codeBuilder = fragment.getTextHelper();
                    String code = content.substring(codeStart, close);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Integer local = Color.parseColor("#219BFD");
                    // The code is drawn in color #219BFD and made clickable, and function2 handles
                    // the click.
                    codeBuilder.appendClickable(code, new HtmlTextStyle(local, false, true, false, false, null, null, 122, null), function2);
                    // A 10dp-square copy icon follows each code.
                    fragment.getTextHelper().appendImage(R.drawable.icon_copy_rebate_code, DensityUtils.dip2px(10.0F), DensityUtils.dip2px(10.0F));
                    // Resumes right after the three closing braces.
                    start = close + 3;
                    continue;
                }
            }
            SpannableBuilder restBuilder = fragment.getTextHelper();
            String rest = content.substring(start, content.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Remaining text after the last complete code, or all of the text when it has no code.
            restBuilder.appendHtml(StringsKt.replace(rest, "\n", "<br/>", false));
            start = -1;
        }

        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView tvFeedbackMessage = binding.tvFeedbackMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvFeedbackMessage, "binding.tvFeedbackMessage");

        // Shows everything the builder has collected in the feedback message view.
        TextBinder.bind(tvFeedbackMessage, fragment.getTextHelper());
        binding = fragment.binding;

        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.tvGameName.setText(info.getDisplayName());
        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.tvGameVersionSuffix.setText(info.getDisplayVersionSuffix());

        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        View tvGameVersionSuffix = binding.tvGameVersionSuffix;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvGameVersionSuffix, "binding.tvGameVersionSuffix");
        boolean checkFlag = StringsKt
                .isBlank(info.getDisplayVersionSuffix());
        // 0 and 8 are View.VISIBLE and View.GONE, so the version suffix shows only when it is not
        // blank.
        tvGameVersionSuffix.setVisibility(true ^ checkFlag ? 0 : 8);

        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.tvActiviteName.setText(info.getActiviteName());

        binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The application time is formatted down to the minute and then colored by the status
        // below.
        binding.tvApplyTime.setText(TimeFormatter.INSTANCE.formatDayMinute(info.getApplyCreateTime()));
        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        TextView textView = binding.tvApplyTime;
        RebateStatus status = info.getApplyStatus();
        // A null status falls back to opaque black, since -16777216 is 0xFF000000.
        int color = status != null ? status.getTextColor() : -16777216;
        textView.setTextColor(color);
        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.tvOrderTime.setText(info.getShowOrderTime());
        binding = fragment.binding;
        if (binding == null) kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5元", 30.0
        // gives "30元", and 9.999 rounds to "10元".
        binding.tvRechargeMoney.setText((new DecimalFormat("#.##")).format(info.getAlreadyRechargeMoney()) + "元");

        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        TextView textview = binding.tvRoleId;
        String roleId = info.getRoleId();
        // A null or blank role id is shown as "-".
        if (roleId == null || StringsKt.isBlank(roleId)) {
            roleId = "-";
        }

        textview.setText(roleId);
        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");


        TextView textview2 = binding.tvRemark;
        String remark = info.getRemark();
        // A null or blank remark is also shown as "-".
        if (remark == null || StringsKt.isBlank(remark)) {
            remark = "-";
        }


        textview2.setText(remark);
        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");


        TextView textView3 = binding.tvApplyStatus;
        RebateStatus status2 = info.getApplyStatus();
        // With no status the label text is set to null.
        String localStr = status2 != null ? status2.getText() : null;
        textView3.setText(localStr);
        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");


        TextView textView4 = binding.tvApplyStatus;
        RebateStatus status3 = info.getApplyStatus();
        color = status3 != null ? status3.getTextColor() : -16777216;
        textView4.setTextColor(color);
        CharSequence gname = info.getGameServerName();
        CharSequence rolename = info.getRoleName();
        // An empty server or role name is replaced by the default string resource, the same rule
        // RebateInfoTextBinder applies.
        if (gname != null && gname.length() != 0) {
            gname = info.getGameServerName();
        } else {
            gname = fragment.getString(R.string.fragment_rebate_apply_text_default_game_server);
        }

        if (rolename != null && rolename.length() != 0) {
            rolename = info.getRoleName();
        } else {
            rolename = CommonExtensionsKt.getAppString(R.string.fragment_rebate_apply_text_default_role);
        }

        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");


        // Shown as "nickname - server - role", for example "nick - S1 - role".
        binding.tvAccountInfo.setText(info.getSubAccountNickname() + " - " + gname + " - " + rolename);

        RebateStatus applyStatus = info.getApplyStatus();
        int icon = 0;
        // Only the four listed statuses set an icon; any other status, or null, leaves icon at 0.
        if (applyStatus != null) {
            switch (applyStatus){
                case Unprocessed:{
                    icon = R.drawable.ic_rebate_apply_status_unprocessed;
                    break;
                }
                case Submitted:{
                    icon = R.drawable.ic_rebate_apply_status_submitted;
                    break;
                }
                case Given:{
                    icon = R.drawable.ic_rebate_apply_status_given;
                    break;
                }
                case Disallowed:{
                    icon = R.drawable.ic_rebate_apply_status_disallowed;
                    break;
                }
            }
        }

        // 0 is swapped for a transparent color, so no status icon appears.
        if (icon == 0) icon = R.color.transparent;
        binding = fragment.binding;
        binding.ivApplyStatus.setImageResource(icon);
        Context Context = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Context,"requireContext()");

        RecyclerView rvRechargeRecord = null;
        RebateType type = info.getType();
        // A new adapter is built on every render, set up for the info's rebate type.
        RebateRecordAdapter adapter = new RebateRecordAdapter(Context, type);
        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");

        rvRechargeRecord = binding.rvRechargeRecord;
        rvRechargeRecord.setAdapter(adapter);
        binding = fragment.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");


        rvRechargeRecord = binding.rvRechargeRecord;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvRechargeRecord, "binding.rvRechargeRecord");

        List localList = info.getShowOrderList();
        boolean bool = localList == null || localList.isEmpty();
        // The order list is hidden (8 = GONE) when it is null or empty.
        rvRechargeRecord.setVisibility((!bool) ? 0 : 8);
        List<RebateOrderInfo> orders = info.getShowOrderList();
        if (orders == null)
            orders = CollectionsKt.emptyList();

        adapter.setOrders(orders);
}
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application id comes from the "rebate_apply_id" argument and is null when the
        // fragment has no arguments.
        getViewModel().setActivityId(getArguments() != null? getArguments().getString("rebate_apply_id") : null );


        // Info passed in the arguments takes priority; saved state under the same "rebate_info"
        // key is used only when the arguments carry none.
        RebateActiviteInfo argInfo = getArguments() != null ? (RebateActiviteInfo)BundleStore.take(getArguments(), "rebate_info", RebateActiviteInfo.class) : null;
        getViewModel().setSelectedActivity((argInfo != null)? argInfo :
                ((savedInstanceState != null )?
                        BundleStore.take(savedInstanceState, "rebate_info", RebateActiviteInfo.class) : null));
    }

    @Override
    public void onDestroyView() {
        // Releases the shared builder before the base class tears down the view.
        getTextHelper().release();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Keeps the selected info so that onCreate can restore it after the fragment is recreated.
        BundleStore.put(outState, "rebate_info", getViewModel().getSelectedActivity());
    }
    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_rebate_apply_detail_title);

        // The screen needs either a non-empty id or a selected info; with neither it closes the
        // host activity and sets up no observers.
        if((getViewModel().getActivityId() == null || getViewModel().getActivityId().length() == 0)
                && getViewModel().getSelectedActivity() == null ){
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        RebateApplyDetailFragment fragment = this;
        // Both observers are tied to the view lifecycle, and both are registered before loadData2
        // is called.
        getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), it -> updateLoading(fragment, it));
        getViewModel().getActivityInfoLiveData().observe(this.getViewLifecycleOwner(), it -> renderInfo(fragment, it));
        getViewModel().loadData2();

    }

    /**
     * Static helper that writes the same "nickname - server - role" line that renderInfo builds,
     * using the same default strings for empty names.
     */
    public static final class RebateInfoTextBinder {
        public static final RebateInfoTextBinder instance;
        public static final void bindInfoText(TextView textView, RebateActiviteInfo info) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
            CharSequence text = info.getGameServerName();
            CharSequence showGName;
            CharSequence showRole;
            if (!(text == null || text.length() == 0))
                showGName = info.getGameServerName();
            else
                showGName = CommonExtensionsKt.getAppString(R.string.fragment_rebate_apply_text_default_game_server);

            text = info.getRoleName();
            if ( !(text == null || text.length() == 0 ) )
                 showRole = info.getRoleName();
            else
                showRole = CommonExtensionsKt.getAppString(R.string.fragment_rebate_apply_text_default_role);

            textView.setText(info.getSubAccountNickname() + " - " + showGName + " - " + showRole);
        }
        /**
         * Private constructor; the only instance is the one created in the static block.
         */
        private  RebateInfoTextBinder() {}
        static {
            RebateApplyDetailFragment.RebateInfoTextBinder binder = new RebateApplyDetailFragment.RebateInfoTextBinder();
            instance = binder;
        }
    }

}
