/*
 * OkHttp interceptor applied to outgoing requests. A URL with an empty path segment is answered
 * locally with a 404. Every other request gets its User-Agent replaced and a META device-info
 * header added. For URLs under the SDK base URL, except the /time endpoint, the SDK signature call
 * supplies both the Authorization header and the final URL. The body is read into a separate
 * buffer for signing, and the rebuilt request keeps the original body.
 */
package app.network2;

import android.content.Context;

import com.gh.zqzs.App;
import com.zhiqu.sdk.utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util2.ChannelUtils;

public final class SignatureInterceptor implements okhttp3.Interceptor {

    /**
     * Returns the body as UTF-8 text, or an empty string when there is no body, its length is zero
     * or unknown (-1), or writing it fails.
     */
    private final String readRequestBody(Request request) {
        String body;
        try {
            RequestBody requestBody = request.body();
            if ((requestBody != null ? requestBody.contentLength() : 0L) <= 0) {
                return "";
            }
            okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            body = buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return body;
    }

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // An empty path segment means the URL is incomplete; answer locally with a 404
        if (request.url().pathSegments().contains("")) {
            Response responseFail = new Response.Builder().code(404).request(request).protocol(okhttp3.Protocol.HTTP_2)
                    .body(ResponseBody.create(okhttp3.MediaType.parse("application/json"), "{}"))
                    .message("missing url path")
                    .build();
            return responseFail;
        } else {
            // Removing before adding leaves exactly one User-Agent; addHeader alone would keep the
            // original beside the new one.
            Request.Builder okHttpRequestBuilder = request.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", App.Companion.getInstance().getUserAgent2())
                    .addHeader("META", ChannelUtils.INSTANCE.buildDeviceInfo());
            if (kotlin.text.StringsKt.startsWith(url, ApiClient.sdkBaseUrl, false) && !kotlin.text.StringsKt.endsWith(url, "/time", false)) {
                Context applicationContext = App.Companion.getInstance()
                        .getApplicationContext();
                ArrayList<String> array = utils.getAPISignature(applicationContext, readRequestBody(request), url, request.method());
                // The list needs at least two elements. Index 1 goes into the Authorization header
                // and index 0 becomes the request's url.
                okHttpRequestBuilder.addHeader("Authorization", "SIGNATURE-V2 " + array.get(1))
                        .url(array.get(0));
            }

            return chain.proceed(okHttpRequestBuilder.build());
        }
    }
}
