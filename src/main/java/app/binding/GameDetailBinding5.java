/*
 * Holds view references for a game detail screen, together with a Game view model. The protected
 * constructor stores each view parameter in a public final field. It then fills eight more fields
 * that are second names for views already held. setViewModel is abstract, so storing into
 * mViewModel and rebinding are left to subclasses. getViewModel returns whatever was stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import cn.jzvd.JzvdStd;

import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class GameDetailBinding5 extends ViewDataBinding {

    @Nullable
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @Nullable
    public final RelativeLayout rlHeader;

    @Nullable
    public final LinearLayout llTabs;

    @Nullable
    public final LinearLayout llLeft;

    @Nullable
    public final LinearLayout llRight;

    @Nullable
    public final TextView tvTitle;

    @Nullable
    public final View viewDivider;

    @Nullable
    public final TextView tvSubtitle;

    /**
     * This is the only nested binding among these fields, typed as TagItemBinding.
     */
    @Nullable
    public final TagItemBinding includeGameIcon;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivIcon3;

    @NonNull
    public final ImageView ivIcon4;

    @NonNull
    public final ImageView ivIcon5;

    @NonNull
    public final ImageView ivIcon6;

    @NonNull
    public final ConstraintLayout clBottom;

    @Nullable
    public final LinearLayout llBottom;

    @Nullable
    public final TextView tvProgressLabel;

    @Nullable
    public final ProgressView progressView;

    @Nullable
    public final LinearLayout llProgress;

    @Nullable
    public final RatingBar ratingBar;

    @Nullable
    public final LinearLayout llRating;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @Nullable
    public final TabLayout tabLayout;

    @Nullable
    public final LinearLayout llDescription;

    @Nullable
    public final LinearLayout llComment;

    @Nullable
    public final SuperTextView stvFirst;

    @Nullable
    public final SuperTextView stvSecond;

    @Nullable
    public final TextView tvScore;

    @Nullable
    public final TextView tvPrice;

    @Nullable
    public final TextView tvTime;

    @Nullable
    public final TextView tvCount;

    @Nullable
    public final TextView tvSize;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final CustomPainSizeTextView tvPainPrice;

    @NonNull
    public final CustomPainSizeTextView tvPainOriginal;

    @Nullable
    public final TextView tvAuthor;

    @Nullable
    public final TextView tvDeveloper;

    @Nullable
    public final MarqueeTextView tvMarquee;

    @Nullable
    public final TextView tvVersion;

    @NonNull
    public final CustomPainSizeTextView tvPainSize;

    @Nullable
    public final TextView tvDownloads;

    @Nullable
    public final TextView tvRating;

    @NonNull
    public final CustomPainSizeTextView tvPainCount;

    @Nullable
    public final FrameLayout flVideo;

    @NonNull
    public final JzvdStd videoPlayer;

    @NonNull
    public final ControllableViewPager viewPager;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * The same object as clToolbar, assigned from that parameter, which is why it is typed
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llDownload;

    /**
     * The same JzvdStd instance as videoPlayer.
     */
    @NonNull
    public final JzvdStd videoView;

    /**
     * toolbarTitle is assigned from stvSecond and toolbarSubTitle from stvFirst, so first and
     * second are crossed between the two sets of names.
     */
    @Nullable
    public final SuperTextView toolbarTitle;

    @Nullable
    public final SuperTextView toolbarSubTitle;

    /**
     * tvDownloadCount shares its view with tvTitle, and viewUpdateDot with tvSubtitle. Text set
     * through either name shows on the same view, and both can be null.
     */
    @Nullable
    public final TextView tvDownloadCount;

    @Nullable
    public final TextView viewUpdateDot;

    /**
     * The same view as viewDivider, and null whenever it is null.
     */
    @Nullable
    public final View downloadShadow;

    /**
     * The same view as tvProgressLabel.
     */
    @Nullable
    public final TextView tvDownloadState;

    /**
     * Null until a subclass stores a model. getViewModel reads it with no guard.
     */
    protected Game mViewModel;

    /**
     * Subclasses must pass the views in this parameter order. The eight alias fields are not
     * parameters; they are filled from matching parameters at the end.
     */
    protected GameDetailBinding5(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppBarLayout appBarLayout, final ImageView ivBack,
            final ConstraintLayout clToolbar, final CollapsingToolbarLayout collapsingToolbar,
            final RelativeLayout rlHeader, final LinearLayout llTabs, final LinearLayout llLeft,
            final LinearLayout llRight, final TextView tvTitle, final View viewDivider,
            final TextView tvSubtitle, final TagItemBinding includeGameIcon,
            final ConstraintLayout clInfo, final ImageView ivIcon1, final ImageView ivIcon2,
            final ImageView ivIcon3, final ImageView ivIcon4, final ImageView ivIcon5,
            final ImageView ivIcon6, final ConstraintLayout clBottom,
            final LinearLayout llBottom, final TextView tvProgressLabel,
            final ProgressView progressView, final LinearLayout llProgress,
            final RatingBar ratingBar, final LinearLayout llRating,
            final TabIndicatorView tabIndicator, final TabLayout tabLayout,
            final LinearLayout llDescription, final LinearLayout llComment,
            final SuperTextView stvFirst, final SuperTextView stvSecond, final TextView tvScore,
            final TextView tvPrice, final TextView tvTime, final TextView tvCount,
            final TextView tvSize, final TextView tvStatus,
            final CustomPainSizeTextView tvPainPrice,
            final CustomPainSizeTextView tvPainOriginal, final TextView tvAuthor,
            final TextView tvDeveloper, final MarqueeTextView tvMarquee, final TextView tvVersion,
            final CustomPainSizeTextView tvPainSize, final TextView tvDownloads,
            final TextView tvRating, final CustomPainSizeTextView tvPainCount,
            final FrameLayout flVideo, final JzvdStd videoPlayer, final ControllableViewPager viewPager,
            final ConstraintLayout clContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivBack = ivBack;
        this.clToolbar = clToolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.rlHeader = rlHeader;
        this.llTabs = llTabs;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.tvSubtitle = tvSubtitle;
        this.includeGameIcon = includeGameIcon;
        this.clInfo = clInfo;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.ivIcon6 = ivIcon6;
        this.clBottom = clBottom;
        this.llBottom = llBottom;
        this.tvProgressLabel = tvProgressLabel;
        this.progressView = progressView;
        this.llProgress = llProgress;
        this.ratingBar = ratingBar;
        this.llRating = llRating;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.llDescription = llDescription;
        this.llComment = llComment;
        this.stvFirst = stvFirst;
        this.stvSecond = stvSecond;
        this.tvScore = tvScore;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.tvSize = tvSize;
        this.tvStatus = tvStatus;
        this.tvPainPrice = tvPainPrice;
        this.tvPainOriginal = tvPainOriginal;
        this.tvAuthor = tvAuthor;
        this.tvDeveloper = tvDeveloper;
        this.tvMarquee = tvMarquee;
        this.tvVersion = tvVersion;
        this.tvPainSize = tvPainSize;
        this.tvDownloads = tvDownloads;
        this.tvRating = tvRating;
        this.tvPainCount = tvPainCount;
        this.flVideo = flVideo;
        this.videoPlayer = videoPlayer;
        this.viewPager = viewPager;
        this.clContent = clContent;
        // Aliases are set last from the parameters, so each equals its source field once
        // construction finishes.
        this.llDownload = clToolbar;
        this.videoView = videoPlayer;
        this.toolbarTitle = stvSecond;
        this.toolbarSubTitle = stvFirst;
        this.tvDownloadCount = tvTitle;
        this.viewUpdateDot = tvSubtitle;
        this.downloadShadow = viewDivider;
        this.tvDownloadState = tvProgressLabel;
    }

    public abstract void setViewModel(@Nullable Game viewModel);

    /**
     * Returns the model last stored in mViewModel, or null if none has been stored.
     */
    @Nullable
    public Game getViewModel() {
        return mViewModel;
    }
}
