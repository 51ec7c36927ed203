/*
 * Abstract holder for the banner and atlas item layout. It keeps the two images and the title and
 * subtitle texts, plus Topic, Atlas and title-string model fields that subclasses fill, the first
 * two through the abstract setters. inflate goes through ViewDataBinding.inflateInternal with a
 * binding component and returns the concrete subclass behind this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBannerAtlasBinding extends ViewDataBinding {
  protected app.model.Topic mBannerItem;
  protected app.model.Atlas mAtlasItem;
  /**
   * Has no setter or getter in this class; only subclasses can write it.
   */
  protected String mTitleText;

  @NonNull
  public final View rootView;

  @NonNull
  public final ShapeableImageView ivBannerLeft;

  @NonNull
  public final ShapeableImageView ivBannerRight;

  @NonNull
  public final CustomPainSizeTextView tvBannerTitle;

  @NonNull
  public final CustomPainSizeTextView tvBannerSubtitle;

  protected ItemBannerAtlasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ShapeableImageView ivBannerLeft, ShapeableImageView ivBannerRight,
      CustomPainSizeTextView tvBannerTitle, CustomPainSizeTextView tvBannerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivBannerLeft = ivBannerLeft;
    this.ivBannerRight = ivBannerRight;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerSubtitle = tvBannerSubtitle;
  }

  public abstract void setBannerItem(@Nullable app.model.Topic bannerItem);

  public abstract void setAtlasItem(@Nullable app.model.Atlas atlasItem);

  @NonNull
  public static ItemBannerAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component currently set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to be bound to a subclass of this class.
    return (ItemBannerAtlasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_atlas, root, attachToRoot, component);
  }

    /**
     * Returns whatever the subclass setter last stored, which is null until a banner item has been
     * set.
     */
    public app.model.Topic getBannerItem() {
        return mBannerItem;
    }

    public app.model.Atlas getAtlasItem() {
        return mAtlasItem;
    }
}
