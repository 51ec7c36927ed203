/*
 * Binds a Game model onto a list-item layout through Android data binding. mapBindings collects 19
 * views into slots: 0 to 12 carry binding tags, 13 holds the included piece_game_icon layout, and
 * 14 to 18 are found only by id. setItemModel stores the game and sets dirty bit 2, while
 * invalidateAll resets the flags to bit 4; both request a rebind. executeBindings later snapshots
 * and clears the flags, reads the game's fields once and pushes them into this layout's views and
 * into the included piece binding, which it then flushes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Game;
import app.model.RowData;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameItemBinding6 extends GameItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 19 slots that mapBindings fills; only slot 13 is an included layout,
        // and the base receives it as pieceBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                0,
                new String[]{"piece_game_icon"},
                new int[]{13},
                new int[]{R.layout.piece_game_icon}
        );
        // Views that have an id but no binding expression; mapBindings places each at the listed
        // slot so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 14);
        sViewsWithIds.put(R.id.layout_game_description, 15);
        sViewsWithIds.put(R.id.discount_label_view, 16);
        sViewsWithIds.put(R.id.tag_layout, 17);
        sViewsWithIds.put(R.id.reservedCountlayout, 18);
    }

    private final TextView countText;
    private final TextView descText;
    private final TextView discountText;
    private final TextView ratingText;
    private final CustomPainSizeTextView titleView;
    private final TagView firstTagView;
    private final TagView secondTagView;
    private final TextView sizeText;
    private final LinearLayout tagContainer;
    private final TagView tagView;
    /**
     * Bit 2 means the game changed and bit 4 means a full rebind was requested; executeBindings
     * refreshes every game-driven view for either, and only bit 4 also sets the icon radius.
     */
    private long mDirtyFlags;

    public GameItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 18 are read by the next constructor, so the array from mapBindings must hold
        // 19 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GameItemBinding6(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // The 1 is the local field count given to ViewDataBinding; the base receives the root, the
        // discount label, the included icon binding, the id-only layouts and the text views from
        // slots 4 and 1.
        super(bindingComponent, root, 1,
                (LinearLayout) binding[0],
                (DiscountTagView) binding[16],
                (TagItemBinding) binding[13],
                (LinearLayout) binding[15],
                (ShrinkWrapLinearLayout) binding[14],
                (LinearLayout) binding[18],
                (LinearLayout) binding[17],
                (TextView) binding[4],
                (SuperTextView) binding[1]
        );
        // Starts with every bit set; invalidateAll at the end narrows this to bit 4 and schedules
        // the first bind.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // Registers the included icon binding as a child, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(pieceBinding);
        tagView = (TagView) binding[10];
        tagView.setTag(null);
        titleView = (CustomPainSizeTextView) binding[11];
        titleView.setTag(null);
        discountText = (TextView) binding[12];
        discountText.setTag(null);
        sizeText = (TextView) binding[2];
        sizeText.setTag(null);
        descText = (TextView) binding[3];
        descText.setTag(null);
        ratingText = (TextView) binding[5];
        ratingText.setTag(null);
        countText = (TextView) binding[6];
        countText.setTag(null);
        tagContainer = (LinearLayout) binding[7];
        tagContainer.setTag(null);
        firstTagView = (TagView) binding[8];
        firstTagView.setTag(null);
        secondTagView = (TagView) binding[9];
        secondTagView.setTag(null);
        tagsText.setTag(null);
        nameText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItemModel call arriving during the bind sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null game every value below keeps its default: null texts and tags, countText
        // hidden, sizeText visible.
        Game item = game;
        String itemIcon = null;
        String itemVersionSuffixIsEmptyIconSubtitle = null;
        String itemNameSuffixIconDescription = null;
        boolean itemNameSuffixActive = false;
        int itemNameSuffixActiveViewVISIBLEViewGONE = 0;
        String itemNameSuffix = null;
        String itemBrief = null;
        RowData itemServerTime = null;
        String itemServerTimeValue = null;
        Integer itemReservedCount = null;
        String itemReservedCountString = null;
        int versionSuffixIsEmptyViewGONEViewVISIBLE = 0;
        List<Tag> itemPeculiarityTags = null;
        Tag itemPeculiarityTagTags = null;
        List<Tag> tagsList2 = null;
        List<Tag> tagsList3 = null;
        ArrayList<Tag> tagsList1 = null;
        Tag itemWelfareTags0 = null;
        Tag itemWelfareTags2 = null;
        Tag itemWelfareTags1 = null;
        List<Tag> itemTags = null;
        String itemVersionSuffix = null;
        String itemOfficialScore = null;
        String itemShowName = null;

        // Fields are read only when bit 2 or bit 4 is set, because every view below depends on the
        // game.
        if ((dirtyFlags & 6L) != 0) {
            if (item != null) {
                itemNameSuffixActive = item.isNameSuffixActive();
                itemBrief = item.getBrief();
                itemPeculiarityTags = item.getPeculiarityTags();
                tagsList2 = item.getThemeTags();
                itemServerTime = item.getServerTime();
                itemReservedCount = item.getReservedCount();
                itemIcon = item.getIcon();
                itemVersionSuffixIsEmptyIconSubtitle = item.getCornerMark();
                itemVersionSuffix = item.getVersionSuffix();
                itemNameSuffix = item.getNameSuffix();
                tagsList1 = item.getWelfareTags();
                itemShowName = item.getShowName();
                itemNameSuffixIconDescription = item.getOriginalIcon();
                itemOfficialScore = item.getOfficialScore();
                tagsList3 = item.getPlayTags();
                itemTags = item.getStyleTags();
            }

            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= itemNameSuffixActive ? 16L : 8L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so an inactive name suffix hides countText.
            itemNameSuffixActiveViewVISIBLEViewGONE = itemNameSuffixActive ? 0 : 8;
            // Only the first peculiarity tag reaches the icon piece; getFromList yields null for
            // an empty list instead of throwing.
            itemPeculiarityTagTags = itemPeculiarityTags != null ? getFromList(itemPeculiarityTags, 0) : null;
            itemServerTimeValue = itemServerTime != null ? itemServerTime.getValue() : null;
            itemReservedCountString = itemReservedCount != null ? itemReservedCount.toString() : null;
            // A null version suffix counts as not empty, so sizeText stays visible with no text;
            // only an empty string hides it.
            boolean isEmpty = itemVersionSuffix != null ? itemVersionSuffix.isEmpty() : false;

            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= isEmpty ? 64L : 32L;
            }

            // getFromList returns null past the end of the list, so with two welfare tags slots 0
            // and 1 are filled and itemWelfareTags2 is null, leaving tagView with no tag.
            if (tagsList1 != null) {
                itemWelfareTags2 = getFromList(tagsList1, 2);
                itemWelfareTags0 = getFromList(tagsList1, 0);
                itemWelfareTags1 = getFromList(tagsList1, 1);
            }

            versionSuffixIsEmptyViewGONEViewVISIBLE = isEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 6L) != 0) {
            pieceBinding.setName(itemIcon);
            pieceBinding.setSubtitle(itemVersionSuffixIsEmptyIconSubtitle);
            pieceBinding.setDescription(itemNameSuffixIconDescription);
            pieceBinding.setTag(itemPeculiarityTagTags);
            BindingAdapters.bindTag(tagView, itemWelfareTags2);
            // titleView and tagContainer are both driven by the welfare list, with opposite
            // conditions: empty for one, non-empty for the other.
            BindingAdapters.setVisibleIfEmpty(titleView, tagsList1);
            TextBindingAdapter.setText(titleView, itemBrief);
            TextBindingAdapter.setText(discountText, itemReservedCountString);
            TextBindingAdapter.setText(sizeText, itemVersionSuffix);
            sizeText.setVisibility(versionSuffixIsEmptyViewGONEViewVISIBLE);
            // The official score drives both descText's visibility and its text.
            BindingAdapters.setVisibleIfNotEmpty(descText, itemOfficialScore);
            TextBindingAdapter.setText(descText, itemOfficialScore);
            BindingAdapters.setLongText(ratingText, itemServerTimeValue);
            TextBindingAdapter.setText(countText, itemNameSuffix);
            countText.setVisibility(itemNameSuffixActiveViewVISIBLEViewGONE);
            BindingAdapters.setVisibleIfNotEmpty(tagContainer, tagsList1);
            BindingAdapters.bindTag(firstTagView, itemWelfareTags0);
            BindingAdapters.bindTag(secondTagView, itemWelfareTags1);
            // Theme, play and style tag lists all go to the single tagsText view.
            BindingAdapters.bindTagsText(tagsText, tagsList2, tagsList3, itemTags);
            TextBindingAdapter.setText(nameText, itemShowName);
        }

        // The icon radius comes from resources, not from the game, so it is set only on a full
        // invalidation and not on each model change.
        if ((dirtyFlags & 4L) != 0) {
            pieceBinding.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }

        // Runs the included piece's pending bindings now, so the values set on it above appear in
        // the same pass.
        executeBindingsOn(pieceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included piece also counts, because executeBindings flushes it.
        if (pieceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 4 alone already selects every refresh branch in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        // The included piece is invalidated too, so its own views are rebound alongside this one.
        pieceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItemModel(Game itemModel) {
        this.game = itemModel;
        synchronized (this) {
            // OR keeps any queued bit 4, so a model change never cancels a pending full rebind.
            mDirtyFlags |= 2L;
        }
        // Notifies listeners of property id 15 before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
