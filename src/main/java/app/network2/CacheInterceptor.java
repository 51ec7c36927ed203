/*
 * OkHttp interceptor that, when MacUtils.isNetworkAvailable reports false, rewrites the request so
 * only a cached response may answer it; otherwise the request passes through unchanged.
 */
package app.network2;

import com.gh.zqzs.App;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import app.util2.MacUtils;

public final class CacheInterceptor implements okhttp3.Interceptor {

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Without a network connection, only cached responses are accepted
        if (!MacUtils.isNetworkAvailable(App.Companion.getInstance())) {
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .build();
        }
        return chain.proceed(request);
    }
}
