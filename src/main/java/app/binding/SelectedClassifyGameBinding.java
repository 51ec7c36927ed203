/*
 * Keeps typed references to the views of the fragment_selected_classify_game layout, whose root is
 * a DrawerLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child in order and wraps the piece_list_error view in its own PieceListErrorBinding. It then
 * either builds the binding or throws, naming the first absent id. Two pairs of fields share one
 * view: drawerRoot is the root itself, and menuIcon is the same ImageView as menuIv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.flexbox.FlexboxLayout;
import views.ViewFinder;

public final class SelectedClassifyGameBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * The same object as rootView and getRoot(). bind casts the root rather than looking this view
   * up.
   */
  @NonNull
  public final DrawerLayout drawerRoot;

  /**
   * A nested binding for the included error piece. Its views are reached through this field, not
   * through separate fields here.
   */
  @NonNull
  public final PieceListErrorBinding errorBinding;

  @NonNull
  public final FlexboxLayout flexBoxContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView menuIcon;

  /**
   * The parameter order differs from the field order. When adding a view, keep bind's return
   * aligned with this signature.
   */
  private SelectedClassifyGameBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull DrawerLayout drawerRoot,
      @NonNull FlexboxLayout flexBoxContainer, @NonNull ImageView menuIv,
      @NonNull LoadingView loadingView, @NonNull PieceListErrorBinding errorBinding,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tagContainer, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
    this.menuIv = menuIv;
    this.recyclerView = recyclerView;
    this.tagContainer = tagContainer;
    this.drawerRoot = drawerRoot;
    this.errorBinding = errorBinding;
    this.flexBoxContainer = flexBoxContainer;
    this.hintText = hintText;
    this.swipeRefresh = swipeRefresh;
    this.menuIcon = menuIv;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedClassifyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and, if attachToParent is true, adds the root with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static SelectedClassifyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selected_classify_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedClassifyGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.container_list;
      RelativeLayout containerLayout = ViewFinder.findChildView(rootView, R.id.container_list);
      if (containerLayout == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, but only after
      // container_list has been found. A missing container_list is reported first.
      DrawerLayout drawerRootNav = (DrawerLayout) rootView;

      id = R.id.flex_box_container;
      FlexboxLayout flexBoxContainer = ViewFinder.findChildView(rootView, R.id.flex_box_container);
      if (flexBoxContainer == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuIv = ViewFinder.findChildView(rootView, R.id.iv_menu);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      LoadingView loadingView = ViewFinder.findChildView(rootView, R.id.pg_list_loading);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      // Looked up as a plain View, because only the binding built from it is kept.
      View pieceListError = ViewFinder.findChildView(rootView, R.id.piece_list_error);
      if (pieceListError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the included layout is bound even in a call
      // that later stops at recyclerview or a later id.
      PieceListErrorBinding errorBinding = PieceListErrorBinding.bind(pieceListError);

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findChildView(rootView, R.id.swiperefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = ViewFinder.findChildView(rootView, R.id.tag_container);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_hint_content;
      TextView hintText = ViewFinder.findChildView(rootView, R.id.tv_hint_content);
      if (hintText == null) {
        break missingId;
      }

      return new SelectedClassifyGameBinding((DrawerLayout) rootView, containerLayout, drawerRootNav,
          flexBoxContainer, menuIv, loadingView, errorBinding, recyclerView, swipeRefresh,
          tagContainer, hintText);
    }
    // Only reached through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
