/*
 * Binds a game object to a game detail layout. The constructor locates the views of a 60-slot
 * layout, passes most of them to the superclass, keeps the rest as private fields, and schedules a
 * first full bind. Pending work is tracked in the bit mask mDirtyFlags, which is shared under this
 * object's lock: setViewModel sets 0x2, invalidateAll sets 0x4, and executeBindings snapshots and
 * clears the mask before it writes texts, visibilities, margins and scales. A rank number above
 * zero switches the header between two sets of sizes. The included icon and loading bindings are
 * invalidated, checked and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import app.model.Game;
import app.model.GameVideo;
import app.model.Rank;
import app.util2.BindingAdapters;

public class GameDetailBinding6 extends GameDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 60 slots cover every view index used below: 0 to 15 for bound views and includes, 16
        // to 59 for views found only by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        // The piece_loading_view include inside the view at slot 0 is stored in slot 15, which the
        // constructor reads as loadingView.
        sIncludes.setIncludes(0, new String[]{"piece_loading_view"}, new int[]{15}, new int[]{
                R.layout.piece_loading_view});
        // The piece_game_icon include inside the LinearLayout at slot 3 lands in slot 14, which is
        // passed on as the icon binding.
        sIncludes.setIncludes(3, new String[]{"piece_game_icon"}, new int[]{14}, new int[]{
                R.layout.piece_game_icon});
        // Maps each view ID to the slot that mapBindings fills for it; the constructor casts each
        // slot to the type it expects, so an index here must stay in step with the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 16);
        sViewsWithIds.put(R.id.collasping_toolbar, 17);
        sViewsWithIds.put(R.id.root_container, 18);
        sViewsWithIds.put(R.id.video_view, 19);
        sViewsWithIds.put(R.id.container_game_info_center, 20);
        sViewsWithIds.put(R.id.tag_layout, 21);
        sViewsWithIds.put(R.id.tv_game_tag1, 22);
        sViewsWithIds.put(R.id.tv_game_tag2, 23);
        sViewsWithIds.put(R.id.tv_game_tag3, 24);
        sViewsWithIds.put(R.id.iv_game_tag_more, 25);
        sViewsWithIds.put(R.id.container_vellevan_time, 26);
        sViewsWithIds.put(R.id.tv_server_open_time, 27);
        sViewsWithIds.put(R.id.tv_server_open_description, 28);
        sViewsWithIds.put(R.id.iv_server_open_more, 29);
        sViewsWithIds.put(R.id.news_voucher_gift_container, 30);
        sViewsWithIds.put(R.id.news_container, 31);
        sViewsWithIds.put(R.id.tv_welfare_title, 32);
        sViewsWithIds.put(R.id.tv_welfare_hint, 33);
        sViewsWithIds.put(R.id.tv_welfare_tips, 34);
        sViewsWithIds.put(R.id.voucher_container, 35);
        sViewsWithIds.put(R.id.tv_voucher_title, 36);
        sViewsWithIds.put(R.id.tv_discount_money, 37);
        sViewsWithIds.put(R.id.tv_voucher_tips, 38);
        sViewsWithIds.put(R.id.gift_container, 39);
        sViewsWithIds.put(R.id.tv_dorsania_title, 40);
        sViewsWithIds.put(R.id.tv_dorsania_info, 41);
        sViewsWithIds.put(R.id.tv_dorsania_tips, 42);
        sViewsWithIds.put(R.id.toolbar, 43);
        sViewsWithIds.put(R.id.iv_back, 44);
        sViewsWithIds.put(R.id.toolbar_title, 45);
        sViewsWithIds.put(R.id.toolbar_sub_title, 46);
        sViewsWithIds.put(R.id.iv_search, 47);
        sViewsWithIds.put(R.id.iv_collect, 48);
        sViewsWithIds.put(R.id.btn_download, 49);
        sViewsWithIds.put(R.id.iv_download, 50);
        sViewsWithIds.put(R.id.download_red_dot, 51);
        sViewsWithIds.put(R.id.download_small_red_dot, 52);
        sViewsWithIds.put(R.id.tabLayout, 53);
        sViewsWithIds.put(R.id.tab_indicator, 54);
        sViewsWithIds.put(R.id.viewPager, 55);
        sViewsWithIds.put(R.id.btn_comment, 56);
        sViewsWithIds.put(R.id.progress_view, 57);
        sViewsWithIds.put(R.id.progress_gray_view, 58);
        sViewsWithIds.put(R.id.download_shadow, 59);
    }

    /**
     * Starts with every bit set, so the first check of any bit succeeds; invalidateAll in the
     * constructor replaces this with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout rootLayout;
    private final BaseLottieLoadingBinding loadingView;
    private final CustomPainSizeTextView gameNameText;
    private final MarqueeTextView gameTitleText;
    private final MarqueeTextView serverNameText;
    private final TextView discountText;
    private final ImageView gameIconView;

    public GameDetailBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns the slot array that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private GameDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for ViewDataBinding; the casts must match the view types
        // at each slot or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (android.widget.ImageView) bindings[56]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[51]
                , (android.view.View) bindings[59]
                , (android.widget.TextView) bindings[52]
                , (PieceGameIconBinding) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[58]
                , (com.gh.zqzs.common.widget.ProgressView) bindings[57]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RatingBar) bindings[9]
                , (android.widget.LinearLayout) bindings[18]
                , (com.gh.zqzs.common.widget.TabIndicatorView) bindings[54]
                , (com.google.android.material.tabs.TabLayout) bindings[53]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[43]
                , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[46]
                , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[45]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[40]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[8]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (com.gh.zqzs.common.widget.MarqueeTextView) bindings[4]
                , (android.widget.TextView) bindings[38]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[36]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[32]
                , (android.widget.FrameLayout) bindings[2]
                , (cn.jzvd.JzvdStd) bindings[19]
                , (com.gh.zqzs.common.widget.ControllableViewPager) bindings[55]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        );
        // Clears the tag that mapBindings used to locate these bound views, leaving it free for
        // other use.
        this.rlHeader.setTag(null);
        this.llTabs.setTag(null);
        // Registers the included icon binding as a child of this binding.
        this.setContainedBinding(this.includeGameIcon);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 15 holds the include declared in sIncludes, so it is a binding object rather than a
        // view.
        this.loadingView = (BaseLottieLoadingBinding) bindings[15];
        this.setContainedBinding(this.loadingView);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.gameNameText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[11];
        this.gameNameText.setTag(null);
        this.gameTitleText = (com.gh.zqzs.common.widget.MarqueeTextView) bindings[12];
        this.gameTitleText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[5];
        this.discountText.setTag(null);
        this.serverNameText = (com.gh.zqzs.common.widget.MarqueeTextView) bindings[6];
        this.serverNameText.setTag(null);
        this.gameIconView = (android.widget.ImageView) bindings[7];
        this.gameIconView.setTag(null);
        this.llProgress.setTag(null);
        this.ratingBar.setTag(null);
        this.tvPainOriginal.setTag(null);
        this.tvMarquee.setTag(null);
        this.flVideo.setTag(null);
        setRootTag(root);
        // Queues the first bind; nothing is written to the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it replaces any pending bits, because a full bind
            // covers them; 0x4 also satisfies the 0x6 checks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so they redraw with this one.
        includeGameIcon.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from either setViewModel or invalidateAll, means a bind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the result is true if this
        // object or either child has work left.
        if (includeGameIcon.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setViewModel call made while the
        // views are being written sets a new bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game viewModel = mViewModel;
        java.lang.String viewModelVersionSuffix = null;
        boolean viewModelIsNameSuffixActive = false;
        java.lang.String viewModelNameSuffix = null;
        java.lang.String viewModelGetShowName = null;
        GameVideo viewModelVideo = null;
        Rank viewModelRank = null;
        java.lang.String viewModelCornerMark = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelGetName = null;
        java.lang.String viewModelOriginalIcon = null;
        java.lang.String viewModelOfficialScoreString = null;
        boolean viewModelVersionSuffixStringIsEmpty = false;
        java.lang.String viewModelVideoUrl = null;
        java.lang.String viewModelRankName = null;
        int viewModelRankNum = 0;
        java.lang.String rankNumString = null;
        int nameSuffixVisibility = 0;
        int versionSuffixVisibility = 0;
        int rankVisibility = 0;
        int gameIconMarginTop = 0;
        int scoreMarginTop = 0;
        float scoreTextSize = 0.0F;
        float ratingBarScale = 0.0F;

        // True after setViewModel (0x2) or invalidateAll (0x4). For example, after setViewModel
        // only, the mask is 0x2 and 0x2 & 0x6 = 2, so the game values are read.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null game every value keeps its default: strings null, rank number 0, and
            // both flags false.
            if (viewModel != null) {
                viewModelVersionSuffix = viewModel.getVersionSuffix();
                viewModelIsNameSuffixActive = viewModel.isNameSuffixActive();
                viewModelNameSuffix = viewModel.getNameSuffix();
                viewModelGetShowName = viewModel.getShowName();
                viewModelVideo = viewModel.getVideo();
                viewModelRank = viewModel.getRank();
                viewModelCornerMark = viewModel.getCornerMark();
                viewModelIcon = viewModel.getIcon();
                viewModelGetName = viewModel.getName();
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                viewModelOfficialScoreString = viewModel.getOfficialScore();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsNameSuffixActive) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // A null suffix leaves the empty flag false, so the suffix view stays visible with
            // null text; only an empty string hides it.
            if (viewModelVersionSuffix != null) {
                viewModelVersionSuffixStringIsEmpty = viewModelVersionSuffix.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelVersionSuffixStringIsEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the name suffix is shown only while its
            // flag is active.
            nameSuffixVisibility = viewModelIsNameSuffixActive ? 0 : 8;
            if (viewModelVideo != null) {
                viewModelVideoUrl = viewModelVideo.getUrl();
            }
            if (viewModelRank != null) {
                viewModelRankName = viewModelRank.getName();
                viewModelRankNum = viewModelRank.getNum();
            }
            versionSuffixVisibility = viewModelVersionSuffixStringIsEmpty ? 8 : 0;
            // A missing rank leaves the number at 0, so this text becomes "0".
            rankNumString = java.lang.String.valueOf(viewModelRankNum);
            // sizes and margins of the header depend on whether the game has a rank
            boolean ranked = viewModelRankNum > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (ranked) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
            // For example, a rank number of 3 gives 0.4 with the margin_10dp and text_size_18sp
            // resources, and a rank number of 0 gives 0.45 with margin_22dp and text_size_20sp.
            ratingBarScale = ranked ? 0.4F : 0.45F;
            // getDimension returns pixels for the current display; the cast to int drops the
            // fraction before the value is used as a margin.
            scoreMarginTop = (int) tvPainOriginal.getResources()
                    .getDimension(ranked ? R.dimen.margin_10dp : R.dimen.margin_22dp);
            scoreTextSize = ranked ? tvPainOriginal.getResources().getDimension(R.dimen.text_size_18sp)
                    : tvPainOriginal.getResources().getDimension(R.dimen.text_size_20sp);
            // The progress row is shown only for a ranked game.
            rankVisibility = ranked ? 0 : 8;
            // A ranked game moves the icon by the margin_negative_4dp resource, and an unranked
            // one by margin_0dp.
            gameIconMarginTop = (int) gameIconView.getResources()
                    .getDimension(ranked ? R.dimen.margin_negative_4dp : R.dimen.margin_0dp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header and, four lines below, the coordinator are both driven by the game's
            // name.
            BindingAdapters.setVisibleIfNotEmpty(this.rlHeader, viewModelGetName);
            this.includeGameIcon.setCornerMark(viewModelCornerMark);
            this.includeGameIcon.setIcon(viewModelIcon);
            this.includeGameIcon.setOriginalIcon(viewModelOriginalIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.coordinatorLayout, viewModelGetName);
            // gameNameText shows the rank number as text, and gameTitleText shows the rank name.
            TextViewBindingAdapter.setText(this.gameNameText, rankNumString);
            TextViewBindingAdapter.setText(this.gameTitleText, viewModelRankName);
            TextViewBindingAdapter.setText(this.discountText, viewModelVersionSuffix);
            this.discountText.setVisibility(versionSuffixVisibility);
            TextViewBindingAdapter.setText(this.serverNameText, viewModelNameSuffix);
            this.serverNameText.setVisibility(nameSuffixVisibility);
            // The top margin must be set for both rank cases, because a margin set earlier would
            // otherwise stay when the rank changes.
            GameDetailFragment.BindingAdapters.setTopMargin(this.gameIconView, gameIconMarginTop);
            GameDetailFragment.BindingAdapters.applyCenterRule(this.gameIconView, viewModelRankNum, viewModelRankNum, viewModelRankNum);
            this.llProgress.setVisibility(rankVisibility);
            // The score view's visibility, margin, text and size all come from the same pass, so
            // they always match the current rank state.
            BindingAdapters.setVisibleIfNotEmpty(this.tvPainOriginal, viewModelOfficialScoreString);
            GameDetailFragment.BindingAdapters.setTopMargin(this.tvPainOriginal, scoreMarginTop);
            TextViewBindingAdapter.setText(this.tvPainOriginal, viewModelOfficialScoreString);
            TextViewBindingAdapter.setTextSize(this.tvPainOriginal, scoreTextSize);
            TextViewBindingAdapter.setText(this.tvMarquee, viewModelGetShowName);
            // The video frame follows the video URL, which stays null when the game has no video.
            BindingAdapters.setVisibleIfNotBlank(this.flVideo, viewModelVideoUrl);
            // setScaleX and setScaleY exist only from API level 11, so the scaling is skipped on
            // older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ratingBar.setScaleX(ratingBarScale);
                this.ratingBar.setScaleY(ratingBarScale);
            }
        }
        // Only a full invalidate sets 0x4, so the icon radius is read from resources once and not
        // on every setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeGameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_20));
        }
        // Runs any pending bindings of both includes in the same frame as this one.
        executeBindingsOn(includeGameIcon);
        executeBindingsOn(loadingView);
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x4 from an earlier invalidateAll, so a full bind that has not
            // yet run is not reduced to a partial one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that the view-model property changed, then schedules a bind instead
        // of running one at once.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
