/*
 * Binds a game list row whose layout embeds a piece_game_icon binding, driven by four variables: a
 * Game item, a Topic gameInfo and two nullable Boolean flags. Each setter stores its value, ORs in
 * a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, recomputes only the values whose inputs changed, writes them to the views and finally
 * flushes the included icon binding. The name line depends on both item and gameInfo, so its mask
 * combines both bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import app.model.Topic;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.data.Tag;

import java.util.List;

import adapters.TextBindingAdapter;

public class GameItemBinding8 extends GameIconBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView tvPrice2;
    private final View divider;
    private final ConstraintLayout rootLayout;
    private final TextView tvLabel;
    /**
     * -1 sets every bit, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1;

    public GameItemBinding8(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root, 9 the included icon binding, 10 the view with id view, and
        // the rest are tagged views from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x2 item, 0x4 gameInfo, 0x8 flagA, 0x10 flagB, 0x20 everything.
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during the pass queues
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Game item = this.item;
        Topic gameInfo = this.gameInfo;
        Boolean flagA = this.flagA;
        Boolean flagB = this.flagB;
        // 0x22 means the item changed or a full refresh was requested; the same mask guards every
        // item-derived view write below.
        long itemDirty = dirtyFlags & 0x22L;
        String noText = null;
        String showName;
        String cornerMark;
        String recommendContent;
        String recommendText;
        Tag firstTag;
        boolean hasShowName;
        String versionSuffix;
        String secondLine;
        String summary;
        String tagIcon;
        int nameColor;
        String icon;
        int versionSuffixVisibility;
        String originalIcon;
        if (itemDirty != 0L) {
            boolean markRed;
            String rawSummary;
            List<Tag> tags;
            // A null item leaves every item-derived text null and markRed false, so the name gets
            // the recommend color.
            if (item != null) {
                showName = item.getShowName();
                versionSuffix = item.getVersionSuffix();
                markRed = item.getMarkRed();
                tags = item.getComplexTags();
                cornerMark = item.getCornerMark();
                recommendContent = item.getRecommendContent();
                icon = item.getIcon();
                secondLine = item.getSecondLine();
                rawSummary = item.getBrief();
                originalIcon = item.getOriginalIcon();
            } else {
                tags = null;
                cornerMark = null;
                recommendContent = null;
                showName = null;
                versionSuffix = null;
                icon = null;
                secondLine = null;
                rawSummary = null;
                originalIcon = null;
                markRed = false;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= markRed ? 2048L : 1024L;
            }
            // A null showName counts as not empty, so hasShowName stays true for it; only an empty
            // string clears it.
            boolean showNameEmpty = showName != null ? showName.isEmpty() : false;
            boolean versionSuffixEmpty;
            if (versionSuffix != null) {
                versionSuffixEmpty = versionSuffix.isEmpty();
            } else {
                versionSuffixEmpty = false;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= versionSuffixEmpty ? 2097152L : 1048576L;
            }
            nameColor = ViewDataBinding.getColorFromResource(this.tvName, markRed ? R.color.colorRed : R.color.recommendColor);
            // Concatenation appends one trailing space to the recommendation text.
            recommendText = recommendContent + " ";
            if (tags != null) {
                // getFromList returns null for a null list or an out-of-range index, so an empty
                // tag list also gives a null firstTag and a null tagIcon.
                firstTag = ViewDataBinding.getFromList(tags, 0);
            } else {
                firstTag = null;
            }
            if (rawSummary != null) {
                summary = rawSummary.trim();
            } else {
                summary = null;
            }
            hasShowName = !showNameEmpty;
            if (versionSuffixEmpty) {
                versionSuffixVisibility = View.GONE;
            } else {
                versionSuffixVisibility = View.VISIBLE;
            }
            // Bit 0x80000 records that showName is usable. It is the only gate under which
            // showRecommend is computed further down.
            if ((dirtyFlags & 0x22L) != 0L) {
                if (hasShowName) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (firstTag != null) {
                tagIcon = firstTag.getIcon();
            } else {
                tagIcon = null;
            }
        } else {
            icon = null;
            recommendText = null;
            versionSuffix = null;
            firstTag = null;
            originalIcon = null;
            tagIcon = null;
            cornerMark = null;
            recommendContent = null;
            showName = null;
            summary = null;
            secondLine = null;
            hasShowName = false;
            nameColor = 0;
            versionSuffixVisibility = 0;
        }
        // Mask 0x26 adds the item bit to the gameInfo bit because the chosen name text reads both.
        // The gameInfo values below are therefore reread whenever the item changes too.
        long gameInfoDirty = dirtyFlags & 0x26L;
        boolean firstLineOnlineTime;
        int iconsVisibility;
        if (gameInfoDirty != 0L) {
            if (gameInfo != null) {
                firstLineOnlineTime = gameInfo.isIndexGameFirstLineOnlineTime();
            } else {
                firstLineOnlineTime = false;
            }
            if (gameInfoDirty != 0L) {
                if (firstLineOnlineTime) {
                    // Bit 0x8000 selects the first-line text and 0x4000 the show name. Together
                    // they decide which item getter is read once all variables are processed.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            long showPointDirty = dirtyFlags & 0x24L;
            if (showPointDirty != 0L) {
                // The icons are shown unless gameInfo asks to show points. A null gameInfo counts
                // as false, so ivIcon1 and the divider stay VISIBLE.
                boolean iconsShown = !(gameInfo != null ? gameInfo.isIndexGameShowPoint() : false);
                if (showPointDirty != 0L) {
                    dirtyFlags |= iconsShown ? 131072L : 65536L;
                }
                if (!iconsShown) {
                    iconsVisibility = View.GONE;
                } else {
                    iconsVisibility = View.VISIBLE;
                }
            } else {
                iconsVisibility = 0;
            }
        } else {
            iconsVisibility = 0;
            firstLineOnlineTime = false;
        }
        long flagADirty = dirtyFlags & 0x28L;
        int nameVisibility;
        if (flagADirty != 0L) {
            // safeUnbox maps a null flag to false, so an unset flagA hides tvName.
            boolean flagAValue = ViewDataBinding.safeUnbox(flagA);
            if (flagADirty != 0L) {
                dirtyFlags |= flagAValue ? 8192L : 4096L;
            }
            if (!flagAValue) {
                nameVisibility = View.GONE;
            } else {
                nameVisibility = View.VISIBLE;
            }
        } else {
            nameVisibility = 0;
        }
        long flagBDirty = dirtyFlags & 0x30L;
        int subNameVisibility;
        if (flagBDirty != 0L) {
            // The same rule applies to flagB and tvSubName: null or false gives GONE.
            boolean flagBValue = ViewDataBinding.safeUnbox(flagB);
            if (flagBDirty != 0L) {
                dirtyFlags |= flagBValue ? 512L : 256L;
            }
            if (!flagBValue) {
                subNameVisibility = View.GONE;
            } else {
                subNameVisibility = View.VISIBLE;
            }
        } else {
            subNameVisibility = 0;
        }
        boolean showRecommend;
        // Example: with a usable showName, recommendContent "" gives showRecommend false and
        // recommendContent "Hot" gives true.
        if ((dirtyFlags & 0x80000L) != 0L) {
            showRecommend = !(recommendContent != null ? recommendContent.isEmpty() : false);
        } else {
            showRecommend = false;
        }
        String firstLine;
        if ((dirtyFlags & 0xc000L) != 0L) {
            // When only gameInfo changed, the item block above was skipped and showName is null,
            // so it is read again from the item here.
            if ((dirtyFlags & 0x4000L) != 0L && item != null) {
                showName = item.getShowName();
            }
            if ((dirtyFlags & 0x8000L) != 0L && item != null) {
                firstLine = item.getFirstLine();
            } else {
                firstLine = null;
            }
        } else {
            firstLine = null;
        }
        // Example: a gameInfo whose first-line-online-time flag is true shows item.getFirstLine()
        // in tvName; false or a null gameInfo shows the show name. Outside the 0x26 mask, the
        // value is never applied.
        String nameText = (dirtyFlags & 0x26L) != 0L ? firstLineOnlineTime ? firstLine : showName : noText;
        long recommendDirty = dirtyFlags & 0x22L;
        int recommendVisibility;
        if (recommendDirty != 0L) {
            // The recommendation is shown only when hasShowName is true and the recommendation
            // text is non-empty.
            if (!hasShowName) {
                showRecommend = false;
            }
            if (recommendDirty != 0L) {
                dirtyFlags |= showRecommend ? 128L : 64L;
            }
            if (!showRecommend) {
                recommendVisibility = View.GONE;
            } else {
                recommendVisibility = View.VISIBLE;
            }
        } else {
            recommendVisibility = 0;
        }
        // Item-derived writes: icon data goes to the included binding. tvPrice2, tvLabel,
        // tvSubName and tvPrice receive the recommendation, the version suffix, the second line
        // and the trimmed brief.
        if ((dirtyFlags & 0x22L) != 0L) {
            pieceGameIcon.setCornerMark(cornerMark);
            pieceGameIcon.setIcon(icon);
            pieceGameIcon.setOriginalIcon(originalIcon);
            BindingAdapters.loadImageFromUrl(ivIcon2, tagIcon);
            BindingAdapters.setVisibleIfNotEmpty(ivIcon2, firstTag);
            TextBindingAdapter.setText(tvPrice2, recommendText);
            tvPrice2.setVisibility(recommendVisibility);
            TextBindingAdapter.setText(tvLabel, versionSuffix);
            tvLabel.setVisibility(versionSuffixVisibility);
            this.tvName.setTextColor(nameColor);
            TextBindingAdapter.setText(tvSubName, secondLine);
            TextBindingAdapter.setText(tvPrice, summary);
        }
        // The icon radius depends on no variable, so it is applied only on a full refresh.
        if ((0x20L & dirtyFlags) != 0L) {
            pieceGameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // ivIcon1 and the local divider always share one visibility.
            ivIcon1.setVisibility(iconsVisibility);
            divider.setVisibility(iconsVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            TextBindingAdapter.setText(this.tvName, nameText);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.tvName.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            tvSubName.setVisibility(subNameVisibility);
        }
        // Runs last so the icon setters called above reach the included views in this same pass.
        executeBindingsOn(pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts as pending here.
        return pieceGameIcon.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this bit alone forces every branch
            // to run.
            mDirtyFlags = 0x20L;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(@Nullable Game item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Each setter passes its own variable id to notifyPropertyChanged so observers of that one
        // property are told.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFlagA(@Nullable Boolean flagA) {
        this.flagA = flagA;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setFlagB(@Nullable Boolean flagB) {
        this.flagB = flagB;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable Topic gameInfo) {
        this.gameInfo = gameInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }


    private GameItemBinding8(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass receives the included binding and six views by slot. The local divider is
        // slot 4, while slot 10, the view with id view, goes to the superclass.
        super(bindingComponent, root, 1, (PieceGameIconBinding) views[9], (ImageView) views[5], (ImageView) views[6], (MarqueeTextView) views[1], (MarqueeTextView) views[3], (CustomPainSizeTextView) views[7], (View) views[10]);
        // Registering the included binding ties its rebinds to this one.
        setContainedBinding(pieceGameIcon);
        // Tags are cleared once mapBindings has used them to find the views.
        this.ivIcon1.setTag(null);
        this.ivIcon2.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.tvPrice2 = (TextView) views[2];
        this.tvPrice2.setTag(null);
        this.divider = (View) views[4];
        this.divider.setTag(null);
        this.tvLabel = (TextView) views[8];
        this.tvLabel.setTag(null);
        this.tvName.setTag(null);
        this.tvSubName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(11);
        // The include sits in the root (slot 0), and its binding occupies slot 9.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{9}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 10);
    }
}
