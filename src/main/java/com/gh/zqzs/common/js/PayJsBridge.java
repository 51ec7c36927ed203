/*
 * Base JavaScript bridge for a web view. It exposes login state, the access token, manifest
 * metadata, the channel and package checks, and it takes payments. pay reads pay_type and pay_info
 * and then, on a new thread, sends "alipay" to Alipay's PayTask and every other type to the
 * Ipaynow plugin on the app executor. Both routes report SUCCESS, FAILURE, NOT_PAY or NOT_FOUND
 * through JsCallback.onResult. activity is shared with subclasses, and webView is only stored by
 * setWebView.
 */
package com.gh.zqzs.common.js;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.gh.zqzs.App;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.cache.MessageCache;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

import io.sentry.Sentry;

import java.util.Map;

import app.network2.TokenManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ChannelUtils;
import app.util2.LogUtils;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import user.UserManager;

public class PayJsBridge {

    protected final Activity activity;
    protected DWebView webView;

    public PayJsBridge(Activity activity) {
        this.activity = activity;
    }

    final void setWebView(DWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public boolean isLogged() {
        return UserManager.INSTANCE.isLogin();
    }

    @JavascriptInterface
    public String getAccessToken() {
        return UserManager.INSTANCE.getAuth().getAccessToken().getValue();
    }

    @JavascriptInterface
    public String getClientKey() {
        // Concatenating with "" gives a String whatever getMetaData returns; a null value becomes
        // the text "null".
        return PackageUtils.getMetaData(App.instance,
                App.instance.getPackageName(), "zhiqu_client_key") + "";
    }

    @JavascriptInterface
    public String getGameId() {
        return PackageUtils.getMetaData(App.instance,
                App.instance.getPackageName(), "zhiqu_game_id") + "";
    }

    @JavascriptInterface
    public String getMetaData() {
        // Despite its name, this returns the channel from ChannelUtils, not manifest metadata.
        return ChannelUtils.INSTANCE.getChannel();
    }

    @JavascriptInterface
    public boolean isPackageInstalled(Object packageName) {
        return PackageUtils.hasLaunchIntent(activity, packageName.toString());
    }

    @JavascriptInterface
    public void refreshToken(JsCallback<String> callback) {
        // The page gets the new token on success and null on failure, both through onResult.
        TokenManager.getInstance().refresh(null, new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(String newVk) {
                callback.onResult(newVk);
            }

            @Override
            public void onFailure(String error) {
                callback.onResult(null);
            }
        });
    }

    @JavascriptInterface
    public void pay(Object payJson, JsCallback<String> callback) {
        if (payJson == null) {
            ToastUtils.show("支付数据异常");
            return;
        }

        // These stay empty when parsing fails. pay_type is read first, so a missing pay_type also
        // skips pay_info, and the call stops at the empty check with a toast.
        String payType = "";
        String payInfo = "";
        try {
            JSONObject jsonObject = new JSONObject(payJson.toString());
            payType = jsonObject.getString("pay_type");
            payInfo = jsonObject.getString("pay_info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(payInfo)) {
            ToastUtils.show("支付数据异常 Info");
            return;
        }

        LogUtils.i("pay param payType => " + payType);

        String finalPayType = payType;
        String finalPayInfo = payInfo;
        // payV2 returns its result directly and is called here without a callback, so the whole
        // payment is moved off the calling thread.
        new Thread(() -> payByChannel(finalPayType, finalPayInfo, callback)).start();
    }

    private void payByChannel(String payType, String payInfo, JsCallback<String> callback) {
        // Any other value, including an empty pay_type, goes to Ipaynow.
        if ("alipay".equals(payType)) {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            String resultCode = result.get("resultStatus");
            String payResult;
            // A missing resultStatus becomes "" and falls to NOT_PAY; 9000 maps to SUCCESS, and
            // 4000, 6004 and 8000 map to FAILURE.
            switch (resultCode == null ? "" : resultCode) {
                case "9000":
                    payResult = "SUCCESS";
                    break;
                case "4000":
                case "6004":
                    payResult = "FAILURE";
                    break;
                case "8000":
                    payResult = "FAILURE";
                    break;
                default:
                    payResult = "NOT_PAY";
                    break;
            }
            callback.onResult(payResult);
            LogUtils.i("alipay result => " + result.toString());
        } else {
            // The Ipaynow payment runs on the app lifecycle executor, not on the new thread.
            App.instance.getLifecycleHelper().getExecutor().execute(() ->
                    payByIpaynow(callback, payInfo));
        }

    }

    private void payByIpaynow(JsCallback<String> callback, String payInfo) {
        //设置调用loading的方式
        IpaynowPlugin.getInstance().setCustomLoading(new LoadingView2())
                //设置获取支付结果的方式
                .setCallResultReceiver(new ReceivePayResult() {

                    //获取到支付结果时触发这个方法
                    @Override
                    public void onIpaynowTransResult(ResponseParams responseParams) {
                        String errorCode = responseParams.errorCode;
                        String respCode = responseParams.respCode;
                        String respMsg = responseParams.respMsg;
                        String payResult;
                        // A null respCode becomes "" and maps to FAILURE, as does any code other
                        // than 00, 01 or 02; 01 also shows respMsg in a toast.
                        switch (respCode == null ? "" : respCode) {
                            case "00":
                                payResult = "SUCCESS";
                                break;
                            case "01":
                                ToastUtils.show("" + respMsg);
                                payResult = "NOT_FOUND";
                                break;
                            case "02":
                                payResult = "NOT_PAY";
                                break;
                            default:
                                payResult = "FAILURE";
                                break;
                        }
                        callback.onResult(payResult);

                        LogUtils.i("now pay result errorCode => " + errorCode);
                        LogUtils.i("now pay result respCode => " + respCode);
                        LogUtils.i("now pay result respMsg => " + respMsg);
                    }

                    @Override
                    public void onPluginError(Throwable throwable) {
                        // Only logged: onResult is not called on this path.
                        LogUtils.e("now pay onPluginError => " + throwable);
                    }
                });

        startIpaynowPay(payInfo);
    }

    /**
     * Initialises the plugin when MessageCache reports it is not yet initialised, then starts the
     * payment for tn. Only a NullPointerException is caught; in that case, while the activity is
     * not finishing, it initialises and pays once more, and a second failure goes to Sentry.
     */
    protected void startIpaynowPay(String tn) {
        try {

            // 检测是否已经初始化成功
            if (!MessageCache.getInstance().isInited()) {
                IpaynowPlugin.getInstance().init(activity);
            }

            IpaynowPlugin.getInstance().pay(tn);

        } catch (NullPointerException e) {
            e.printStackTrace();
            if (!activity.isFinishing()) {
                try {
                    // 重新调用初始化与支付的方法
                    IpaynowPlugin.getInstance().init(activity);
                    IpaynowPlugin.getInstance().pay(tn);
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                    Sentry.captureException(e2);
                }
            }
        }
    }

    /**
     * Loading view that only logs messages: it shows nothing and always reports that it is not
     * showing.
     */
    static class LoadingView2 implements IpaynowLoading {

        @Override
        public void setLoadingMsg(String s) {
            LogUtils.e("now pay loadingMsg=>" + s);
        }

        @Override
        public void dismiss() {

        }

        @Override
        public boolean isShowing() {
            return false;
        }

        @Override
        public Object show() {
            return null;
        }
    }
}
