/*
 * Binds a Game to the article detail layout. mapBindings locates the views once into a 21-slot
 * array, and the constructor only casts entries from it. setViewModel sets dirty bit 0x2 and
 * invalidateAll sets bit 0x4. executeBindings snapshots and clears those bits under the lock,
 * derives title text and visibilities from the game's status and version suffix, writes them to
 * the views, and then rebinds the three included bindings: status bar, game icon and action bar.
 * The status string decides the title and whether the tab container and source tag show.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

public class ArticleDetailBinding extends GameDetailBinding3 {

    /**
     * Slots 0, 1 and 4 each hold one included layout, whose bindings land at slots 11, 9 and 10;
     * the 21 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"piece_loading_view"}, new int[]{11}, new int[]{R.layout.piece_loading_view});
        sIncludes.setIncludes(1, new String[]{"piece_status_bar_placeholder"}, new int[]{9}, new int[]{R.layout.piece_status_bar_placeholder});
        sIncludes.setIncludes(4, new String[]{"piece_game_icon"}, new int[]{10}, new int[]{R.layout.piece_game_icon});
        // Views without binding expressions are still located by id and given slots 12 to 20,
        // which the constructor casts and hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.toolbar_game_container, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.container_download, 15);
        sViewsWithIds.put(R.id.btn_download, 16);
        sViewsWithIds.put(R.id.btn_gray_download, 17);
        sViewsWithIds.put(R.id.btn_circle_download, 18);
        sViewsWithIds.put(R.id.main_content_view, 19);
        sViewsWithIds.put(R.id.webview, 20);
    }

    private final android.widget.FrameLayout container;
    private final android.widget.LinearLayout toolbarContainer;
    private final StatusBarBinding statusBarPlaceholder;
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView tvTitle;
    private final com.gh.zqzs.common.widget.text.SuperTextView tvSourceTag;
    private final TagItemBinding gameIcon;
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView tvSubtitle;
    private final com.gh.zqzs.common.widget.text.SuperTextView tvTagSecondary;
    private final com.gh.zqzs.common.widget.MarqueeTextView tvMarquee;

    /**
     * mapBindings walks the root once and fills a 21-element array indexed by the slot numbers
     * declared above; the private constructor then only casts entries.
     */
    public ArticleDetailBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The third argument, 1, is the local field count; the slot order passed here must match
        // the superclass constructor's parameter order, or the casts fail with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[18]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (app.binding.BaseLottieLoadingBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.gh.zqzs.common.widget.NestedScrollDWebView) bindings[20]
            );
        // Clearing tags removes the markers mapBindings used to find each view, so setTag(null)
        // runs on every bound view that is not an included layout.
        this.tabContainer.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.statusBarPlaceholder = (StatusBarBinding) bindings[9];
        // setContainedBinding links an included binding to this one; invalidateAll,
        // hasPendingBindings and executeBindings then drive it explicitly.
        setContainedBinding(this.statusBarPlaceholder);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.tvTitle = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSourceTag = (com.gh.zqzs.common.widget.text.SuperTextView) bindings[3];
        this.tvSourceTag.setTag(null);
        this.gameIcon = (app.binding.TagItemBinding) bindings[10];
        setContainedBinding(this.gameIcon);
        this.tvSubtitle = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[5];
        this.tvSubtitle.setTag(null);
        this.tvTagSecondary = (com.gh.zqzs.common.widget.text.SuperTextView) bindings[6];
        this.tvTagSecondary.setTag(null);
        this.tvMarquee = (com.gh.zqzs.common.widget.MarqueeTextView) bindings[8];
        this.tvMarquee.setTag(null);
        setContainedBinding(this.actionBar);
        this.subtitleView.setTag(null);
        // invalidateAll runs last, so the first pass binds everything, including the resource-only
        // work guarded by bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending 0x2 bit, which is harmless because
            // executeBindings tests mask 0x6 and so covers both bits.
            mDirtyFlags = 0x4L;
        }
        // Each included binding keeps its own dirty state, so a full refresh must invalidate each
        // one too or it keeps its old values.
        statusBarPlaceholder.invalidateAll();
        gameIcon.invalidateAll();
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any included one has unbound changes; the own flags are
        // read under the same lock that executeBindings uses to clear them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusBarPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Game ViewModel) {
        // The field is written outside the lock and bit 0x2 is then set under it;
        // notifyPropertyChanged informs observers, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen atomically, so a setViewModel arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String googleCorner = null;
        java.lang.String viewModelOfficialScore = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelShowName = null;
        int tabContainerAndroidUtilLayoutGONEViewVISIBLE = 0;
        java.util.List<com.gh.zqzs.data.Tag> viewModelGetThemeTags = null;
        java.lang.String raw = null;
        boolean androidUtilTextUtilsIsEmptyViewModelVersionSuffix = false;
        java.lang.String viewModelOriginalIcon = null;
        java.util.List<com.gh.zqzs.data.Tag> viewModelGetStyleTags = null;
        boolean stateOn = false;
        boolean stateNotOn = false;
        float gameIconArticleIconRoundedCornerRadius = 0;
        java.lang.String titleText = null;
        java.lang.String viewModelVersionSuffix = null;
        int googleAndroidUtilLayoutGONEViewVISIBLE = 0;
        int androidUtilLayoutGONETvTagSecondaryAndroidUtilLayoutGONEViewVISIBLE = 0;
        Game viewModel = mViewModel;
        java.util.List<com.gh.zqzs.data.Tag> viewModelGetPlayTags = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null game leaves every local at its default: all strings are null and stateOn
                // is false, so the title falls back to article_detail and the tab container is
                // GONE.
                if (viewModel != null) {
                    // read viewModel.cornerMark
                    googleCorner = viewModel.getCornerMark();
                    // read viewModel.officialScore
                    viewModelOfficialScore = viewModel.getOfficialScore();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.showName
                    viewModelShowName = viewModel.getShowName();
                    // read viewModel.originalIcon
                    viewModelOriginalIcon = viewModel.getOriginalIcon();
                    // read viewModel.themeTags
                    viewModelGetThemeTags = viewModel.getThemeTags();
                    // read viewModel.playTags
                    viewModelGetPlayTags = viewModel.getPlayTags();
                    // read viewModel.styleTags
                    viewModelGetStyleTags = viewModel.getStyleTags();
                    // read viewModel.status
                    raw = viewModel.getStatus();
                    // read viewModel.versionSuffix
                    viewModelVersionSuffix = viewModel.getVersionSuffix();
                }


                // The comparison is exact and case-sensitive, so only "on" counts; null, "off" or
                // "ON" all leave stateOn false.
                if (raw != null) {
                    // read viewModel.status.equals("on")
                    stateOn = raw.equals("on");
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateOn) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // A null suffix never sets the empty flag, so the secondary tag stays VISIBLE with
                // null text; an empty string hides it.
                if (viewModelVersionSuffix != null) {
                    // read viewModel.versionSuffix.isEmpty()
                    androidUtilTextUtilsIsEmptyViewModelVersionSuffix = viewModelVersionSuffix.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyViewModelVersionSuffix) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.status.equals("on") ? View.VISIBLE : View.GONE
                tabContainerAndroidUtilLayoutGONEViewVISIBLE = ((stateOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stateNotOn = !stateOn;
                // read viewModel.versionSuffix.isEmpty() ? View.GONE : View.VISIBLE
                androidUtilLayoutGONETvTagSecondaryAndroidUtilLayoutGONEViewVISIBLE = ((androidUtilTextUtilsIsEmptyViewModelVersionSuffix) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x6L) != 0) {
                if(stateNotOn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // This block runs after the secondary-tag visibility has been taken, so overriding the
        // empty flag for a status other than "on" changes only the source tag. Example: status
        // "off" with suffix "v2" gives the article_detail title, a GONE source tag and a VISIBLE
        // secondary tag showing "v2". Status "on" with the same suffix shows both tags and uses
        // showName as the title.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.status.equals("on") ? viewModel.showName : @string/article_detail
                titleText = ((stateOn) ? (viewModelShowName) : (tvTitle.getResources().getString(R.string.article_detail)));
                // the source tag is also hidden while the status is not "on"
                if (stateNotOn) {
                    androidUtilTextUtilsIsEmptyViewModelVersionSuffix = true;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidUtilTextUtilsIsEmptyViewModelVersionSuffix) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                googleAndroidUtilLayoutGONEViewVISIBLE = ((androidUtilTextUtilsIsEmptyViewModelVersionSuffix) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The radius is read only on a full refresh (bit 0x4) because it comes from resources and
        // not from the game; setViewModel alone skips this read.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @dimen/game_icon_radius_9
                gameIconArticleIconRoundedCornerRadius = getRoot().getResources().getDimension(R.dimen.game_icon_radius_9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Every game-derived view is written in this one block whenever bit 0x2 or 0x4 is set,
            // from the locals computed above, which stay null or default for a null game.
            this.tabContainer.setVisibility(tabContainerAndroidUtilLayoutGONEViewVISIBLE);
            TextBindingAdapter.setText(this.tvTitle, titleText);
            TextBindingAdapter.setText(this.tvSourceTag, viewModelVersionSuffix);
            this.tvSourceTag.setVisibility(googleAndroidUtilLayoutGONEViewVISIBLE);
            // Game icon setters receive icon, corner mark and original icon under the names name,
            // subtitle and description.
            this.gameIcon.setName(viewModelIcon);
            this.gameIcon.setSubtitle(googleCorner);
            this.gameIcon.setDescription(viewModelOriginalIcon);
            TextBindingAdapter.setText(this.tvSubtitle, viewModelShowName);
            TextBindingAdapter.setText(this.tvTagSecondary, viewModelVersionSuffix);
            this.tvTagSecondary.setVisibility(androidUtilLayoutGONETvTagSecondaryAndroidUtilLayoutGONEViewVISIBLE);
            // The theme, play and style tag lists all go to the one marquee view, in that argument
            // order.
            BindingAdapters.bindTagsText(this.tvMarquee, viewModelGetThemeTags, viewModelGetPlayTags, viewModelGetStyleTags);
            TextBindingAdapter.setText(this.subtitleView, viewModelOfficialScore);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.gameIcon.setRating(gameIconArticleIconRoundedCornerRadius);
        }
        // Included bindings are flushed after this binding has pushed its values into them, so
        // they show the new values in the same pass.
        executeBindingsOn(statusBarPlaceholder);
        executeBindingsOn(gameIcon);
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
