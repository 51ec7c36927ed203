/*
 * Each public action builds a JSON body from a LinkedHashMap, so keys keep their insertion order.
 * It sends the body through request, which subscribes on the IO scheduler, delivers on the main
 * thread and adds the subscription to the base class's disposables. Results reach the screen only
 * through the five LiveData fields. The phone and SMS steps share AuthCallback, which turns any
 * error into an authResult pair. The bind steps must run in order, because sendSms yields the
 * service token that bindMobile needs.
 */
package recover;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseViewModel;
import app.model.CopyWritings;
import app.model.FloatIcon;
import app.model.GameIcon;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.resource.Resource;
import app.util2.EventTracker;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recycle screen's requests: the recycle explanation and tip games, the float icons, binding a
 * phone (SMS code, then the code), the recycle SMS code and the recycle itself. authResult carries
 * (4, message) for a reply it cannot read, (6, service token) once a bind code is sent, (7,
 * message) once bound and (10, error code) for a failed request.
 */
public final class AccountRecoverViewModel extends BaseViewModel {
    /**
     * Holds pairs of (code, text); the text is a token, a message or an error code, depending on
     * the first value.
     */
    private final MutableLiveData<Pair<Integer, String>> authResult = new MutableLiveData<>();
    private final MutableLiveData<CopyWritings> tipResult = new MutableLiveData<>();
    private final MutableLiveData<List<GameIcon>> tipList = new MutableLiveData<>();
    private final MutableLiveData<List<FloatIcon>> floatIcons = new MutableLiveData<>();
    private final MutableLiveData<Resource<ResponseBody>> recycleResult = new MutableLiveData<>();

    public AccountRecoverViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Pair<Integer, String>> getAuthResult() {
        return authResult;
    }

    public final MutableLiveData<CopyWritings> getTipResult() {
        return tipResult;
    }

    public final MutableLiveData<List<GameIcon>> getTipList() {
        return tipList;
    }

    public final MutableLiveData<List<FloatIcon>> getFloatIcons() {
        return floatIcons;
    }

    public final MutableLiveData<Resource<ResponseBody>> getRecycleResult() {
        return recycleResult;
    }

    /** The recycle explanation (the first "recycle" copywriting) and the games the tips name. */
    public final void loadTips() {
        // The two requests are independent and may finish in either order. An empty copywriting
        // list leaves tipResult unchanged.
        request(ApiClient.instance.getAppService().getCopywritings("recycle"), new ErrorHandlingCallback<List<CopyWritings>>() {
            @Override
            public void handleData(List<CopyWritings> data) {
                if (!data.isEmpty()) {
                    tipResult.setValue(data.get(0));
                }
            }
        });
        request(ApiClient.instance.getAppService().getScoreNoPayLoginGames(), new ErrorHandlingCallback<List<GameIcon>>() {
            @Override
            public void handleData(List<GameIcon> data) {
                tipList.setValue(data);
            }
        });
    }

    public final void loadFloatIcons() {
        // Sends the app's package name and the fixed "sub_user_recycle" key; the empty strings and
        // false go out as given.
        request(ApiClient.instance.getAppService().getFloatingIcons(getApplication().getPackageName(), "sub_user_recycle", "", "", false), new ErrorHandlingCallback<List<FloatIcon>>() {
            @Override
            public void handleData(List<FloatIcon> data) {
                floatIcons.setValue(data);
            }
        });
    }

    public final void track(String eventId, String key, String value) {
        // Passes the call straight through to EventTracker; nothing else in this class tracks
        // events.
        EventTracker.track(eventId, key, value);
    }

    /** Step 1 of binding a phone: the SMS code goes to the number. */
    public final void sendSms(String phone) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        // The first argument picks the step: 1 here sends the code, and 2 in bindMobile checks it.
        request(ApiClient.instance.getSdkService().bindMobile(1, json(map)), new AuthCallback() {
            @Override
            public void handleData(ResponseBody data) {
                try {
                    // data.string() consumes the body. A body like {"service_token":"abc"} gives
                    // (6, "abc"). An unreadable body or a missing key throws, and any exception
                    // becomes (4, fixed failure text) instead.
                    authResult.setValue(new Pair<>(6, new JSONObject(data.string()).getString("service_token")));
                } catch (Exception e) {
                    authResult.setValue(new Pair<>(4, "短信验证码发送失败"));
                }
            }
        });
    }

    /** Step 2: the code binds the phone. */
    public final void bindMobile(String serviceToken, String code) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("service_token", serviceToken);
        map.put("code", code);
        request(ApiClient.instance.getSdkService().bindMobile(2, json(map)), new AuthCallback() {
            @Override
            public void handleData(ResponseBody data) {
                // The answer's body is not read; any successful reply counts as bound.
                authResult.setValue(new Pair<>(7, "绑定成功"));
            }
        });
    }

    /** The SMS code that confirms a recycle, sent to the user's bound phone. */
    public final void sendSmsCode() {
        // Success sets nothing; only a failure reaches the screen, as a (10, code) pair through
        // AuthCallback.
        request(ApiClient.instance.getAppService().sendRecycleAccountCode(), new AuthCallback() {
            @Override
            public void handleData(ResponseBody data) {
            }
        });
    }

    public final void recycle(String gameId, String subUserId, String number, String code, String type) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("game_id", gameId);
        map.put("sub_user_id", subUserId);
        map.put("number", number);
        map.put("code", code);
        map.put("type", type);
        // Loading is set before the request is sent, so the screen sees loading first, then
        // success or error.
        recycleResult.setValue(Resource.loading());
        request(ApiClient.instance.getAppService().createRecycleAccount(json(map)), new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                // The base handling runs first, then the error is stored as a Resource for the
                // screen.
                super.showError(error);
                recycleResult.setValue(Resource.error(error));
            }

            @Override
            public void handleData(ResponseBody data) {
                recycleResult.setValue(Resource.success(data));
            }
        });
    }

    private <T> void request(Single<T> single, ErrorHandlingCallback<T> callback) {
        // The setValue calls in the callbacks need the main thread, which observeOn provides.
        getDisposables().add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback));
    }

    private static RequestBody json(Map<String, Object> map) {
        // Every body goes out as application/json; for example, a map {mobile=123} becomes
        // {"mobile":"123"}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    /**
     * Errors of the phone and SMS requests go to authResult as (10, their code), as the sell tab's
     * do: the screen keeps its dialogs open for a wrong code (4000377) and closes them otherwise.
     */
    private abstract class AuthCallback extends ErrorHandlingCallback<ResponseBody> {
        @Override
        public void showError(NetworkError error) throws JSONException {
            super.showError(error);
            // As an inner class, it writes the outer authResult directly. The error code is sent
            // as text, so code 500 becomes "500".
            authResult.setValue(new Pair<>(10, String.valueOf(error.getCode())));
        }
    }
}
