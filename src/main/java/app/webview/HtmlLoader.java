/*
 * Renders an HTML string in a DWebView with a transparent background. The page is set up so http
 * and https links open in the view itself and any other scheme goes to an external app. A
 * WebJsBridge tied to the fragment is exposed to the page, and a script is appended that sends
 * image taps to it. The client and bridge are installed before the content loads, so the appended
 * script can reach the bridge when it runs.
 */
package app.webview;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.js.WebJsBridge;

import kotlin.text.StringsKt;

public final class HtmlLoader {
    public static final void loadHtml(DWebView dWebView, String html, Fragment fragment) {
        Intrinsics.checkNotNullParameter(dWebView, "<this>");
        Intrinsics.checkNotNullParameter(html, "html");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A transparent color plus a zero-alpha background drawable let the host layout show
        // through behind the page.
        dWebView.setBackgroundColor(0);
        Drawable background = dWebView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        // With wide viewport off, the content is laid out to the view's own width.
        dWebView.getSettings().setUseWideViewPort(false);
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isWebScheme;
                try {
                    // Parse errors, or startActivity failing because no app handles the scheme,
                    // are only printed. The URL then falls through to the default handling.
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    isWebScheme = StringsKt.equals("https", scheme, true);
                    if (!isWebScheme) {
                        isWebScheme = StringsKt.equals("http", scheme, true);
                    }
                    // Links with other schemes are handed to an external app
                    if (!isWebScheme) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                        intent.setFlags(268435456);
                        fragment.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // http and https links reach the default implementation, which returns false, so
                // the WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The bridge is registered with a null namespace.
        dWebView.addJavascriptObject(new WebJsBridge(fragment), null);
        // The appended script forwards image clicks to the bridge's openWebImage handler
        dWebView.loadDataWithBaseURL(null, html + "\n            <script>\n                var objs = document.getElementsByTagName('img');\n                for (let index = 0; index < objs.length; index++) {\n                    objs[index].onclick = function(){\n                        var arg = '{\"data\":\"'+this.src+'\"}';\n                        window._dsbridge.call(\"openWebImage\", arg);\n                    };\n                }\n            </script>\n            ", "text/html", "utf-8", null);
    }
}
