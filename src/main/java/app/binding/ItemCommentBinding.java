/*
 * Declares the views of layout item_comment and the Comment they show, leaving the binding logic
 * to a subclass that supplies setComment. The constructor takes the views in a fixed order from
 * that subclass. inflate and bind go through DataBindingUtil, which builds the subclass for the
 * layout, and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Comment;
import com.gh.zqzs.common.widget.ExpendTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_comment (a game comment with its author's badges, likes and replies): the
 * views its callers and its Impl use.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
    /**
     * The views are public and final so adapters can set badges, levels and click handlers
     * directly; none of them is bound from the comment here.
     */
    @NonNull
    public final ImageView officialTag;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView ivExperienceLevel;
    @NonNull
    public final ImageView ivWealthLevel;
    @NonNull
    public final TextView tvDeviceModel;
    @NonNull
    public final ImageView ivExcellentSymbol;
    @NonNull
    public final ExpendTextView contentText;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final LinearLayout replyContainer;
    @NonNull
    public final TextView moreReplies;

    /**
     * Read by the subclass in its binding pass and written only through setComment.
     */
    @Nullable
    protected Comment mComment;

    /**
     * Each view argument must be the layout's view for that role, since the subclass casts them
     * out of its slot array.
     */
    protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView officialTag, TextView nameText, ImageView ivExperienceLevel, ImageView ivWealthLevel, TextView tvDeviceModel, ImageView ivExcellentSymbol, ExpendTextView contentText, TextView tvTime, TextView tvLike, LinearLayout replyContainer, TextView moreReplies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.officialTag = officialTag;
        this.nameText = nameText;
        this.ivExperienceLevel = ivExperienceLevel;
        this.ivWealthLevel = ivWealthLevel;
        this.tvDeviceModel = tvDeviceModel;
        this.ivExcellentSymbol = ivExcellentSymbol;
        this.contentText = contentText;
        this.tvTime = tvTime;
        this.tvLike = tvLike;
        this.replyContainer = replyContainer;
        this.moreReplies = moreReplies;
    }

    /**
     * An implementation stores the comment, marks itself dirty and requests a rebind, so the views
     * change on the next pass, not at once.
     */
    public abstract void setComment(@Nullable Comment comment);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    /**
     * With attachToRoot false the view gets root's layout params but is not added; the caller adds
     * it, as a list adapter does.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot);
    }

    /**
     * With no parent, the inflated root gets no layout params from one.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must have been inflated from item_comment, since the result is cast to this type.
     */
    public static ItemCommentBinding bind(@NonNull View view) {
        return (ItemCommentBinding) bind(null, view, R.layout.item_comment);
    }
}
