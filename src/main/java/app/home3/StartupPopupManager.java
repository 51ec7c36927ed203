/*
 * Decides which startup dialog to show and chains them one after another. showUpdateOrPopup is the
 * entry point: it shows an update dialog when the update rule asks for one, otherwise it picks one
 * queued popup from App. If no popup is picked, or the user closes it with the left button, the
 * flow goes on to the fast-login check. That check either opens fast login after one second or
 * requests voucher messages and then a reservation dialog. The static dialogShowing flag is set
 * before each dialog appears and cleared from its dismiss or close callback. Network and timer
 * subscriptions are bound to the activity lifecycle.
 */
package app.home3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.activity.ActivityStack;
import app.dialog2.UpdateDialogsKt;
import app.util2.ToastUtils;
import app.home2.HomeFragment;
import app.model.Game;
import app.model.PopUp;
import app.model.UpdateRule;
import app.model.UserAccount;
import app.network2.GlideManager;
import app.network2.RetrofitHelper;
import user.UserManager;
import app.util2.AccountStore2;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import app.util2.DialogHelper;
import app.util2.FirstGiftDialog;
import app.util2.LogUtils;
import app.util2.RouteDispatcher;
import app.util2.SpHelper;
import app.util2.TimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;
import com.zhiqu.sdk.util.TimeUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.Single;
import kotlin.comparisons.ComparisonsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 启动时的弹窗调度: 版本更新弹窗、启动弹窗、快捷登录以及消息弹窗。
 */
public final class StartupPopupManager {

    /**
     * Single shared instance; the dialog callbacks call back into the chain through it.
     */
    public static final StartupPopupManager INSTANCE = new StartupPopupManager();

    /** 当前是否有启动相关的弹窗正在显示 */
    public static boolean dialogShowing = false;

    /**
     * Private so INSTANCE stays the only instance.
     */
    private StartupPopupManager() {
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean showing) {
        dialogShowing = showing;
    }

    /**
     * 已登录时请求消息弹窗, 之后若仍停留在首页则显示预约弹窗。
     */
    public void showLaunchPopups(Context context) {
        // Guests get neither the voucher request nor the reservation dialog.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return;
        }
        // The callback runs after the voucher popup closes, right away when the voucher list is
        // empty, and also on a request error, so the reservation step is reached in all three
        // cases.
        requestAppMessages(context, () -> {
            // 只有当前仍停留在 HomeFragment 时才显示预约弹窗
            Activity activity = ContextUtils.getActivity(context);
            // The current fragment is checked again because the 500 ms delay and the voucher
            // dialog give the user time to leave the home page.
            Fragment fragment = activity instanceof MainActivity ? ((MainActivity) activity).getCurrentFragment() : null;
            if (fragment instanceof HomeFragment) {
                fetchOnlineList(this, context, list -> {
                    // An empty reservation list shows nothing and leaves dialogShowing as it was.
                    if (!list.isEmpty()) {
                        setDialogShowing(true);
                        DialogHelper.showReservationDialog(context, list, () -> {
                            setDialogShowing(false);
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * 有未过期的账号且从未打开过快捷登录时, 1 秒后打开快捷登录;
     * 否则继续走 showLaunchPopups。
     */
    private void checkFastLoginAccounts(Context context) {
        // Keeps only accounts whose expiry is strictly later than now. For example, with now =
        // 1000, an account expiring at 1001 is kept and one expiring at 1000 is dropped.
        ArrayList<UserAccount> accounts = AccountStore2.getAccounts();
        List<UserAccount> validAccounts = new ArrayList<>();
        long currentTime = TimeUtils.getTime();
        if (accounts.size() > 0) {
            for (UserAccount account : accounts) {
                if (account.getExpire() > currentTime) {
                    validAccounts.add(account);
                }
            }
        }
        // Fast login is offered at most once, because the persisted flag is set when it opens. It
        // is offered only while logged out and with at least one unexpired account. Otherwise
        // showLaunchPopups runs, which returns at once for guests.
        if (!SpHelper.getBoolean("sp_key_has_open_fast_login")
                && !UserManager.INSTANCE.isLoggedIn()
                && validAccounts.size() > 0) {
            // The flag is written inside the timer callback. If the activity is destroyed within
            // the second and the subscription is disposed, neither the flag nor the fast-login
            // screen is touched.
            Disposable d = Single.timer(1, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        SpHelper.putBoolean("sp_key_has_open_fast_login", true);
                        AppIntents.openFastLogin(context);
                    });
            bindToLifecycle(d, context);
        } else {
            showLaunchPopups(context);
        }
    }

    /**
     *  - popUps 不为空 => 调度展示队列中的 popup。
     *  - popUps 为空 => 检查是否需要走快捷登录提示。
     */
    private void dispatchStartupPopup(Context context, PageTrack pageTrack) {
        Collection<PopUp> popUps = App.Companion.getPopUps();
        // A null popup collection and an empty one are handled the same way.
        boolean popupsEmpty = popUps == null || popUps.isEmpty();
        if (!popupsEmpty) {
            INSTANCE.showQueuedPopup(context, pageTrack);
        } else {
            INSTANCE.checkFastLoginAccounts(context);
        }
    }

    /**
     * 按优先级 (once > daily > always, 并跳过对应 SP key 已经置 true 的) 选择一条 popUp 进行展示。
     */
    private void showQueuedPopup(Context context, PageTrack pageTrack) {
        // Buckets by frequency, so a popup whose frequency is none of once, daily or always is
        // never picked.
        List<PopUp> onceList = new ArrayList<>();
        List<PopUp> dailyList = new ArrayList<>();
        List<PopUp> alwaysList = new ArrayList<>();

        Collection<PopUp> popUps = App.Companion.getPopUps();
        // Once a novice-guide popup is shown, this stays true for the rest of the loop, so later
        // popups are not bucketed. Popups that came earlier in the collection are already in their
        // lists.
        boolean isShowNoviceGuide = false;
        if (popUps != null) {
            for (PopUp popUp : popUps) {
                // view 类型不在这里展示
                if (Intrinsics.areEqual(popUp.getPopUpType(), "view")) {
                    continue;
                }
                if (Intrinsics.areEqual(popUp.getPopUpType(), "novice_guide")) {
                    // The gift info is set even when this guide was seen before; only the dialog
                    // depends on the flag.
                    FirstGiftDialog firstGiftDialog = FirstGiftDialog.instance;
                    firstGiftDialog.setGiftInfo(popUp);
                    // The popup id is used as the "seen" key and is set before showing, so each
                    // guide id is shown at most once.
                    if (!SpHelper.getBoolean(popUp.getId())) {
                        isShowNoviceGuide = true;
                        SpHelper.putBoolean(popUp.getId(), true);
                        dialogShowing = true;
                        FirstGiftDialog.show$default(firstGiftDialog, context, false, () -> {
                            INSTANCE.setDialogShowing(false);
                            return Unit.INSTANCE;
                        }, 2, null);
                    }
                }
                // A guide popup that was already seen can still land in the once or daily list.
                // The always list excludes guide popups explicitly.
                if (!isShowNoviceGuide) {
                    if (Intrinsics.areEqual(popUp.getFrequency(), "once")) {
                        onceList.add(popUp);
                    }
                    if (Intrinsics.areEqual(popUp.getFrequency(), "daily")) {
                        dailyList.add(popUp);
                    }
                    if (Intrinsics.areEqual(popUp.getFrequency(), "always")
                            && !Intrinsics.areEqual(popUp.getPopUpType(), "novice_guide")) {
                        alwaysList.add(popUp);
                    }
                }
            }
        }

        PopUp currentPopup = null;

        // The list is sorted by created time ascending and then reversed, so the newest popup
        // comes first. The first one whose id key is not yet set is picked.
        if (!onceList.isEmpty()) {
            if (onceList.size() > 1) {
                CollectionsKt.sortWith(onceList,
                        (Comparator<PopUp>) (o1, o2) -> ComparisonsKt.compareValues(o1.getCreatedTime(), o2.getCreatedTime()));
            }
            // 最新的排在前面
            CollectionsKt.reverse(onceList);
            for (PopUp popUp : onceList) {
                if (!SpHelper.getBoolean(popUp.getId())) {
                    currentPopup = popUp;
                    break;
                }
            }
        }

        if (currentPopup == null && !dailyList.isEmpty()) {
            if (dailyList.size() > 1) {
                CollectionsKt.sortWith(dailyList,
                        (Comparator<PopUp>) (o1, o2) -> ComparisonsKt.compareValues(o1.getCreatedTime(), o2.getCreatedTime()));
            }
            // 最新的排在前面
            CollectionsKt.reverse(dailyList);
            for (PopUp popUp : dailyList) {
                // The daily key is the id followed by the day-start value. For popup "p1", each
                // new day produces a different key, so "p1" becomes eligible again.
                if (!SpHelper.getBoolean(popUp.getId() + TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()))) {
                    currentPopup = popUp;
                    break;
                }
            }
        }

        if (currentPopup == null && !alwaysList.isEmpty()) {
            if (alwaysList.size() > 1) {
                CollectionsKt.sortWith(alwaysList,
                        (Comparator<PopUp>) (o1, o2) -> ComparisonsKt.compareValues(o1.getCreatedTime(), o2.getCreatedTime()));
            }
            // 最新的排在前面
            CollectionsKt.reverse(alwaysList);
            // Always popups need no stored flag: the newest one is taken every time.
            for (PopUp popUp : alwaysList) {
                currentPopup = popUp;
                break;
            }
        }

        // With nothing eligible, the chain moves straight on to the fast-login check.
        if (currentPopup == null) {
            checkFastLoginAccounts(context);
            return;
        }

        final PopUp finalPopUp = currentPopup;
        // The track is appended once and shared by both button handlers.
        final PageTrack trackPopup = pageTrack.append("首页-启动弹窗");

        // The popup is marked as shown before its dialog appears, so the mark does not depend on
        // how the dialog is closed.
        if (!Intrinsics.areEqual(currentPopup.getPopUpType(), "view")) {
            if (Intrinsics.areEqual(currentPopup.getFrequency(), "once")) {
                SpHelper.putBoolean(currentPopup.getId(), true);
            }
            if (Intrinsics.areEqual(currentPopup.getFrequency(), "daily")) {
                SpHelper.putBoolean(currentPopup.getId() + TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()), true);
            }
        }

        String popupType = currentPopup.getPopUpType();
        // Only no_image and have_image get a dialog. For any other type, nothing is shown after
        // marking and the chain does not continue.
        if (Intrinsics.areEqual(popupType, "no_image")) {
            dialogShowing = true;
            // The left button continues the chain to the fast-login check. The right button routes
            // using the popup's right-button fields and the shared track.
            Dialog diglog = DialogHelper.showTwoButtonDialog(context,
                    currentPopup.getTitle(),
                    currentPopup.getContent(),
                    currentPopup.getLeftButton(),
                    currentPopup.getRightButton(),
                    () -> {
                        triggerFastLoginCheck(INSTANCE, context);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        RouteDispatcher.routeWithDefaults(RouteDispatcher.INSTANCE,
                                context,
                                finalPopUp.getRightButtonType(),
                                finalPopUp.getRightButtonHref(),
                                finalPopUp.getName(),
                                finalPopUp.getShowType(),
                                finalPopUp.getRightButtonHref(),
                                finalPopUp.getName(),
                                trackPopup,
                                null, null, 768, null);
                        return Unit.INSTANCE;
                    });
            // Whatever way the dialog closes, the dismiss listener clears the flag.
            if (diglog != null) {
                diglog.setOnDismissListener(dialog1 -> dialogShowing = false);
            }
        } else if (Intrinsics.areEqual(popupType, "have_image")) {
            dialogShowing = true;
            // The holder lets the right-button lambda dismiss the dialog that the same call
            // returns.
            ObjectRef<Dialog> dialogHaveImage = new ObjectRef<>();
            dialogHaveImage.element = DialogHelper.showPictureDialog(context,
                    it -> {
                        triggerFastLoginCheck(INSTANCE, context);
                        return Unit.INSTANCE;
                    },
                    it -> {
                        RouteDispatcher.routeWithDefaults(RouteDispatcher.INSTANCE,
                                context,
                                finalPopUp.getRightButtonType(),
                                finalPopUp.getRightButtonHref(),
                                finalPopUp.getName(),
                                finalPopUp.getShowType(),
                                finalPopUp.getRightButtonHref(),
                                finalPopUp.getName(),
                                trackPopup,
                                null, null, 768, null);
                        if (dialogHaveImage.element != null) {
                            dialogHaveImage.element.dismiss();
                        }
                        return Unit.INSTANCE;
                    });
            dialogHaveImage.element.setOnDismissListener(dialog -> dialogShowing = false);
            // The image is loaded after the dialog exists, because the target view is looked up
            // inside it.
            GlideManager.with(context)
                    .load(currentPopup.getImage())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fitCenter()
                    .into((ImageView) dialogHaveImage.element.findViewById(R.id.iv_activity));
        }
    }

    /**
     * 需要提示更新时弹出版本更新弹窗, 否则调度启动弹窗。
     */
    public void showUpdateOrPopup(Context context, PageTrack pageTrack) {
        UpdateRule update = App.Companion.getUpdateRule();
        // The shown time is recorded before any dialog so that the rule's frequency check counts
        // this showing.
        if (update != null && update.shouldShowUpdate()) {
            update.recordShownTime();
            // This variant only sets a dismiss handler and never calls dispatchStartupPopup, so
            // startup popups are skipped.
            if (Intrinsics.areEqual(update.getPopupFrequency(), "to_setting_update")) {
                dialogShowing = true;
                UpdateDialogsKt.showNeedCheckDialog$default(false, 1, null)
                        .setOnDismissListener(() -> {
                            INSTANCE.setDialogShowing(false);
                            return Unit.INSTANCE;
                        });
            } else {
                dialogShowing = true;
                UpdateDialogsKt.showUpdateDialog$default(update, null, it -> {
                    // For a "force" update the chain stops here. For any other value, startup
                    // popups follow when the dialog's callback fires.
                    if (!Intrinsics.areEqual("force", update.getForceAttribute())) {
                        INSTANCE.dispatchStartupPopup(context, pageTrack);
                    }
                    return Unit.INSTANCE;
                }, false, 10, null)
                        .setOnDismissListener(() -> {
                            INSTANCE.setDialogShowing(false);
                            return Unit.INSTANCE;
                        });
            }
        } else {
            dispatchStartupPopup(context, pageTrack);
        }
    }

    // -------------------- Helpers --------------------

    /**
     * 绑定订阅到当前页面 Activity 的 Lifecycle。
     */
    private void bindToLifecycle(Disposable disposable, Context context) {
        // If the context is null or its activity is not a LifecycleOwner, the subscription is left
        // unbound and runs to completion.
        LifecycleOwner owner = null;
        Activity activity = context != null ? ContextUtils.getActivity(context) : null;
        if (activity instanceof LifecycleOwner) {
            owner = (LifecycleOwner) activity;
        }
        if (owner == null) return;
        RxJavaExtensionsKt.disposeOnDestroy(disposable, owner);
    }

    private static void fetchOnlineList(StartupPopupManager manager,
                                        Context context,
                                        Function1<? super List<Game>, Unit> callBack) {
        // The request runs on the io scheduler and delivers on the main thread. An error is only
        // logged and the callback is not called, so no reservation dialog follows.
        Disposable d = CommonExtensionsKt.getApiService().getGameReservationPopups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> callBack.invoke(it), e2 -> LogUtils.logError(e2));
        manager.bindToLifecycle(d, context);
    }

    private void requestAppMessages(Context context, Function0<Unit> callback) {
        // The delay sits after subscribeOn, so the 500 ms wait comes after the response arrives
        // and before the switch to the main thread.
        Disposable d = RetrofitHelper.INSTANCE.getAppService().claimAllUserVouchers()
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (!data.isEmpty()) {
                        // The popup is shown on the top activity from ActivityStack, not on the
                        // given context.
                        DialogHelper.showVoucherPopup(ActivityStack.getInstance().getTopActivity(),
                                data,
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        if (callback != null) {
                                            callback.invoke();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                    } else if (callback != null) {
                        callback.invoke();
                    }
                }, error -> {
                    if (callback != null) {
                        callback.invoke();
                    }
                    // The error toast is shown after the callback has already started the next
                    // step.
                    LogUtils.showToast(error);
                });
        bindToLifecycle(d, context);
    }

    /**
     * Static wrapper called from the popup button lambdas to restart the chain at the fast-login
     * check.
     */
    private static void triggerFastLoginCheck(StartupPopupManager manager, Context context) {
        manager.checkFastLoginAccounts(context);
    }
}
