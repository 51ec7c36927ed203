/*
 * Data-binding class for a ranked game row: it reads many Game fields at once and spreads them
 * over text views, tag views and an included piece_game_icon binding. setItem records bit 2 and
 * invalidateAll sets bit 4. executeBindings snapshots these under a lock; when either is present
 * (mask 0x6), it recomputes every derived value and pushes all of them to the views, so there is
 * no per-field update. Visibility for the name-suffix and version-suffix views is decided here,
 * while other views get theirs from BindingAdapters helpers. The rating dimension is applied only
 * on full refreshes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import app.model.RowData;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameRankItemBinding extends ItemGameSpecsBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final TagView tagView;

    private final TextView descriptionView;

    private final TextView discountView;

    private final TextView categoryView;

    private final LinearLayout tagsContainer;

    private final TagView leftTagView;

    private final TagView rightTagView;

    private final TextView originalPriceView;

    private final CustomPainSizeTextView priceView;

    private final TextView subtitleView;

    private long dirtyFlags =  - 1L ;

    static {
        // The binding has 22 slots: slot 13 holds the included piece_game_icon binding, and slots
        // 14 to 21 are filled by the id lookups listed below.
        includes = new ViewDataBinding.IncludedLayouts(22);
        includes.setIncludes(0,  new String[] {"piece_game_icon"} ,  new int[] { 13}, new int[] {com.beieryouxi.zqyxh.mcff4.R.layout.piece_game_icon});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.container_left,14);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_rank,15);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_rank,16);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.layout_game_name,17);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.layout_game_description,18);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.discount_label_view,19);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tag_layout,20);
        viewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.reservedCountlayout,21);
    }

    public GameRankItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private GameRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slot 0 (the top layout), the id-mapped slots, the include in slot 13 and the value
        // views in slots 1, 4 and 16 to the superclass. Slots 2, 3 and 5 to 12 are kept as private
        // fields here.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (LinearLayout) bindings[14], (DiscountTagView) bindings[19], (PieceGameIconBinding) bindings[13], (ImageView) bindings[15], (LinearLayout) bindings[18], (ShrinkWrapLinearLayout) bindings[17], (LinearLayout) bindings[21], (LinearLayout) bindings[20], (CustomPainSizeTextView) bindings[4], (TextView) bindings[16], (CustomPainSizeTextView) bindings[1]);
        this.layoutTop.setTag(null);
        setContainedBinding(this.layoutIcon);
        this.tagView = (TagView) bindings[10];
        this.tagView.setTag(null);
        this.priceView = (CustomPainSizeTextView) bindings[11];
        this.priceView.setTag(null);
        this.originalPriceView = (TextView) bindings[12];
        this.originalPriceView.setTag(null);
        this.discountView = (TextView) bindings[2];
        this.discountView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.categoryView = (TextView) bindings[5];
        this.categoryView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.tagsContainer = (LinearLayout) bindings[7];
        this.tagsContainer.setTag(null);
        this.leftTagView = (TagView) bindings[8];
        this.leftTagView.setTag(null);
        this.rightTagView = (TagView) bindings[9];
        this.rightTagView.setTag(null);
        this.tvValueA.setTag(null);
        this.tvValueB.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate, so the first bind also applies the rating.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 4 rather than adding to them, and invalidates the
                // included binding so it rebinds too.
                dirtyFlags = 4 ;
        }
        this.layoutIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Game item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Reports property id 15 to observers before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock lets a setItem arriving mid-pass mark a new bit
            // for the next pass.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        Game item2 = item;
        Tag item2PeculiarityTagsItemTag0 = null;
        Tag item2WelfareTagsItemTag0 = null;
        Tag item2WelfareTagsItemTag1 = null;
        Tag item2WelfareTagsItemTag2 = null;
        List<Tag> item2ThemeTags = null;
        List<Tag> item2PlayTags = null;
        List<Tag> item2StyleTags = null;
        ArrayList<Tag> item2WelfareTags = null;
        String item2ServerTimeValue = null;
        String item2ReservedCountToString = null;
        String item2Brief = null;
        String item2CornerMark = null;
        String item2Icon = null;
        String item2VersionSuffix = null;
        String item2NameSuffix = null;
        String item2ShowName = null;
        String item2OriginalIcon = null;
        String item2OfficialScore = null;
        int nameSuffixVisibility = 0;
        int versionSuffixVisibility = 0;
        if ((localDirtyFlags & 0x6L) != 0) {
            boolean item2NameSuffixActive = false;
            List<Tag> item2PeculiarityTags = null;
            RowData item2ServerTime = null;
            Integer item2ReservedCount = null;
            // With a null item every value stays null or false, so null is passed to every text
            // setter, the name suffix is hidden and the version-suffix view stays visible.
            if(item2 != null) {
                item2NameSuffixActive = item2.isNameSuffixActive();
                item2Brief = item2.getBrief();
                item2PeculiarityTags = item2.getPeculiarityTags();
                item2ThemeTags = item2.getThemeTags();
                item2ServerTime = item2.getServerTime();
                item2ReservedCount = item2.getReservedCount();
                item2CornerMark = item2.getCornerMark();
                item2Icon = item2.getIcon();
                item2VersionSuffix = item2.getVersionSuffix();
                item2NameSuffix = item2.getNameSuffix();
                item2WelfareTags = item2.getWelfareTags();
                item2ShowName = item2.getShowName();
                item2OriginalIcon = item2.getOriginalIcon();
                item2OfficialScore = item2.getOfficialScore();
                item2PlayTags = item2.getPlayTags();
                item2StyleTags = item2.getStyleTags();
            }
            if((localDirtyFlags & 0x6L) != 0) {
                if(item2NameSuffixActive) {
                        localDirtyFlags |= 0x10L;
                }
                else {
                        localDirtyFlags |= 0x8L;
                }
            }
            // Name-suffix visibility follows the isNameSuffixActive flag alone, not the suffix
            // text; an active flag with a null suffix still shows the view.
            nameSuffixVisibility = item2NameSuffixActive ? View.VISIBLE : View.GONE;
            item2PeculiarityTagsItemTag0 = item2PeculiarityTags != null ? getFromList(item2PeculiarityTags, 0) : null;
            // Server time is unwrapped to its value and the reserved count turned into decimal
            // text, so 1200 becomes "1200"; null inputs stay null.
            item2ServerTimeValue = item2ServerTime != null ? item2ServerTime.getValue() : null;
            item2ReservedCountToString = item2ReservedCount != null ? item2ReservedCount.toString() : null;
            // Only a non-null empty suffix hides the discount view: "" gives GONE, while null
            // leaves it VISIBLE.
            boolean versionSuffixEmpty = false;
            if (item2VersionSuffix != null) {
                versionSuffixEmpty = item2VersionSuffix.isEmpty();
            }
            if((localDirtyFlags & 0x6L) != 0) {
                if(versionSuffixEmpty) {
                        localDirtyFlags |= 0x40L;
                }
                else {
                        localDirtyFlags |= 0x20L;
                }
            }
            // getFromList returns null past the end of the list. With two welfare tags, the left
            // and right tag views get tags 0 and 1, and tagView gets null for tag 2.
            if (item2WelfareTags != null) {
                item2WelfareTagsItemTag2 = getFromList(item2WelfareTags, 2);
                item2WelfareTagsItemTag0 = getFromList(item2WelfareTags, 0);
                item2WelfareTagsItemTag1 = getFromList(item2WelfareTags, 1);
            }
            versionSuffixVisibility = versionSuffixEmpty ? View.GONE : View.VISIBLE;
        }

        // priceView receives the brief and originalPriceView the reserved count. discountView gets
        // the version suffix and descriptionView the official score. categoryView gets the server
        // time and subtitleView the name suffix.
        if ((localDirtyFlags & 0x6L) != 0) {
            this.layoutIcon.setName(item2Icon);
            this.layoutIcon.setSubtitle(item2CornerMark);
            this.layoutIcon.setDescription(item2OriginalIcon);
            // The first peculiarity tag goes to the included binding along with the icon, corner
            // mark and original icon.
            this.layoutIcon.setTag(item2PeculiarityTagsItemTag0);
            BindingAdapters.bindTag(this.tagView, item2WelfareTagsItemTag2);
            // The welfare list drives two visibility adapters: one for priceView here and one for
            // tagsContainer further down.
            BindingAdapters.setVisibleIfEmpty(this.priceView, item2WelfareTags);
            TextBindingAdapter.setText(this.priceView, item2Brief);
            TextBindingAdapter.setText(this.originalPriceView, item2ReservedCountToString);
            TextBindingAdapter.setText(this.discountView, item2VersionSuffix);
            this.discountView.setVisibility(versionSuffixVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.descriptionView, item2OfficialScore);
            TextBindingAdapter.setText(this.descriptionView, item2OfficialScore);
            BindingAdapters.setLongText(this.categoryView, item2ServerTimeValue);
            TextBindingAdapter.setText(this.subtitleView, item2NameSuffix);
            this.subtitleView.setVisibility(nameSuffixVisibility);
            BindingAdapters.setVisibleIfNotEmpty(this.tagsContainer, item2WelfareTags);
            BindingAdapters.bindTag(this.leftTagView, item2WelfareTagsItemTag0);
            BindingAdapters.bindTag(this.rightTagView, item2WelfareTagsItemTag1);
            // Theme, play and style tags are combined into tvValueA by a single adapter call, and
            // tvValueB shows the show name.
            BindingAdapters.bindTagsText(this.tvValueA, item2ThemeTags, item2PlayTags, item2StyleTags);
            TextBindingAdapter.setText(this.tvValueB, item2ShowName);
        }
        // The corner-radius dimension does not depend on the item, so it is set only when bit 4 is
        // present.
        if ((localDirtyFlags & 0x4L) != 0) {
            this.layoutIcon.setRating(getRoot().getResources().getDimension(com.beieryouxi.zqyxh.mcff4.R.dimen.game_icon_radius));
        }
        // Flushes the included binding's pending values in this same pass.
        executeBindingsOn(layoutIcon);
    }
}
