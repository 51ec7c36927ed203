/*
 * Declares the views of layout item_message and the Message they show, with the binding logic in a
 * subclass that supplies setCommentModel. setMessage and getMessage are a second name for the same
 * value: setMessage forwards to setCommentModel, and both getters return the one field. Callers
 * using either name therefore see the same state. inflate and bind go through DataBindingUtil and
 * cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import model.Message;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_message (a message: who liked or replied to a comment, and the comment): the
 * views its callers and its Impl use.
 */
public abstract class ItemCommentLikeBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView operateIcon;
    @NonNull
    public final ImageView officialBadge;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View divider;

    /**
     * Holds the Message under the name comment; the subclass's setCommentModel writes it and both
     * getters read it.
     */
    @Nullable
    protected Message comment;

    /**
     * The subclass passes the views in this order from its slot array.
     */
    protected ItemCommentLikeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView operateIcon, ImageView officialBadge, TextView commentText, TextView nicknameText, TextView tvOriginal, TextView tvTime, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operateIcon = operateIcon;
        this.officialBadge = officialBadge;
        this.commentText = commentText;
        this.nicknameText = nicknameText;
        this.tvOriginal = tvOriginal;
        this.tvTime = tvTime;
        this.divider = divider;
    }

    /**
     * Implementations store the message and queue a rebind.
     */
    public abstract void setCommentModel(@Nullable Message commentModel);

    @Nullable
    public Message getCommentModel() {
        return comment;
    }

    @NonNull
    public static ItemCommentLikeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot);
    }

    @NonNull
    public static ItemCommentLikeBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must have been inflated from item_message, since the result is cast to this type.
     */
    public static ItemCommentLikeBindingBase bind(@NonNull View view) {
        return (ItemCommentLikeBindingBase) bind(null, view, R.layout.item_message);
    }

    /** The message, under the name the message list gives it. */
    public void setMessage(@Nullable Message message) {
        // Forwards rather than writing the field, so the subclass's dirty marking and rebind still
        // happen.
        setCommentModel(message);
    }

    @Nullable
    public Message getMessage() {
        // Returns the same field as getCommentModel.
        return comment;
    }
}
