/*
 * Binds a game card from a Topic. setGame and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the object lock,
 * reads the topic once and works out texts, tags and visibility values. It then pushes them into
 * the card's views and the included icon binding, and runs that included binding. Bit 2 means the
 * topic changed and bit 4 means a full invalidation; either one (mask 6) rebinds every
 * topic-driven view, and bit 4 also reapplies the icon radius.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.GameVideo;
import app.model.RowData;
import app.model.Topic;
import app.util2.BindingAdapters;

import cn.jzvd.JzvdStd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The abstract parent holds iconContainer, tvName, tvTags, videoPlayer, pieceGameIcon and others,
 * filled from fixed slots of the mapped bindings array; this class fills the remaining private
 * view fields itself.
 */
public class GameCardBinding3 extends GameVideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view IDs to binding slots 18 to 22, for views found by ID rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * setGame sets bit 2 and invalidateAll sets bit 4 on this field, always under
     * synchronized(this); the higher bits are set only on the local copy inside executeBindings,
     * to choose branches.
     */
    private long mDirtyFlags;

    private final RelativeLayout rootLayout;

    private final TagView welfareTagView1;

    private final TagView welfareTagView2;

    private final CustomPainSizeTextView tvBrief;

    private final TextView tvRecommendTag;

    private final CustomPainSizeTextView tvWelfareBrief;

    private final TextView tvVersionSuffix;

    private final TextView tvScore;

    private final TextView tvServerSchedule;

    private final TextView tvNameSuffix;

    private final LinearLayout welfareTagContainer;

    private final TagView welfareTagView0;

    public GameCardBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 23-slot array: tagged views by index,
        // the icon include into slot 17 via sIncludes, and views with IDs via sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private GameCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views from fixed slots, for example slot 1 as the icon
        // container and slot 14 as the video player. These casts throw ClassCastException if a
        // slot holds a view of another type.
        super(bindingComponent, root, 1, (DiscountTagView) bindings[20], (LinearLayout) bindings[1], (TagItemBinding) bindings[17], (ShapeableImageView) bindings[13], (LinearLayout) bindings[19], (ShrinkWrapLinearLayout) bindings[18], (LinearLayout) bindings[21], (TextView) bindings[5], (CustomPainSizeTextView) bindings[2], (CardView) bindings[22], (JzvdStd) bindings[14]);
        // The -1 lasts only briefly, because invalidateAll at the end of the constructor assigns
        // 4.
        this.mDirtyFlags = -1;
        // Each setTag(null) clears the tag that data binding used to locate the view, once the
        // view is held in a field.
        this.iconContainer.setTag((Object) null);
        // Registers the included icon binding as a child; hasPendingBindings, invalidateAll and
        // executeBindings in this class also forward to it.
        setContainedBinding(this.pieceGameIcon);
        this.ivHorizontalIcon.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.welfareTagView1 = (TagView) bindings[10];
        this.welfareTagView1.setTag((Object) null);
        this.welfareTagView2 = (TagView) bindings[11];
        this.welfareTagView2.setTag((Object) null);
        this.tvBrief = (CustomPainSizeTextView) bindings[12];
        this.tvBrief.setTag((Object) null);
        this.tvRecommendTag = (TextView) bindings[15];
        this.tvRecommendTag.setTag((Object) null);
        this.tvWelfareBrief = (CustomPainSizeTextView) bindings[16];
        this.tvWelfareBrief.setTag((Object) null);
        this.tvVersionSuffix = (TextView) bindings[3];
        this.tvVersionSuffix.setTag((Object) null);
        this.tvScore = (TextView) bindings[4];
        this.tvScore.setTag((Object) null);
        this.tvServerSchedule = (TextView) bindings[6];
        this.tvServerSchedule.setTag((Object) null);
        this.tvNameSuffix = (TextView) bindings[7];
        this.tvNameSuffix.setTag((Object) null);
        this.welfareTagContainer = (LinearLayout) bindings[8];
        this.welfareTagContainer.setTag((Object) null);
        this.welfareTagView0 = (TagView) bindings[9];
        this.welfareTagView0.setTag((Object) null);
        this.tvTags.setTag((Object) null);
        this.tvName.setTag((Object) null);
        this.videoPlayer.setTag((Object) null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the card shows its empty state
        // and icon radius before setGame is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then the included icon binding outside it; pending
        // work in either one reports true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces a pending bit 2, and nothing is lost, because bit 4 alone
            // already meets the mask 6 that rebinds every topic field.
            this.mDirtyFlags = 4;
        }
        this.pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGame(Topic viewModel) {
        // The reference is stored before the lock is taken, so executeBindings uses whatever game
        // holds when it actually runs.
        this.game = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of property id 64, then schedules the rebind.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock: a setGame that arrives during this pass sets bit 2
            // again and gets its own pass, instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one topic even if setGame replaces it in the
        // meantime.
        Topic viewModel = this.game;
        long viewModelFlags = dirtyFlags & 6;
        GameVideo video;
        List<Tag> recommendTags;
        ArrayList<Tag> welfareTags;
        String horizontalIcon;
        Tag welfareTag0;
        Tag welfareTag1;
        Tag welfareTag2;
        boolean hasVideo;
        boolean hasRecommendTags;
        Tag peculiarityTag;
        int versionSuffixVisibility;
        String cornerMark;
        String nameSuffix;
        String originalIcon;
        List<Tag> playTags;
        List<Tag> themeTags;
        String icon;
        List<Tag> styleTags;
        String versionSuffix;
        String gameShowName;
        int nameSuffixVisibility;
        String serversScheduleText;
        String brief;
        String officialScore;
        if (viewModelFlags != 0) {
            boolean isNameSuffixShowing;
            RowData serversSchedule;
            List<Tag> peculiarityTags;
            // A null topic leaves every value null and the name-suffix flag false. That hides the
            // name suffix with 8 (View.GONE), while the setters below still clear the other views.
            if (viewModel != null) {
                welfareTags = viewModel.getWelfareTags();
                horizontalIcon = viewModel.getHorizontalIcon();
                cornerMark = viewModel.getCornerMark();
                nameSuffix = viewModel.getNameSuffix();
                originalIcon = viewModel.getOriginalIcon();
                playTags = viewModel.getPlayTags();
                officialScore = viewModel.getOfficialScore();
                themeTags = viewModel.getThemeTags();
                video = viewModel.getVideo();
                icon = viewModel.getIcon();
                styleTags = viewModel.getStyleTags();
                peculiarityTags = viewModel.getPeculiarityTags();
                brief = viewModel.getBrief();
                versionSuffix = viewModel.getVersionSuffix();
                gameShowName = viewModel.getGameShowName();
                isNameSuffixShowing = viewModel.isNameSuffixShowing();
                serversSchedule = viewModel.getServersSchedule();
                recommendTags = viewModel.getRecommendTags();
            } else {
                recommendTags = null;
                welfareTags = null;
                horizontalIcon = null;
                cornerMark = null;
                nameSuffix = null;
                originalIcon = null;
                playTags = null;
                officialScore = null;
                themeTags = null;
                video = null;
                icon = null;
                styleTags = null;
                brief = null;
                versionSuffix = null;
                gameShowName = null;
                serversSchedule = null;
                peculiarityTags = null;
                isNameSuffixShowing = false;
            }
            if (viewModelFlags != 0) {
                dirtyFlags |= isNameSuffixShowing ? 64 : 32;
            }
            if (welfareTags != null) {
                // getFromList returns null for an index past the end, so a list with two welfare
                // tags gives welfareTag2 = null, and bindTag receives null for the third tag view.
                welfareTag0 = ViewDataBinding.getFromList(welfareTags, 0);
                welfareTag1 = ViewDataBinding.getFromList(welfareTags, 1);
                welfareTag2 = ViewDataBinding.getFromList(welfareTags, 2);
            } else {
                welfareTag0 = null;
                welfareTag1 = null;
                welfareTag2 = null;
            }
            hasVideo = video != null;
            nameSuffixVisibility = isNameSuffixShowing ? 0 : 8;
            hasRecommendTags = recommendTags != null;
            if ((dirtyFlags & 6) != 0) {
                // Bit 256 (the topic has a video) later allows the video URL to be read; bit 16
                // just below likewise allows the first recommend tag to be read.
                dirtyFlags |= hasVideo ? 256 : 128;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasRecommendTags ? 16 : 8;
            }
            // Only the first peculiarity tag is used; it becomes the icon tag on the included
            // binding.
            peculiarityTag = peculiarityTags != null ? ViewDataBinding.getFromList(peculiarityTags, 0) : null;
            boolean versionSuffixEmpty;
            // A null version suffix does not count as empty, so the view stays visible (0) with
            // null text; only "" hides it with 8.
            if (versionSuffix != null) {
                versionSuffixEmpty = versionSuffix.isEmpty();
            } else {
                versionSuffixEmpty = false;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= versionSuffixEmpty ? 4096 : 2048;
            }
            // Only the text of the schedule row is used; a null row gives null text.
            serversScheduleText = serversSchedule != null ? serversSchedule.getText() : null;
            versionSuffixVisibility = versionSuffixEmpty ? 8 : 0;
        } else {
            recommendTags = null;
            welfareTag0 = null;
            welfareTag1 = null;
            peculiarityTag = null;
            welfareTags = null;
            horizontalIcon = null;
            welfareTag2 = null;
            video = null;
            cornerMark = null;
            nameSuffix = null;
            originalIcon = null;
            playTags = null;
            officialScore = null;
            themeTags = null;
            icon = null;
            styleTags = null;
            brief = null;
            versionSuffix = null;
            gameShowName = null;
            serversScheduleText = null;
            versionSuffixVisibility = 0;
            hasVideo = false;
            hasRecommendTags = false;
            nameSuffixVisibility = 0;
        }
        String firstRecommendTagValue;
        // Bit 16 was set only when a recommend list exists; an empty list still gives a null first
        // tag and therefore null text.
        if ((dirtyFlags & 16) != 0) {
            Tag firstRecommendTag;
            if (recommendTags != null) {
                firstRecommendTag = ViewDataBinding.getFromList(recommendTags, 0);
            } else {
                firstRecommendTag = null;
            }
            if (firstRecommendTag != null) {
                firstRecommendTagValue = firstRecommendTag.getName();
            } else {
                firstRecommendTagValue = null;
            }
        } else {
            firstRecommendTagValue = null;
        }
        boolean isVideoVisible;
        // Example: a video with a null URL gives isVideoVisible true, because null is not treated
        // as empty; a URL of "" gives false; any other URL gives true.
        if ((dirtyFlags & 256) != 0) {
            String url;
            if (video != null) {
                url = video.getUrl();
            } else {
                url = null;
            }
            isVideoVisible = !(url != null ? url.isEmpty() : false);
        } else {
            isVideoVisible = false;
        }
        long bindFlags = dirtyFlags & 6;
        int videoVisibility;
        String recommendTagText;
        if (bindFlags != 0) {
            // With no recommend list, the tag view gets "" rather than null.
            recommendTagText = hasRecommendTags ? firstRecommendTagValue : "";
            if (!hasVideo) {
                isVideoVisible = false;
            }
            if (bindFlags != 0) {
                dirtyFlags |= isVideoVisible ? 1024 : 512;
            }
            // Example: a topic without a video, or with URL "", hides the player with 8; a null or
            // non-empty URL shows it with 0.
            videoVisibility = !isVideoVisible ? 8 : 0;
        } else {
            recommendTagText = null;
            videoVisibility = 0;
        }
        // Applies every topic-driven value in one block; with a null topic the same setters run
        // with null values, so the views drop values from an earlier topic.
        if ((dirtyFlags & 6) != 0) {
            this.pieceGameIcon.setCornerMark(cornerMark);
            this.pieceGameIcon.setIcon(icon);
            this.pieceGameIcon.setOriginalIcon(originalIcon);
            this.pieceGameIcon.setIconTag(peculiarityTag);
            BindingAdapters.setVisibleIfNotEmpty(this.ivHorizontalIcon, horizontalIcon);
            BindingAdapters.bindTag(this.welfareTagView1, welfareTag1);
            BindingAdapters.bindTag(this.welfareTagView2, welfareTag2);
            // tvBrief and tvWelfareBrief both receive the brief text; their visibility is set from
            // welfareTags by the paired setVisibleIfEmpty and setVisibleIfNotEmpty calls.
            BindingAdapters.setVisibleIfEmpty(this.tvBrief, welfareTags);
            TextBindingAdapter.setText(this.tvBrief, brief);
            BindingAdapters.setVisibleIfNotEmpty(this.tvRecommendTag, recommendTags);
            TextBindingAdapter.setText(this.tvRecommendTag, recommendTagText);
            BindingAdapters.setVisibleIfNotEmpty(this.tvWelfareBrief, welfareTags);
            TextBindingAdapter.setText(this.tvWelfareBrief, brief);
            TextBindingAdapter.setText(this.tvVersionSuffix, versionSuffix);
            this.tvVersionSuffix.setVisibility(versionSuffixVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.tvScore, officialScore);
            TextBindingAdapter.setText(this.tvScore, officialScore);
            TextBindingAdapter.setText(this.tvServerSchedule, serversScheduleText);
            TextBindingAdapter.setText(this.tvNameSuffix, nameSuffix);
            this.tvNameSuffix.setVisibility(nameSuffixVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.welfareTagContainer, welfareTags);
            BindingAdapters.bindTag(this.welfareTagView0, welfareTag0);
            // The tags line is built from three lists at once: theme, play and style tags.
            BindingAdapters.bindTagsText(this.tvTags, themeTags, playTags, styleTags);
            TextBindingAdapter.setText(this.tvName, gameShowName);
            this.videoPlayer.setVisibility(videoVisibility);
        }
        // Only bit 4 reapplies the corner radius from the game_icon_radius dimension, since that
        // value depends on resources and not on the topic.
        if ((dirtyFlags & 4) != 0) {
            this.pieceGameIcon.setRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the included icon binding now, so the values passed to it above take effect in this
        // pass rather than in a later rebind of its own.
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    static {
        // Layout description used by mapBindings: the view in slot 1 hosts the piece_game_icon
        // include, whose binding goes to slot 17, and five views with IDs take slots 18 to 22.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{17}, new int[]{R.layout.piece_game_icon});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_game_name, 18);
        sViewsWithIds.put(R.id.layout_game_description, 19);
        sViewsWithIds.put(R.id.discount_label_view, 20);
        sViewsWithIds.put(R.id.tag_layout, 21);
        sViewsWithIds.put(R.id.video_container, 22);
    }
}
