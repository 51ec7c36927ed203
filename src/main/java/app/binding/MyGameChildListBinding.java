/*
 * Keeps typed references to the required views of the fragment_my_game_child_list layout, whose
 * root is a RelativeLayout and whose views include a RecyclerView, a SwipeRefreshLayout, a
 * LoadingView and error and manager areas. Only the three-argument inflate exists, so callers must
 * always give a parent and an attach flag. It inflates the tree and hands the root to bind. bind
 * checks each child in turn and throws, naming the first absent id; on success every field is set
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import views.ViewFinder;

public final class MyGameChildListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorButton;

  /**
   * This is not a child lookup. bind passes the root itself here, so containerLayout and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The parameter order differs from the field order, so bind's return must match this signature
   * position by position when a view is added.
   */
  private MyGameChildListBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorButton,
      @NonNull RelativeLayout containerLayout, @NonNull LinearLayout managerLayout,
      @NonNull LoadingView loadingView, @NonNull LinearLayout errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView errorText, @NonNull TextView managerText, @NonNull TextView operationText) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.containerLayout = containerLayout;
    this.managerLayout = managerLayout;
    this.loadingView = loadingView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.errorText = errorText;
    this.managerText = managerText;
    this.operationText = operationText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the root is added with addView after inflation, which needs a
   * non-null parent. With false, the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static MyGameChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_game_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Errors are reported in lookup order, btn_error first and tv_operation last. So if both are
   * missing, only btn_error is named.
   */
  @NonNull
  public static MyGameChildListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.btn_error;
      TextView errorButton = ViewFinder.findChildView(rootView, R.id.btn_error);
      if (errorButton == null) {
        break missingId;
      }

      // The root is cast only after btn_error is found. A missing btn_error is therefore reported
      // before any type problem. Otherwise a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.ll_manager;
      LinearLayout managerLayout = ViewFinder.findChildView(rootView, R.id.ll_manager);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.pg_list_loading;
      LoadingView loadingView = ViewFinder.findChildView(rootView, R.id.pg_list_loading);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.piece_list_error;
      LinearLayout errorLayout = ViewFinder.findChildView(rootView, R.id.piece_list_error);
      if (errorLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_error;
      TextView errorText = ViewFinder.findChildView(rootView, R.id.tv_error);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = ViewFinder.findChildView(rootView, R.id.tv_manager);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView operationText = ViewFinder.findChildView(rootView, R.id.tv_operation);
      if (operationText == null) {
        break missingId;
      }

      return new MyGameChildListBinding(containerView, errorButton, containerView, managerLayout,
          loadingView, errorLayout, recyclerView, swipeRefresh, errorText, managerText,
          operationText);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
