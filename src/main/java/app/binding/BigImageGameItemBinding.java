/*
 * Declares the typed view references and the Topic variable for the big-image game list item,
 * leaving the binding logic to a subclass that implements setItem. Callers get an instance through
 * inflate, which inflates item_lannelia_big_image_game via ViewDataBinding.inflateInternal and
 * casts the result to this type. The constructor only stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.Topic;

import cn.jzvd.JzvdStd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BigImageGameItemBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final CustomPainSizeTextView priceText;
    @NonNull
    public final CardView coverCard;
    public final JzvdStd videoPlayer;
    public final DiscountTagView discountTag;
    public final ShapeableImageView coverImage;
    public final LinearLayout contentLayout;
    public final ShrinkWrapLinearLayout tagContainer;
    public final LinearLayout tagsLayout;
    /**
     * Binding of an included layout, unlike the other fields, which are plain views.
     */
    public final TagItemBinding gameIcon;

    /**
     * Holds the bound Topic; only subclasses assign it, and getItem reads it back.
     */
    protected Topic item;

    /**
     * Implemented by a subclass; the parameter is annotated nullable, so implementations must
     * accept a null Topic.
     */
    public abstract void setItem(@Nullable Topic item);

    protected BigImageGameItemBinding(Object bindingComponent,
                                      View rootView,
                                      int typeField,
                                      DiscountTagView discountTag,
                                      LinearLayout tagsLayout,
                                      TagItemBinding gameIcon,
                                      ShapeableImageView coverImage,
                                      LinearLayout contentLayout,
                                      ShrinkWrapLinearLayout tagContainer,
                                      LinearLayout bottomLayout,
                                      TextView titleText,
                                      CustomPainSizeTextView priceText,
                                      CardView coverCard,
                                      JzvdStd videoPlayer) {
        // typeField goes straight to ViewDataBinding as its third constructor argument, the local
        // field count.
        super(bindingComponent, rootView, typeField);
        this.discountTag = discountTag;
        this.tagsLayout = tagsLayout;
        this.gameIcon = gameIcon;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.tagContainer = tagContainer;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.coverCard = coverCard;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; attachItem true adds the
     * inflated root to viewGroup, while with a null viewGroup there is no parent to attach to.
     */
    public static BigImageGameItemBinding inflate(@NonNull LayoutInflater layoutInflater1,
                                                  @Nullable ViewGroup viewGroup, boolean attachItem) {
        return inflate(layoutInflater1, viewGroup, attachItem, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BigImageGameItemBinding inflate(@NonNull LayoutInflater layoutInflater1,
                                                  @Nullable ViewGroup viewGroup, boolean attachItem, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it; the cast
        // assumes that binding extends this class.
        return (BigImageGameItemBinding) ViewDataBinding.inflateInternal(layoutInflater1,
                R.layout.item_lannelia_big_image_game,
                viewGroup,
                attachItem,
                component);
    }

    /**
     * Returns null until a subclass has assigned item.
     */
    public Topic getItem() {
        return item;
    }
}
