/*
 * Holds the two voucher red-dot flags for the tab screen and reports when a flagged tab has been
 * viewed. Creating the model immediately requests the flags on an IO thread and delivers the
 * parsed pair to redPoints on the main thread. reportTabViewed sends one tab name the same way.
 * Both subscriptions are added to the base class's disposables.
 */
package app.voucher2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CommonExtensionsKt;

import kotlin.Pair;

import app.base.BaseViewModel;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GameTabViewModel extends BaseViewModel {
    /**
     * first is the time_out flag and second the low_threshold flag; the value stays unset until
     * the first fetch succeeds.
     */
    private final MutableLiveData<Pair<Boolean, Boolean>> redPoints;

    public GameTabViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        redPoints = new MutableLiveData<>();
        fetchRedPoints();
    }

    private final void fetchRedPoints() {
        getDisposables().add(ApiClient.instance.getAppService().getUserVoucherRedPoint()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void handleData(ResponseBody response) throws IOException, JSONException {
                Intrinsics.checkNotNullParameter(response, "data");
                // Both keys must be present with boolean values; otherwise getBoolean throws
                // JSONException and nothing is posted.
                JSONObject json = new JSONObject(response.string());
                getRedPoints().postValue(new Pair<>(
                        json.getBoolean("time_out_red_point"),
                        json.getBoolean("low_threshold_red_point")));
            }
        }));
    }

    public final MutableLiveData<Pair<Boolean, Boolean>> getRedPoints() {
        return this.redPoints;
    }

    public final void reportTabViewed(String tabName) {
        try {
            Intrinsics.checkNotNullParameter(tabName, "tab");
            JSONObject json = new JSONObject();
            // The body is a single field such as {"tab":"time_out"}, and the reply goes to
            // TabReportCallback, which ignores its content.
            json.put("tab", tabName);
            getDisposables().add(ApiClient.instance.getAppService()
                    .readUserVoucherRedPoint(CommonExtensionsKt.toRequestBody(json))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new TabReportCallback()));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
