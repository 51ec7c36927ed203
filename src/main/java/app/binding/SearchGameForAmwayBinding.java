/*
 * Gathers the views of the game search screen: search box and buttons, the history area, a list of
 * played games and a nested list binding. bind looks up thirteen child ids in order and turns the
 * piece_list view into its own PieceListBinding2. It stops at the first id that resolves to null
 * by leaving a labeled block, which ends in a NullPointerException naming that resource. inflate
 * inflates detached and adds the root to the parent itself when attachToParent is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LimitHeightLinearLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchGameForAmwayBinding {
  /**
   * The root view passed to bind, which must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout containerHistoryTitle;

  @NonNull
  public final LinearLayout containerSearchDefault;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView historyClear;

  @NonNull
  public final FlexboxLayout historyFlex;

  @NonNull
  public final LimitHeightLinearLayout historyFlexContainer;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * A nested binding rather than a view; its root is the view found under piece_list.
   */
  @NonNull
  public final PieceListBinding2 pieceList;

  @NonNull
  public final RecyclerView playedGameList;

  @NonNull
  public final TextView playedGameTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SearchGameForAmwayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull ConstraintLayout containerHistoryTitle,
      @NonNull LinearLayout containerSearchDefault, @NonNull EditText etSearch,
      @NonNull TextView historyClear, @NonNull FlexboxLayout historyFlex,
      @NonNull LimitHeightLinearLayout historyFlexContainer, @NonNull TextView historyTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull PieceListBinding2 pieceList,
      @NonNull RecyclerView playedGameList, @NonNull TextView playedGameTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.containerHistoryTitle = containerHistoryTitle;
    this.containerSearchDefault = containerSearchDefault;
    this.etSearch = etSearch;
    this.historyClear = historyClear;
    this.historyFlex = historyFlex;
    this.historyFlexContainer = historyFlexContainer;
    this.historyTitle = historyTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.pieceList = pieceList;
    this.playedGameList = playedGameList;
    this.playedGameTitle = playedGameTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameForAmwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameForAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // attaching stays with the check below.
    View root = inflater.inflate(R.layout.fragment_search_game_for_amway, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameForAmwayBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so it names the missing view when the block is left
    // early.
    int id;
    // Lookups run top to bottom and any null result breaks out to the throw below; a found view of
    // the wrong class fails its cast with a ClassCastException instead.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container_history_title;
      ConstraintLayout containerHistoryTitle = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (containerHistoryTitle == null) {
        break missingId;
      }

      id = R.id.container_search_default;
      LinearLayout containerSearchDefault = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (containerSearchDefault == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) ViewFinder.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_clear;
      TextView historyClear = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_flex;
      FlexboxLayout historyFlex = (FlexboxLayout) ViewFinder.findChildViewById(rootView, id);
      if (historyFlex == null) {
        break missingId;
      }

      id = R.id.history_flex_container;
      LimitHeightLinearLayout historyFlexContainer = (LimitHeightLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (historyFlexContainer == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.piece_list;
      // Fetched as a plain View, which PieceListBinding2.bind wraps in its own binding next.
      View pieceList = ViewFinder.findChildViewById(rootView, id);
      if (pieceList == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      PieceListBinding2 binding_pieceList = PieceListBinding2.bind(pieceList);

      id = R.id.played_game_list;
      RecyclerView playedGameList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (playedGameList == null) {
        break missingId;
      }

      id = R.id.played_game_title;
      TextView playedGameTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (playedGameTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws a
      // ClassCastException even after all thirteen lookups succeeded.
      return new SearchGameForAmwayBinding((LinearLayout) rootView, btnSearch,
          containerHistoryTitle, containerSearchDefault, etSearch, historyClear, historyFlex,
          historyFlexContainer, historyTitle, ivBack, ivClear, binding_pieceList, playedGameList,
          playedGameTitle);
    }
    // Turns the last tried id into its resource name for the message, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
