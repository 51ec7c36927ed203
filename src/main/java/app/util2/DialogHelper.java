/*
 * Static entry points that build and show the app's dialogs and popups: plain Android Dialogs
 * inflated from layouts, MessageDialog and CommonDialog builders, and a PopupWindow for vouchers.
 * Callers pass Kotlin Function0/Function1 callbacks or the Callback and ConfirmListener
 * interfaces. The nested Lambda classes and the private static click helpers adapt these callbacks
 * to button actions, and each one checks for null before calling. showPopupAds picks at most one
 * configured popup for a page from App state, records the pick in SpHelper and posts the dialog to
 * the main thread. The reservation dialog reports the shown games to the server when it closes,
 * and the voucher popup logs an analytics event.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HorizontalGameAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;

import app.binding.DialogCommonBinding;
import app.binding.DialogReservationNotificationBinding;
import app.binding.ItemVoucherForDialogBinding;
import app.base.SpacingItemDecoration;
import app.dialog.CommonDialog;
import app.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.model.Game;
import app.model.PopUp;
import app.model.UpdateRule;
import app.model.Voucher;
import app.network2.ApiClient;
import app.dialog2.DorsaniaCopyDialog;
import app.dialog2.UpdateDialogsKt;
import app.stat.EventReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no field besides INSTANCE and every dialog method is static, so the methods can be called
 * with or without the instance.
 */
public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Plain no-argument callback, used for the negative button of showMessageDialog and the cancel
     * button of showUploadImageDialog.
     */
    public interface Callback {
        void call();
    }

    /**
     * Callback for the positive button of showMessageDialog and showConfirmDialog; ConfirmAction
     * calls onConfirm only when the listener is non-null.
     */
    public interface ConfirmListener extends Function0<Unit> {
        void onConfirm();

        /** Lets a listener stand where a dialog action (Function0) is taken. */
        @Override
        default Unit invoke() {
            onConfirm();
            return Unit.INSTANCE;
        }
    }

    /** ConfirmListener under the name the "my listings" screen uses. */
    public interface OnConfirmListener extends ConfirmListener {
    }

    private DialogHelper() {
    }

    /**
     * Click handler for the single game row of the reservation dialog. It closes the dialog first,
     * then opens the game's detail page with a page-track label built from the game name, the same
     * label that ViewNowAction builds.
     */
    private static final void openGameDetail(CommonDialog commonDialog, Context context, Game game, View view) {
        commonDialog.dismiss();
        AppIntents.toGameDetail(context, game.getId(), new PageTrack("(首页预约游戏弹窗-游戏[" + game.getName() + "])"));
    }

    /**
     * Handler for a tap on the picture. It leaves the picture dialog open, so the onPictureClick
     * listener decides whether to close it.
     */
    private static final void notifyClick(Function1<? super View, Unit> listener, View view) {
        if (listener != null) {
            listener.invoke(view);
        }
    }

    /**
     * Close-icon handler. It dismisses before it notifies, the reverse of the dismissAndNotify
     * family below, so the listener runs after dismiss has been called.
     */
    private static final void dismissThenNotify(Dialog dialog, Function1<? super View, Unit> listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.invoke(view);
        }
    }

    private static final void dismissOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Runs the caller's callback before dismissing, so the callback runs while the upload dialog
     * is still showing.
     */
    private static final void cancelUploadClick(Callback callback, Dialog dialog, View view) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }

    /**
     * Close action of the voucher popup. Dismissing fires the popup's dismiss listener, which
     * restores the activity alpha; onClose runs only if the caller gave one.
     */
    private static final void dismissPopupThenCallback(PopupWindow popupWindow, Function0<Unit> onClose, View view) {
        popupWindow.dismiss();
        if (onClose != null) {
            onClose.invoke();
        }
    }

    /**
     * Positive button of the voucher popup. It opens the voucher list without calling onClose,
     * unlike the row click in confirmVoucherUse.
     */
    private static final void dismissPopupAndOpenVoucher(PopupWindow popupWindow, Activity activity, View view) {
        popupWindow.dismiss();
        AppIntents.toMyVoucher(activity);
    }

    /**
     * Row click for a voucher: calls onClose, then dismisses and opens the voucher list, so every
     * voucher row leads to the same screen.
     */
    private static final void confirmVoucherUse(Function0<Unit> onClose, PopupWindow popupWindow, Activity activity, View view) {
        if (onClose != null) {
            onClose.invoke();
        }
        popupWindow.dismiss();
        AppIntents.toMyVoucher(activity);
    }

    /**
     * Dismiss listener of the voucher popup. It undoes the 0.5 alpha from showVoucherPopup by
     * writing the same LayoutParams object back with alpha 1.0.
     */
    private static final void restoreWindowAlpha(WindowManager.LayoutParams layoutParams, Activity activity) {
        layoutParams.alpha = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * This helper and the three below share one order: listener first, then dismiss, so the dialog
     * is still showing while the listener runs.
     */
    private static final void dismissAndNotify(Function1<? super View, Unit> listener, Dialog dialog, View view) {
        if (listener != null) {
            listener.invoke(view);
        }
        dialog.dismiss();
    }

    private static final void invokeNegativeClick(Function1<? super View, Unit> listener, Dialog dialog, View view) {
        if (listener != null) {
            listener.invoke(view);
        }
        dialog.dismiss();
    }

    private static final void invokePositiveClick(Function1<? super View, Unit> listener, Dialog dialog, View view) {
        if (listener != null) {
            listener.invoke(view);
        }
        dialog.dismiss();
    }

    private static final void invokeCancelAndDismiss(Function1<? super View, Unit> listener, Dialog dialog, View view) {
        if (listener != null) {
            listener.invoke(view);
        }
        dialog.dismiss();
    }

    /**
     * Shows a borderless picture dialog that cannot be cancelled and returns it already showing.
     * Only the close icon dismisses it; a tap on the picture just notifies onPictureClick.
     */
    public static final Dialog showPictureDialog(Context context, Function1<? super View, Unit> onCloseClick, Function1<? super View, Unit> onPictureClick) {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Stays null when the dialog has no window; in that case the width step below is skipped.
        WindowManager.LayoutParams params = null;
        View inflate = inflater.inflate(R.layout.dialog_picture, null);
        ImageView pictureView = (ImageView) inflate.findViewById(R.id.iv_activity);
        ImageView closeView = (ImageView) inflate.findViewById(R.id.iv_close);
        pictureView.setOnClickListener(view -> notifyClick(onPictureClick, view));
        closeView.setOnClickListener(view -> dismissThenNotify(dialog, onCloseClick, view));
        // The no-title feature must be requested before setContentView, because Android throws if
        // it is requested after content is added. Every Dialog builder in this class keeps that
        // order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.show();
        // The window is sized after show(): its attributes are read back, edited and written back.
        Window window = dialog.getWindow();
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            // Example: a 1080-pixel-wide screen gives 1080 × 0.85 = 918 pixels, truncated by the
            // int cast.
            double screenWidth = DensityUtils.getScreenWidth(context);
            // the picture takes 85% of the screen width
            params.width = (int) (screenWidth * 0.85);
        }
        // Writes back the same attributes object. When the window is null, params is also null and
        // nothing is written.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setAttributes(params);
        }
        return dialog;
    }

    /**
     * Uses the same dialog_common layout as showCommonDialog, but it always shows the negative
     * button and its divider, even for a blank label, and it cannot be cancelled. Both buttons
     * call their listener first and then dismiss.
     */
    public static final Dialog showTitleDialog(Context context, String title, CharSequence content, String negative, String positive, Function1<? super View, Unit> onNegativeClick, Function1<? super View, Unit> onPositiveClick) {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        ((TextView) inflate.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) inflate.findViewById(R.id.dialog_content)).setText(content);
        TextView negativeView = (TextView) inflate.findViewById(R.id.dialog_negative);
        negativeView.setText(negative);
        negativeView.setOnClickListener(view -> invokeCancelAndDismiss(onNegativeClick, dialog, view));
        TextView positiveView = (TextView) inflate.findViewById(R.id.dialog_positive);
        positiveView.setText(positive);
        positiveView.setOnClickListener(view -> dismissAndNotify(onPositiveClick, dialog, view));
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    public static final void showVersionUpdateDialog(Context context) {
        String title = context.getString(R.string.tips);
        String message = context.getString(R.string.version_update_tips);
        String negative = context.getString(R.string.shut_down);
        String positive = context.getString(R.string.check_update);
        // The close button gets no action, and the check button opens the version-check screen
        // through CheckUpdateAction. Because negative comes from a string resource,
        // showAlertDialog keeps the cancel button unless that string is blank.
        showAlertDialog(context, title, message, negative, positive, null, new CheckUpdateAction(context));
    }

    /**
     * Shows a centred voucher popup over a dimmed activity and logs one analytics event. A null
     * activity or an empty list returns without showing anything.
     */
    public static final void showVoucherPopup(Activity activity, List<Voucher> voucherList, Function0<Unit> onClose) {
        if (activity != null && !voucherList.isEmpty()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_get_voucher, null);
            // Width is 300 dp and height MATCH_PARENT.
            PopupWindow popupWindow = new PopupWindow(inflate, CommonExtensionsKt.dpToPx(300), ViewGroup.LayoutParams.MATCH_PARENT);
            ((TextView) inflate.findViewById(R.id.tv_close_dialog)).setOnClickListener(view -> dismissPopupThenCallback(popupWindow, onClose, view));
            ((TextView) inflate.findViewById(R.id.tv_positive)).setOnClickListener(view -> dismissPopupAndOpenVoucher(popupWindow, activity, view));
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.voucher_container);
            ScrollView scrollView = (ScrollView) inflate.findViewById(cn.jzvd.R.id.scrollView);
            // With one or two vouchers the scroll view keeps the layout's own height. From three
            // vouchers on it is fixed at 200 dp, so the rows scroll.
            if (voucherList.size() > 2) {
                int height = DensityUtils.dpToPx(200.0f);
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                layoutParams.height = height;
                scrollView.setLayoutParams(layoutParams);
            }
            for (Voucher voucher : voucherList) {
                // Each row is inflated against the container to get its layout params, but it is
                // attached only by the addView call below, since the attach flag is false.
                ItemVoucherForDialogBinding binding = ItemVoucherForDialogBinding.inflate(activity.getLayoutInflater(), linearLayout, false);
                binding.setVoucher(voucher);
                // A usage threshold of zero or less gives the no-threshold hint. Otherwise the
                // hint joins three parts: the full prefix, the amount text, then the
                // satisfy-to-use suffix.
                binding.tvHint.setText(voucher.getUsageMoney() <= 0.0f ? activity.getString(R.string.item_voucher_zero_hint) : activity.getString(R.string.item_voucher_full) + voucher.getUsageMoneyText() + activity.getString(R.string.item_voucher_satisfy_to_use));
                binding.getRoot().setOnClickListener(view -> confirmVoucherUse(onClose, popupWindow, activity, view));
                linearLayout.addView(binding.getRoot());
            }
            // An outside tap does not dismiss the popup; it closes through the close button, the
            // positive button or a voucher row.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // Dims the activity to half opacity while the popup is up.
            // The dismiss listener below restores alpha 1.0.
            attributes.alpha = 0.5f;
            activity.getWindow().setAttributes(attributes);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            popupWindow.setOnDismissListener(() -> restoreWindowAlpha(attributes, activity));
            // Centred relative to the decor view.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Only the first voucher of the list is reported, even when several are shown.
            Voucher firstVoucher = voucherList.get(0);
            Analytics.getInstance().logEvent("app_get_voucher", "source_page", "首页领取弹窗", "game_id", firstVoucher.getUsedGameId(), "game_name", firstVoucher.getUsedGameName(), "voucher_id", firstVoucher.getId(), "voucher_name", firstVoucher.getName());
        }
    }

    /**
     * Puts the code on the clipboard first, then shows the copy dialog with the same values.
     */
    public static final void showDorsaniaDialog(Context context, String code, String content, String dorsaniaName, String gamePackageName, String gameId, PageTrack pageTrack) {
        ClipboardUtils.copy("Label", code);
        DorsaniaCopyDialog.instance.showDorsaniaCopyDialog(context, code, content, dorsaniaName, gamePackageName, gameId, pageTrack);
    }

    /**
     * setCancelable(false) blocks both the back key and an outside touch, so only the cancel view
     * dismisses this dialog. The returned dialog lets the caller close it when the work ends.
     */
    public static final Dialog showProcessingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_processing, null);
        ((TextView) inflate.findViewById(R.id.cancel)).setOnClickListener(view -> dismissOnClick(dialog, view));
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Builds a CommonDialog with a 100 dp top icon, a title, and close and view-now buttons that
     * get no action here. ReservationViewCreated then fills the custom layout and rebinds the
     * buttons according to the game count. ReservationDismissAction reports the shown games when
     * the dialog closes.
     */
    public static final void showReservationDialog(Context context, List<Game> gameList, Function0<Unit> onDismiss) {
        CommonDialog commonDialog = new CommonDialog();
        Dialog dialog = CommonDialog.setPositiveButton$default(CommonDialog.setNegativeButton$default(commonDialog.setTopIcon(R.drawable.ic_reservation_notification_dialog, DensityUtils.dpToPx(100.0f)).setTitleRes(R.string.reservation_game_online), R.string.shut_down, null, 2, null), R.string.dialog_reservation_notification_view_now, null, 2, null).setCustomLayout(R.layout.dialog_reservation_notification).setOnViewCreatedListener(new ReservationViewCreated(commonDialog, context, gameList)).setOnDismissListener(new ReservationDismissAction(gameList, onDismiss)).createDialog(context);
        // A null result from createDialog is skipped and nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Upload dialog that cannot be cancelled. The cancel view runs callback and then dismisses;
     * otherwise the dialog stays open until the caller dismisses the returned dialog.
     */
    public static final Dialog showUploadImageDialog(Context context, Callback callback) {
        Dialog dialog = new Dialog(context, R.style.ZqzsAlertDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_upload_image, null);
        ((TextView) inflate.findViewById(R.id.cancel)).setOnClickListener(view -> cancelUploadClick(callback, dialog, view));
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    public static final Dialog showWaitingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ZqzsWaitingDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
        // The back key cancels the waiting dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * Does nothing unless context is an Activity. Otherwise it shows a message dialog with fixed
     * confirm and cancel labels and no cancel callback.
     */
    public static final void showConfirmDialog(Context context, String title, CharSequence msg, ConfirmListener listener) {
        if (context instanceof Activity) {
            showMessageDialog(context, title, msg, "确定", "取消", listener, null);
        }
    }

    /**
     * A blank negative text removes the cancel button; otherwise the negative button runs callback
     * when it is non-null. The positive button runs confirmListener through ConfirmAction when the
     * listener is non-null.
     */
    public static final void showMessageDialog(Context context, String title, CharSequence message, String positive, String negative, ConfirmListener confirmListener, Callback callback) {
        MessageDialog messageDialog = MessageDialog.Companion.create().setTitle(title).setMessage(message);
        if (StringsKt.isBlank(negative)) {
            messageDialog.disableCancel();
        } else {
            messageDialog.setNegativeButton(negative, new CallbackAction(callback));
        }
        messageDialog.setPositiveButton(positive, new ConfirmAction(confirmListener)).show(context);
    }

    /**
     * Like showTitleDialog, but it keeps the default cancelable state, so the back key closes it.
     * A null or blank negative label hides the negative button together with the divider, and both
     * buttons call their listener before dismissing.
     */
    public static final Dialog showCommonDialog(Context context, String title, CharSequence content, String negative, String positive, Function1<? super View, Unit> onNegativeClick, Function1<? super View, Unit> onPositiveClick) {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        TextView titleView = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView contentView = (TextView) inflate.findViewById(R.id.dialog_content);
        TextView negativeView = (TextView) inflate.findViewById(R.id.dialog_negative);
        TextView positiveView = (TextView) inflate.findViewById(R.id.dialog_positive);
        View dividerView = inflate.findViewById(R.id.dialog_divider);
        titleView.setText(title);
        contentView.setText(content);
        negativeView.setText(negative);
        positiveView.setText(positive);
        // The divider hides along with the negative button,
        // so no lone separator remains.
        negativeView.setVisibility(negative == null || StringsKt.isBlank(negative) ? View.GONE : View.VISIBLE);
        dividerView.setVisibility(negative == null || StringsKt.isBlank(negative) ? View.GONE : View.VISIBLE);
        negativeView.setOnClickListener(view -> invokeNegativeClick(onNegativeClick, dialog, view));
        positiveView.setOnClickListener(view -> invokePositiveClick(onPositiveClick, dialog, view));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.show();
        return dialog;
    }

    /**
     * MessageDialog variant that returns the built Dialog. A null or blank negative label disables
     * cancel, and a null build result is returned as is, without showing anything.
     */
    public static final Dialog showTwoButtonDialog(Context context, String title, CharSequence content, String negative, String positive, Function0<Unit> onNegative, Function0<Unit> onPositive) {
        MessageDialog messageDialog = MessageDialog.Companion.create().setTitle(title).setMessage(content);
        if (negative == null || StringsKt.isBlank(negative)) {
            messageDialog.disableCancel();
        } else {
            messageDialog.setNegativeButton(negative, new TwoButtonNegativeAction(onNegative));
        }
        Dialog build = messageDialog.setPositiveButton(positive, new TwoButtonPositiveAction(onPositive)).build(context);
        if (build != null) {
            build.show();
        }
        return build;
    }

    /**
     * Privacy prompt. Its negative button ends the process through ExitAppAction; its positive
     * button runs onCheckAgain and logs the click.
     */
    @SuppressLint({"CheckResult"})
    public static final void showPrivacyDialog(Context context, Function0<Unit> onCheckAgain) {
        MessageDialog.Companion.create().setTitleRes(R.string.dialog_common_9).setMessageRes(R.string.dialog_common_10).setNegativeButtonRes(R.string.dialog_common_exit_the_application, ExitAppAction.INSTANCE).setPositiveButtonRes(R.string.dialog_common_check_again, new CheckAgainAction(onCheckAgain)).show(context);
    }

    /**
     * Builds the same MessageDialog shape as showTwoButtonDialog, wrapping the callbacks in
     * AlertNegativeAction and AlertPositiveAction. It returns the shown dialog, or null when the
     * build gives null.
     */
    public static final Dialog showAlertDialog(Context context, String title, CharSequence message, String negative, String positive, Function0<Unit> onNegative, Function0<Unit> onPositive) {
        MessageDialog messageDialog = MessageDialog.Companion.create().setTitle(title).setMessage(message);
        if (StringsKt.isBlank(negative)) {
            messageDialog.disableCancel();
        } else {
            messageDialog.setNegativeButton(negative, new AlertNegativeAction(onNegative));
        }
        Dialog build = messageDialog.setPositiveButton(positive, new AlertPositiveAction(onPositive)).build(context);
        if (build != null) {
            build.show();
        }
        return build;
    }

    /**
     * Chooses at most one popup for page and shows it. Nothing happens on the app's first launch
     * or when App holds no items. Candidates are sorted by ascending sequence, filtered, and
     * reduced to one as traced below. The pick is recorded in SpHelper before the dialog is posted
     * to the main thread.
     */
    public static final void showPopupAds(Activity activity, Function0<Unit> onNegative, Function1<? super PopUp, Unit> onAction, String page) {
        App.Companion companion = App.Companion;
        if (!companion.getFirstLaunch()) {
            // Held in a Ref so that the button actions built below read the same chosen popup.
            Ref.ObjectRef<PopUp> selected = new Ref.ObjectRef<>();
            ArrayList<PopUp> onceList = new ArrayList<>();
            ArrayList<PopUp> dailyList = new ArrayList<>();
            ArrayList<PopUp> alwaysList = new ArrayList<>();
            ArrayList<PopUp> forceAlwaysList = new ArrayList<>();
            ArrayList<PopUp> matchedList = new ArrayList<>();
            List<PopUp> popUps = companion.getItems();
            List<PopUp> sortedList;
            Iterable<PopUp> iterable;
            // sortedWith returns a new list, so the order of the list held by App is left
            // unchanged.
            if (popUps != null && (sortedList = CollectionsKt.sortedWith(popUps, new SequenceComparator())) != null) {
                iterable = CollectionsKt.toList(sortedList);
            } else {
                iterable = null;
            }
            if (iterable != null) {
                for (PopUp popUp : iterable) {
                    // Only popups of type view count. A popup is skipped when its pages are null
                    // or empty, when its id flag is set (shown once, or never-notify was ticked),
                    // or when the key of its id with today's day-start appended is set (a daily
                    // popup already shown today).
                    if (Intrinsics.areEqual(popUp.getType(), "view")) {
                        Collection<String> pages = popUp.getPages();
                        if (pages != null && !pages.isEmpty() && !SpHelper.getBoolean(popUp.getId()) && !SpHelper.getBoolean(popUp.getId() + TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()))) {
                            for (String pageName : popUp.getPages()) {
                                // The first page that matches adds the popup once, and the scan of
                                // its pages stops there.
                                if (Intrinsics.areEqual(pageName, page)) {
                                    matchedList.add(popUp);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (!matchedList.isEmpty()) {
                // A single match is shown directly. With several matches the list is in ascending
                // sequence, so firstSequence is the lowest. If no other match shares it, the first
                // match wins; otherwise only the tied matches go on to the frequency buckets.
                if (matchedList.size() == 1) {
                    selected.element = matchedList.get(0);
                } else {
                    long firstSequence = matchedList.get(0).getSequence();
                    int size = matchedList.size();
                    boolean hasSameSequence = false;
                    // Example: sequences 1, 1, 4 set hasSameSequence at index 1, while sequences
                    // 1, 3, 4 leave it false, so the first popup is picked.
                    for (int index = 1; index < size; index++) {
                        if (matchedList.get(index).getSequence() == firstSequence) {
                            hasSameSequence = true;
                            break;
                        }
                    }
                    if (hasSameSequence) {
                        // popups sharing the top sequence are picked by frequency
                        for (PopUp popUp : matchedList) {
                            if (popUp.getSequence() != firstSequence) {
                                continue;
                            }
                            // A tied popup whose frequency is none of the four values falls into
                            // no bucket. If every tied popup is like that, nothing is selected and
                            // no dialog appears.
                            if (Intrinsics.areEqual(popUp.getFrequency(), "force_always")) {
                                forceAlwaysList.add(popUp);
                            }
                            if (Intrinsics.areEqual(popUp.getFrequency(), "always")) {
                                alwaysList.add(popUp);
                            }
                            if (Intrinsics.areEqual(popUp.getFrequency(), "daily")) {
                                dailyList.add(popUp);
                            }
                            if (Intrinsics.areEqual(popUp.getFrequency(), "once")) {
                                onceList.add(popUp);
                            }
                        }
                    } else {
                        selected.element = matchedList.get(0);
                    }
                }
                // Buckets are tried in the order force_always, always, daily, once. Within a
                // bucket the highest weight wins because the ascending weight sort is reversed:
                // weights 3, 7, 5 become 7, 5, 3, and the weight-7 popup is taken.
                if (selected.element == null && !forceAlwaysList.isEmpty()) {
                    if (forceAlwaysList.size() > 1) {
                        CollectionsKt.sortWith(forceAlwaysList, new WeightComparator());
                    }
                    CollectionsKt.reverse(forceAlwaysList);
                    selected.element = forceAlwaysList.get(0);
                }
                if (selected.element == null && !alwaysList.isEmpty()) {
                    if (alwaysList.size() > 1) {
                        CollectionsKt.sortWith(alwaysList, new WeightComparator());
                    }
                    CollectionsKt.reverse(alwaysList);
                    selected.element = alwaysList.get(0);
                }
                if (selected.element == null && !dailyList.isEmpty()) {
                    if (dailyList.size() > 1) {
                        CollectionsKt.sortWith(dailyList, new WeightComparator());
                    }
                    CollectionsKt.reverse(dailyList);
                    selected.element = dailyList.get(0);
                }
                if (selected.element == null && !onceList.isEmpty()) {
                    if (onceList.size() > 1) {
                        CollectionsKt.sortWith(onceList, new WeightComparator());
                    }
                    CollectionsKt.reverse(onceList);
                    selected.element = onceList.get(0);
                }
                PopUp selectedPopUp = selected.element;
                if (selectedPopUp != null) {
                    // A once popup sets its id flag for good. A daily popup sets the key of its id
                    // with today's day-start appended, which the filter above checks on later
                    // calls the same day.
                    if (Intrinsics.areEqual(selectedPopUp.getFrequency(), "once")) {
                        SpHelper.putBoolean(selected.element.getId(), true);
                    }
                    if (Intrinsics.areEqual(selected.element.getFrequency(), "daily")) {
                        SpHelper.putBoolean(selected.element.getId() + TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()), true);
                    }
                    // The never-notify checkbox appears only for daily and always popups. Ticking
                    // it makes either button set the id flag, and the filter then treats the popup
                    // like a once popup that was already shown.
                    boolean showCheckBox = Intrinsics.areEqual(selected.element.getFrequency(), "daily") || Intrinsics.areEqual(selected.element.getFrequency(), "always");
                    // Starts false and is updated by CheckBoxStateSetter; the button actions read
                    // it at click time.
                    Ref.BooleanRef neverNotify = new Ref.BooleanRef();
                    CommonDialog commonDialog = new CommonDialog();
                    CommonDialog configuredDialog = commonDialog.setTitle(selected.element.getTitle()).setMessage(selected.element.getContent()).setMessageGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    if (showCheckBox) {
                        configuredDialog.setClause(R.string.nerver_notify, neverNotify.element, new CheckBoxConfig(neverNotify));
                    }
                    if (StringsKt.isBlank(selected.element.getNegativeText())) {
                        commonDialog.hideNegativeButton();
                    } else {
                        commonDialog.setNegativeButtonText(selected.element.getNegativeText(), new PopUpNegativeAction(neverNotify, selected, commonDialog, activity, onNegative));
                    }
                    configuredDialog.setPositiveButtonText(selected.element.getPositiveText(), new PopUpPositiveAction(neverNotify, selected, activity, onAction, commonDialog)).setCancelable(false, false);
                    // Building and showing are posted to the main thread through RxAndroid's
                    // scheduler instead of being done inline.
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> showDialogOnActivity(commonDialog, activity));
                }
            }
        }
    }

    /**
     * Loading dialog with no buttons that the user cannot cancel, so the caller must dismiss the
     * returned dialog.
     */
    public static final Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ZqzsAlertDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Runs inside the posted task: builds the CommonDialog against the activity at that point,
     * then shows it.
     */
    private static final void showDialogOnActivity(CommonDialog commonDialog, Activity activity) {
        commonDialog.buildDialog(activity).show();
    }

    /**
     * Wraps the nullable Callback of showMessageDialog as the negative-button action; with a null
     * callback the click does nothing here.
     */
    static final class CallbackAction extends Lambda<Unit> implements Function0<Unit> {
        private final Callback callback;

        CallbackAction(Callback callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Callback negativeCallback = this.callback;
            if (negativeCallback != null) {
                negativeCallback.call();
            }
        }
    }

    /**
     * Calls onConfirm instead of invoke, and a null listener is simply skipped.
     */
    static final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        private final ConfirmListener confirmListener;

        ConfirmAction(ConfirmListener confirmListener) {
            super(0);
            this.confirmListener = confirmListener;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            ConfirmListener listener = this.confirmListener;
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * This wrapper, TwoButtonPositiveAction and the two Alert wrappers below differ only in name:
     * each calls its stored action when that action is non-null.
     */
    static final class TwoButtonNegativeAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> negativeAction;

        TwoButtonNegativeAction(Function0<Unit> negativeAction) {
            super(0);
            this.negativeAction = negativeAction;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Function0<Unit> action = this.negativeAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    static final class TwoButtonPositiveAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> positiveAction;

        TwoButtonPositiveAction(Function0<Unit> positiveAction) {
            super(0);
            this.positiveAction = positiveAction;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Function0<Unit> action = this.positiveAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    /**
     * Runs onCheckAgain when one is given, then reports the privacy-popup click even when the
     * callback is null.
     */
    static final class CheckAgainAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> onCheckAgain;

        CheckAgainAction(Function0<Unit> onCheckAgain) {
            super(0);
            this.onCheckAgain = onCheckAgain;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Function0<Unit> action = this.onCheckAgain;
            if (action != null) {
                action.invoke();
            }
            EventReporter.INSTANCE.report("privacy_policy_pop_ups", "click", "再次查看");
        }
    }

    static final class AlertNegativeAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> negativeAction;

        AlertNegativeAction(Function0<Unit> negativeAction) {
            super(0);
            this.negativeAction = negativeAction;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Function0<Unit> action = this.negativeAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    static final class AlertPositiveAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> positiveAction;

        AlertPositiveAction(Function0<Unit> positiveAction) {
            super(0);
            this.positiveAction = positiveAction;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            Function0<Unit> action = this.positiveAction;
            if (action != null) {
                action.invoke();
            }
        }
    }

    /**
     * Orders popups by ascending sequence, so lower sequence values rank first in showPopupAds.
     */
    static final class SequenceComparator implements Comparator<PopUp> {
        @Override
        public final int compare(PopUp first, PopUp second) {
            return ComparisonsKt.compareValues(first.getSequence(), second.getSequence());
        }
    }

    /**
     * Ascending weight order; showPopupAds reverses each sorted bucket so that the heaviest popup
     * comes first.
     */
    static final class WeightComparator implements Comparator<PopUp> {
        @Override
        public final int compare(PopUp first, PopUp second) {
            return ComparisonsKt.compareValues(first.getWeight(), second.getWeight());
        }
    }

    /**
     * Configures the never-notify clause so that each checked change is copied into neverNotify by
     * CheckBoxStateSetter.
     */
    static final class CheckBoxConfig extends Lambda<Unit> implements Function1<CommonDialog.ClauseBuilder, Unit> {
        private final Ref.BooleanRef neverNotify;

        CheckBoxConfig(Ref.BooleanRef neverNotify) {
            super(1);
            this.neverNotify = neverNotify;
        }

        @Override
        public Unit invoke(CommonDialog.ClauseBuilder clauseBuilder) {
            configure(clauseBuilder);
            return Unit.INSTANCE;
        }

        public final void configure(CommonDialog.ClauseBuilder clauseBuilder) {
            clauseBuilder.setOnCheckedChangeListener(new CheckBoxStateSetter(neverNotify));
        }
    }

    /**
     * Negative button of the ad popup. neverNotify and selected are the same Ref objects created
     * in showPopupAds, so the click sees the latest checkbox state and the chosen popup.
     */
    static final class PopUpNegativeAction extends Lambda<Unit> implements Function1<CommonDialog, Unit> {
        private final Ref.BooleanRef neverNotify;
        private final Ref.ObjectRef<PopUp> selected;
        private final CommonDialog commonDialog;
        private final Activity activity;
        private final Function0<Unit> onNegative;

        PopUpNegativeAction(Ref.BooleanRef neverNotify, Ref.ObjectRef<PopUp> selected, CommonDialog commonDialog, Activity activity, Function0<Unit> onNegative) {
            super(1);
            this.neverNotify = neverNotify;
            this.selected = selected;
            this.commonDialog = commonDialog;
            this.activity = activity;
            this.onNegative = onNegative;
        }

        @Override
        public Unit invoke(CommonDialog dialog) {
            onNegativeClick(dialog);
            return Unit.INSTANCE;
        }

        /**
         * Dismisses first and records never-notify. For a force_always popup it then leaves the
         * current screen instead of calling onNegative: inside MainActivity it jumps the view
         * pager to page 0 without smooth scrolling, and elsewhere it finishes the activity.
         */
        public final void onNegativeClick(CommonDialog dialog) {
            commonDialog.dismiss();
            if (neverNotify.element) {
                SpHelper.putBoolean(selected.element.getId(), true);
            }
            if (Intrinsics.areEqual(selected.element.getFrequency(), "force_always")) {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).getBinding().viewPager.setCurrentItem(0, false);
                } else {
                    activity.finish();
                }
            } else {
                Function0<Unit> action = onNegative;
                if (action != null) {
                    action.invoke();
                }
            }
        }
    }

    /**
     * Positive button of the ad popup; it shares the same Ref objects as PopUpNegativeAction.
     */
    static final class PopUpPositiveAction extends Lambda<Unit> implements Function1<CommonDialog, Unit> {
        private final Ref.BooleanRef neverNotify;
        private final Ref.ObjectRef<PopUp> selected;
        private final Activity activity;
        private final Function1<? super PopUp, Unit> onAction;
        private final CommonDialog commonDialog;

        PopUpPositiveAction(Ref.BooleanRef neverNotify, Ref.ObjectRef<PopUp> selected, Activity activity, Function1<? super PopUp, Unit> onAction, CommonDialog commonDialog) {
            super(1);
            this.neverNotify = neverNotify;
            this.selected = selected;
            this.activity = activity;
            this.onAction = onAction;
            this.commonDialog = commonDialog;
        }

        @Override
        public Unit invoke(CommonDialog dialog) {
            onPositiveClick(dialog);
            return Unit.INSTANCE;
        }

        /**
         * An update action opens the update flow based on App's new-app rule (the setting-page
         * variant or the update dialog), or the update screen when there is no rule; this branch
         * leaves the popup open. Any other non-blank action goes to onAction. Outside the update
         * branch the popup is dismissed unless it is force_always, which stays on screen.
         */
        public final void onPositiveClick(CommonDialog dialog) {
            if (neverNotify.element) {
                SpHelper.putBoolean(selected.element.getId(), true);
            }
            if (Intrinsics.areEqual(selected.element.getAction(), "update")) {
                UpdateRule updateRule = App.Companion.getNewAppRule();
                if (updateRule != null) {
                    if (Intrinsics.areEqual(updateRule.getUpdateType(), "to_setting_update")) {
                        UpdateDialogsKt.showSettingUpdate(true);
                    } else {
                        UpdateDialogsKt.showUpdateDialog(updateRule, null, null, true);
                    }
                } else {
                    AppIntents.toAppUpdate(activity);
                }
            } else {
                if (!StringsKt.isBlank(selected.element.getAction())) {
                    Function1<? super PopUp, Unit> listener = onAction;
                    if (listener != null) {
                        listener.invoke(selected.element);
                    }
                }
                if (!Intrinsics.areEqual(selected.element.getFrequency(), "force_always")) {
                    commonDialog.dismiss();
                }
            }
        }
    }

    /**
     * Fills the reservation dialog's custom layout once the common view is created, binding the
     * first child of customContainer as the reservation layout.
     */
    static final class ReservationViewCreated extends Lambda<Unit> implements Function1<DialogCommonBinding, Unit> {
        private final CommonDialog builder;
        private final Context context;
        private final List<Game> gameList;

        ReservationViewCreated(CommonDialog builder, Context context, List<Game> gameList) {
            super(1);
            this.builder = builder;
            this.context = context;
            this.gameList = gameList;
        }

        @Override
        public Unit invoke(DialogCommonBinding dialogCommonBinding) {
            bindDialog(dialogCommonBinding);
            return Unit.INSTANCE;
        }

        public final void bindDialog(DialogCommonBinding dialogCommonBinding) {
            DialogReservationNotificationBinding binding = DialogReservationNotificationBinding.bind(dialogCommonBinding.customContainer.getChildAt(0));
            // With exactly one game, the binding shows that game, a tap on its row opens its
            // detail page, and view now is rebound to ViewNowAction. Any other count, including
            // zero, takes the grid branch.
            if (this.gameList.size() == 1) {
                Game game = this.gameList.get(0);
                CommonDialog commonDialog = this.builder;
                Context gameContext = this.context;
                binding.setGame(game);
                binding.gameLayout.setOnClickListener(view -> openGameDetail(commonDialog, gameContext, game, view));
                commonDialog.setPositiveButton(R.string.dialog_reservation_notification_view_now, new ViewNowAction(gameContext, game));
            } else {
                RecyclerView recyclerView = binding.recyclerView;
                List<Game> list = this.gameList;
                Context listContext = this.context;
                // More than six games, which is over two rows of three, caps the list at 230 dp so
                // it scrolls; six or fewer keep the layout's height.
                if (list.size() > 6) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = CommonExtensionsKt.dpToPx(230);
                    recyclerView.setLayoutParams(layoutParams);
                }
                recyclerView.setLayoutManager(new GridLayoutManager(listContext, 3));
                int spacing = DensityUtils.dp2px(listContext, 12.0f);
                recyclerView.addItemDecoration(new SpacingItemDecoration(false, false, false, 0, spacing, 0, 0, 111, null));
                recyclerView.setAdapter(new HorizontalGameAdapter(list));
                CommonDialog commonDialog = this.builder;
                // Puts the game count into the title's format placeholder; for example, 8 games
                // put "8" into the text.
                String format = String.format(CommonExtensionsKt.getAppString(R.string.reservation_game_online_with_count), Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
                // For 12 games the count text has two characters, so the colour span runs from
                // index 5 to 7.
                SpannableString spannableString = new SpannableString(format);
                int color = ContextCompat.getColor(listContext, cn.jzvd.R.color.colorBlueTheme);
                // highlights the game count that follows the fixed five-character prefix
                spannableString.setSpan(new ForegroundColorSpan(color), 5, String.valueOf(list.size()).length() + 5, 33);
                commonDialog.setTitle(spannableString);
                // For the grid, the negative button is hidden and the positive button becomes a
                // got-it button with no action, replacing view now.
                commonDialog.hideNegativeButton();
                CommonDialog.setPositiveButton$default(commonDialog, R.string.dialog_more_dorsania_got_it, null, 2, null);
            }
        }
    }

    /**
     * Dismiss handler of the reservation dialog: reports the ids of every shown game, then calls
     * onDismiss.
     */
    static final class ReservationDismissAction extends Lambda<Unit> implements Function0<Unit> {
        private final List<Game> gameList;
        private final Function0<Unit> onDismiss;

        ReservationDismissAction(List<Game> gameList, Function0<Unit> onDismiss) {
            super(0);
            this.gameList = gameList;
            this.onDismiss = onDismiss;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        /**
         * Builds a body shaped like {"ids": [id, ...]} and sends it on the IO scheduler. The
         * response and any error are both ignored, and onDismiss runs right away without waiting
         * for the request. onDismiss is called without a null check, so it must be non-null.
         */
        public final void execute() {
            try {
                JSONArray jsonArray = new JSONArray();
                for (Game game : this.gameList) {
                    jsonArray.put(game.getId());
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ids", jsonArray);
                ApiClient.Companion.getInstance().updateGameReservationPopups(CommonExtensionsKt.toRequestBody(jsonObject)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(responseBody -> {
                }, throwable -> {
                });
                this.onDismiss.invoke();
            } catch (JSONException e) {
                // JSONException is a checked exception; rethrow passes it on unchecked so that
                // invoke keeps its signature.
                throw rethrow(e);
            }
        }

        /**
         * Throws its argument unchanged while type inference treats T as unchecked. The
         * RuntimeException return type only lets callers write throw rethrow(e).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Positive action of showVersionUpdateDialog; it opens the version-check screen with the
     * dialog's context.
     */
    static final class CheckUpdateAction extends Lambda<Unit> implements Function0<Unit> {
        private final Context context;

        CheckUpdateAction(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public final void execute() {
            AppIntents.toVersionCheck(this.context);
        }
    }

    /** Tells the user that this version can't open what they tapped (a notice of a newer kind). */
    public static final void showUnsupportedTip(Context context) {
        ToastUtils.show("当前版本暂不支持查看，请更新到最新版本");
    }
}
