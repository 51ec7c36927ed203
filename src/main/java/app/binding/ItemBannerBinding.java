package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Rotation;
import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Base binding for a banner item that shows a Rotation. It holds the image, divider and title
 * views, and offers bind helpers that attach the item_banner binding to a view that is already
 * inflated.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {

  public final ImageView bannerImage;

  public final View divider;

  public final TextView title;

  protected Rotation mViewModel;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setViewModel(Rotation viewModel);

  public static ItemBannerBinding bind(View view) {
    // Uses the app-wide default binding component when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemBannerBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_banner, since ViewDataBinding.bind picks
    // the binding class from that layout id.
    return (ItemBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_banner);
  }

    public Rotation getViewModel() {
        return mViewModel;
    }
}
