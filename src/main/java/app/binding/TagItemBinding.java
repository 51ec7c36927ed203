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

  /** The variables and views under the names GameIconBinding binds them by. */
  protected Float rating;
  protected Tag tag;
  protected String name;
  protected String description;
  protected String frame;
  public final ShapeableImageView layoutImage;
  public final ShapeableImageView rootFrameLayout;
  public final ImageView prefix;

  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivIcon, ShapeableImageView ivBadge, ImageView ivLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivBadge = ivBadge;
    this.ivLevel = ivLevel;
    this.layoutImage = ivIcon;
    this.rootFrameLayout = ivBadge;
    this.prefix = ivLevel;
  }

  public abstract void setName(@Nullable String Name);

  public void setSubtitle(@Nullable String Subtitle) {
    setFrame(Subtitle);
  }

  /** The frame image over the icon; setSubtitle sets it too. */
  public abstract void setFrame(@Nullable String frame);

  public abstract void setRating(@Nullable Float Rating);

  /** The icon's corner radius is what setRating binds, as the purchase and recycle rows name it. */
  public void setIconRadius(@Nullable Float radius) {
    setRating(radius);
  }

  public void setRadius(@Nullable Float radius) {
    setRating(radius);
  }

  /** The icon, original icon and frame as the recycle-record row (QuavaRiaHeaderBinding) sets them. */
  public void setIcon(@Nullable String icon) {
    setName(icon);
  }

  public void setOriginalIcon(@Nullable String originalIcon) {
    setDescription(originalIcon);
  }

  public void setIconFrame(@Nullable String iconFrame) {
    setFrame(iconFrame);
  }

  /** The corner mark over the icon is the frame slot, as the download rows bind it. */
  public void setCornerMark(@Nullable String cornerMark) {
    setFrame(cornerMark);
  }

  public abstract void setDescription(@Nullable String Description);

  /**
   * The icon's mark and tag as the game rows (GameItemBinding, ItemGameBinding) name them;
   * GameItemBinding sets its original icon in the name slot (setIconFrame) first, so its mark goes
   * to the description slot and leaves that icon to be loaded.
   */
  public void setIconMark(@Nullable String iconMark) {
    setDescription(iconMark);
  }

  public void setIconBadge(@Nullable String iconBadge) {
    setCornerMark(iconBadge);
  }

  public void setIconTag(@Nullable Tag tag) {
    setTag(tag);
  }

  /**
   * Shares its name with View.setTag but takes a Tag model, so it is a different method from the
   * view's own tag.
   */
  public abstract void setTag(@Nullable Tag Tag);

    public String getName() {
        return mName;
    }

    public String getFrame() {
        return frame;
    }

    public Float getRating() {
        return mRating;
    }

    public String getDescription() {
        return mDescription;
    }

    public Tag getTag() {
        return mTag;
    }
}
