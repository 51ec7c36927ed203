package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Tag;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding for the piece_game_icon include; parents push values through the setters below.
 */
public abstract class TagItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivBadge;

  @NonNull
  public final ImageView ivLevel;

  protected Tag mTag;

  protected String mName;

  protected String mSubtitle;

  /**
   * Boxed so a null rating can be passed; parents pass a dimension read from resources.
   */
  protected Float mRating;

  protected String mDescription;

  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivIcon, ShapeableImageView ivBadge, ImageView ivLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivBadge = ivBadge;
    this.ivLevel = ivLevel;
  }

  public abstract void setName(@Nullable String Name);

  public abstract void setSubtitle(@Nullable String Subtitle);

  public abstract void setRating(@Nullable Float Rating);

  public abstract void setDescription(@Nullable String Description);

  /**
   * Shares its name with View.setTag but takes a Tag model, so it is a different method from the
   * view's own tag.
   */
  public abstract void setTag(@Nullable Tag Tag);
}
