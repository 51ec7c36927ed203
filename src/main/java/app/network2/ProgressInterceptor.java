/*
 * OkHttp interceptor that reports download progress, as whole percentages, for URLs that have a
 * listener registered. Callers register a listener for an exact URL string in the shared static
 * map through ProgressRegistry. When a response for that URL passes through intercept, its body is
 * wrapped in ProgressResponseBody, whose source counts bytes as the caller reads them. A listener
 * is notified only when the percentage changes, and it is dropped from the body once all bytes are
 * read.
 */
package app.network2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class ProgressInterceptor implements Interceptor {
    /**
     * Static entry point for registering and unregistering listeners; it reads and writes the same
     * map held in listeners.
     */
    public static final ProgressRegistry registry = new ProgressRegistry(null);
    private static final Map<String, ProgressListener> listeners = new HashMap();

    public static final Map getListeners() {
        return listeners;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The request goes out first, and only the response body is wrapped, so progress covers
        // the download only, not the upload.
        Response response = chain.proceed(request);
        String url = request.url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url().toString()");
        // Lookup is by the full URL string including the query, so the registered URL must match
        // exactly.
        if (listeners.get(url) == null) {
            Intrinsics.checkNotNullExpressionValue(response, "response");
            return response;
        }
        ResponseBody body = response.body();
        if (body == null) {
            Intrinsics.checkNotNullExpressionValue(response, "response");
            return response;
        }
        // The original body is kept inside the wrapper, which delegates length and type to it and
        // streams its bytes through the counting source.
        Response newResponse = response.newBuilder().body(new ProgressResponseBody(url, body)).build();
        Intrinsics.checkNotNullExpressionValue(newResponse, "response.newBuilder().bo\u2026eBody(url, body)).build()");
        return newResponse;
    }

    public static final class ProgressResponseBody extends ResponseBody {
        private BufferedSource bufferedSource;
        private final ResponseBody body;
        private ProgressListener listener;

        public ProgressResponseBody(String url, ResponseBody responseBody) {
            super();
            Intrinsics.checkNotNullParameter(responseBody, "responseBody");
            this.body = responseBody;
            // The listener is taken once, when the body is built, so unregistering afterwards does
            // not stop reports for a body already wrapped.
            this.listener = (ProgressListener) ProgressInterceptor.registry.getListeners().get(url);
        }

        public static final ProgressListener getListener(ProgressResponseBody responseBody) {
            return responseBody.listener;
        }

        public static final ResponseBody getBody(ProgressResponseBody responseBody) {
            return responseBody.body;
        }

        public static final void setListener(ProgressResponseBody responseBody, ProgressListener listener) {
            responseBody.listener = listener;
        }

        @Override
        public BufferedSource source() {
            // The buffered source is built once and reused, so every read of this body shares one
            // byte count.
            if (this.bufferedSource == null) {
                this.bufferedSource = Okio.buffer(new ProgressSource(this.body.source()));
            }
            BufferedSource source = this.bufferedSource;
            Intrinsics.checkNotNull(source);
            return source;
        }

        private final class ProgressSource extends ForwardingSource {
            private long totalBytesRead;
            private int lastPercent;

            public ProgressSource(Source source) {
                super(source);
                Intrinsics.checkNotNull(source);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(sink, "sink");
                long readCount = super.read(sink, byteCount);
                long totalCount = ProgressResponseBody.getBody(ProgressResponseBody.this).contentLength();
                // At end of stream read returns -1 and the total is forced to the content length,
                // so the last report is 100; for example 500 of 2000 bytes gives 25.
                this.totalBytesRead = readCount == -1 ? totalCount : this.totalBytesRead + readCount;
                int newPercent = (int) ((((float) this.totalBytesRead) * 100.0F) / ((float) totalCount));
                // A report is sent only when the whole percentage changes, so many small reads
                // within one percent produce a single callback.
                if (ProgressResponseBody.getListener(ProgressResponseBody.this) != null && newPercent != this.lastPercent) {
                    ProgressListener listener = ProgressResponseBody.getListener(ProgressResponseBody.this);
                    Intrinsics.checkNotNull(listener);
                    listener.onProgress(newPercent);
                }
                // Once every byte is counted, the listener is detached, so further reads send no
                // more callbacks.
                if (ProgressResponseBody.getListener(ProgressResponseBody.this) != null && this.totalBytesRead == totalCount) {
                    ProgressResponseBody.setListener(ProgressResponseBody.this, null);
                }
                this.lastPercent = newPercent;
                return readCount;
            }
        }

        @Override
        public long contentLength() {
            return this.body.contentLength();
        }

        @Override
        public MediaType contentType() {
            return this.body.contentType();
        }
    }

    public static final class ProgressRegistry {
        private ProgressRegistry() {
        }

        /**
         * Register before the request runs, because intercept looks up the URL when the response
         * arrives; a second registration for the same URL replaces the first.
         */
        public final void register(String url, ProgressListener listener) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(listener, "listener");
            getListeners().put(url, listener);
        }

        public final Map<String, ProgressListener> getListeners() {
            return ProgressInterceptor.getListeners();
        }

        /**
         * Removes the map entry only; bodies already wrapped keep their own listener.
         */
        public final void unregister(String url) {
            TypeIntrinsics.asMutableMap(getListeners()).remove(url);
        }

        public ProgressRegistry(DefaultConstructorMarker constructorDefaultsTag) {
            this();
        }
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }
}
