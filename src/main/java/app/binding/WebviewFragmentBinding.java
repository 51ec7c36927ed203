/*
 * Binds the fragment_webview layout, a FrameLayout root holding a progress bar and an
 * EmbeddedWebView. inflate wraps bind, which finds both views by ID and throws naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.webview.EmbeddedWebView;

import views.ViewFinder;

public final class WebviewFragmentBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final EmbeddedWebView webView;

  private WebviewFragmentBinding(FrameLayout rootView, ProgressBar progressBar,
      EmbeddedWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static WebviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // Attached by hand so that bind receives the inflated view, not the parent; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebviewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      EmbeddedWebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewFragmentBinding((FrameLayout) rootView, progressBar, webView);
    }
    // id still holds the ID whose lookup returned null, so the message names that view; a root
    // that is not a FrameLayout fails at the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
