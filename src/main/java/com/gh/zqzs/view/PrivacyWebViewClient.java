/*
 * Hosts the privacy-policy dialog's pages in a WebView and adjusts the dialog header for whichever
 * page is shown. Each finished page puts its title in the header. A policy page hides the close
 * button and centres the title, while any other page shows a close button that goes back in the
 * WebView's history. Keyword links and load errors are sent to bundled asset pages, so the dialog
 * can still show content without a network.
 */
package com.gh.zqzs.view;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gh.zqzs.common.js.DWebView;

import kotlin.text.StringsKt;

import app.util2.MacUtils;
import app.util2.SpHelper;

import app.binding.PrivacyPolicyDialogBinding;

public final class PrivacyWebViewClient extends WebViewClient {
    PrivacyWebViewClient(DWebView webView, PrivacyPolicyDialogBinding binding) {
        this.webView = webView;
        this.binding = binding;
    }

    private final DWebView webView;
    private final PrivacyPolicyDialogBinding binding;

    @Override
    public void onPageFinished(WebView view, String url) {
        binding.tvConfirm.setText(view.getTitle());
        // The case-sensitive "privacy" match identifies the policy page itself, including the
        // bundled fallback asset, so the dialog stays closable only through its own buttons.
        if (StringsKt.contains(url, "privacy", false)) {
            binding.ivClose.setVisibility(View.GONE);
            binding.tvConfirm.setGravity(Gravity.CENTER_HORIZONTAL);
            if (MacUtils.isNetworkConnected(webView.getContext())) {
                // The first-show flag is cleared only when online, so an offline view of the
                // cached or bundled copy still counts as unseen.
                SpHelper.putBoolean("sp_key_first_show_privacy_policy", false);
            }
            return;
        }

        final ImageView ivClose = binding.ivClose;
        ivClose.setVisibility(View.VISIBLE);
        // The close icon works as back navigation inside the WebView rather than closing the
        // dialog; it is set again on each non-policy page load.
        ivClose.setOnClickListener(v -> onBackClick(binding, v));
        binding.tvConfirm.setGravity(Gravity.START);
    }

    private static void onBackClick(PrivacyPolicyDialogBinding dialogBinding, View v) {
        dialogBinding.webView.goBack();
    }

    /**
     * 加载出错时回到隐私政策页
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        webView.loadUrl("file:android_asset/sq_privacy.html");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Checks run in order and the first matching keyword wins; returning true stops the
        // WebView from loading the original URL, and any other URL loads normally.
        if (StringsKt.contains(url, "sq_agreement", false)) {
            webView.loadUrl("file:android_asset/sq_agreement.html");
            return true;
        }
        if (StringsKt.contains(url, "zq_authority_list", false)) {
            webView.loadUrl("file:android_asset/zq_authority_list.html");
            return true;
        }
        if (StringsKt.contains(url, "zq_sdk_list", false)) {
            webView.loadUrl("file:android_asset/zq_sdk_list.html");
            return true;
        }
        return false;
    }
}
