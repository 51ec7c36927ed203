package app.network2;

import java.io.IOException;

import okhttp3.a0_2;
import okhttp3.c0_2;

public final class RetryInterceptor implements okhttp3.u_2 {
    public static final Companion Companion = new Companion(null);

    /**
     * Any exception, IOException included, becomes null here, so the loop below treats it as a
     * failed attempt.
     */
    private final c0_2 tryProceed(okhttp3.u_2.a_2 chain, a0_2 request) {
        c0_2 response = null;
        try {
            response = chain.c(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public c0_2 a(okhttp3.u_2.a_2 chain) throws IOException {
        a0_2 request = chain.e();
        c0_2 response = tryProceed(chain, request);
        int retryCount = 0;
        // At most two retries after the first attempt
        while (response == null && ++retryCount <= 2) {
            response = tryProceed(chain, request);
        }
        // Three attempts in all. If every one failed, this IOException is thrown in place of their
        // exceptions.
        if (response == null) {
            throw new IOException("OkHttpRetryInterceptor response is null");
        } else {
            return response;
        }
    }

    /**
     * Holds no state. The argument of the second constructor is ignored.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(cf.g_2 marker) {
            this();
        }
    }
}
