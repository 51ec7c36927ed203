/*
 * Binds a Game model onto a tagged game-list item through Android data binding. mapBindings fills
 * 13 slots: 0 to 10 are views with binding tags, 11 is the included piece_game_icon layout and 12
 * is the tag layout found by id. setItemModel marks bit 2 and invalidateAll resets the flags to
 * bit 4. executeBindings snapshots and clears them, reads the game once, then updates the views
 * and the included piece, which it flushes at the end.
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
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameItemTagBinding extends GameItemTagBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots, matching the count passed to mapBindings; slot 11 becomes pieceBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                0,
                new String[]{"piece_game_icon"},
                new int[]{11},
                new int[]{R.layout.piece_game_icon}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 12);
    }

    private final LinearLayout container;
    private final TextView countText;
    private final ImageView iconImage;
    private final TextView nameText;
    private final CustomPainSizeTextView priceText;
    private final LinearLayout tagContainer;
    private final TextView tagText1;
    private final TextView tagText2;
    private final TextView tagText3;
    /**
     * Bit 2 is a new game and bit 4 a full rebind; either refreshes all game-driven views, and
     * only bit 4 also sets the icon radius.
     */
    private long mDirtyFlags;

    public GameItemTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GameItemTagBinding(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // The 1 is the local field count for ViewDataBinding; the base keeps the included piece,
        // the tag layout and the text views from slots 5 and 1.
        super(bindingComponent, root, 1,
                (TagItemBinding) binding[11],
                (LinearLayout) binding[12],
                (MarqueeTextView) binding[5],
                (CustomPainSizeTextView) binding[1]
        );
        // Every bit is set at first; invalidateAll below narrows this to bit 4 and schedules the
        // first bind.
        mDirtyFlags = -1L;
        // Registers the included piece so the rebinds it requests go through this binding.
        setContainedBinding(pieceBinding);
        container = (LinearLayout) binding[0];
        container.setTag(null);
        priceText = (CustomPainSizeTextView) binding[10];
        priceText.setTag(null);
        countText = (TextView) binding[2];
        countText.setTag(null);
        iconImage = (ImageView) binding[3];
        iconImage.setTag(null);
        nameText = (TextView) binding[4];
        nameText.setTag(null);
        tagContainer = (LinearLayout) binding[6];
        tagContainer.setTag(null);
        tagText1 = (TextView) binding[7];
        tagText1.setTag(null);
        tagText2 = (TextView) binding[8];
        tagText2.setTag(null);
        tagText3 = (TextView) binding[9];
        tagText3.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a concurrent setItemModel leaves a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game item = game;
        String itemVersionSuffixIsEmptyIconSubtitle = null;
        String itemIcon = null;
        String itemOriginalIcon = null;
        int versionSuffixIsEmptyViewGONEViewVISIBLE = 0;
        ArrayList<Tag> tagsList = null;
        String itemVersionSuffix = null;
        List<Tag> tagsList2 = null;
        List<Tag> tagsList3 = null;
        Tag itemWelfareTags2 = null;
        String itemBrief = null;
        Tag itemWelfareTags0 = null;
        Tag itemWelfareTags1 = null;
        List<Tag> itemPeculiarityTags = null;
        Tag itemPeculiarityTagTags = null;
        String itemOfficialScore = null;
        String itemWelfareTags0Name = null;
        String itemWelfareTags1Name = null;
        String itemWelfareTags2Name = null;
        List<Tag> itemTags = null;
        String itemName = null;

        // With a null game all locals keep their defaults, so texts are cleared and tag views
        // receive null.
        if ((dirtyFlags & 6L) != 0) {
            if (item != null) {
                itemBrief = item.getBrief();
                itemPeculiarityTags = item.getPeculiarityTags();
                tagsList2 = item.getThemeTags();
                itemIcon = item.getIcon();
                itemVersionSuffixIsEmptyIconSubtitle = item.getCornerMark();
                itemVersionSuffix = item.getVersionSuffix();
                tagsList = item.getWelfareTags();
                itemName = item.getShowName();
                itemOriginalIcon = item.getOriginalIcon();
                itemOfficialScore = item.getOfficialScore();
                tagsList3 = item.getPlayTags();
                itemTags = item.getStyleTags();
            }

            itemPeculiarityTagTags = itemPeculiarityTags != null ? getFromList(itemPeculiarityTags, 0) : null;
            // Null counts as not empty: only an empty version suffix hides countText, while a null
            // one leaves it visible and blank.
            boolean isEmpty = itemVersionSuffix != null ? itemVersionSuffix.isEmpty() : false;

            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= isEmpty ? 16L : 8L;
            }

            // getFromList yields null beyond the list's end; with a single welfare tag only
            // itemWelfareTags0 is set.
            if (tagsList != null) {
                itemWelfareTags2 = getFromList(tagsList, 2);
                itemWelfareTags0 = getFromList(tagsList, 0);
                itemWelfareTags1 = getFromList(tagsList, 1);
            }

            // 8 is View.GONE and 0 is View.VISIBLE.
            versionSuffixIsEmptyViewGONEViewVISIBLE = isEmpty ? 8 : 0;
            // A name is read only for a tag that is present, so a missing tag gives a null name
            // rather than a NullPointerException.
            itemWelfareTags2Name = itemWelfareTags2 != null ? itemWelfareTags2.getName() : null;
            itemWelfareTags0Name = itemWelfareTags0 != null ? itemWelfareTags0.getName() : null;
            itemWelfareTags1Name = itemWelfareTags1 != null ? itemWelfareTags1.getName() : null;
        }

        if ((dirtyFlags & 6L) != 0) {
            pieceBinding.setName(itemIcon);
            pieceBinding.setSubtitle(itemVersionSuffixIsEmptyIconSubtitle);
            pieceBinding.setDescription(itemOriginalIcon);
            pieceBinding.setTag(itemPeculiarityTagTags);
            // priceText and tagContainer are both driven by the welfare list, one on empty and the
            // other on non-empty.
            BindingAdapters.setVisibleIfEmpty(priceText, tagsList);
            TextBindingAdapter.setText(priceText, itemBrief);
            TextBindingAdapter.setText(countText, itemVersionSuffix);
            countText.setVisibility(versionSuffixIsEmptyViewGONEViewVISIBLE);
            // The official score drives iconImage's visibility as well as nameText's visibility
            // and text.
            BindingAdapters.setVisibleIfNotEmpty(iconImage, itemOfficialScore);
            BindingAdapters.setVisibleIfNotEmpty(nameText, itemOfficialScore);
            TextBindingAdapter.setText(nameText, itemOfficialScore);
            BindingAdapters.setVisibleIfNotEmpty(tagContainer, tagsList);
            // Each tag text's visibility follows its own tag object, and its text follows that
            // tag's name; with one welfare tag, tagText2 and tagText3 receive null for both.
            BindingAdapters.setVisibleIfNotEmpty(tagText1, itemWelfareTags0);
            TextBindingAdapter.setText(tagText1, itemWelfareTags0Name);
            BindingAdapters.setVisibleIfNotEmpty(tagText2, itemWelfareTags1);
            TextBindingAdapter.setText(tagText2, itemWelfareTags1Name);
            BindingAdapters.setVisibleIfNotEmpty(tagText3, itemWelfareTags2);
            TextBindingAdapter.setText(tagText3, itemWelfareTags2Name);
            BindingAdapters.bindTagsText(titleText, tagsList2, tagsList3, itemTags);
            TextBindingAdapter.setText(subtitleText, itemName);
        }

        // The radius is a resource value, independent of the game, so it is applied only on a full
        // invalidation.
        if ((dirtyFlags & 4L) != 0) {
            pieceBinding.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }

        // Flushes the included piece so its new values show in this same pass.
        executeBindingsOn(pieceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included piece also count.
        if (pieceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone selects every branch in executeBindings, so it replaces the flags
            // outright.
            mDirtyFlags = 4L;
        }
        pieceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItemModel(Game itemModel) {
        this.game = itemModel;
        synchronized (this) {
            // OR keeps a queued bit 4 intact.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
