/*
 * OkHttp interceptor that attaches the current access token and channel to every request and
 * handles token expiry. Before sending, it asks TokenManager to refresh an expired, non-empty
 * token, except on renew URLs. After the response, LoginStateHandler may replace it outright. On a
 * 401 it asks for a refresh, and the refresh callback can swap in a retried response or a
 * synthetic failure response.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.gh.zqzs.App;
import com.zhiqu.sdk.util.TimeUtils;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import user.UserManager;

import app.util2.JsonUtils;
import app.util2.LoginStateHandler;

import app.model.Access;

public final class TokenInterceptor implements Interceptor {
    /**
     * Reads the token from UserManager on each call, so calling it again after a refresh picks up
     * the new value.
     */
    private final Request addTokenHeaders(Request request) {
        Request newRequest = request.newBuilder().addHeader("TOKEN", UserManager.INSTANCE.getToken().getAccess().getValue()).addHeader("CHANNEL", App.Companion.getChannel()).build();
        Intrinsics.checkNotNullExpressionValue(newRequest, "request.newBuilder()\n   …uth)\n            .build()");
        return newRequest;
    }

    // Lets the token callbacks pass checked exceptions up to intercept unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        String url = chain.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "chain.request().url().toString()");
        // Renew requests are skipped so that refreshing a token never triggers another refresh.
        if (!StringsKt.contains(url, "renew", false)) {
            Access accessToken = UserManager.INSTANCE.getToken().getAccess();
            boolean hasToken = false;
            if (accessToken.getValue().length() > 0) {
                hasToken = true;
            }
            // Refresh runs only when a token exists and its expiry is earlier than the current
            // time; no callback is passed, so the outcome is not examined here.
            if (hasToken && accessToken.getExpire() < TimeUtils.getTime()) {
                TokenManager.getInstance().refresh(accessToken.getValue(), null);
            }
        }
        Request request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
        Request authorizedRequest = addTokenHeaders(request);
        // A mutable holder lets the anonymous callback below replace the response that intercept
        // finally returns.
        final ObjectRef<Response> response = new ObjectRef<>();
        Response proceed = chain.proceed(authorizedRequest);
        Intrinsics.checkNotNullExpressionValue(proceed, "response");
        response.element = proceed;
        Response errorResponse = LoginStateHandler.INSTANCE.interceptResponse(proceed);
        // A replacement from LoginStateHandler wins; the original is closed first so its
        // connection is released.
        if (errorResponse != null) {
            proceed.close();
            return errorResponse;
        }
        if (response.element.code() == 401) {
            String url2 = authorizedRequest.url().toString();
            Intrinsics.checkNotNullExpressionValue(url2, "request.url().toString()");
            if (!StringsKt.contains(url2, "renew", false)) {
                // response.element is read only after refresh returns, so a retried or failure
                // response counts only if the callback ran by then; otherwise the original 401 is
                // returned.
                TokenManager.getInstance().refresh(authorizedRequest.header("TOKEN"), new TokenManager.TokenCallback() {
                    @Override
                    public void onSuccess(String token) {
                        try {
                            Request request2 = chain.request();
                            Intrinsics.checkNotNullExpressionValue(request2, "chain.request()");
                            response.element.close();
                            // The retry rebuilds headers from the original request, so it carries
                            // the refreshed token; the old response is closed first.
                            response.element = chain.proceed(TokenInterceptor.this.addTokenHeaders(request2));
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        try {
                            Intrinsics.checkNotNullParameter(e, "e");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("desc", "");
                            // The failure response keeps the 401's code, request, protocol and
                            // message but gets a JSON body whose desc is empty.
                            Response.Builder builder = new Response.Builder().code(response.element.code());
                            Response failureResponse = builder.request(response.element.request()).protocol(response.element.protocol()).body(ResponseBody.create(MediaType.parse("application/json"), JsonUtils.toJson(jsonObject))).message(response.element.message()).build();
                            response.element.close();
                            response.element = failureResponse;
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                });
            }
        }
        Response result = response.element;
        Intrinsics.checkNotNullExpressionValue(result, "response");
        return result;
    }
}
