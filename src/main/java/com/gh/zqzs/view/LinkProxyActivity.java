/*
 * Turns an incoming link into an in-app navigation and then closes itself. The link's host becomes
 * an "intent_<host>" type, and its query parameters plus the intent extras become a Bundle of
 * options. onCreate may first import account data and refresh a stored account's session over the
 * network, then routes the link. Authorised login links are started for a result, and their "code"
 * is passed back to the caller. Other links go through RouteManager when MainActivity is on top,
 * or relaunch SplashActivity with the options otherwise. The companion opens QQ chats and groups
 * from the same option keys.
 */
package com.gh.zqzs.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.account.verify.LoginMethodType;
import app.floatview.FloatViewManager;
import app.model.UserAccount;
import app.network2.RetrofitHelper;
import app.util2.AccountStore;
import app.util2.AccountStore2;
import app.util2.ActivityFinder;
import app.util2.DialogHelper;
import app.util2.IntentCallback;
import app.util2.InstallFailure;
import app.util2.QqHelper;
import util.ResourceUtils;
import app.util2.RouteManager;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.view.BaseActivity;

import app.util2.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import user.UserManager;

import io.reactivex.disposables.Disposable;

public final class LinkProxyActivity extends BaseActivity {

    /**
     * Tags FloatViewManager with the caller's package name, but only when "source" is exactly
     * "sdk" and "source_package" is present.
     */
    private final void handleSdkSource(Bundle options) {
        if (Intrinsics.areEqual("sdk", options.getString("source"))) {
            String packageName = options.getString("source_package");
            if (packageName != null) {
                FloatViewManager.INSTANCE.setTag(packageName);
            }
        }
    }

    /**
     * Builds the options and picks the route. For example, a link with host "login" gives the type
     * "intent_login".
     */
    private final void handleIntentData() {
        Intent intent_ = getIntent();

        Uri data = null;
        if (intent_ != null) {
            data = intent_.getData();
        }

        if (data == null) {
            return;
        }

        String target = data.getHost();
        Set queryNames = data.getQueryParameterNames();
        Bundle options = new Bundle();

        if (queryNames != null) {
            for (Object obj : queryNames) {
                String name = (String) obj;

                String value = data.getQueryParameter(name);

                // Parameters with an empty name or value are dropped rather than stored as empty
                // entries.
                if (value == null || value.length() == 0) {
                    continue;
                }

                if (name == null || name.length() == 0) {
                    continue;
                }

                // Values that StringUtils classes as boolean are stored as booleans.
                // Bundle.getBoolean returns false for a key that holds a String, so "auth_login"
                // only counts when stored this way or passed as a boolean extra.
                if (StringUtils.isBooleanString(value)) {
                    options.putBoolean(name, StringUtils.isTrueString(value));
                } else {
                    options.putString(name, value);
                }
            }
        }

        Bundle extras;

        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }

        // Extras are added after the query parameters, so an extra with the same key overwrites
        // the link's value.
        if (extras != null) {
            options.putAll(extras);
        }

        String intentType = "intent_" + target;

        if (Intrinsics.areEqual(intentType, "intent_login") && options.getBoolean("auth_login")) {
            startLoginIntent(intentType, options);
        } else {
            dispatchIntent(intentType, options);
        }
    }

    /**
     * Unlike dispatchIntent, this keeps the activity open until onActivityResult receives request
     * code 221. The caller then gets either the login "code" or RESULT_CANCELED.
     */
    private final void startLoginIntent(String intentType, Bundle options) {
        String gameId = options.getString("game_id");
        String clientKey = options.getString("client_key");

        // 限制来自游戏的登录请求
        if (gameId == null || gameId.length() == 0 || clientKey == null || clientKey.length() == 0) {
            ToastUtils.show("来源非法无法请求登录");
            finish();
            return;
        }

        options.putBoolean("auth_login", true);

        // Request code 221 must match the check in onActivityResult, or the result is ignored and
        // the caller never gets an answer.
        RouteManager.INSTANCE.navigate(this, intentType, options, new IntentCallback() {
            @Override
            public void onIntent(Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");

                LinkProxyActivity.this.startActivityForResult(intent, 221);
            }

            @Override
            public void onError(InstallFailure code) {
                Intrinsics.checkNotNullParameter(code, "intentResult");

                // A route that cannot be resolved still answers the caller with RESULT_CANCELED
                // before closing.
                LinkProxyActivity.this.setResult(Activity.RESULT_CANCELED);
                LinkProxyActivity.this.finish();
            }
        });
    }

    /**
     * Needs "intent_type" in the options only on the paths that hand them to another handler. The
     * activity closes in both branches.
     */
    private final void dispatchIntent(String intentType, Bundle options) {
        this.handleSdkSource(options);

        if (Intrinsics.areEqual(ActivityFinder.instance.getTopActivityClassName(), MainActivity.class.getName())) {
            RouteManager.INSTANCE.navigate(this, intentType, options, new IntentCallback() {
                @Override
                public void onIntent(Intent intent) {
                    Intrinsics.checkNotNullParameter(intent, "intent");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LinkProxyActivity.this.startActivity(intent);
                }

                @Override
                public void onError(InstallFailure code) {
                    Intrinsics.checkNotNullParameter(code, "intentResult");

                    // Only NOT_FOUNT falls back to the QQ handler, which reads the type from
                    // "intent_type" in the options. Other failures just close the activity.
                    if (code == InstallFailure.NOT_FOUNT) {
                        options.putString("intent_type", intentType);
                        companion.routeQqIntent(LinkProxyActivity.this, options);
                    }

                    LinkProxyActivity.this.finish();
                }
            });
        } else {
            // When MainActivity is not on top, the app is started fresh through SplashActivity as
            // a launcher intent. The type travels in "intent_type", since the extras carry no
            // host.
            options.putString("intent_type", intentType);

            Intent intent = new Intent((Context) LinkProxyActivity.this, SplashActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(options);
            LinkProxyActivity.this.startActivity(intent);
        }

        LinkProxyActivity.this.finish();
    }

    /**
     * Shows a blocking dialog while renewing the session with the account's token as
     * "refresh_token". The link is handled on success and on failure alike, so a failed refresh
     * only loses the login, not the navigation.
     */
    private final void refreshSession(UserAccount accountInfo) {
        Dialog processingDialog = DialogHelper.showProcessingDialog(this);

        Map params = new HashMap();
        String token = accountInfo.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "accountInfo.token");
        params.put("refresh_token", token);
        params.put("action", "login");
        params.put("channel", App.Companion.getChannel());

        LinkProxyActivity activity = this;

        // The request runs on the IO scheduler, and the callbacks return to the main thread
        // because they touch the dialog and start activities.
        Disposable disposable = RetrofitHelper.INSTANCE.getSdkService().renewUser(ResourceUtils.mapToRequestBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            processingDialog.dismiss();
                            UserManager userManager = UserManager.INSTANCE;
                            UserManager.saveLoginData(userManager, data, LoginMethodType.TOKEN, null, null, 8, null);
                            handleIntentData();
                        },

                        error -> {
                            processingDialog.dismiss();
                            LogUtils.logError(error);
                            handleIntentData();
                        });

        Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.sdkServic…tent()\n                })");
        // Ties the subscription to this activity's lifetime so the callbacks do not run after it
        // is destroyed.
        RxJavaExtensionsKt.disposeOnDestroy(disposable, activity);
    }

    /**
     * An empty view: the activity has no visible screen of its own.
     */
    @Override
    protected View createContentView(ViewGroup parent) {
        return new View(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 221) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK but no data, the caller still gets RESULT_OK with a null "code"
            // extra.
            String code = data != null ? data.getStringExtra("code") : null;

            Intent result = new Intent();
            result.putExtra("code", code);

            setResult(Activity.RESULT_OK, result);
            LinkProxyActivity.this.finish();
        } else {
            setResult(Activity.RESULT_CANCELED);
            LinkProxyActivity.this.finish();
        }

    }

    /**
     * Order matters here: the account import runs before the login check. When a stored account is
     * refreshed, handleIntentData runs from the refresh callbacks instead of here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String userData;

        Intent intent = getIntent();
        if (intent != null) {
            userData = intent.getStringExtra("sdk_user_data");
        } else {
            userData = null;
        }

        // Account data passed by the SDK is imported only when it is non-empty.
        if (!(userData == null || userData.length() == 0)) {
            AccountStore.instance.importAccount(userData);
        }

        UserManager userManager = UserManager.INSTANCE;

        // When not logged in, the app looks up a stored account by the "user_name" extra. With no
        // intent, the lookup runs with null.
        if (!userManager.isLoggedIn()) {
            UserAccount accountInfo;

            Intent intent_ = getIntent();
            if (intent_ != null) {
                accountInfo = AccountStore2.findByUserName(intent_.getStringExtra("user_name"));
            } else {
                accountInfo = AccountStore2.findByUserName(null);
            }

            // Return here, or the link would be handled twice: once now and once when the refresh
            // finishes.
            if (accountInfo != null) {
                this.refreshSession(accountInfo);
                return;
            }
        }

        this.handleIntentData();
    }

    /**
     * Shared instance, used by launch and by the NOT_FOUNT fallback in dispatchIntent.
     */
    public static final LinkProxyCompanion companion = new LinkProxyCompanion(null);

    /** Opens what the router has no screen for but the companion handles (QQ chats and groups). */
    public static boolean launch(Context context, Bundle options) {
        return companion.routeQqIntent(context, options);
    }

    public static final class LinkProxyCompanion {

        private LinkProxyCompanion() {
        }

        /**
         * Returns true only when it handled the link. It returns false for null options, a missing
         * "intent_type", or any type other than the two QQ types.
         */
        public final boolean routeQqIntent(Context context, Bundle options) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (options == null) {
                return false;
            }

            String intentType = options.getString("intent_type");
            if (intentType == null) {
                return false;
            }

            if (Intrinsics.areEqual(intentType, "intent_qq")) {
                // The number or group key is passed as stored and may be null when the option was
                // absent.
                QqHelper.contactQq(context, options.getString("qq_number"));
                return true;
            }

            if (Intrinsics.areEqual(intentType, "intent_qq_group")) {
                QqHelper.joinQqGroup(context, options.getString("qq_group_key"));
                return true;
            }

            return false;
        }

        /**
         * Marker-parameter constructor used to build the static instance with a null argument. It
         * just delegates to the private constructor.
         */
        public LinkProxyCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
