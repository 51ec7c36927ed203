/*
 * Holds typed references to the views of the fragment_amway_wall layout: an ImageView with the
 * btn_search_game id and an included piece_list view, which is wrapped in its own
 * PieceListBinding2. Both inflate overloads inflate the layout detached, add it to the parent only
 * on request, and hand the root to bind. bind looks up each required child by id and throws a
 * NullPointerException that names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class AmwayWallBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSearchGame;

  @NonNull
  public final PieceListBinding2 pieceList;

  private AmwayWallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSearchGame,
      @NonNull PieceListBinding2 pieceList) {
    this.rootView = rootView;
    this.btnSearchGame = btnSearchGame;
    this.pieceList = pieceList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmwayWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmwayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, so bind never receives the
    // parent; attaching is done by hand below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_amway_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmwayWallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.btn_search_game;
      ImageView btnSearchGame = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchGame == null) {
        break missingId;
      }

      id = R.id.piece_list;
      View picelist = ViewBindings.findChildViewById(rootView, id);
      if (picelist == null) {
        break missingId;
      }
      // The included view is bound through its own binding class, so that class checks the
      // included layout's children.
      PieceListBinding2 pieceList = PieceListBinding2.bind(picelist);

      // The cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new AmwayWallBinding((RelativeLayout) rootView, btnSearchGame, pieceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
