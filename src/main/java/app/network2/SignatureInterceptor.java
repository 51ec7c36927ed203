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
     * Returns "" when there is no body, when its reported length is not positive, or when writing
     * it fails.
     */
    private final String readRequestBody(Request request) {
        String body;
        try {
            RequestBody requestBody = request.a();
            if ((requestBody != null ? requestBody.a() : 0L) <= 0) {
                return "";
            }
            zf.f_2 buffer = new zf.f_2();
            if (requestBody != null) {
                requestBody.h(buffer);
            }
            body = buffer.y0();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return body;
    }

    @Override
    public Response a(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.e();
        String url = request.i().toString();
        // An empty path segment means the URL is incomplete; answer locally with a 404
        if (request.i().s().contains("")) {
            Response responseFail = new Response.Builder().g(404).q(request).n(okhttp3.Protocol.HTTP_2)
                    .b(ResponseBody.S(okhttp3.MediaType.d("application/json"), "{}"))
                    .k("missing url path")
                    .c();
            return responseFail;
        } else {
            // User-Agent is removed before being added, so exactly one value is sent. META is
            // added to every forwarded request.
            Request.Builder okHttpRequestBuilder = request.h()
                    .g("User-Agent")
                    .a("User-Agent", App.Companion.getInstance().getUserAgent2())
                    .a("META", ChannelUtils.INSTANCE.buildDeviceInfo());
            // A request that fails either check on the url goes out unsigned, carrying only the
            // header changes above.
            if (kotlin.text.StringsKt.p(url, "https://sdk-api.example/v4d4/", false, 2, null) && !kotlin.text.StringsKt.h(url, "/time", false, 2, null)) {
                Context applicationContext = App.Companion.getInstance()
                        .getApplicationContext();
                // The body is written once into a buffer here and again when sent, so it must
                // support being written twice.
                ArrayList<String> array = utils.getAPISignature(applicationContext, readRequestBody(request), url, request.g());
                // The list needs at least two elements. Index 1 goes into the Authorization header
                // and index 0 is passed to h.
                okHttpRequestBuilder.a("Authorization", "SIGNATURE-V2 " + array.get(1))
                        .h(array.get(0));
            }

            Response response = chain.c(okHttpRequestBuilder.b());
            return response;
        }
    }
}
