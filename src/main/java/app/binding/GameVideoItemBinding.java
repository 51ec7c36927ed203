/*
 * Abstract data-binding holder for a game video card: a discount tag, cover image, tag and
 * screenshot rows, content area, name and size texts, a card view and a video player, plus an
 * included icon piece. Three views and the included binding are also stored under second names
 * that bindings read. The Topic variable is set through the abstract setGame and read through
 * getGame.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Topic;

import cn.jzvd.JzvdStd;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GameVideoItemBinding extends ViewDataBinding {

    /**
     * Public final fields are assigned once in the constructor and never replaced.
     */
    public final DiscountTagView tagView;
    public final LinearLayout layoutBottom;
    /** layoutBottom under the name its bindings read. */
    public final LinearLayout iconContainer;
    public final TagItemBinding layoutHeader;
    /** layoutHeader under the name its bindings read. */
    public final TagItemBinding pieceGameIcon;
    public final ShapeableImageView ivCover;
    /** ivCover under the name its bindings read. */
    public final ShapeableImageView ivHorizontalIcon;
    public final LinearLayout layoutTags;
    /**
     * A custom linear layout holding the screenshot views, kept separate from the tag row above
     * it.
     */
    public final ShrinkWrapLinearLayout layoutScreenshots;
    public final LinearLayout layoutContent;
    public final TextView tvName;
    public final CustomPainSizeTextView tvSize;
    /** tvSize under the name its bindings read. */
    public final CustomPainSizeTextView tvTags;
    public final CardView cardView;
    /**
     * The video player view, reached directly so callers can control playback outside the binding.
     */
    public final JzvdStd videoPlayer;

    /**
     * No code here assigns it, so getGame returns null until a value is stored.
     */
    protected Topic game;

    /**
     * The four alias fields take the same arguments as layoutBottom, layoutHeader, ivCover and
     * tvSize, so each pair is one object.
     */
    protected GameVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   DiscountTagView tagView, LinearLayout layoutBottom, TagItemBinding layoutHeader,
                                   ShapeableImageView ivCover, LinearLayout layoutTags, ShrinkWrapLinearLayout layoutScreenshots,
                                   LinearLayout layoutContent, TextView tvName, CustomPainSizeTextView tvSize,
                                   CardView cardView, JzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.layoutBottom = layoutBottom;
        this.iconContainer = layoutBottom;
        this.layoutHeader = layoutHeader;
        this.pieceGameIcon = layoutHeader;
        this.ivCover = ivCover;
        this.ivHorizontalIcon = ivCover;
        this.layoutTags = layoutTags;
        this.layoutScreenshots = layoutScreenshots;
        this.layoutContent = layoutContent;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTags = tvSize;
        this.cardView = cardView;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Abstract, so the concrete binding decides which of these views react when the topic changes.
     */
    public abstract void setGame(Topic game);

    public Topic getGame() {
        return game;
    }
}
