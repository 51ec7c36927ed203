/*
 * Abstract data-binding base for a layout with a divider, avatar and cover images, and name and
 * time texts. It holds three bound values: an Atlas as user info, a String title and a Topic.
 * Subclasses set these through the abstract setters, and the getters return them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.Atlas;
import app.model.Topic;

public abstract class UserAvatarBinding extends ViewDataBinding {

    protected UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull android.view.View viewDivider, @NonNull com.google.android.material.imageview.ShapeableImageView ivAvatar, @NonNull com.google.android.material.imageview.ShapeableImageView ivCover, @NonNull com.gh.zqzs.common.widget.CustomPainSizeTextView tvName, @NonNull com.gh.zqzs.common.widget.CustomPainSizeTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTime = tvTime;

    }

    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivCover;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvName;
    @NonNull
    public final com.gh.zqzs.common.widget.CustomPainSizeTextView tvTime;
    /**
     * All three values stay null until the matching subclass setter assigns them; this class never
     * writes them.
     */
    protected Atlas mUserInfo;
    protected String mTitle;
    /**
     * The setter and getter for this field are named setContent and getContent, not after the
     * field itself.
     */
    protected Topic mGameSpec;
    public abstract void setUserInfo(Atlas userInfo);
    public abstract void setTitle(String title);
    public abstract void setContent(Topic gameSpec);

    public Atlas getUserInfo() {
        return mUserInfo;
    }

    public String getTitle() {
        return mTitle;
    }

    public Topic getContent() {
        return mGameSpec;
    }
}
