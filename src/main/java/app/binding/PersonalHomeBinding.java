/*
 * Binds a user profile screen from two inputs, a UserInfo and a loading flag. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings copies and clears the bits, then
 * updates the avatar and profile texts when the user or everything changed (mask 5). It updates
 * the follow button when any input changed (mask 7). The button's text and background depend on
 * the loading flag and the user's follow state together, so a change to either one recomputes it.
 * Most mapped views are looked up by ID only and are not updated here.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.adapter.ViewBindingAdapters;
import app.compat.DrawableUtils;
import app.model.UserInfo;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class PersonalHomeBinding extends GameDetailBinding4 {

    /**
     * No included layouts, so hasPendingBindings and invalidateAll have no child binding to
     * forward to.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    // bit 1: view model, bit 2: loading, bit 4: invalidate all
    private long mDirtyFlags;

    private final RelativeLayout rootLayout;

    private final CoordinatorLayout coordinatorLayout;

    public PersonalHomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 28 slots: 0 is the root, 1 to 7 are views tagged for binding, and 8 to
        // 27 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PersonalHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[8], (ConstraintLayout) bindings[20], (CollapsingToolbarLayout) bindings[9], (LinearLayout) bindings[15], (LinearLayout) bindings[14], (ImageView) bindings[2], (ImageView) bindings[19], (ImageView) bindings[12], (ImageView) bindings[21], (ImageView) bindings[10], (ImageView) bindings[13], (LinearLayout) bindings[16], (LoadingView) bindings[26], (TextView) bindings[22], (StatusBarView) bindings[11], (TabIndicatorView) bindings[24], (TabLayout) bindings[23], (Toolbar) bindings[18], (CustomPainSizeTextView) bindings[5], (TextView) bindings[27], (CustomPainSizeTextView) bindings[7], (CustomPainSizeTextView) bindings[6], (CustomPainSizeTextView) bindings[17], (CustomPainSizeTextView) bindings[3], (CustomPainSizeTextView) bindings[4], (ControllableViewPager) bindings[25]);
        // The -1 is replaced by 4 in invalidateAll, so the first pass binds both the profile block
        // and the button.
        this.mDirtyFlags = -1;
        this.ivIcon.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag((Object) null);
        this.tvFollow.setTag((Object) null);
        this.tvFansCount.setTag((Object) null);
        this.tvFollowCount.setTag((Object) null);
        this.tvNickname.setTag((Object) null);
        this.tvSignature.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 meets both masks 5 and 7, so it covers what bits 1 and 2 would each trigger.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(UserInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 rebinds the profile block and, through mask 7, the follow button as well.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 2 alone reaches only the follow button; the profile texts stay as they are.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that races with this pass sets its bit
            // again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserInfo viewModel = this.viewModel;
        Boolean loading = this.loading;
        boolean userInfoIsFollow = false;
        String userCenterDescribe;
        boolean userCenterDescribeEmpty;
        String fansText;
        boolean loadingValue;
        boolean notLoading;
        String followText;
        String nickname;
        String icon;
        // Any change (mask 7) recomputes the button inputs; the profile values inside are read
        // only for mask 5.
        if ((dirtyFlags & 7) != 0) {
            long viewModelFlags = dirtyFlags & 5;
            if (viewModelFlags != 0) {
                Integer followCount;
                Integer fansCount;
                if (viewModel != null) {
                    followCount = viewModel.getFollow();
                    nickname = viewModel.getNickname();
                    userCenterDescribe = viewModel.getIntroduction();
                    fansCount = viewModel.getFans();
                    icon = viewModel.getIcon();
                } else {
                    followCount = null;
                    nickname = null;
                    userCenterDescribe = null;
                    fansCount = null;
                    icon = null;
                }
                // Counts are shown through Integer.toString; a null count gives null text, not
                // "0".
                followText = followCount != null ? followCount.toString() : null;
                // A null introduction is not treated as empty and reaches tvSignature as null;
                // only "" switches to the default_signature_hint string below.
                if (userCenterDescribe != null) {
                    userCenterDescribeEmpty = userCenterDescribe.isEmpty();
                } else {
                    userCenterDescribeEmpty = false;
                }
                if (viewModelFlags != 0) {
                    if (userCenterDescribeEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                fansText = fansCount != null ? fansCount.toString() : null;
            } else {
                fansText = null;
                followText = null;
                nickname = null;
                userCenterDescribe = null;
                icon = null;
                userCenterDescribeEmpty = false;
            }
            // The follow state is read even when only loading changed, because the button depends
            // on it; a null user gives false.
            if (viewModel != null) {
                userInfoIsFollow = viewModel.isFollow();
            }
            if ((dirtyFlags & 4096) != 0) {
                if (userInfoIsFollow) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (userInfoIsFollow) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // safeUnbox turns a null loading flag into false, so an unset flag behaves like not
            // loading.
            loadingValue = ViewDataBinding.safeUnbox(loading);
            notLoading = !loadingValue;
            if ((dirtyFlags & 7) != 0) {
                if (notLoading) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        } else {
            fansText = null;
            userCenterDescribe = null;
            followText = null;
            nickname = null;
            icon = null;
            loadingValue = false;
            notLoading = false;
            userCenterDescribeEmpty = false;
        }
        // Bit 4096 is set just above when not loading; the text is then the followed or add_follow
        // string, chosen by the follow state.
        String followButtonText = (dirtyFlags & 4096) != 0
                ? this.tvFollow.getResources().getString(userInfoIsFollow ? R.string.followed : R.string.add_follow)
                : null;
        long followFlags = dirtyFlags & 7;
        Drawable followBackground;
        if (followFlags != 0) {
            // loadingValue is reused here to mean "use the followed background": true when loading
            // or already following. Example: loading false and following false give
            // shape_follow_bg; loading true or following true give shape_followed_bg.
            if (userInfoIsFollow) {
                loadingValue = true;
            }
            if (followFlags != 0) {
                if (loadingValue) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            Context context;
            int backgroundResId;
            if (loadingValue) {
                context = this.tvFollow.getContext();
                backgroundResId = R.drawable.shape_followed_bg;
            } else {
                context = this.tvFollow.getContext();
                backgroundResId = R.drawable.shape_follow_bg;
            }
            followBackground = DrawableUtils.getDrawable(context, backgroundResId);
        } else {
            followBackground = null;
        }
        long viewModelFlags = dirtyFlags & 5;
        // Example: introduction "" shows default_signature_hint, "hi" shows "hi", and null shows
        // null.
        String signatureText = viewModelFlags != 0
                ? userCenterDescribeEmpty ? this.tvSignature.getResources().getString(R.string.default_signature_hint) : userCenterDescribe
                : null;
        long buttonFlags = dirtyFlags & 7;
        // While loading, the button shows the modify_info string instead of the follow text.
        // Example: loading true and following false give modify_info on the followed background.
        String buttonText = buttonFlags != 0
                ? notLoading ? followButtonText : this.tvFollow.getResources().getString(R.string.modify_info)
                : null;
        // Profile views update only on mask 5, so a change to loading alone leaves them untouched.
        if (viewModelFlags != 0) {
            BindingAdapters.loadImage(this.ivIcon, icon);
            // The whole UserInfo object, not one of its fields, is passed to setVisibleIfNotEmpty
            // for the coordinator layout.
            BindingAdapters.setVisibleIfNotEmpty(this.coordinatorLayout, viewModel);
            TextBindingAdapter.setText(this.tvFansCount, fansText);
            TextBindingAdapter.setText(this.tvFollowCount, followText);
            TextBindingAdapter.setText(this.tvNickname, nickname);
            TextBindingAdapter.setText(this.tvSignature, signatureText);
        }
        if (buttonFlags != 0) {
            // Background and text come from the same inputs in this pass and are applied together.
            ViewBindingAdapters.setBackground(this.tvFollow, followBackground);
            TextBindingAdapter.setText(this.tvFollow, buttonText);
        }
    }

    static {
        // Maps view IDs to slots 8 to 27 for views that are only referenced, such as app_bar,
        // toolbar, tablayout, viewpager and loading_view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.collasping_toolbar, 9);
        sViewsWithIds.put(R.id.iv_personal_bg, 10);
        sViewsWithIds.put(R.id.status_bar, 11);
        sViewsWithIds.put(R.id.iv_experience_level, 12);
        sViewsWithIds.put(R.id.iv_wealth_level, 13);
        sViewsWithIds.put(R.id.follow_container, 14);
        sViewsWithIds.put(R.id.fans_container, 15);
        sViewsWithIds.put(R.id.like_container, 16);
        sViewsWithIds.put(R.id.tv_liked_count, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.btn_notice, 20);
        sViewsWithIds.put(R.id.iv_notice, 21);
        sViewsWithIds.put(R.id.notice_red_dot, 22);
        sViewsWithIds.put(R.id.tablayout, 23);
        sViewsWithIds.put(R.id.tab_indicator, 24);
        sViewsWithIds.put(R.id.viewpager, 25);
        sViewsWithIds.put(R.id.loading_view, 26);
        sViewsWithIds.put(R.id.tv_error, 27);
    }
}
