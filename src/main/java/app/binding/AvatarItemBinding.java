/*
 * Data-binding base for an avatar row shown with an InviteInfo: it keeps the row's views, exposes
 * two of them under a second name each, and leaves applying the InviteInfo to a subclass's
 * setUserInfo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.InviteInfo;
import com.gh.zqzs.common.widget.CircleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView inviteButton;

  /**
   * Read back by getUserInfo. Nothing in this class assigns it, so it stays null unless a subclass
   * does.
   */
  protected InviteInfo mUserInfo;

  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View bgView, CircleImageView ivAvatar, ImageView ivBadge,
      TextView tvInviteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.tvInviteCount = tvInviteCount;
    // avatarView and inviteButton are the same objects as ivAvatar and tvInviteCount, not copies,
    // so a change made through either name reaches the one view.
    this.avatarView = ivAvatar;
    this.inviteButton = tvInviteCount;
  }

  public abstract void setUserInfo(@Nullable InviteInfo userInfo);

    public InviteInfo getUserInfo() {
        return mUserInfo;
    }
}
