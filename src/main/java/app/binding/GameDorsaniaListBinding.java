/*
 * Wraps fragment_game_dorsania_list: an empty-state tip, a reload piece with its own binding, a
 * refreshable RecyclerView, a category TabLayout and two account text views. bind looks up each
 * view in turn and wraps the reload piece in a LoadingRetryBinding before moving on. It throws a
 * NullPointerException naming the first id it cannot find. inflate creates the layout and passes
 * its root to bind, so both ways of building the binding check the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import views.ViewFinder;

public final class GameDorsaniaListBinding {

  private final ConstraintLayout rootView;

  public final LinearLayout llEmptyTips;

  public final LoadingRetryBinding pieceReload;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final TextView tvCurrentAccount;

  public final TextView tvSelectAccount;

  public final TabLayout tlCategory;

  private GameDorsaniaListBinding(
       final ConstraintLayout rootView, final LinearLayout llEmptyTips,
       final LoadingRetryBinding pieceReload, final SwipeRefreshLayout refreshLayout,
       final RecyclerView recyclerView, final TabLayout tabLayout,
       final TextView tvCurrentAccount, final TextView tvSelectAccount) {
    this.rootView = rootView;
    this.llEmptyTips = llEmptyTips;
    this.pieceReload = pieceReload;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvSelectAccount = tvSelectAccount;
    // tlCategory is a second name for tabLayout, the view found under tl_category.
    this.tlCategory = tabLayout;
  }

  /**
   * getRoot and getRootView return the same ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static GameDorsaniaListBinding bind( final View rootView) {
    // id always holds the view currently being looked up, for the error message
    int id = R.id.ll_empty_tips;
    final LinearLayout llEmptyTips = (LinearLayout) ViewFinder.findChildView(rootView, id);
    if (llEmptyTips != null) {
      id = R.id.piece_reload;
      final View pieceReload = ViewFinder.findChildView(rootView, id);
      if (pieceReload != null) {
        // The reload view is wrapped in its own binding here, before the remaining lookups run.
        final LoadingRetryBinding pieceReloadBinding = LoadingRetryBinding.bind(pieceReload);

        id = R.id.refresh_layout;
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, id);
        if (refreshLayout != null) {
          // The RecyclerView is looked up under rv_content, so that is the id a missing-view error
          // reports for it.
          id = R.id.rv_content;
          final RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
          if (recyclerView != null) {
            id = R.id.tl_category;
            final TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(rootView, id);
            if (tabLayout != null) {
              id = R.id.tv_current_account;
              final TextView tvCurrentAccount = (TextView) ViewFinder.findChildView(rootView, id);
              if (tvCurrentAccount != null) {
                id = R.id.tv_select_account;
                final TextView tvSelectAccount = (TextView) ViewFinder.findChildView(rootView, id);
                if (tvSelectAccount != null) {
                  // The root is cast to ConstraintLayout only after all seven views have been
                  // found.
                  return new GameDorsaniaListBinding((ConstraintLayout) rootView, llEmptyTips, pieceReloadBinding,
                    refreshLayout, recyclerView, tabLayout, tvCurrentAccount, tvSelectAccount);
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public static GameDorsaniaListBinding inflate( final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static GameDorsaniaListBinding inflate( final LayoutInflater inflater,
       final ViewGroup parent,  final boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params; addView below
    // does the attaching.
    final View root = inflater.inflate(R.layout.fragment_game_dorsania_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

}
