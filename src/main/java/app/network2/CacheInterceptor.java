package app.network2;

import com.gh.zqzs.App;

import java.io.IOException;

import okhttp3.a0_2;
import okhttp3.c0_2;

import app.util2.MacUtils;

public final class CacheInterceptor implements okhttp3.u_2 {

    @Override
    public c0_2 a(okhttp3.u_2.a_2 chain) throws IOException {
        a0_2 request = chain.e();
        // Without a network connection, only cached responses are accepted
        if (!MacUtils.isNetworkAvailable(App.Companion.getInstance())) {
            request = request.h()
                    .g("Pragma")
                    .c("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .b();
        }
        c0_2 response = chain.c(request);
        return response;
    }
}
