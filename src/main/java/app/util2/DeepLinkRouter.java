/*
 * Routes a launch Bundle handed over by MainActivity to a screen or an action. A bundle whose
 * "intent_type" marks an H5 shortcut opens a web page directly and stops there. Any other bundle
 * is routed by its "key_data" value, with "key_id", "key_data_second" and "key_data_three" as
 * arguments; values that match no known page go to startIntentActivity unchanged. Targets that
 * need an account show the need_login toast and open the login screen for logged-out users. Static
 * fields keep the last trade arguments and the game-side user name. When that name differs from
 * the logged-in user, a dialog offers to re-login with the matching stored account through
 * SwitchAccountCallback; the personal-center target logs in with that account without asking,
 * through LoginSwitchCallback.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import kotlin.jvm.functions.Function0;

import bus.RxBus;
import rxbus.RxBusEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.util.device.Manufacturer;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;

import app.dialog.ConfirmDialog;


import app.network2.ApiClient;
import app.network2.SignVerifier;
import network2.RetrofitClient;

import app.model.TodaySignUp;
import app.model.UserAccount;

import app.sign.SignAwardDialog;
import app.sign.SignAwardResult;

import app.activity.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.Unit;

import user.UserManager;

public final class DeepLinkRouter {

    /**
     * Sole instance. All routing state is static, so the instance only gives Kotlin-style access
     * to the getters.
     */
    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    /**
     * Written only by the trade_page route, from "key_id". It keeps that value across calls until
     * the next trade link, for readers of getTradeId.
     */
    private static String tradeId = "";

    public final String getTradeId() {
        return tradeId;
    }

    /**
     * Written with tradeId from "key_data_three" in the same trade link, and likewise never
     * cleared.
     */
    private static String tradeData = "";

    public final String getTradeData() {
        return tradeData;
    }

    /**
     * Overwritten by every non-shortcut call from "key_user_name". It is null when the bundle
     * lacks that key, even though it starts as "", so readers must handle null as well as blank.
     */
    private static String targetUserName = "";

    public final String getTargetUserName() {
        return targetUserName;
    }

    private DeepLinkRouter() {}

    /**
     * A null bundle skips the shortcut branch and leaves every key null. The empty key_data check
     * then routes nothing, shows nothing and leaves targetUserName null.
     */
    @SuppressLint("CheckResult")
    public final void handleDeepLink(Bundle bundle, MainActivity mainActivity) {
        // Shortcut bundles return before targetUserName is read, so they never trigger the
        // account-mismatch dialog or an account switch.
        if ("intent_h5_shortcut".equals(bundle != null ? bundle.getString("intent_type") : null)) {
            String string = "";
            String link = bundle.getString("key_data");
            if (link == null) {
                link = string;
            }
            boolean landscape = bundle.getBoolean("key_landscape");
            UserManager userManager = UserManager.INSTANCE;
            String url = link;
            // Only links under AppIntents.WEB_BASE get the current access and refresh token values
            // appended; any other link opens exactly as given, in landscape if key_landscape is
            // set.
            if (link.startsWith(AppIntents.WEB_BASE)) {
                url = link + "&access_token=" + userManager.getLoginInfo().getAccessToken().getValue() + "&refresh_token=" + userManager.getLoginInfo().getRefreshToken().getValue();
            }
            AppIntents.openWebPage(mainActivity, url, landscape);
            return;
        }
        String str2 = "";
        String stringExtra = bundle != null ? bundle.getString("key_data") : null;
        String stringExtra2 = bundle != null ? bundle.getString("key_data_second") : null;
        String stringExtra3 = bundle != null ? bundle.getString("key_data_three") : null;
        String stringExtra4 = bundle != null ? bundle.getString("key_id") : null;
        // This is stored before routing so that the personal-center branch and the mismatch check
        // after the switch both see the same name from this bundle.
        DeepLinkRouter.targetUserName = bundle != null ? bundle.getString("key_user_name") : null;
        if (!TextUtils.isEmpty(stringExtra)) {
            // One PageTrack is shared by every route below that takes one, so all of them report
            // the same external-jump source label.
            PageTrack pageTrack = new PageTrack("(外部跳转)");
            if (stringExtra != null) {
                // Each case matches on String.hashCode and then confirms with equals, because
                // different strings can share a hash. A hash hit that fails equals behaves like
                // the default case and passes the raw value to startIntentActivity.
                switch (stringExtra.hashCode()) {
                    case 2087021382: {
                        if (stringExtra.equals("recharge_money_page")) {
                            // A logged-in user gets the pay-coin web entrance. Otherwise the
                            // need_login toast is shown and the login screen opens, a pattern
                            // repeated for the exchange, my-trade, message, super VIP, feedback
                            // and sign-in targets.
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openWebUrl(mainActivity, AppIntents.WEB_BASE + "entrance/payCoin");
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -325948755: {
                        if (stringExtra.equals("topic_detail_page")) {
                            AppIntents.openTopicDetail(mainActivity, stringExtra4, pageTrack);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 498524346: {
                        if (stringExtra.equals("personal_center_page")) {
                            // If no target name was given, or a user is already logged in, this
                            // only opens account settings. The stored-account login below runs
                            // only for a logged-out user with a non-blank target name.
                            boolean isEmpty = DeepLinkRouter.targetUserName == null ? true : kotlin.text.StringsKt.isBlank(DeepLinkRouter.targetUserName);
                            if (isEmpty || UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openAccountSettings(mainActivity);
                                break;
                            }
                            final HashMap params = new HashMap();
                            // This is a linear search for the first stored account whose account
                            // name equals targetUserName. ObjectRef wraps the match so
                            // LoginSwitchCallback reads the same account that was used to build
                            // the request.
                            final ArrayList<UserAccount> accountList = AccountStore2.getAccounts();
                            ObjectRef<UserAccount> ref = new ObjectRef<UserAccount>();
                            for (UserAccount item : accountList) {
                                if (Intrinsics.areEqual(item.getAccount(), DeepLinkRouter.targetUserName)) {
                                    ref.element = item;
                                    break;
                                }
                            }
                            // An unknown name shows a toast and returns from the whole method, so
                            // the mismatch check after the switch is skipped for this bundle.
                            if (ref.element == null) {
                                ToastUtils.show("无效的账号");
                                return;
                            } else {
                                String token = ref.element.getToken();
                                // The request renews the session from the stored refresh token
                                // with action "login". A null account name or phone is sent as an
                                // empty string.
                                params.put("refresh_token", token);
                                params.put("action", "login");
                                String value = ref.element.getAccount();
                                params.put("username", value != null ? value : str2);
                                String value2 = ref.element.getPhone();
                                params.put("mobile", value2 != null ? value2 : str2);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
                                // The request runs on the io scheduler and the result is delivered
                                // on the main thread. LoginSwitchCallback saves the login and
                                // opens account settings, or clears the user and redirects on
                                // error.
                                RetrofitClient.INSTANCE.getSdkService().renewUser(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoginSwitchCallback(mainActivity, ref));
                                break;
                            }
                        } else {
                            CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                            break;
                        }
                    }
                    case 203945972: {
                        if (stringExtra.equals("article_detail_page")) {
                            AppIntents.openArticleDetail(mainActivity, stringExtra4);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -1890275943: {
                        if (stringExtra.equals("game_info_dorsania_page")) {
                            AppIntents.openGameDorsania(mainActivity, stringExtra4, "dorsania");
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -431990129: {
                        if (stringExtra.equals("dorsania_detail_page")) {
                            AppIntents.openDorsaniaDetail(mainActivity, stringExtra4, stringExtra2 == null ? "" : stringExtra2);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -726933635: {
                        if (stringExtra.equals("coin_page")) {
                            // The tab index depends on first launch: the coin page is tab 2
                            // normally and tab 1 on first launch. The rank and me targets follow
                            // the same rule with tabs 3 and 4, while main_page is always tab 0.
                            mainActivity.scrollToTab(App.Companion.getFirstLaunch() ? 1 : 2);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -318708507: {
                        if (stringExtra.equals("search_game_page")) {
                            // key_data_second is passed to openSearch, or "" when it is absent,
                            // together with true and the shared PageTrack.
                            AppIntents.openSearch(mainActivity, true, stringExtra2 == null ? "" : stringExtra2, pageTrack);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -513168131: {
                        if (stringExtra.equals("my_trade_page")) {
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                // "buy" is used when key_data_second is absent, the same default
                                // that switchToBuyOrSell applies.
                                AppIntents.openMyTrade(mainActivity, stringExtra2 == null ? "buy" : stringExtra2);
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 2108774497: {
                        if (stringExtra.equals("exchange_coin_page")) {
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openWebUrl(mainActivity, AppIntents.WEB_BASE + "entrance/exchangeCoin");
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 896004979: {
                        if (stringExtra.equals("game_info_page")) {
                            AppIntents.openGameInfo(mainActivity, stringExtra4, pageTrack);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -2052000537: {
                        if (!stringExtra.equals("sign_in_page")) {
                            CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                            break;
                        } else if (UserManager.INSTANCE.isLoggedIn()) {
                            // Today's sign status is fetched on the io scheduler, and
                            // fetchSignAward either reuses it or performs the sign-in. The award
                            // or the error then reaches showSignAward or handleSignError on the
                            // main thread.
                            io.reactivex.disposables.Disposable disposable = RetrofitClient.INSTANCE.getAppService().getTodaySignUp().subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(signStatus -> fetchSignAward(signStatus)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(signAward -> showSignAward(mainActivity, signAward), throwable -> handleSignError(mainActivity, throwable));
                            RxJavaExtensionsKt.autoDispose(disposable, mainActivity);
                            break;
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                    }
                    case 1269846348:
                        if (stringExtra.equals("game_info_page_auto_download")) {
                            // Only key_id is forwarded; no PageTrack is passed here, unlike
                            // game_info_page.
                            AppIntents.openGameInfoAutoDownload(mainActivity, stringExtra4);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    case 936365270: {
                        if (stringExtra.equals("me_page")) {
                            mainActivity.scrollToTab(App.Companion.getFirstLaunch() ? 1 : 4);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -191608831: {
                        if (stringExtra.equals("message_center_page")) {
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openMessageCenter(mainActivity, false);
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -1151936075:
                        if (stringExtra.equals("super_vip_page")) {
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openWebUrl(mainActivity, AppIntents.WEB_BASE + "entrance/superVip");
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    case -512523648: {
                        if (stringExtra.equals("download_page_auto_update")) {
                            AppIntents.openDownload(mainActivity, stringExtra4, pageTrack);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 31746022: {
                        if (stringExtra.equals("download_page")) {
                            // The download center always opens at index 0; key_id is ignored for
                            // this target, unlike download_page_auto_update.
                            AppIntents.openDownloadCenter(mainActivity, 0, pageTrack);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -251149995: {
                        if (stringExtra.equals("main_page")) {
                            mainActivity.scrollToTab(0);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 1875536010: {
                        if (stringExtra.equals("trade_page")) {
                            AppIntents.openTrade(mainActivity);
                            // The ids are stored statically before the delayed post, so the trade
                            // screen can read them through getTradeId and getTradeData once it
                            // opens.
                            DeepLinkRouter.tradeId = stringExtra4;
                            tradeData = stringExtra3;
                            final String data2 = stringExtra2;
                            // The buy-or-sell event is posted on the decor view 500 ms after
                            // openTrade. It therefore reaches only listeners registered by then,
                            // and a null key_data_second becomes "buy".
                            mainActivity.getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    switchToBuyOrSell(data2);
                                }
                            }, 500L);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case -641824062: {
                        if (stringExtra.equals("rank_page")) {
                            mainActivity.scrollToTab(App.Companion.getFirstLaunch() ? 1 : 3);
                            break;
                        }
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                    }
                    case 749987455: {
                        if (stringExtra.equals("feedback_center_page")) {
                            if (UserManager.INSTANCE.isLoggedIn()) {
                                AppIntents.openFeedback(mainActivity);
                                break;
                            }
                            ToastUtils.show(mainActivity.getString(R.string.need_login));
                            AppIntents.openLogin(mainActivity);
                            break;
                        } else {
                            CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                            break;
                        }
                    }
                    default:
                        CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra, null);
                        break;
                }
            } else {
                CommonExtensionsKt.startIntentActivity(mainActivity, stringExtra != null ? stringExtra : str2, null);
            }
            // After any route that did not return early, a non-blank game-side name that differs
            // from the logged-in username schedules the switch dialog. Logged-out users and
            // matching names never see it.
            boolean isEmpty2 = DeepLinkRouter.targetUserName == null ? true : kotlin.text.StringsKt.isBlank(DeepLinkRouter.targetUserName);
            if (!isEmpty2 && UserManager.INSTANCE.isLoggedIn() && !Intrinsics.areEqual(UserManager.INSTANCE.getCurrentUser().getUsername(), DeepLinkRouter.targetUserName)) {
                // The no-argument Handler binds to the calling thread's Looper, so handleDeepLink
                // must run on a thread that has one, such as the main thread. The dialog appears
                // 200 ms later.
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public final void run() {
                                                  showSwitchAccountDialog(mainActivity);
                                              }
                                          }, 200L
                );
            }
        }
    }

    /**
     * The event carries key_data_second from the trade link, with null replaced by "buy".
     */
    private static final void switchToBuyOrSell(String buyOrSell) {
        RxBus.analytics.post(RxBusEvent.Action.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE, buyOrSell == null ? "buy" : buyOrSell);
    }

    /**
     * If the status says the user already signed in today, it is converted to a result with no
     * second request. Otherwise the sign-in runs through SignVerifier, except on emulators, where
     * a toast is shown and an UnsupportedOperationException error sends the chain to
     * handleSignError.
     */
    private static final io.reactivex.SingleSource<SignAwardResult> fetchSignAward(TodaySignUp signStatus) {
        if (signStatus.getStatus()) {
            return io.reactivex.Single.just(signStatus.toSignUpResult());
        }
        if (Manufacturer.Companion.getCurrent() != Manufacturer.Emulator) {
            return SignVerifier.signIn(ApiClient.instance).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        ToastUtils.show(CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_toast_sign_not_support_emulator));
        return io.reactivex.Single.error(new UnsupportedOperationException(CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_toast_sign_not_support_emulator)));
    }

    /**
     * This runs on the main thread because the sign chain observes on it; the dialog is shown over
     * mainActivity.
     */
    private static final void showSignAward(MainActivity mainActivity, SignAwardResult signAward) {
        SignAwardDialog showLogin1 = new SignAwardDialog().setSignAward(signAward);
        showLogin1.show(mainActivity);
    }

    /**
     * Code 4000098 from LogUtils.parse opens a confirm dialog whose confirm button opens account
     * settings. Every other error, including the emulator error from fetchSignAward, is passed to
     * LogUtils.handle.
     */
    private static final void handleSignError(MainActivity mainActivity, Throwable throwable) {
        // Signing in requires a bound phone number
        if (LogUtils.parse(throwable).getCode() == 4000098) {
            // This implements Function0 so the dialog can call it with no arguments; invoke
            // returns Unit, as a Kotlin function type expects.
            final class BindPhoneAction extends Lambda implements Function0 {
                BindPhoneAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    bindPhone();
                    return Unit.INSTANCE;
                }

                public final void bindPhone() {
                    AppIntents.openAccountSettings(mainActivity);
                }
            }
            // The dialog gets a message, a cancel button with only its label, and a confirm button
            // bound to BindPhoneAction, and it is shown over mainActivity.
            ConfirmDialog.Builder.setCancelButton$default(new ConfirmDialog.Builder().setMessage(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_sign_need_bind_phone_message)), CommonExtensionsKt.getString2(App.Companion, R.string.dialog_sign_need_bind_phone_btn_cancel), null, 2, null).setConfirmButton(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_sign_need_bind_phone_btn_confirm), new BindPhoneAction()).show(mainActivity);
        } else {
            LogUtils.handle(throwable);
        }
    }

    /**
     * The dialog is hosted by ActivityStack's current activity, which may not be mainActivity. The
     * network check, the loading dialog and the requests still use mainActivity.
     */
    private static final void showSwitchAccountDialog(MainActivity mainActivity) {
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        // Confirming logs in with the stored account whose name was passed in by the game
        final class SwitchAccountAction extends Lambda implements Function0 {
            SwitchAccountAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                switchAccount();
                return Unit.INSTANCE;
            }

            /**
             * Without a network connection, this only shows a toast. Otherwise it finds the stored
             * account, shows a loading dialog, fires a logout and then renews the session from the
             * account's refresh token.
             */
            public final void switchAccount() {
                if (MacUtils.isNetworkAvailable(mainActivity)) {
                    Map params = new HashMap<>();
                    ArrayList<UserAccount> accountList = AccountStore2.getAccounts();
                    ObjectRef<UserAccount> ref = new ObjectRef<>();
                    for (UserAccount item : accountList) {
                        // The lookup reads targetUserName through the getter when the user
                        // confirms, so a newer deep link that arrived before the dialog was
                        // confirmed decides which account is used.
                        if (Intrinsics.areEqual(item.getAccount(), DeepLinkRouter.INSTANCE.getTargetUserName())) {
                            ref.element = item;
                            break;
                        }
                    }
                    if (ref.element == null) {
                        ToastUtils.show("无效的账号");
                        return;
                    }
                    // The loading dialog is created only after a match is found, so every
                    // SwitchAccountCallback has a dialog to dismiss.
                    Dialog loadingDialog = DialogHelper.showLoadingDialog(mainActivity);
                    // The logout is fire-and-forget, and its response and error are both
                    // discarded. renewUser is subscribed right after it without waiting for the
                    // logout to finish.
                    RetrofitClient.INSTANCE.getSdkService().logout().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> ignoreResponse(response), e -> ignoreError(e));
                    String token = ref.element.getToken();
                    params.put("refresh_token", token);
                    params.put("action", "login");
                    String value = ref.element.getAccount();
                    params.put("username", value == null ? "" : value);
                    String value2 = ref.element.getPhone();
                    params.put("mobile", value2 != null ? value2 : "");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
                    // SwitchAccountCallback dismisses the loading dialog on both success and
                    // error.
                    RetrofitClient.INSTANCE.getSdkService().renewUser(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SwitchAccountCallback(loadingDialog, ref));
                    return;
                }
                ToastUtils.show("无网络连接");
            }

            private void ignoreResponse(ResponseBody response) {}

            private void ignoreError(Throwable e) {}
        }
        // The message names both the current username and targetUserName, and SwitchAccountAction
        // is the only action passed to the dialog.
        DialogHelper.showAlertDialog(currentActivity, "提示", "检测到星云助手登录的账号" + UserManager.INSTANCE.getCurrentUser().getUsername() + "和游戏中登录的" + DeepLinkRouter.targetUserName + "不一致，是否需要切换账号", "取消", "切换账号", null, new SwitchAccountAction());
    }

}
