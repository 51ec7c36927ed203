/*
 * Emits, as a single value, the first non-http URL that a hidden WebView requests while loading
 * the given address. On each subscription it creates a WebView in the author view's context,
 * attaches a ContentWebViewClient holding the emitter, and inserts the WebView as child 0 of the
 * window's content frame. WebContentLoader later removes it from there.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * title: 从请求中取得最终地址
 */
public final class ContentSource implements io.reactivex.SingleOnSubscribe<String> {
    final View author;
    final String url;

    ContentSource(View author, String url) {
        this.author = author;
        this.url = url;
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<String> emitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");

        //  初始化WebView, 准备加载地址
        WebView webView = new WebView(this.author.getContext());
        //  拦截请求并通知结果
        webView.setWebViewClient(new ContentWebViewClient(emitter));

        ViewGroup content = (ViewGroup) this.author.getRootView().findViewById(android.R.id.content);

        //  LayoutParams 1 x 1
        webView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));

        //  放在内容区最底层
        content.addView((View) webView, 0, webView.getLayoutParams());

        webView.loadUrl(this.url);
    }
}
