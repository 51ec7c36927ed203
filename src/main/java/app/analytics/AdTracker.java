/*
 * Reports registration and purchase actions to the Baidu action SDK and keeps them in step with
 * events held on the server. init sets up the SDK, then setupPrivacy reports privacy consent and
 * subscribes to foreground changes. Each switch to the foreground calls fetchEvents, which loads
 * pending events on an io thread and hands them to handleEvents. handleEvents logs each event
 * through logAction and then sends the collected ids back with uploadEventIds. Every BaiduAction
 * call is wrapped in a try block, so a failure is logged and sent to Sentry instead of being
 * thrown.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import appstate.ForegroundMonitor;

import com.baidu.mobads.action.BaiduAction;
import com.gh.zqzs.App;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.model.BaiduSdkEvent;

import app.network2.RetrofitHelper;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import app.util2.CommonExtensionsKt;
import app.util2.LogUtils;

public final class AdTracker {
    public static final AdTracker instance = new AdTracker();

    private AdTracker() {
    }

    /**
     * There is no observeOn, so handleEvents and the upload it starts both run on the io
     * scheduler.
     */
    @SuppressLint("CheckResult")
    private final void fetchEvents() {
        RetrofitHelper.INSTANCE.getAppService().getBaiduEventList()
            .subscribeOn(Schedulers.io())
            .subscribe(AdTracker::handleEvents, AdTracker::onFetchError);
    }

    /**
     * Fetch failures are dropped here, and the next fetch only happens on the next switch to the
     * foreground.
     */
    private static final void onFetchError(Throwable t) {
    }

    private static final void handleEvents(List<BaiduSdkEvent> events) {
        // Every event id is collected, including ids of unknown types, so the server is told about
        // all of them and not only the ones that were logged.
        ArrayList<String> ids = new ArrayList<>();
        for (BaiduSdkEvent item : events) {
            ids.add(item.getId());
            String type = item.getType();
            if (Intrinsics.areEqual(type, "register")) {
                // Registration carries no value, because logAction ignores the value for any type
                // other than PURCHASE.
                instance.logAction("REGISTER", 0);
            } else if (Intrinsics.areEqual(type, "orders")) {
                // For example, an order amount of 6.5 is logged as purchase_money 650.0.
                instance.logAction("PURCHASE", item.getAmount());
            } else {
                LogUtils.error("百度营销->未知的SDK事件类型：" + item.getType());
            }
        }
        // An empty event list makes no upload request.
        if (!ids.isEmpty()) {
            instance.uploadEventIds(ids);
        }
    }

    /**
     * Setup failures are caught so that init still goes on to setupPrivacy.
     */
    private final void initBaidu(Context context) {
        try {
            BaiduAction.setPrintLog(false);
            BaiduAction.init(context, 14258L, "YOUR_BAIDU_SECRET_KEY");
            BaiduAction.setActivateInterval(context, 7);
        } catch (Throwable t) {
            LogUtils.error(t);
            Sentry.captureException(t);
        }
    }

    @SuppressLint("CheckResult")
    private final void uploadEventIds(ArrayList<String> ids) {
        // The request body is a map with the single key event_ids holding the list; both result
        // callbacks do nothing.
        Map<String, List<String>> map = new HashMap<>();
        map.put("event_ids", ids);
        RetrofitHelper.INSTANCE.getAppService()
            .markBaiduEventsRead(CommonExtensionsKt.mapToRequestBody(map))
            .subscribeOn(Schedulers.io())
            .subscribe(AdTracker::onUploadSuccess, AdTracker::onUploadError);
    }

    private static final void onUploadSuccess(Unit result) {
    }

    private static final void onUploadError(Throwable e) {
    }

    @SuppressLint("CheckResult")
    private final void setupPrivacy() {
        try {
            // Reports privacy consent, and a READ_PHONE_STATE permission result of 0
            // (PERMISSION_GRANTED), to the SDK.
            BaiduAction.setPrivacyStatus(1);
            BaiduAction.onRequestPermissionsResult(1024, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
        } catch (Throwable t) {
            LogUtils.error(t);
            Sentry.captureException(t);
        }
        // The returned disposable is not kept, so this subscription is never disposed here.
        ForegroundMonitor.observe().subscribe(AdTracker::onForegroundChanged);
    }

    private static final void onForegroundChanged(Boolean isForeground) {
        Intrinsics.checkNotNullExpressionValue(isForeground, "isForeground");
        // Only a switch to the foreground triggers a fetch; going to the background does nothing.
        if (isForeground) {
            instance.fetchEvents();
        }
    }

    @SuppressLint("CheckResult")
    public void init(App app) {
        Intrinsics.checkNotNullParameter(app, "app");
        instance.initBaidu(app);
        instance.setupPrivacy();
    }

    /**
     * PURCHASE sends value times 100 as purchase_money in a JSON object, and any other type is
     * sent with no data. Errors are printed and reported to Sentry, never thrown to the caller.
     */
    public final void logAction(String actionType, float value) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        try {
            if (Intrinsics.areEqual(actionType, "PURCHASE")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("purchase_money", Float.valueOf(value * 100));
                BaiduAction.logAction(actionType, jsonObject);
            } else {
                BaiduAction.logAction(actionType);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Sentry.captureException(t);
        }
    }

}
