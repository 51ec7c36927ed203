/*
 * Binds one mission row in a RecyclerView. bind fills the icon, name and reward, adds a progress
 * bar for "attainment" missions, and styles the status button by the mission's target with a click
 * handler for that state. The static click handlers either call the view model (claim a sign
 * reward, claim a normal reward, report a simulator run) or show dialogs. For "doing" missions,
 * handleMissionAction picks a hint text and a button label by mission kind and passes a navigation
 * task to showMissionDialog. showMissionDialog wraps the task in ActionCallback, so pressing the
 * dialog's positive button opens the matching screen through GameNavigator.
 */
package score.mission;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.util2.CommonExtensionsKt;
import util.GameNavigator;
import app.util2.ImageLoader;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import app.dialog.MessageDialog;
import app.model.Missions;
import app.binding.MissionItemBinding;

public final class MissionViewHolder extends RecyclerView.ViewHolder {
    private final MissionItemBinding binding;
    /**
     * Receives the sign, reward and simulator-report calls made by the click handlers.
     */
    private final ScoreMissionViewModel viewModel;
    /**
     * Taken from the root view once, at construction; every dialog and every navigation task reads
     * this same context.
     */
    private final Context context;

    /**
     * Passes the binding's root view to ViewHolder as the item view; the null checks throw before
     * any field is set.
     */
    public MissionViewHolder(MissionItemBinding binding, ScoreMissionViewModel mViewModel) {
        super(binding.getRootView());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.binding = binding;
        this.viewModel = mViewModel;
        context = binding.getRootView().getContext();
    }
    /**
     * Runs on every rebind of a recycled holder, so each view it touches gets a value on both
     * sides of each choice; otherwise a row could keep the visibility, text or listener of a
     * mission shown earlier. isLastSection chooses the bottom padding and the section-end
     * background.
     */
    public final void bind(Missions missions, boolean isLastSection) {
        Intrinsics.checkNotNullParameter(missions, "mission");
        ImageLoader.loadImageDirect(context, missions.getIcon(), binding.icon);
        binding.name.setText(missions.getName());
        binding.rewardText.setText(missions.getRewardText());
        // Only "attainment" missions show progress; for example, total 10 and process 3 give a bar
        // at 3 of 10 with the texts "3" and "/10".
        if (Intrinsics.areEqual(missions.getType(), "attainment")) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setMax(missions.getTotal());
            binding.progressBar.setProgress(missions.getProcess());
            binding.progressText.setText(String.valueOf(missions.getProcess()));
            binding.totalText.setText("/"+missions.getTotal());
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
        // The rule button appears only for "sign" missions; on other rows it keeps any old
        // listener, but a GONE view receives no taps.
        if (Intrinsics.areEqual(missions.getType(), "sign")) {
            binding.signButton.setVisibility(View.VISIBLE);
            binding.signButton.setOnClickListener(it -> onSignRuleClick(missions, this, it));
        } else {
            binding.signButton.setVisibility(View.GONE);
        }
        // A switch on a String throws NullPointerException when getTarget returns null. Each case
        // sets the text, colour, size, background and listener together, so a recycled button
        // carries nothing over from its previous state.
        switch (missions.getTarget()) {
            case "finish":
                if (Intrinsics.areEqual(missions.getType(), "sign")) {
                    binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_finish_sign));
                } else {
                    binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_finish));
                }
                // -1 as an ARGB int is opaque white; text sizes are in scaled pixels, the TextView
                // default unit.
                binding.statusButton.setTextColor(-1);
                binding.statusButton.setTextSize(11);
                binding.statusButton.setBackgroundResource(R.drawable.bg_score_mission_status_finish);
                binding.statusButton.setOnClickListener(it -> onSignClick(missions, this, it));
                break;
            case "device_finish":
                binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_device_finish));
                binding.statusButton.setTextColor(-1);
                // The device-finished label uses a smaller size, 9sp, where the other states use
                // 11sp.
                binding.statusButton.setTextSize(9);
                binding.statusButton.setBackgroundResource(R.drawable.bg_score_mission_status_finish);
                binding.statusButton.setOnClickListener(it -> onDeviceFinishClick(it));
                break;
            case "attain":
                if (Intrinsics.areEqual(missions.getType(), "sign")) {
                    binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_sign));
                } else {
                    binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_attain));
                }
                binding.statusButton.setTextColor(-1);
                binding.statusButton.setTextSize(11);
                binding.statusButton.setBackgroundResource(R.drawable.selector_score_mission_status_attain);
                binding.statusButton.setOnClickListener(it -> onAttainClick(this, missions, it));
                break;
            case "doing":
                binding.statusButton.setText(CommonExtensionsKt.getAppString(R.string.score_mission_target_doing));
                // Only the in-progress state uses coloured text; tapping it opens the how-to
                // dialog for the mission's kind instead of claiming anything.
                binding.statusButton.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_ffa555));
                binding.statusButton.setTextSize(11);
                binding.statusButton.setBackgroundResource(R.drawable.selector_score_mission_score_detail);
                binding.statusButton.setOnClickListener(it -> onDetailClick(this, missions, it));
                break;
            // Any unrecognised target string becomes the button text itself, and tapping the
            // button repeats that text in a toast.
            default:
                binding.statusButton.setText(missions.getTarget());
                binding.statusButton.setTextColor(-1);
                binding.statusButton.setTextSize(11);
                binding.statusButton.setBackgroundResource(R.drawable.bg_score_mission_status_finish);
                binding.statusButton.setOnClickListener(it -> onMessageClick(missions, it));
                break;
        }
        // Padding is converted from dp to pixels. Last rows get 12dp at the bottom plus the
        // section-end background; other rows sit on white, with 10dp at the bottom for attainment
        // rows and 12dp for all others.
        if (isLastSection) {
            binding.getRootView().setPadding(CommonExtensionsKt.dpToPx(12), 0, CommonExtensionsKt.dpToPx(12), CommonExtensionsKt.dpToPx(12));
            binding.getRootView().setBackgroundResource(R.drawable.bg_score_mission_last_section);
        } else {
            if (Intrinsics.areEqual(missions.getType(), "attainment")) {
                binding.getRootView().setPadding(CommonExtensionsKt.dpToPx(12), 0, CommonExtensionsKt.dpToPx(12), CommonExtensionsKt.dpToPx(10));
            } else {
                binding.getRootView().setPadding(CommonExtensionsKt.dpToPx(12), 0, CommonExtensionsKt.dpToPx(12), CommonExtensionsKt.dpToPx(12));
            }
            binding.getRootView().setBackground(new ColorDrawable(Color.WHITE));
        }
    }
    private static void onDeviceFinishClick(View it) {

    }
    /**
     * Reached only from the default case of bind, so the toast shows the same unrecognised target
     * that is on the button.
     */
    private static void onMessageClick(Missions missions, View it) {
        Intrinsics.checkNotNullParameter(missions, "$mission");
        ToastUtils.showToast(missions.getTarget());
    }
    /**
     * Repeats bind's type check, so tapping a finished mission that is not a "sign" mission does
     * nothing.
     */
    private static void onSignClick(Missions missions, MissionViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(missions, "$mission");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (Intrinsics.areEqual(missions.getType(), "sign")) {
            holder.viewModel.receiveSignMission(missions);
        }
    }
    /**
     * When the stored simulator flag is true, reports "simulator" to the view model and shows the
     * virtual-app hint instead of claiming; otherwise asks the view model to receive the mission's
     * reward.
     */
    private static void onAttainClick(MissionViewHolder holder, Missions missions, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(missions, "$mission");
        if (SpHelper.getBoolean("sp_key_is_run_in_simulator")) {
            holder.viewModel.reportRule("simulator");
            ToastUtils.showToast(holder.context.getResources().getString(R.string.score_mission_virtual_app_hint));
        } else {
            holder.viewModel.receiveReward(missions);
        }
    }
    /**
     * Chooses the guidance by getKind, not by getType or getTarget.
     */
    private static void onDetailClick(MissionViewHolder holder, Missions missions, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(missions, "$mission");
        holder.handleMissionAction(missions.getKind());
    }
    /**
     * Exact kinds are matched first. Each dialog case pairs a hint, a button label and a task that
     * runs only when the positive button is pressed, while "daily_share_app" starts sharing at
     * once with no dialog. A null kind throws NullPointerException from the String switch.
     */
    private void handleMissionAction(String missionType) {
        switch (missionType) {
            case "set_icon":
                showMissionDialog("首次设置头像，即可完成任务", "设置头像", new SetIconTask());
                break;
            case "set_nickname":
                showMissionDialog("首次设置昵称，即可完成任务", "设置昵称", new SetNicknameTask());
                break;
            case "real_name_set":
                showMissionDialog("根据国家规定，游戏用户需要进行实名认证。提交本人真实身份信息，即可完成任务", "实名认证", new RealNameTask());
                break;
            case "bind_mobile":
                showMissionDialog("绑定手机号，即可完成任务", "绑定手机", new BindMobileTask());
                break;
            case "first_download_game":
                showMissionDialog("带有星乐平台标识的游戏为星乐游戏。首次下载体验一款星乐游戏，即可完成任务", "去看看", new FirstDownloadTask());
                break;
            case "novice_question":
                showMissionDialog("完成新手问答，即可完成任务", "新手问答", new NoviceQuestionTask());
                break;
            case "first_recharge":
                showMissionDialog("带有星乐平台标识的游戏为星乐游戏。首次使用现金充值星乐游戏，即可完成任务", "去完成", new FirstRechargeTask());
                break;
            case "save_money_card":
                showMissionDialog("首次购买省钱卡，即可完成任务", "购买省钱卡", new SaveMoneyCardTask());
                break;
            case "daily_game_comment":
                showMissionDialog("体验任意游戏并发表游戏评论，即可完成任务", "去看看", new DailyCommentTask());
                break;
            case "daily_fame_like":
                showMissionDialog("点赞名人堂3次，即可完成任务", "去点赞", new DailyFameLikeTask());
                break;
            case "daily_share_app":
                GameNavigator.shareApp(context);
                break;
            case "daily_first_login":
                showMissionDialog("每天登录星乐游戏，即可完成任务", "去看看", new DailyLoginTask());
                break;
            case "daily_first_pay":
                showMissionDialog("在星乐游戏内充值（使用现金支付）或充值星乐币、开通省钱卡，当天（0-24点）消费至少1元，即可完成任务", "充值星乐币", new DailyFirstPayTask());
                break;
            case "daily_first_pay_100":
                showMissionDialog("在星乐游戏内充值（使用现金支付）或充值星乐币、开通省钱卡，当天（0-24点）消费总金额达到100元，即可完成任务", "充值星乐币", new DailyPay100Task());
                break;
            case "daily_more_than_30":
                showMissionDialog("每日游戏时长满30分钟，即可完成任务", "玩游戏", new DailyPlayTimeTask());
                break;
            default:
                // Mission keys with a numeric suffix are matched by prefix
                if (StringsKt.startsWith(missionType, "sign_more_", false)) {
                    // The prefixes are tested case-sensitively (ignoreCase false) in this order,
                    // so a kind goes to the first prefix it starts with; for example,
                    // "sign_more_7" only fires the view model's toast event, and "pay_more_500"
                    // gets the cumulative-payment dialog.
                    viewModel.getToastEvent().call();
                } else if (StringsKt.startsWith(missionType, "excellent_comment_more_", false)) {
                    showMissionDialog("针对任意游戏发表评论，并被评为优秀评论，既可得到优秀评论的奖励，也可以获得成就任务的奖励", "去看看", new ExcellentCommentTask());
                } else if (StringsKt.startsWith(missionType, "pay_more_", false)) {
                    showMissionDialog("在星乐游戏内充值（使用现金支付）或充值星乐币、开通省钱卡，累计消费总金额达到要求，即可完成任务", "去看看", new PayMoreTask());
                } else {
                    // A kind that no case or prefix matches, for example "foo", produces a toast
                    // made of the fixed label followed by "foo".
                    ToastUtils.showToast("未知类型:" + missionType);
                }
                break;
        }
    }

    /**
     * Builds the tip dialog with the given message and positive-button label, and ActionCallback
     * adapts the task so that pressing the button runs it. The dialog is built before the null
     * check, so with no context it is simply never shown.
     */
    private void showMissionDialog(String message, String buttonText, Function0<Unit> action) {
        MessageDialog messageDialog = MessageDialog.Companion.create()
                .setTitle(R.string.score_mission_dialog_tips_title)
                .setMessage(message)
                .setPositiveButton(buttonText, new ActionCallback(action));
        if (context==null) {
            return;
        }
        messageDialog.show(context);
    }

    /**
     * Shows the mission's sign rule as HTML-formatted text, with one acknowledge button from a
     * string resource; a null rule becomes an empty string before the conversion.
     */
    private static void onSignRuleClick(Missions mission, MissionViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(mission, "$mission");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        MessageDialog messageDialog = MessageDialog.Companion.create()
                .setTitle(R.string.score_mission_dialog_sign_rule_title)
                .setIcon(Gravity.START)
                .setMessage(CommonExtensionsKt.toHtmlSpanned(mission.getRule()!=null?mission.getRule():""))
                .disableCancel();
        messageDialog = MessageDialog.setPositiveButton$default(messageDialog, R.string.score_mission_dialog_sign_rule_btn_i_known, null, 2, null);
        if (holder.context==null) {
            return;
        }
        messageDialog.show(holder.context);
    }

    /**
     * Each task class below is a no-argument Kotlin function: invoke runs invokeAction and returns
     * Unit.INSTANCE, as Function0 requires. They are inner classes, so they read the holder's
     * context when the button is pressed.
     */
    private final class SetIconTask extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openAccountSettings(MissionViewHolder.this.context);
        }

        SetIconTask() {
            super(0);
        }
    }

    /**
     * Goes to the same account settings screen as SetIconTask.
     */
    private final class SetNicknameTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openAccountSettings(MissionViewHolder.this.context);
        }

        SetNicknameTask() {
            super(0);
        }
    }

    /**
     * Also opens account settings; four kinds (icon, nickname, real name, mobile) share that
     * destination.
     */
    private final class RealNameTask  extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openAccountSettings(MissionViewHolder.this.context);
        }

        RealNameTask() {
            super(0);
        }
    }

    private final class BindMobileTask  extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openAccountSettings(MissionViewHolder.this.context);
        }

        BindMobileTask() {
            super(0);
        }
    }

    /**
     * Opens home with the "home" argument; DailyCommentTask and ExcellentCommentTask make the same
     * call.
     */
    private final class FirstDownloadTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openHome(MissionViewHolder.this.context, "home");
        }

        FirstDownloadTask() {
            super(0);
        }
    }

    private final class NoviceQuestionTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openNoviceQuestion(MissionViewHolder.this.context);
        }

        NoviceQuestionTask() {
            super(0);
        }
    }

    /**
     * Opens the game list, as DailyLoginTask and DailyPlayTimeTask also do.
     */
    private final class FirstRechargeTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openGameList(MissionViewHolder.this.context);
        }

        FirstRechargeTask() {
            super(0);
        }
    }

    private final class SaveMoneyCardTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openMoneyCard(MissionViewHolder.this.context);
        }

        SaveMoneyCardTask() {
            super(0);
        }
    }

    private final class DailyCommentTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openHome(MissionViewHolder.this.context, "home");
        }

        DailyCommentTask() {
            super(0);
        }
    }

    private final class DailyLoginTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openGameList(MissionViewHolder.this.context);
        }

        DailyLoginTask() {
            super(0);
        }
    }

    /**
     * Opens the recharge screen; DailyPay100Task and PayMoreTask go to the same place.
     */
    private final class DailyFirstPayTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openRecharge(MissionViewHolder.this.context);
        }

        DailyFirstPayTask() {
            super(0);
        }
    }

    private final class DailyPay100Task extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openRecharge(MissionViewHolder.this.context);
        }

        DailyPay100Task() {
            super(0);
        }
    }

    private final class DailyFameLikeTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openFameLike(MissionViewHolder.this.context);
        }

        DailyFameLikeTask() {
            super(0);
        }
    }

    private final class DailyPlayTimeTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openGameList(MissionViewHolder.this.context);
        }

        DailyPlayTimeTask() {
            super(0);
        }
    }

    private final class PayMoreTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openRecharge(MissionViewHolder.this.context);
        }

        PayMoreTask() {
            super(0);
        }
    }

    private final class ExcellentCommentTask extends Lambda implements Function0 {
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            GameNavigator.openHome(MissionViewHolder.this.context, "home");
        }

        ExcellentCommentTask() {
            super(0);
        }
    }
}
