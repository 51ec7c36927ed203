/*
 * View binding for fragment_welfare_web, holding its refresh layout, web view, loading view and
 * error layout. bind looks up each of the four under the root in order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing id. inflate never lets the
 * inflater attach the view; it adds the root to the parent itself, so bind always receives the
 * layout's own root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import views.ViewFinder;

/**
 * View binding of fragment_welfare_web, the welfare centre: a pull-to-refresh web page with its
 * loading and error views.
 */
public final class WelfareWebBinding {

  private final FrameLayout rootView;

  public final SwipeRefreshLayout refreshLayout;

  public final DWebView webView;

  public final View loadingView;

  public final View errorLayout;

  private WelfareWebBinding(FrameLayout rootView, SwipeRefreshLayout refreshLayout, DWebView webView,
      View loadingView, View errorLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
    this.loadingView = loadingView;
    this.errorLayout = errorLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WelfareWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelfareWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelfareWebBinding bind(View rootView) {
    // id always holds the id being looked up, so after a failed lookup it names that view. For
    // example, with no web_view child the message names R.id.web_view, since the refresh layout
    // was already found.
    int id = R.id.refresh_layout;
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, id);
    if (refreshLayout != null) {
      id = R.id.web_view;
      DWebView webView = (DWebView) ViewFinder.findChildView(rootView, id);
      if (webView != null) {
        id = R.id.loading_view;
        View loadingView = ViewFinder.findChildView(rootView, id);
        if (loadingView != null) {
          id = R.id.error_layout;
          View errorLayout = ViewFinder.findChildView(rootView, id);
          if (errorLayout != null) {
            // The root is cast to FrameLayout, so the layout's root must be one.
            return new WelfareWebBinding((FrameLayout) rootView, refreshLayout, webView, loadingView, errorLayout);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
