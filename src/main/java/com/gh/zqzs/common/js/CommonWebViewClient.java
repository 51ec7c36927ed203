/*
 * Decides where each link of a page opens. Both overloads end in the string one: a link with no
 * scheme or an http, https or file scheme stays in the view, and any other scheme is sent to the
 * system as a view intent.
 */
package com.gh.zqzs.common.js;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads http and https links in the view; hands any other scheme (an app's own links) to the app
 * that handles it.
 */
public class CommonWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request overload only takes the URL text, so both overloads follow one rule.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Returning false lets the WebView load the page itself; true tells it the link has been
        // handled.
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")) {
            return false;
        }
        try {
            // For example, "tel:123" opens the dialer. NEW_TASK is needed because the view's
            // context need not be an Activity.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no app takes this link; the page stays as it is
        }
        return true;
    }
}
