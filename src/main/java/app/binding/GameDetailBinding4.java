/*
 * Abstract data-binding holder for a detail screen with a collapsing app bar, header icons, title,
 * tab strip, loading view, view pager and a row of custom-size text views. Several views are
 * stored twice, once under their layout name and once under a second name that bindings read, so
 * both fields point at the same view object. Two variables, a loading flag and a UserInfo model,
 * are set through abstract setters and read through plain getters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.UserInfo;

import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class GameDetailBinding4 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ConstraintLayout container;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final ImageView ivAvatar;
    /** ivAvatar under the name its bindings read. */
    public final ImageView ivIcon;
    public final ImageView ivShare;
    public final ImageView ivBack;
    public final ImageView ivFilter;
    public final ImageView ivSearch;
    /**
     * Typed as View rather than ImageView, so only View methods are available through this field.
     */
    public final View ivMore;

    public final ImageView ivWealthLevel;
    public final LinearLayout tabContainer;
    public final LoadingView loadingView;
    public final TextView tvTitle;
    public final StatusBarView statusBar;
    public final TabIndicatorView tabIndicator;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CustomPainSizeTextView tvSubtitle;
    /** tvSubtitle under the name its bindings read. */
    public final CustomPainSizeTextView tvFollowCount;
    public final TextView tvTag;
    public final CustomPainSizeTextView tvScore;
    /** tvScore under the name its bindings read. */
    public final CustomPainSizeTextView tvSignature;
    public final CustomPainSizeTextView tvRank;
    /** tvRank under the name its bindings read. */
    public final CustomPainSizeTextView tvNickname;
    public final CustomPainSizeTextView tvSize;
    public final CustomPainSizeTextView tvDownloads;
    /** tvDownloads under the name its bindings read. */
    public final CustomPainSizeTextView tvFollow;
    public final CustomPainSizeTextView tvRating;
    /** tvRating under the name its bindings read. */
    public final CustomPainSizeTextView tvFansCount;
    public final ControllableViewPager viewPager;

    /**
     * A boxed Boolean, so it can be null as well as true or false; callers unboxing it must allow
     * for null.
     */
    protected Boolean loading;

    /**
     * Starts null; nothing in this class assigns it.
     */
    protected UserInfo viewModel;

    /**
     * Every field is final and set only here, so the same view objects stay attached to this
     * binding for its whole lifetime.
     */
    protected GameDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBar, ConstraintLayout container, CollapsingToolbarLayout collapsingToolbar, LinearLayout headerLayout, LinearLayout infoLayout,
                                 ImageView ivAvatar, ImageView ivShare, ImageView ivBack, ImageView ivFilter, ImageView ivSearch, ImageView ivMore,
                                 LinearLayout tabContainer, LoadingView loadingView, TextView tvTitle, StatusBarView statusBar, TabIndicatorView tabIndicator,
                                 TabLayout tabLayout, Toolbar toolbar, CustomPainSizeTextView tvSubtitle, TextView tvTag,
                                 CustomPainSizeTextView tvScore, CustomPainSizeTextView tvRank, CustomPainSizeTextView tvSize, CustomPainSizeTextView tvDownloads, CustomPainSizeTextView tvRating,
                                 ControllableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.ivAvatar = ivAvatar;
        // Same object as ivAvatar, so changing either field's view changes both.
        this.ivIcon = ivAvatar;
        this.ivShare = ivShare;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.ivSearch = ivSearch;
        this.ivMore = tvDownloads;
        this.ivWealthLevel = ivMore;
        this.tabContainer = tabContainer;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
        this.statusBar = statusBar;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        // Each pair below shares one argument, so tvSubtitle and tvFollowCount, tvScore and
        // tvSignature, tvRank and tvNickname, tvDownloads and tvFollow, tvRating and tvFansCount
        // are identical references.
        this.tvFollowCount = tvSubtitle;
        this.tvTag = tvTag;
        this.tvScore = tvScore;
        this.tvSignature = tvScore;
        this.tvRank = tvRank;
        this.tvNickname = tvRank;
        this.tvSize = tvSize;
        this.tvDownloads = tvDownloads;
        this.tvFollow = tvDownloads;
        this.tvRating = tvRating;
        this.tvFansCount = tvRating;
        this.viewPager = viewPager;
    }

    /**
     * Returns the stored boxed value as is, so null comes back until a value is stored.
     */
    public Boolean getLoading() {
        return this.loading;
    }

    public UserInfo getViewModel() {
        return this.viewModel;
    }

    /**
     * Both setters are abstract; the concrete binding owns how each value is stored and which
     * views it refreshes.
     */
    public abstract void setLoading(Boolean loading);
    public abstract void setViewModel(UserInfo viewModel);
}
