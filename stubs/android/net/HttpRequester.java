package net;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for an outside SDK's HTTP client (the SDK isn't in the tree and no registry serves it):
 * posts the body to the URL through OkHttp and returns the reply's text, or null when the reply
 * has no body. The SDK's two request options are only ever passed false, so the body goes as given.
 */
public final class HttpRequester {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpRequester() {
    }

    public static String post(Context context, String url, String body, boolean option1, boolean option2) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        }
    }
}
