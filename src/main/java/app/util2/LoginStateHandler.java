/*
 * Watches server responses for account-state error codes and, when one matches, logs the user out
 * and shows one of several dialogs. For 400 and 401 responses, interceptResponse reads the body's
 * code, and handleErrorCode decides the action. When a code is handled, a copy of the response is
 * returned with its "desc" blanked. Dialogs are posted to the App lifecycle helper's executor. One
 * static currentDialog field allows only one dialog at a time, and each dialog's dismiss listener
 * clears it.
 */
package app.util2;

import util.GameNavigator;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.LoginWindow;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import user.UserManager;

public final class LoginStateHandler {
    public static final LoginStateHandler INSTANCE = new LoginStateHandler();
    /**
     * Non-null while a dialog from this class is showing. Each show method returns early when it
     * is set, so dialogs do not stack.
     */
    private static Dialog currentDialog;

    private LoginStateHandler() {
    }

    // Returns a replacement response when a 400/401 error code forces a logout, otherwise null.
    public final Response interceptResponse(Response response) {
        // A null return means the caller's response is left as it is. This is also the result for
        // bodyless responses, unmatched codes and any thrown error.
        try {
            int code = response.code();
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            boolean handled = false;
            if (code == 400 || code == 401) {
                // peekBody reads a copy, leaving the original body unconsumed. Only 400 and 401
                // responses are parsed at all.
                json = new JSONObject(response.peekBody(2147483646L).string());
                handled = INSTANCE.handleErrorCode(json);
            }
            if (handled) {
                // The rebuilt response keeps the original code, message, headers, protocol and
                // request, but its body carries an empty "desc".
                json.put("desc", "");
                UserManager.INSTANCE.logout();
                return new Response.Builder().code(response.code()).message(response.message()).headers(response.headers()).body(ResponseBody.create(MediaType.parse("application/json"), JsonUtils.toJson(json))).protocol(response.protocol()).request(response.request()).build();
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private final boolean handleErrorCode(JSONObject jsonObject) {
        try {
            // A missing code reads as 0 and falls to default. Every matched branch returns true,
            // which makes interceptResponse rewrite the response.
            switch (jsonObject.optInt("code")) {
                case 4000009:
                    forceLogout("112");
                    return true;
                case 4000056:
                case 4000434:
                    forceLogout("113");
                    return true;
                case 4000072:
                case 4000262:
                    showFrozenDialogAsync();
                    return true;
                case 4000081:
                    showBanDialogAsync();
                    return true;
                case 4000336:
                    forceLogout("111");
                    return true;
                case 4000443:
                    forceLogout("211");
                    return true;
                case 4000445:
                    forceLogout("212");
                    return true;
                case 4010004:
                    // The login window is posted to the executor, but logout and token clearing
                    // happen at once on the calling thread. If no activity is on top when the task
                    // runs, the window is skipped, but the user is still logged out.
                    App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(new Runnable() {
                        @Override
                        public final void run() {
                            LoginStateHandler.showLoginWindow();
                        }
                    });
                    UserManager userManager = UserManager.INSTANCE;
                    userManager.logout();
                    AccountStore.clearAccountToken(userManager.getAccount().getUsername());
                    return true;
                default:
                    return false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    private static final void showLoginWindow() {
        Activity topActivity = app.activity.ActivityStack.getInstance().currentActivity();
        if (topActivity == null) {
            return;
        }
        LoginWindow.Companion.show(topActivity);
    }

    private final void showFrozenDialogAsync() {
        App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                LoginStateHandler.showFrozenDialog();
            }
        });
    }

    private static final void showFrozenDialog() {
        if (currentDialog != null) {
            return;
        }
        final Activity topActivity = app.activity.ActivityStack.getInstance().currentActivity();
        if (topActivity == null) {
            return;
        }
        LoginStateHandler loginStateHandler = INSTANCE;
        // A Kotlin Function0 whose invoke opens the customer service page for the activity
        // captured above. It is passed to the dialog helper as the action after the null argument.
        final class ContactServiceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ContactServiceAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                navigate();
                return kotlin.Unit.INSTANCE;
            }

            public final void navigate() {
                GameNavigator.openCustomerService(topActivity);
            }
        }
        currentDialog = DialogHelper.showTwoButtonDialog(topActivity, CommonExtensionsKt.getAppString(R.string.tips), "当前账号被冻结，暂时无法登录(102)", "我知道了", "联系客服", null, new ContactServiceAction());
        loginStateHandler.bindDismissListener();
    }

    private final void showBanDialogAsync() {
        App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                LoginStateHandler.showBanDialog();
            }
        });
    }

    private static final void showBanDialog() {
        if (currentDialog != null) {
            return;
        }
        final Activity topActivity = app.activity.ActivityStack.getInstance().currentActivity();
        if (topActivity == null) {
            return;
        }
        LoginStateHandler loginStateHandler = INSTANCE;
        final class ContactServiceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ContactServiceAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                navigate();
                return kotlin.Unit.INSTANCE;
            }

            public final void navigate() {
                GameNavigator.openCustomerService(topActivity);
            }
        }
        currentDialog = DialogHelper.showTwoButtonDialog(topActivity, CommonExtensionsKt.getAppString(R.string.tips), "当前账号被禁止登录，暂时无法登录(202)", "我知道了", "联系客服", null, new ContactServiceAction());
        loginStateHandler.bindDismissListener();
    }

    /**
     * The dialog shows the tag in its message, for example "（112）". Logout runs immediately,
     * whether or not the dialog can be shown.
     */
    private final void forceLogout(final String codeTag) {
        App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                LoginStateHandler.showForceLogoutDialog(codeTag);
            }
        });
        UserManager userManager = UserManager.INSTANCE;
        userManager.logout();
        AccountStore.clearAccountToken(userManager.getAccount().getUsername());
    }

    private static final void showForceLogoutDialog(String codeTag) {
        if (currentDialog != null) {
            return;
        }
        final Activity topActivity = app.activity.ActivityStack.getInstance().currentActivity();
        if (topActivity == null) {
            return;
        }
        LoginStateHandler loginStateHandler = INSTANCE;
        final class ReLoginAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ReLoginAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                navigate();
                return kotlin.Unit.INSTANCE;
            }

            public final void navigate() {
                GameNavigator.openLoginPage(topActivity);
            }
        }
        currentDialog = DialogHelper.showTwoButtonDialog(topActivity, CommonExtensionsKt.getAppString(R.string.tips), "当前账号的密码被修改,你被强制下线（" + codeTag + "）", "我知道了", "重新登录", null, new ReLoginAction());
        loginStateHandler.bindDismissListener();
    }

    /**
     * Must run after currentDialog is set, so that dismissing the dialog frees the slot for the
     * next one. If the helper returned null, no listener is bound.
     */
    private final void bindDismissListener() {
        Dialog dialog = currentDialog;
        if (dialog == null) {
            return;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                LoginStateHandler.clearCurrentDialog(dialogInterface);
            }
        });
    }

    private static final void clearCurrentDialog(DialogInterface dialogInterface) {
        currentDialog = null;
    }
}
