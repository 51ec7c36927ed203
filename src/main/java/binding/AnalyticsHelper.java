/*
 * View binding for fragment_game_rebate_activites. It holds the current-account text, the
 * select-account button, the category tabs, the refreshable list, the empty-tips row and an
 * included reload piece. bind looks up each id under the root in turn and creates the binding only
 * if every view exists; it wraps the reload piece in its own LoadingRetryBinding. A missing view
 * ends in a NullPointerException that names its resource. inflate never lets the inflater attach
 * the view; it adds the root to the parent itself and then binds the inflated root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingRetryBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

/**
 * View binding of fragment_game_rebate_activites, the rebate activities of a game: the account
 * row, the category tabs, the list with its pull-to-refresh, the empty hint and the reload piece.
 */
public final class AnalyticsHelper {

  private final ConstraintLayout rootView;

  public final TextView accountTv;

  public final TextView accountButton;

  public final TabLayout tlCategory;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final LinearLayout llEmptyTips;

  public final LoadingRetryBinding pieceReload;

  private AnalyticsHelper(ConstraintLayout rootView, TextView accountTv, TextView accountButton,
      TabLayout tlCategory, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
      LinearLayout llEmptyTips, LoadingRetryBinding pieceReload) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.accountButton = accountButton;
    this.tlCategory = tlCategory;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.llEmptyTips = llEmptyTips;
    this.pieceReload = pieceReload;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AnalyticsHelper inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnalyticsHelper inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null. The returned binding wraps the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.fragment_game_rebate_activites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnalyticsHelper bind(View rootView) {
    // id is reassigned before each lookup. If, say, tl_category is absent after both account views
    // were found, the nested checks fall through with id equal to R.id.tl_category, and the
    // exception names that resource.
    int id = R.id.tv_current_account;
    TextView accountTv = (TextView) ViewFinder.findChildView(rootView, id);
    if (accountTv != null) {
      id = R.id.tv_select_account;
      TextView accountButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (accountButton != null) {
        id = R.id.tl_category;
        TabLayout tlCategory = (TabLayout) ViewFinder.findChildView(rootView, id);
        if (tlCategory != null) {
          id = R.id.refresh_layout;
          SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, id);
          if (swipeRefresh != null) {
            id = R.id.rv_content;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView != null) {
              id = R.id.ll_empty_tips;
              LinearLayout llEmptyTips = (LinearLayout) ViewFinder.findChildView(rootView, id);
              if (llEmptyTips != null) {
                id = R.id.piece_reload;
                // The reload piece is looked up as a plain View because it is bound through
                // LoadingRetryBinding, not kept as a widget.
                View pieceReload = ViewFinder.findChildView(rootView, id);
                if (pieceReload != null) {
                  // This cast requires a ConstraintLayout at the layout's root.
                  return new AnalyticsHelper((ConstraintLayout) rootView, accountTv, accountButton, tlCategory,
                      swipeRefresh, recyclerView, llEmptyTips, LoadingRetryBinding.bind(pieceReload));
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
