/*
 * Wraps the download-manager layout, whose FrameLayout root contains one included list piece. bind
 * finds that piece by ID, binds it with PieceListBinding2, and exposes the result under two field
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class FragmentDownloadManagerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PieceListBinding2 pieceList;

  /** The included list under the name the installed-games tab uses. */
  @NonNull
  public final PieceListBinding2 listLayout;

  private FragmentDownloadManagerBinding(@NonNull FrameLayout rootView,
      @NonNull PieceListBinding2 pieceList) {
    this.rootView = rootView;
    this.pieceList = pieceList;
    // Both fields point to the same binding object, so views reached through either field are the
    // same views.
    this.listLayout = pieceList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View pieceList = ViewFinder.findChildView(rootView, R.id.piece_list);
      if (pieceList == null) {
        // id is only assigned on failure because there is a single lookup to report.
        id = R.id.piece_list;
        break missingId;
      }
      // The nested bind can throw its own missing-view exception if the piece lacks required
      // children.
      PieceListBinding2 binding_pieceList = PieceListBinding2.bind(pieceList);

      return new FragmentDownloadManagerBinding((FrameLayout) rootView, binding_pieceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
