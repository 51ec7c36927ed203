package app.network2;

import com.gh.zqzs.App;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import app.util2.MacUtils;

public final class CacheInterceptor implements okhttp3.Interceptor {

    @Override
    public Response a(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.e();
        // Without a network connection, only cached responses are accepted
        if (!MacUtils.isNetworkAvailable(App.Companion.getInstance())) {
            request = request.h()
                    .g("Pragma")
                    .c("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .b();
        }
        Response response = chain.c(request);
        return response;
    }
}
