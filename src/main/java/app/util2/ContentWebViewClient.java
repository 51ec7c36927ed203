/*
 * Passes the first request URL that isn't a plain web address from a WebView to a Single emitter.
 */
package app.util2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * title: 响应web请求, 并通知结果
 */
public final class ContentWebViewClient extends WebViewClient {
    final io.reactivex.SingleEmitter<String> emitter;

    ContentWebViewClient(io.reactivex.SingleEmitter<String> emitter) {
        super();
        this.emitter = emitter;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url == null || kotlin.text.StringsKt.isBlank(url) || kotlin.text.StringsKt.startsWith(url, "https://", false) || kotlin.text.StringsKt.startsWith(url, "http://", false)) {
            //  空地址或 http(s) 地址, 不处理
        } else {
            LogUtils.logDebug("shouldInterceptRequest  " + url);
            //  通知结果
            this.emitter.onSuccess(url);
        }

        // The base implementation returns null, so every request, emitted or not, still loads
        // normally.
        return super.shouldInterceptRequest(view, url);
    }
}
