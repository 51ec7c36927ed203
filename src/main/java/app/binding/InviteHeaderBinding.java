/*
 * Shows an InviteInfo's score and invited-user count as text in two TextViews of the invite
 * header; the other header views are mapped into the AvatarItemBinding parent. setUserInfo stores
 * the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads both ints when
 * either bit is set and converts them with String.valueOf. A null model therefore shows "0" in
 * both fields rather than leaving them empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import adapters.TextBindingAdapter;

public class InviteHeaderBinding extends AvatarItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  private final TextView tvFirstCount;
  @NonNull
  private final TextView tvSecondCount;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 are views found by ID; slots 1 and 2 are the tagged count views and slot 0 is
    // the root, so the array needs 8 entries.
    sViewsWithIds.put(R.id.iv_top_bg, 3);
    sViewsWithIds.put(R.id.center_container, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.tv_invite, 6);
    sViewsWithIds.put(R.id.iv__avatar, 7);
  }

  public InviteHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private InviteHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (View) bindings[5]
        , (CircleImageView) bindings[7]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        );
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.tvFirstCount = (TextView) bindings[1];
    this.tvFirstCount.setTag(null);
    this.tvSecondCount = (TextView) bindings[2];
    this.tvSecondCount.setTag(null);
    setRootTag(root);
    // initialize invalidate flag
    invalidateAll();
  }

  /**
   * Invalidates any flags that are currently set. It does the same for all dependencies.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; it falls inside the 0x3 mask, so both counts are rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a concurrent setUserInfo from being lost; its
      // bit triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String userInfoScoreJavaLangObjectNullUserInfoScore = null;
    java.lang.String userInfoInviteUserCount = null;
    // These defaults of 0 are what get displayed when the model is null.
    int userInfoScore = 0;
    int userInfoInviteUserCount1 = 0;

    app.model.InviteInfo userInfo = mUserInfo;
    if ((dirtyFlags & 0x3L) != 0) {

                if (userInfo != null) {
                    userInfoInviteUserCount1 = userInfo.getInviteUserCount();
                    userInfoScore = userInfo.getScore();
                }

                // For example, a score of 150 becomes "150", and a null model gives "0" for both
                // counts.
                userInfoScoreJavaLangObjectNullUserInfoScore = java.lang.String.valueOf(userInfoScore);
                userInfoInviteUserCount = java.lang.String.valueOf(userInfoInviteUserCount1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.tvFirstCount, userInfoScoreJavaLangObjectNullUserInfoScore);
        TextBindingAdapter.setText(this.tvSecondCount, userInfoInviteUserCount);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setUserInfo(@Nullable app.model.InviteInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 24 is the property ID sent to observers of this binding.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
