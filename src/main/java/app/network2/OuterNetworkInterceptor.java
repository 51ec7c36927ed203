/*
 * An OkHttp network interceptor that changes nothing, so the response comes straight from the rest
 * of the chain.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First network interceptor of ApiClient's client: it hands each request on to the
 * network as it is.
 */
public final class OuterNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
