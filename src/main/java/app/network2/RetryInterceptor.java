/*
 * OkHttp interceptor that repeats a request whenever the chain fails to produce a response, making
 * up to three attempts in all before throwing an IOException.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements okhttp3.Interceptor {
    public static final Companion Companion = new Companion(null);

    /**
     * Any exception from proceed is printed and turned into null; an HTTP error status still
     * counts as a response and is returned without retrying.
     */
    private final Response tryProceed(okhttp3.Interceptor.Chain chain, Request request) {
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = tryProceed(chain, request);
        int retryCount = 0;
        // At most two retries after the first attempt
        while (response == null && ++retryCount <= 2) {
            response = tryProceed(chain, request);
        }
        if (response == null) {
            throw new IOException("OkHttpRetryInterceptor response is null");
        } else {
            return response;
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
