/*
 * Data-binding class that fills a game row from a Game. The show name goes to the title, and the
 * version suffix goes to a label that is hidden when the suffix is empty. The first peculiarity
 * tag's icon goes to an image, and several Game fields go into an included piece_game_icon
 * binding. Setters mark bits in dirtyFlags under a lock and request a rebind; executeBindings
 * later snapshots and clears those bits and applies only the groups they select. Bit 2 means the
 * item changed and bit 4 means a full refresh, so mask 6 covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Tag;

import java.util.List;

public class GameIconItemBinding3 extends ItemGameForReservationDialogBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout container;
    private final SuperTextView labelView;

    private long dirtyFlags = -1L;

    static {
        // There are five binding slots: the root in slot 0 holds one include of piece_game_icon,
        // whose binding lands in slot 4. With viewsWithIds null, no view is found by id lookup.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{4}, new int[]{R.layout.piece_game_icon});
        viewsWithIds = null;
    }

    public GameIconItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Slots 1 and 2 become the superclass's ivIcon and tvTitle, slot 0 becomes the container and
     * slot 3 the label. Each mapped view's tag is cleared after mapping, and invalidateAll at the
     * end schedules the first complete bind.
     */
    private GameIconItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (PieceGameIconBinding) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        setContainedBinding(pieceGameIcon);
        ivIcon.setTag(null);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        labelView = (SuperTextView) bindings[3];
        labelView.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copying and clearing the flags under the lock means a setItem that arrives while this
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Game item = this.item;
        Tag tag0 = null;
        String tagIcon = null;
        String name = null;
        boolean textIsNullOrEmpty = false;
        List<Tag> peculiarityTags = null;
        String showName = null;
        String originIcon = null;
        String iconUrl = null;
        String versionSuffix = null;
        String cornerMark = null;
        int labelVisibility = 0;

        if ((localDirtyFlags & 6L) != 0L) {
            if (item != null) {
                peculiarityTags = item.getPeculiarityTags();
                showName = item.getShowName();
                originIcon = item.getOriginalIcon();
                iconUrl = item.getIcon();
                versionSuffix = item.getVersionSuffix();
                cornerMark = item.getCornerMark();
            }
            if (peculiarityTags != null) {
                // getFromList returns null for an out-of-range index, so an empty tag list leaves
                // tag0 null and the icon adapters below receive null.
                tag0 = getFromList(peculiarityTags, 0);
            }
            if (versionSuffix != null) {
                // Only a non-null empty suffix hides the label. "" makes textIsNullOrEmpty true
                // and the label GONE, while a null suffix keeps it false, so labelVisibility stays
                // 0 (VISIBLE) and the label gets null text.
                textIsNullOrEmpty = versionSuffix.isEmpty();
            }
            if ((localDirtyFlags & 6L) != 0L) {
                localDirtyFlags |= textIsNullOrEmpty ? 16L : 8L;
            }
            if (tag0 != null) {
                tagIcon = tag0.getIcon();
            }
            if (textIsNullOrEmpty) {
                labelVisibility = View.GONE;
            }
            name = cornerMark;
        }

        if ((localDirtyFlags & 6L) != 0L) {
            // The included icon receives the icon URL as name, the corner mark as subtitle and the
            // original icon as description.
            pieceGameIcon.setName(iconUrl);
            pieceGameIcon.setSubtitle(name);
            pieceGameIcon.setDescription(originIcon);
            BindingAdapters.loadImageFromUrl(this.ivIcon, tagIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.ivIcon, tag0);
            labelView.setVisibility(labelVisibility);
            TextBindingAdapter.setText(this.labelView, versionSuffix);
            TextBindingAdapter.setText(this.tvTitle, showName);
        }
        // The corner-radius dimension does not depend on the item, so it is applied only on a full
        // refresh (bit 4), not on each setItem.
        if ((localDirtyFlags & 4L) != 0L) {
            pieceGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_10));
        }

        // Runs the included binding's pending work now, so the values set on it above appear in
        // the same pass.
        executeBindingsOn(pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this class feeds it values.
        if (this.pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits, and the included binding is
            // invalidated too so both refresh together.
            dirtyFlags = 4L;
        }
        this.pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(Game item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies observers of binding property id 15 before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
