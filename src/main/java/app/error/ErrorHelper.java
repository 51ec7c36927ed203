/*
 * Turns any failure from a network call into a NetworkError for display, preferring the server's
 * JSON error body over the HTTP status and falling back to the exception's message for anything
 * that is not an HTTP failure.
 */
package app.error;

import android.util.Log;

import com.google.gson.Gson;

import app.model.NetworkError;
import app.util2.LogUtils;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads a request's failure: the server's error body {"code", "desc"} when it sent one, else the
 * HTTP status or the exception's message.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static NetworkError parseError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            if (response != null) {
                try {
                    ResponseBody errorBody = response.errorBody();
                    // The body can be read only once, so the text is read here a single time and
                    // reused below.
                    String body = errorBody == null ? null : errorBody.string();
                    // A blank body skips parsing. Text that is not JSON throws and is caught, so a
                    // 404 with an HTML body gives NetworkError(0, "404 error", 404, null).
                    NetworkError error = body == null || body.trim().isEmpty() ? null : new Gson().fromJson(body, NetworkError.class);
                    if (error != null) {
                        // The raw text is kept with the parsed error.
                        error.setErrorBody(body);
                        return error;
                    }
                } catch (Exception ignored) {
                    // not an error body: fall back to the status
                }
                return new NetworkError(0, response.code() + " error", response.code(), null);
            }
        }
        // For example, a timeout becomes its message with 0 as the status, or an empty text if it
        // has no message.
        String message = throwable.getMessage();
        return new NetworkError(0, message == null ? "" : message, 0, null);
    }

    public static void logError(Throwable throwable) {
        LogUtils.logError(Log.getStackTraceString(throwable));
    }
}
