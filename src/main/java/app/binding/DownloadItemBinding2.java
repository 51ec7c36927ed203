/*
 * Fills a game list item's views from a game object and a flag, and decides whether the video
 * player and the cover card are shown. Both setGameItem and setFlag set a bit in mDirtyFlags and
 * request a rebind. executeBindings reads the game fields only when the game or a full refresh is
 * pending. It always recomputes the two visibilities from the flag, the video URL and the
 * horizontal image. Single-bit branch markers ORed into the local flags gate the later checks, so
 * the image is read only when a hide condition needs it. Values for the included game-icon binding
 * playerInfo are set first and then applied by running that child binding at the end of the same
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.TagView;

public class DownloadItemBinding2 extends GameDownloadVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has 15 slots; the piece_game_icon layout is included inside the view at slot
        // 4, and its binding is stored at slot 10, which becomes playerInfo.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4,
                new String[] {"piece_game_icon"},
                new int[] {10},
                new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_download, 11);
        sViewsWithIds.put(R.id.btn_gray_download, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.btn_circle_download, 14);
    }

    /**
     * Bit 0x2 marks a new flag, 0x4 a new game and 0x8 a full refresh; mask 0xe means any of them
     * and 0xc means game or refresh. Bits from 0x10 up are only set on the local copy inside
     * executeBindings, to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mLayoutGameInfo;
    private final LinearLayout mLayoutDownload;
    private final CustomPainSizeTextView mTvPrice;
    private final TextView mTvDiscount;
    private final TagView mTagView;
    private final ExpendTextView mTvDescription;
    public DownloadItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[14]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (app.binding.TagItemBinding) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[7]
            , (cn.jzvd.JzvdStd) bindings[3]
            );
        // Registers playerInfo as a child of this binding; its values are applied by the
        // executeBindingsOn call at the end of executeBindings.
        setContainedBinding(this.playerInfo);
        this.coverImage.setTag(null);
        this.mLayoutGameInfo = (android.widget.LinearLayout) bindings[0];
        this.mLayoutGameInfo.setTag(null);
        this.mLayoutDownload = (android.widget.LinearLayout) bindings[4];
        this.mLayoutDownload.setTag(null);
        this.mTvPrice = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[5];
        this.mTvPrice.setTag(null);
        this.mTvDiscount = (android.widget.TextView) bindings[6];
        this.mTvDiscount.setTag(null);
        this.mTagView = (com.gh.zqzs.common.widget.TagView) bindings[8];
        this.mTagView.setTag(null);
        this.mTvDescription = (com.gh.zqzs.common.widget.ExpendTextView) bindings[9];
        this.mTvDescription.setTag(null);
        this.coverCard.setTag(null);
        this.titleText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xe and 0xc, so a full refresh runs every block and also
                // the one-time rating step.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well; otherwise a full refresh would leave the icon piece
        // showing stale values.
        playerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending while the included icon binding still has work, even if this
        // binding's own flags are clear.
        if (playerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setGameItem(app.model.Game GameItem) {
        this.gameItem = GameItem;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass re-reads the game fields and recomputes
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            // A flag-only change sets bit 0x2, which falls inside 0xe but not 0xc, so the next
            // pass recomputes visibilities without re-reading the text and tag fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = this.flag;
        app.model.Game gameItem = this.gameItem;
        boolean flagIsFlag = false;
        boolean gameItemVideoUrlIsEmpty = false;
        boolean videoUrlNotEmpty = false;
        java.util.List<com.gh.zqzs.data.Tag> gameItemGetThemeTags = null;
        java.lang.String gameItemHorizontalImage = null;
        java.lang.String gameItemVersionSuffix = null;
        java.util.List<com.gh.zqzs.data.Tag> gameItemGetStyleTags = null;
        java.lang.String gameItemBrief = null;
        java.lang.String gameItemCornerMark = null;
        java.lang.String gameItemGetIcon = null;
        java.lang.String gameItemShowName = null;
        java.lang.String desc = null;
        java.util.List<com.gh.zqzs.data.Tag> gameItemGetPlayTags = null;
        com.gh.zqzs.data.Tag gameItemPeculiarityTags0 = null;
        int GameItemVersionSuffixIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            // A null flag unboxes to false.
            flagIsFlag = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0xeL) != 0) {
                if(flagIsFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            app.model.GameVideo gameItemVideo = null;
            if (gameItem != null) {
                // read gameItem.getVideo()
                gameItemVideo = gameItem.getVideo();
            }
            java.lang.String gameItemVideoUrl = null;
            if (gameItemVideo != null) {
                // read gameItem.getVideo().getUrl()
                gameItemVideoUrl = gameItemVideo.getUrl();
            }

            // read gameItem.getVideo().getUrl().isEmpty()
            gameItemVideoUrlIsEmpty = ((gameItemVideoUrl) != null) ? gameItemVideoUrl.isEmpty() : true;
            videoUrlNotEmpty = (!gameItemVideoUrlIsEmpty);
            if((dirtyFlags & 0xeL) != 0) {
                if(videoUrlNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // The text, tag and image fields are read only when the game changed or a full refresh
            // is pending; after a flag-only change these locals stay null and are not pushed to
            // the views.
            if ((dirtyFlags & 0xcL) != 0) {
                java.util.List<com.gh.zqzs.data.Tag> gameItemGetPeculiarityTags = null;
                if (gameItem != null) {
                    // read gameItem.getThemeTags()
                    gameItemGetThemeTags = gameItem.getThemeTags();
                    // read gameItem.getHorizontalImage()
                    gameItemHorizontalImage = gameItem.getHorizontalImage();
                    // read gameItem.getVersionSuffix()
                    gameItemVersionSuffix = gameItem.getVersionSuffix();
                    // read gameItem.getStyleTags()
                    gameItemGetStyleTags = gameItem.getStyleTags();
                    // read gameItem.getBrief()
                    gameItemBrief = gameItem.getBrief();
                    gameItemGetPeculiarityTags = gameItem.getPeculiarityTags();
                    // read gameItem.getCornerMark()
                    gameItemCornerMark = gameItem.getCornerMark();
                    // read gameItem.getIcon()
                    gameItemGetIcon = gameItem.getIcon();
                    // read gameItem.getShowName()
                    gameItemShowName = gameItem.getShowName();
                    // read gameItem.getOriginalIcon()
                    desc = gameItem.getOriginalIcon();
                    // read gameItem.getPlayTags()
                    gameItemGetPlayTags = gameItem.getPlayTags();
                }

                // read gameItem.getVersionSuffix().isEmpty()
                boolean GameItemVersionSuffixIsEmpty = ((gameItemVersionSuffix) != null) ? gameItemVersionSuffix.isEmpty() : false;
                if((dirtyFlags & 0xcL) != 0) {
                    if(GameItemVersionSuffixIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                if (gameItemGetPeculiarityTags != null) {
                    // read gameItem.getPeculiarityTags().get(0)
                    gameItemPeculiarityTags0 = ViewDataBinding.getFromList(gameItemGetPeculiarityTags, 0);
                }

                // read gameItem.getVersionSuffix().isEmpty() ? View.GONE : View.VISIBLE
                GameItemVersionSuffixIsEmptyViewGONEViewVISIBLE = ((GameItemVersionSuffixIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // read flag && gameItem.getVideo().getUrl().isEmpty()
        boolean flagAndVideoUrlIsEmpty = false;
        int videoPlayerVisibility = 0;
        if((dirtyFlags & 0xeL) != 0) {
            // Both combinations use the flag; with the flag false, both are false and the video
            // player is hidden.
            flagAndVideoUrlIsEmpty = flagIsFlag && gameItemVideoUrlIsEmpty;
            boolean flagAndVideoUrlNotEmpty = videoUrlNotEmpty && flagIsFlag;
            if((dirtyFlags & 0xeL) != 0) {
                if(flagAndVideoUrlIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(flagAndVideoUrlNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the video player is only shown for a flagged item with a video url
            videoPlayerVisibility = ((flagAndVideoUrlNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // read gameItem.getHorizontalImage().isEmpty()
        boolean gameItemHorizontalImageIsEmpty = false;
        // Bit 0x8000 is set only when the flag is true and the URL is empty. The image is re-read
        // here because the game block above is skipped when only the flag changed.
        if((dirtyFlags & 0x8000L) != 0) {
            if (gameItem != null) {
                // read gameItem.getHorizontalImage()
                gameItemHorizontalImage = gameItem.getHorizontalImage();
            }
            // A null image counts as not empty, so this path keeps the cover card visible.
            gameItemHorizontalImageIsEmpty = ((gameItemHorizontalImage) != null) ? gameItemHorizontalImage.isEmpty() : false;
        }
        // read flag && gameItem.getVideo().getUrl().isEmpty() && gameItem.getHorizontalImage().isEmpty()
        boolean FlagIsFlagGameItemHorizontalImageIsEmpty = false;
        if((dirtyFlags & 0xeL) != 0) {
            FlagIsFlagGameItemHorizontalImageIsEmpty = flagAndVideoUrlIsEmpty && gameItemHorizontalImageIsEmpty;
            if((dirtyFlags & 0xeL) != 0) {
                if(FlagIsFlagGameItemHorizontalImageIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // read !flag
        boolean flagIsNotFlag = false;
        // Bit 0x10000 means the flagged-and-no-video test did not hide the card, so the unflagged
        // case is checked next.
        if((dirtyFlags & 0x10000L) != 0) {
            flagIsNotFlag = (!flagIsFlag);
            if(flagIsNotFlag) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Bit 0x2000 is set only when the flag is false, which rules out 0x8000, so at most one of
        // the two late image reads runs in a pass.
        if((dirtyFlags & 0x2000L) != 0) {
            if (gameItem != null) {
                // read gameItem.getHorizontalImage()
                gameItemHorizontalImage = gameItem.getHorizontalImage();
            }
            // A null image leaves the empty test false, so the card is not hidden on that account.
            if (gameItemHorizontalImage != null) {
                gameItemHorizontalImageIsEmpty = gameItemHorizontalImage.isEmpty();
            }
        }
        // read !flag && gameItem.getHorizontalImage().isEmpty()
        boolean NotFlagGameItemHorizontalImageIsEmpty = ((dirtyFlags & 0x10000L) != 0) && flagIsNotFlag && gameItemHorizontalImageIsEmpty;
        int coverCardVisibility = 0;
        if((dirtyFlags & 0xeL) != 0) {
            // Example: with flag true, URL "" and image "", the first test is true and the card is
            // GONE. With flag true and a non-empty URL, the card stays visible and the player is
            // shown.
            boolean hideCoverCard = FlagIsFlagGameItemHorizontalImageIsEmpty || NotFlagGameItemHorizontalImageIsEmpty;
            if(hideCoverCard) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            coverCardVisibility = ((hideCoverCard) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // These values go to the included icon binding only when the game changed or a refresh
            // is pending; they take effect when executeBindingsOn runs at the end.
            playerInfo.setName(gameItemGetIcon);
            playerInfo.setSubtitle(gameItemCornerMark);
            playerInfo.setDescription(desc);
            // coverImage is shown or hidden by the image string alone, independently of the
            // coverCard visibility computed above.
            BindingAdapters.setVisibleIfNotEmpty(this.coverImage, gameItemHorizontalImage);
            TextBindingAdapter.setText(this.mTvPrice, gameItemShowName);
            this.mTvDiscount.setVisibility(GameItemVersionSuffixIsEmptyViewGONEViewVISIBLE);
            TextBindingAdapter.setText(this.mTvDiscount, gameItemVersionSuffix);
            // Only the first peculiarity tag is displayed.
            BindingAdapters.bindTag(this.mTagView, gameItemPeculiarityTags0);
            TextBindingAdapter.setText(this.mTvDescription, gameItemBrief);
            // Theme, play and style tag lists are passed together to build titleText.
            app.util2.BindingAdapters.bindTagsText(
                this.titleText, gameItemGetThemeTags, gameItemGetPlayTags, gameItemGetStyleTags);
        }
        // Runs only on a full refresh, because 0x8 is set only by invalidateAll; a new game does
        // not reapply the rating dimension.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @dimen/game_icon_radius_8
            playerInfo.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_8));
        }
        // Visibilities are applied whenever any of the three bits is set, including a flag-only
        // change.
        if ((dirtyFlags & 0xeL) != 0) {
            this.coverCard.setVisibility(coverCardVisibility);
            this.videoPlayer.setVisibility(videoPlayerVisibility);
        }
        // Runs the child binding in this same pass, so the setters called on playerInfo above
        // reach its views now.
        ViewDataBinding.executeBindingsOn(this.playerInfo);
    }
}
