/*
 * Base RxJava single observer that maps each outcome of a network call to either the data hook or
 * a NetworkError shown as a toast. onSuccess and onError(Throwable) both go through accept, which
 * calls handleData for data and turns a throwable into a NetworkError. The NetworkError is built
 * from an HTTP error body, the exception type or its message. That error then flows through
 * showError to onError(NetworkError), and subclasses may override any of these steps to change
 * where it ends up.
 */
package app.network2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.text.StringsKt;

import retrofit2.Response;
import retrofit2.HttpException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import app.util2.ToastUtils;

import app.model.NetworkError;

import io.reactivex.observers.DisposableSingleObserver;

public abstract class ErrorHandlingCallback<T> extends DisposableSingleObserver<T> {
    /**
     * Hook for successful data; does nothing unless a subclass overrides it, and is called only
     * for non-null data.
     */
    public void handleData(T data) throws IOException, JSONException {
    }

    // As a single's observer (subscribe / subscribeWith): both outcomes go through accept.
    @Override
    public void onSuccess(T data) {
        deliver(data, null);
    }

    @Override
    public void onError(Throwable throwable) {
        deliver(null, throwable);
    }

    /**
     * IOException and JSONException from accept are printed and dropped here, so they never reach
     * RxJava; other runtime exceptions still propagate.
     */
    private void deliver(T data, Throwable throwable) {
        try {
            accept(data, throwable);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void accept(T data, Throwable throwable) throws IOException, JSONException {
        if (data != null) {
            handleData(data);
        }
        if (throwable != null) {
            throwable.printStackTrace();
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                if (response != null) {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        String bodyText = errorBody == null ? null : errorBody.string();
                        // A missing or blank error body yields code 0, a description such as "404
                        // error" and the HTTP status as the third field.
                        if (bodyText == null || StringsKt.isBlank(bodyText)) {
                            showError(new NetworkError(0, response.code() + " error", response.code(), null, 9, null));
                        } else {
                            // Gson maps the JSON error body straight onto NetworkError; the raw
                            // text is then stored on it so overriding handlers can read fields the
                            // model lacks.
                            NetworkError error = (NetworkError) new Gson().fromJson(bodyText, NetworkError.class);
                            // Gson can return null here, for example when the body is the JSON
                            // literal null; then the HTTP status code and reason phrase are shown
                            // instead.
                            if (error == null) {
                                int code = response.code();
                                String message = response.message();
                                Intrinsics.checkNotNullExpressionValue(message, "response.message()");
                                showError(new NetworkError(code, message, 0, null, 12, null));
                            }
                            if (error != null) {
                                Intrinsics.checkNotNullExpressionValue(error, "error");
                                error.setErrorBody(bodyText);
                                showError(error);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading or parsing the body, including malformed JSON,
                        // falls back to the same "<status> error" form as a blank body.
                        showError(new NetworkError(0, response.code() + " error", response.code(), null, 9, null));
                        e.printStackTrace();
                    }
                }
            } else {
                if (throwable instanceof JsonSyntaxException) {
                    // Parsing failures in the response conversion use code 6666 with the exception
                    // message appended after the arrow.
                    showError(new NetworkError(6666, "数据解析出错 -> " + ((Object) throwable.getMessage()), 0, null, 12, null));
                } else if (throwable instanceof SocketTimeoutException) {
                    // Timeouts use code 7777 so handlers can tell them apart from other failures.
                    showError(new NetworkError(7777, "网络超时", 0, null, 12, null));
                } else {
                    String message = throwable.getMessage();
                    if (message == null) {
                        // A throwable with no message also uses code 6666; any other throwable
                        // shows its own message with code 0.
                        showError(new NetworkError(6666, "遇到未知错误", 0, null, 12, null));
                    } else {
                        showError(new NetworkError(0, message, 0, null, 13, null));
                    }
                }
            }
        }
    }

    /**
     * Single routing point for every error built in accept; overriding it intercepts errors before
     * the toast step.
     */
    public void showError(NetworkError error) throws JSONException {
        onError(error);
    }

    /**
     * The same step under the name some callbacks override; showError hands on to it.
     */
    public void onError(NetworkError error) throws JSONException {
        Intrinsics.checkNotNullParameter(error, "error");
        String errorMessage = error.getDesc();
        // Empty descriptions show nothing; code 6666 always gets a short toast, and other
        // descriptions longer than 15 characters get a long toast.
        if (errorMessage.length() > 0) {
            if (error.getCode() == 6666) {
                ToastUtils.showToast(errorMessage);
            } else if (error.getDesc().length() > 15) {
                ToastUtils.showLongToast(errorMessage);
            } else {
                ToastUtils.showToast(errorMessage);
            }
        }
    }
}
