/*
 * Binds a Game into a list row. The row shows an included piece_game_icon, the name, the brief,
 * the official score, a name suffix, up to three welfare tags and a discount amount. setViewModel
 * sets dirty bit 1 and invalidateAll sets bit 2, and either bit rebinds every model field. Bit 2
 * alone also sets the icon's rating from a dimension resource. Several local variable names don't
 * match what they hold, so follow each getter to its setter when you change a mapping. The
 * included binding is executed at the end of every pass, and its pending state counts toward
 * hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Game;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameItemBinding3 extends GameItemBinding2 {
    /**
     * Eighteen slots: the root, ten bound views in slots 1 to 10, the include in slot 11 and six
     * id-mapped views in slots 12 to 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    private final TagItemBinding pieceGameIcon;
    private final CustomPainSizeTextView nameView;
    private final TextView descriptionView;
    private final ImageView iconView;
    private final TextView labelView;
    private final TextView timeView;
    private final LinearLayout tagLayout2;
    private final TagView firstTagView;
    private final TagView secondTagView;
    private final TagView thirdTagView;
    private long mDirtyFlags = -1L;

    static {
        // The root's include is placed in slot 11, which the constructor casts to TagItemBinding.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{11}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 12);
        sViewsWithIds.put(R.id.layout_game_description, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.discount_label_view, 16);
        sViewsWithIds.put(R.id.tag_layout, 17);
    }

    public GameItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private GameItemBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass receives slots 0, 16, 13, 12, 17, 14, 15 and 1 in its own parameter
        // order; slot 1 becomes the inherited originalPriceText.
        super(bindingComponent, view, 0, (LinearLayout) objects[0], (DiscountTagView) objects[16], (LinearLayout) objects[13], (ShrinkWrapLinearLayout) objects[12], (LinearLayout) objects[17], (CustomPainSizeTextView) objects[14], (MarqueeTextView) objects[15], (CustomPainSizeTextView) objects[1]);
        this.rootLayout.setTag(null);
        this.pieceGameIcon = (TagItemBinding) objects[11];
        // Ties the included icon binding to this one so both are tracked as a unit.
        setContainedBinding(this.pieceGameIcon);
        // The name view sits in slot 10, after the tag views, not next to the root.
        this.nameView = (CustomPainSizeTextView) objects[10];
        this.nameView.setTag(null);
        this.descriptionView = (TextView) objects[2];
        this.descriptionView.setTag(null);
        this.iconView = (ImageView) objects[3];
        this.iconView.setTag(null);
        this.labelView = (TextView) objects[4];
        this.labelView.setTag(null);
        this.timeView = (TextView) objects[5];
        this.timeView.setTag(null);
        this.tagLayout2 = (LinearLayout) objects[6];
        this.tagLayout2.setTag(null);
        this.firstTagView = (TagView) objects[7];
        this.firstTagView.setTag(null);
        this.secondTagView = (TagView) objects[8];
        this.secondTagView.setTag(null);
        this.thirdTagView = (TagView) objects[9];
        this.thirdTagView.setTag(null);
        this.originalPriceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Game game = this.mViewModel;
        // Mask 3 covers a model change (bit 1) and a full invalidation (bit 2).
        long j2 = j & 3;
        Tag firstPeculiarityTag;
        Tag firstWelfareTag;
        Tag secondWelfareTag;
        Tag thirdWelfareTag;
        String name;
        String nameSuffix;
        String originalPrice;
        String iconDescription;
        int briefVisibility;
        ArrayList<Tag> welfareTags;
        String iconName;
        String brief;
        String officialScore;
        String iconSubtitle;
        int nameSuffixVisibility;
        if (j2 != 0) {
            boolean isNameSuffixActive;
            List<Tag> currentVerPeculiarityTags;
            if (game != null) {
                isNameSuffixActive = game.isNameSuffixActive();
                name = game.getName();
                currentVerPeculiarityTags = game.getPeculiarityTag();
                iconName = game.getCornerMark();
                iconSubtitle = game.getIcon();
                brief = game.getBrief();
                nameSuffix = game.getNameSuffix();
                welfareTags = game.getWelfareTags();
                originalPrice = game.getDiscountAmount();
                iconDescription = game.getOriginalIcon();
                officialScore = game.getOfficialScore();
            } else {
                officialScore = null;
                welfareTags = null;
                // A null game leaves isNameSuffixActive false, which hides the suffix view.
                isNameSuffixActive = false;
                name = null;
                currentVerPeculiarityTags = null;
                iconName = null;
                iconSubtitle = null;
                brief = null;
                nameSuffix = null;
                originalPrice = null;
                iconDescription = null;
            }
            if (j2 != 0) {
                j = isNameSuffixActive ? j | 8 : j | 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the suffix view shows only while the suffix
            // is active.
            nameSuffixVisibility = isNameSuffixActive ? 0 : 8;
            // getFromList returns null for an index outside the list, so an empty peculiarity list
            // gives a null tag rather than an exception.
            firstPeculiarityTag = currentVerPeculiarityTags != null ? getFromList(currentVerPeculiarityTags, 0) : null;
            boolean briefEmpty;
            if (brief != null) {
                briefEmpty = brief.isEmpty();
            } else {
                // A null brief counts as not empty, so the description stays visible with null
                // text; only an empty string hides it.
                briefEmpty = false;
            }
            if ((j & 3) != 0) {
                j = briefEmpty ? j | 32 : j | 16;
            }
            if (welfareTags != null) {
                // With a list of two welfare tags, the first and second slots get tags and the
                // third gets null from getFromList.
                thirdWelfareTag = getFromList(welfareTags, 2);
                firstWelfareTag = getFromList(welfareTags, 0);
                secondWelfareTag = getFromList(welfareTags, 1);
            } else {
                firstWelfareTag = null;
                secondWelfareTag = null;
                thirdWelfareTag = null;
            }
            // For example, a brief of "" gives 8 (GONE), and "fun" or null gives 0 (VISIBLE).
            briefVisibility = briefEmpty ? 8 : 0;
        } else {
            iconSubtitle = null;
            iconDescription = null;
            officialScore = null;
            briefVisibility = 0;
            iconName = null;
            firstPeculiarityTag = null;
            welfareTags = null;
            name = null;
            brief = null;
            nameSuffixVisibility = 0;
            nameSuffix = null;
            firstWelfareTag = null;
            secondWelfareTag = null;
            thirdWelfareTag = null;
            originalPrice = null;
        }
        if ((j & 3) != 0) {
            // iconSubtitle holds getIcon and goes to setName, and iconName holds getCornerMark and
            // goes to setSubtitle; getOriginalIcon goes to setDescription.
            this.pieceGameIcon.setName(iconSubtitle);
            this.pieceGameIcon.setSubtitle(iconName);
            this.pieceGameIcon.setDescription(iconDescription);
            this.pieceGameIcon.setTag(firstPeculiarityTag);
            // The name view's visibility follows the welfare tag list through setVisibleIfEmpty,
            // while tagLayout2 below uses setVisibleIfNotEmpty on the same list.
            BindingAdapters.setVisibleIfEmpty(this.nameView, welfareTags);
            TextBindingAdapter.setText(this.nameView, name);
            this.descriptionView.setVisibility(briefVisibility);
            TextBindingAdapter.setText(this.descriptionView, brief);
            // The official score drives the visibility of both the icon and the label, and it also
            // supplies the label's text.
            BindingAdapters.setVisibleIfNotEmpty(this.iconView, officialScore);
            BindingAdapters.setVisibleIfNotEmpty(this.labelView, officialScore);
            TextBindingAdapter.setText(this.labelView, officialScore);
            this.timeView.setVisibility(nameSuffixVisibility);
            TextBindingAdapter.setText(this.timeView, nameSuffix);
            BindingAdapters.setVisibleIfNotEmpty(this.tagLayout2, welfareTags);
            // Each tag view gets one of the first three welfare tags, possibly null; any tags past
            // the third are not shown.
            BindingAdapters.bindTag(this.firstTagView, firstWelfareTag);
            BindingAdapters.bindTag(this.secondTagView, secondWelfareTag);
            BindingAdapters.bindTag(this.thirdTagView, thirdWelfareTag);
            // originalPriceText shows the discount amount from getDiscountAmount.
            TextBindingAdapter.setText(this.originalPriceText, originalPrice);
        }
        // Bit 2 comes only from invalidateAll, so the radius is set on the first pass and after
        // each full invalidation.
        if ((j & 2) != 0) {
            this.pieceGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the included binding's pending work after its setters above have marked it dirty.
        executeBindingsOn(this.pieceGameIcon);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also makes this row pending.
        if (this.pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 and drops any pending model bit, which is harmless because mask 3
            // rebinds all fields anyway.
            this.mDirtyFlags = 2;
        }
        this.pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.GameItemBinding2
    public void setViewModel(Game game) {
        // The model is stored before bit 1 is set, so the scheduled pass reads it.
        this.mViewModel = game;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
