/*
 * Inflates the exchange-rules page and looks up, once in its constructor, the web view and a
 * nested load-error panel with its image and text. The nested binding searches only inside the
 * error container, so its ids resolve within that panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;
import views.ViewFinder;

/**
 * View binding of fragment_exchange_rule, the change-game exchange rules: a web page, or the load-error panel when there is no rule.
 */
public final class FragmentExchangeRuleBinding {
  private final FrameLayout rootView;

  public final DWebView webView;
  public final LoadErrorBinding pieceLoadError;

  /**
   * Lookups happen only here, so the binding holds the views found at creation time for its whole
   * life.
   */
  private FragmentExchangeRuleBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.webView = (DWebView) ViewFinder.findChildView(rootView, R.id.web_view);
    this.pieceLoadError = new LoadErrorBinding(ViewFinder.findChildView(rootView, R.id.load_error_container));
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false so its layout params come from parent, and it is
   * added only when attachToParent is true. This means parent must be non-null in that case.
   */
  public static FragmentExchangeRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exchange_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentExchangeRuleBinding((FrameLayout) root);
  }

  /** The load-error panel inside the page. */
  public static final class LoadErrorBinding {
    public final android.view.View loadErrorContainer;
    public final android.widget.ImageView errorImage;
    public final android.widget.TextView errorText;

    /**
     * container is the load_error_container view found on the page, and both children are searched
     * for inside it.
     */
    LoadErrorBinding(android.view.View container) {
      this.loadErrorContainer = container;
      this.errorImage = (android.widget.ImageView) ViewFinder.findChildView(container, R.id.iv_error);
      this.errorText = (android.widget.TextView) ViewFinder.findChildView(container, R.id.tv_error);
    }
  }
}
