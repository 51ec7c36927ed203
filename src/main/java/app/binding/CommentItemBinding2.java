/*
 * Abstract binding for a comment row that holds the avatar, name container, name, time, content,
 * reply and divider views, plus a UserItem that subclasses bind through setUserItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.UserItem;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CommentItemBinding2 extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final TextView contentText;

    public final View divider;

    public final LinearLayout nameAndTagContainer;

    public final TextView nameText;

    public final TextView replyText;

    public final TextView timeText;

    protected UserItem userItem;

    protected CommentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout nameAndTagContainer
        , ShapeableImageView avatarImage
        , TextView nameText
        , TextView timeText
        , TextView contentText
        , TextView replyText
        , View divider
    ) {
        // The views are stored exactly as passed, with no null checks, and the local field count
        // goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameAndTagContainer = nameAndTagContainer;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.replyText = replyText;
        this.divider = divider;
    }

    /**
     * getUserItem only returns the protected userItem field, so it stays null until an
     * implementation stores the item there.
     */
    public abstract void setUserItem(UserItem userItem);


    public UserItem getUserItem() {
        return userItem;
    }
}
