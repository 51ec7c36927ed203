/*
 * Holds the game-icon view's three images: corner marks, the icon and a superscript. inflate adds
 * the layout's views into a required parent and then binds on that parent, so the stored root is
 * the parent itself. bind looks each image up by ID and throws naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGameIconBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView cornerMarks;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ImageView ivSuperscript;

  private ViewGameIconBinding(@NonNull View rootView, @NonNull ShapeableImageView cornerMarks,
      @NonNull ShapeableImageView gameIcon, @NonNull ImageView ivSuperscript) {
    this.rootView = rootView;
    this.cornerMarks = cornerMarks;
    this.gameIcon = gameIcon;
    this.ivSuperscript = ivSuperscript;
  }

  @NonNull
  public static ViewGameIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with an explicit
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why the lookups
    // below search parent.
    inflater.inflate(R.layout.view_game_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameIconBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.corner_marks;
      ShapeableImageView cornerMarks = (ShapeableImageView) ViewFinder.findChildView(rootView, R.id.corner_marks);
      if (cornerMarks == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ShapeableImageView gameIcon = (ShapeableImageView) ViewFinder.findChildView(rootView, R.id.game_icon);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_superscript;
      ImageView ivSuperscript = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_superscript);
      if (ivSuperscript == null) {
        break missingId;
      }

      // All three lookups succeeded; the parent becomes the stored root returned by getRoot.
      return new ViewGameIconBinding((View) rootView, cornerMarks, gameIcon, ivSuperscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
