/*
 * Declares a data-binding base for a topic item with four views and one bindable Topic. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with the item_lannelia_topic layout; the
 * shorter one supplies the default binding component. The alias fields are assigned from the same
 * constructor arguments, so each pair never diverges.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.android.material.imageview.ShapeableImageView;
import app.model.Topic;

public abstract class ItemLanneliaTopicBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Topic topic;

  /** actionLayout and coverImage under the names ShapeTextItemBinding reads. */
  public final RelativeLayout layoutTop;

  public final ShapeableImageView ivCover;

  protected ItemLanneliaTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RelativeLayout actionLayout, ShapeableImageView coverImage,
      TextView titleText) {
    // Views arrive already resolved from the subclass; this constructor only stores them and their
    // aliases.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionLayout = actionLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.layoutTop = actionLayout;
    this.ivCover = coverImage;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @NonNull
  public static ItemLanneliaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns the component set globally through DataBindingUtil, which may be
    // null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanneliaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is passed straight through, so the inflater
    // performs any attaching itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lannelia_topic, parent, attachToParent, component);
  }

    /**
     * Returns null until a subclass's setTopic has stored a value.
     */
    public Topic getTopic() {
        return topic;
    }
}
