/*
 * Loads a URL in a hidden WebView and returns, as a Single, the first request URL that isn't http
 * or https. The Activity and Fragment entry points pick a host view and call fetchFromView.
 * fetchFromView subscribes ContentSource on the main thread, applies the timeout, and removes the
 * WebView through removeWebView however the Single ends. The Single is cold: each subscription
 * creates and loads its own WebView.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

/**
 * title: 加载web地址, 从请求中取得最终地址
 */
public final class WebContentLoader {
    public static final WebContentLoader instance = new WebContentLoader();

    /**
     * title: 加载web地址, 从请求中取得最终地址
     */
    public final io.reactivex.Single<String> fetchFromActivity(Activity activity, String url, int timeoutSeconds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        Window window = activity.getWindow();
        // getDecorView creates the decor view if needed, so only a missing window leads to the
        // error below.
        final View author = window != null ? window.getDecorView() : null;

        //  找不到 author view
        if (author == null) {
            //  返回错误, IllegalArgumentException
            io.reactivex.Single<String> error =
                    io.reactivex.Single.error(new IllegalArgumentException("Not found author view."));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error(IllegalArgumentExc\u2026Not found author view.\"))");
            return error;
        } else {
            return fetchFromView(author, url, timeoutSeconds);
        }
    }

    public static io.reactivex.Single fetchFromFragmentDefault(WebContentLoader loader, Fragment fragment, String url, int timeoutSeconds, int mask, Object unused) {

        // Only the bit with value 4 matters: mask 4 with timeout 30 uses 5 seconds, while mask 0
        // keeps 30. The last argument is ignored.
        if ((mask & 4) != 0) {
            //  超时时间默认 5 秒
            timeoutSeconds = 5;
        }
        return loader.fetchFromFragment(fragment, url, timeoutSeconds);
    }

    public static io.reactivex.Single fetchFromActivityDefault(WebContentLoader loader, Activity activity, String url, int timeoutSeconds, int mask, Object unused) {

        // Same mask rule as fetchFromFragmentDefault.
        if ((mask & 4) != 0) {
            //  超时时间默认 5 秒
            timeoutSeconds = 5;
        }
        return loader.fetchFromActivity(activity, url, timeoutSeconds);
    }

    /**
     * Relies on ContentSource having inserted the WebView at index 0 of the content frame; if
     * another view now sits at index 0, nothing is removed. It runs on success, error, timeout and
     * disposal alike.
     */
    private static final void removeWebView(View author) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "$author");

        View rootView = author.getRootView();

        ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);

        //  取得内容区的第一个子View
        View webView = content.getChildAt(0);
        if (!(webView instanceof WebView)) {
            webView = null;
        }

        //  是WebView时, 从当前布局移除
        WebView webView1 = (WebView) webView;
        if (webView1 != null) {
            content.removeView(webView1);
        }
    }

    //  从Fragment的View中加载web地址, 从请求中取得最终地址
    public final io.reactivex.Single<String> fetchFromFragment(Fragment fragment, String url, int timeoutSeconds) {
        // Prefers the fragment's own view and falls back to the activity's decor view. When
        // neither exists, an error observable is returned.
        View decorView = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");

        // Either host leads to the same place, since ContentSource walks to the root view and uses
        // its content frame.
        View view = fragment.getView();

        if (view == null) {
            Activity activity = fragment.getActivity();
            Window window = activity != null ? activity.getWindow() : null;
            if (window != null) {
                decorView = window.getDecorView();
            }
            if (decorView == null) {
                io.reactivex.Single<String> error =
                        io.reactivex.Single.error(new IllegalArgumentException("Not found author view."));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "error(IllegalArgumentExc\u2026Not found author view.\"))");
                return error;
            }
        } else {
            decorView = view;
        }

        return fetchFromView(decorView, url, timeoutSeconds);
    }

    //  从View中加载web地址, 从请求中取得最终地址
    public final io.reactivex.Single<String> fetchFromView(final View author, final String url, int timeoutSeconds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // WebView must be created and used on the main thread, hence subscribeOn the main thread.
        // If no matching request arrives within timeoutSeconds, the Single fails with a
        // TimeoutException and the ContentSource subscription is disposed. For example, a page
        // that loads only https resources with a timeout of 5 fails after 5 seconds, and doFinally
        // then removes the WebView.
        io.reactivex.Single<String> observable =
                io.reactivex.Single.create(new ContentSource(author, url)).
                        subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                        //  设置超时
                        timeout((long) timeoutSeconds, TimeUnit.SECONDS).
                        //  在UI线程观察
                        observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                        //  结束时移除WebView
                        doFinally(() -> removeWebView(author));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(observable, "author: View, url: Strin\u2026          }\n            }");
        return observable;
    }
}
