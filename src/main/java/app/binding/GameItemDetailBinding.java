/*
 * Binds one game item layout to a Topic. setItem stores the item and marks it dirty, and
 * executeBindings later reads the item's fields and pushes them into the text, tag, icon and video
 * views. The layout includes a nested icon binding (gameIcon), so pending work, invalidation and
 * execution are passed on to it as well. A single long of dirty bits, guarded by synchronizing on
 * this, carries requests from the setters to the binding pass. executeBindings also adds derived
 * bits to its local copy to decide which optional values to compute.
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

public class GameItemDetailBinding extends BigImageGameItemBinding {

    /**
     * These tell mapBindings where to put views in the 23-slot bindings array. Slot 17 is the
     * piece_game_icon include inside the view in slot 1, and slots 18 to 22 are views found by ID.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{17}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 18);
        sViewsWithIds.put(R.id.layout_game_description, 19);
        sViewsWithIds.put(R.id.discount_label_view, 20);
        sViewsWithIds.put(R.id.tag_layout, 21);
        sViewsWithIds.put(R.id.video_container, 22);
    }

    private final RelativeLayout gameRoot;
    private final TagView primaryTag;
    private final TagView secondaryTag;
    private final CustomPainSizeTextView nameView;
    private final TextView descriptionView;
    private final CustomPainSizeTextView infoView;
    private final TextView priceView;
    private final TextView timeView;
    private final TextView discountView;
    private final TextView nameSuffixView;
    private final LinearLayout tagLayout;
    private final TagView serviceTag;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit alone.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated root into a 23-slot array and hands it to the private constructor, which
     * casts each slot to its view type. A layout whose views differ from these types fails with
     * ClassCastException.
     */
    public GameItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private GameItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DiscountTagView) bindings[20]
                , (LinearLayout) bindings[1]
                , (TagItemBinding) bindings[17]
                , (ShapeableImageView) bindings[13]
                , (LinearLayout) bindings[19]
                , (ShrinkWrapLinearLayout) bindings[18]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[5]
                , (CustomPainSizeTextView) bindings[2]
                , (CardView) bindings[22]
                , (JzvdStd) bindings[14]
        );
        // Clearing a view's tag removes the marker that mapBindings used to locate it.
        this.tagsLayout.setTag(null);
        // After this call, a rebind requested by gameIcon is routed to this binding, which runs
        // gameIcon's bindings at the end of its own pass.
        setContainedBinding(this.gameIcon);
        this.coverImage.setTag(null);
        this.gameRoot = (RelativeLayout) bindings[0];
        this.gameRoot.setTag(null);
        this.primaryTag = (TagView) bindings[10];
        this.primaryTag.setTag(null);
        this.secondaryTag = (TagView) bindings[11];
        this.secondaryTag.setTag(null);
        this.nameView = (CustomPainSizeTextView) bindings[12];
        this.nameView.setTag(null);
        this.descriptionView = (TextView) bindings[15];
        this.descriptionView.setTag(null);
        this.infoView = (CustomPainSizeTextView) bindings[16];
        this.infoView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.discountView = (TextView) bindings[6];
        this.discountView.setTag(null);
        this.nameSuffixView = (TextView) bindings[7];
        this.nameSuffixView.setTag(null);
        this.tagLayout = (LinearLayout) bindings[8];
        this.tagLayout.setTag(null);
        this.serviceTag = (TagView) bindings[9];
        this.serviceTag.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules a pass, so the views are filled once even
        // before setItem. If no item has been set yet, the null branch below feeds them nulls.
        invalidateAll();
    }

    /**
     * Snapshots and clears the dirty bits, then reads every Topic field once. It derives
     * visibilities and picks list entries, then writes all views together whenever the item bit or
     * the full-invalidation bit was set.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and zeroing the flags in one synchronized step matters if a setItem arrives while
        // this pass runs. It sets its bit again in the cleared field and triggers another pass
        // instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 marks a new item, bit 4 a full invalidation.
        Topic item = this.item;
        long itemDirty = dirty & 6L;
        GameVideo video;
        List<Tag> labelTags;
        ArrayList<Tag> tags;
        String horizontalIcon;
        Tag firstWelfareTag;
        Tag secondWelfareTag;
        Tag thirdWelfareTag;
        boolean hasVideo;
        boolean hasLabelTags;
        Tag firstRecommendTag;
        int versionSuffixVisibility;
        String cornerMark;
        String nameSuffix;
        String originalIcon;
        List<Tag> playTags;
        String officialScore;
        List<Tag> themeTags;
        String icon;
        List<Tag> styleTags;
        String brief;
        String versionSuffix;
        String gameShowName;
        int firstLineVisibility;
        String scheduleValue;

        if (itemDirty != 0L) {
            boolean showFirstLine;
            RowData serversSchedule;
            List<Tag> recommendTags;
            if (item != null) {
                tags = item.getWelfareTags();
                horizontalIcon = item.getHorizontalIcon();
                cornerMark = item.getCornerMark();
                nameSuffix = item.getNameSuffix();
                originalIcon = item.getOriginalIcon();
                playTags = item.getPlayTags();
                officialScore = item.getOfficialScore();
                themeTags = item.getThemeTags();
                video = item.getVideo();
                icon = item.getIcon();
                styleTags = item.getStyleTags();
                recommendTags = item.getRecommendTags();
                brief = item.getBrief();
                versionSuffix = item.getVersionSuffix();
                gameShowName = item.getGameShowName();
                showFirstLine = item.isShowFirstLine();
                serversSchedule = item.getServersSchedule();
                labelTags = item.getPeculiarityTags();
            } else {
                labelTags = null;
                tags = null;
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
                recommendTags = null;
                showFirstLine = false;
            }
            // These branches set derived bits only in the local copy: 64 or 32 for the first line,
            // 256 or 128 for a video, 16 or 8 for label tags, and 4096 or 2048 for the version
            // suffix. Later, bit 16 gates reading the first label tag and bit 256 gates reading
            // the video URL.
            if (itemDirty != 0L) {
                if (showFirstLine) {
                    dirty |= 64L;
                } else {
                    dirty |= 32L;
                }
            }
            // getFromList returns null for an index past the end, so a list of two welfare tags
            // gives a null third tag. Tags 0, 1 and 2 go to serviceTag, primaryTag and
            // secondaryTag.
            if (tags != null) {
                firstWelfareTag = getFromList(tags, 0);
                secondWelfareTag = getFromList(tags, 1);
                thirdWelfareTag = getFromList(tags, 2);
            } else {
                firstWelfareTag = null;
                secondWelfareTag = null;
                thirdWelfareTag = null;
            }
            hasVideo = video != null;
            // 0 and 8 are View.VISIBLE and View.GONE: the name suffix shows only when the item
            // asks for the first line.
            firstLineVisibility = showFirstLine ? 0 : 8;
            hasLabelTags = labelTags != null;
            if ((dirty & 6L) != 0L) {
                if (hasVideo) {
                    dirty |= 256L;
                } else {
                    dirty |= 128L;
                }
            }
            if ((dirty & 6L) != 0L) {
                if (hasLabelTags) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }
            firstRecommendTag = recommendTags != null ? getFromList(recommendTags, 0) : null;
            boolean versionSuffixEmpty;
            // An empty version suffix gives priceView visibility 8 and hides it; a non-empty
            // suffix such as "v2" gives 0.
            if (versionSuffix != null) {
                versionSuffixEmpty = versionSuffix.isEmpty();
            } else {
                versionSuffixEmpty = false;
            }
            if ((dirty & 6L) != 0L) {
                if (versionSuffixEmpty) {
                    dirty |= 4096L;
                } else {
                    dirty |= 2048L;
                }
            }
            scheduleValue = serversSchedule != null ? serversSchedule.getValue() : null;
            versionSuffixVisibility = versionSuffixEmpty ? 8 : 0;
        } else {
            labelTags = null;
            firstWelfareTag = null;
            secondWelfareTag = null;
            firstRecommendTag = null;
            tags = null;
            horizontalIcon = null;
            thirdWelfareTag = null;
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
            scheduleValue = null;
            versionSuffixVisibility = 0;
            hasVideo = false;
            hasLabelTags = false;
            firstLineVisibility = 0;
        }
        String labelTagName;
        // Bit 16 is set only when labelTags is non-null, so the first label name is read only
        // then. An empty list still gives a null name, because getFromList returns null.
        if ((dirty & 16L) != 0L) {
            Tag firstLabelTag;
            if (labelTags != null) {
                firstLabelTag = getFromList(labelTags, 0);
            } else {
                firstLabelTag = null;
            }
            if (firstLabelTag != null) {
                labelTagName = firstLabelTag.getName();
            } else {
                labelTagName = null;
            }
        } else {
            labelTagName = null;
        }
        boolean hasVideoUrl;
        // Bit 256 is set only when the item has a video. The URL then decides: a non-empty string
        // gives hasVideoUrl true, and an empty string gives false.
        if ((dirty & 256L) != 0L) {
            String videoUrl;
            if (video != null) {
                videoUrl = video.getUrl();
            } else {
                videoUrl = null;
            }
            hasVideoUrl = !(videoUrl != null ? videoUrl.isEmpty() : false);
        } else {
            hasVideoUrl = false;
        }
        long bindDirty = dirty & 6L;
        int videoVisibility;
        String labelText;
        if (bindDirty != 0L) {
            // A null labelTags list gives empty text; otherwise the text is the first label's
            // name, which can be null.
            labelText = hasLabelTags ? labelTagName : "";
            if (!hasVideo) {
                hasVideoUrl = false;
            }
            if (bindDirty != 0L) {
                if (hasVideoUrl) {
                    dirty |= 1024L;
                } else {
                    dirty |= 512L;
                }
            }
            // The video player is GONE (8) unless the item has a video with a non-empty URL. With
            // no item at all it is also GONE.
            videoVisibility = !hasVideoUrl ? 8 : 0;
        } else {
            labelText = null;
            videoVisibility = 0;
        }
        // All item-derived views are written in one block whenever the item changed or everything
        // was invalidated. Nulls are passed through to the project's BindingAdapters and
        // TextBindingAdapter as they are.
        if ((dirty & 6L) != 0L) {
            this.gameIcon.setName(icon);
            this.gameIcon.setSubtitle(cornerMark);
            this.gameIcon.setDescription(originalIcon);
            this.gameIcon.setTag(firstRecommendTag);
            BindingAdapters.setVisibleIfNotEmpty(this.coverImage, horizontalIcon);
            BindingAdapters.bindTag(this.primaryTag, secondWelfareTag);
            BindingAdapters.bindTag(this.secondaryTag, thirdWelfareTag);
            // nameView and infoView both show brief; their visibility depends on the welfare tags
            // list through two different adapters.
            BindingAdapters.setVisibleIfEmpty(this.nameView, tags);
            TextBindingAdapter.setText(this.nameView, brief);
            BindingAdapters.setVisibleIfNotEmpty(this.descriptionView, labelTags);
            TextBindingAdapter.setText(this.descriptionView, labelText);
            BindingAdapters.setVisibleIfNotEmpty(this.infoView, tags);
            TextBindingAdapter.setText(this.infoView, brief);
            TextBindingAdapter.setText(this.priceView, versionSuffix);
            this.priceView.setVisibility(versionSuffixVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.timeView, officialScore);
            TextBindingAdapter.setText(this.timeView, officialScore);
            BindingAdapters.setLongText(this.discountView, scheduleValue);
            TextBindingAdapter.setText(this.nameSuffixView, nameSuffix);
            this.nameSuffixView.setVisibility(firstLineVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.tagLayout, tags);
            BindingAdapters.bindTag(this.serviceTag, firstWelfareTag);
            BindingAdapters.bindTagsText(this.titleText, themeTags, playTags, styleTags);
            TextBindingAdapter.setText(this.priceText, gameShowName);
            this.videoPlayer.setVisibility(videoVisibility);
        }
        // The icon radius dimension does not depend on the item, so it is read only on a full
        // invalidation (bit 4), not on every setItem.
        if ((dirty & 4L) != 0L) {
            this.gameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the included icon binding's pending work after its variables were set above, so it
        // binds in the same pass.
        ViewDataBinding.executeBindingsOn(this.gameIcon);
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the included icon binding still
     * has any.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.gameIcon.hasPendingBindings();
    }

    /**
     * Overwrites the flags with bit 4 rather than adding to them, then invalidates the icon
     * binding and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.gameIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 2 under the lock before notifying and scheduling, so the pass that follows sees the
     * new item.
     */
    @Override
    public void setItem(Topic item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

}
