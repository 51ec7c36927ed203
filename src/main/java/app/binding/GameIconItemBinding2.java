/*
 * Binds a Game, stored through setListModel, onto a row with a title and a description, and passes
 * icon values to an included piece_game_icon binding. setListModel sets bit 2 and invalidateAll
 * sets bit 4. executeBindings takes and clears the bits under the lock and writes the game's
 * fields for either bit. It sets the included rating only for bit 4, then executes the included
 * binding. hasPendingBindings and invalidateAll also cover the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;
import app.model.Game;

public class GameIconItemBinding2 extends SingleIncludeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // The root layout, slot 0, includes piece_game_icon, and that binding lands in slot 3 of
        // four. No views are mapped by id.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = null;
    }

    public GameIconItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameIconItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (PieceGameIconBinding)bindings[3]);
        this.dirtyFlags = -1L;
        // Makes rebind requests from the included binding go through this binding.
        setContainedBinding(this.includedLayout);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView)bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final TextView titleText;
    private final TextView descriptionText;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        return this.includedLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both the 6 mask for the game fields and the 4 check for the rating, so
            // one full bind sets both.
            this.dirtyFlags = 4L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String showName;
        String originalIcon;
        String cornerMark;
        String icon;
        String versionSuffix;
        int i;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Game game = this.mListModel;
        if ((6 & flags) != 0) {
            if (game != null) {
                showName = game.getShowName();
                originalIcon = game.getOriginalIcon();
                cornerMark = game.getCornerMark();
                icon = game.getIcon();
                versionSuffix = game.getVersionSuffix();
            } else {
                showName = null;
                originalIcon = null;
                cornerMark = null;
                icon = null;
                versionSuffix = null;
            }
            // A null suffix counts as not empty and keeps the description VISIBLE (0). Only ""
            // hides it, with GONE (8). For example, a suffix of "v2" gives 0 and the suffix is
            // shown.
            boolean isVersionSuffixEmpty = versionSuffix != null ? versionSuffix.isEmpty() : false;
            if ((6 & flags) != 0) {
                flags |= isVersionSuffixEmpty ? 16 : 8;
            }
            i = isVersionSuffixEmpty ? 8 : 0;
        } else {
            i = 0;
            showName = null;
            versionSuffix = null;
            originalIcon = null;
            icon = null;
            cornerMark = null;
        }
        if ((6 & flags) != 0) {
            // The icon URL, corner mark and original icon go to the included binding through
            // setName, setSubtitle and setDescription.
            this.includedLayout.setName(icon);
            this.includedLayout.setSubtitle(cornerMark);
            this.includedLayout.setDescription(originalIcon);
            TextBindingAdapter.setText(this.titleText, showName);
            TextBindingAdapter.setText(this.descriptionText, versionSuffix);
            this.descriptionText.setVisibility(i);
        }
        if ((flags & 4) != 0) {
            // Uses the game_icon_radius dimension, which is applied only on full invalidation.
            this.includedLayout.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Executes the included binding in this same pass so its new values are applied at once.
        executeBindingsOn(this.includedLayout);
    }

    @Override // app.binding.SingleIncludeBinding
    public void setListModel(Game listModel) {
        this.mListModel = listModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings reread the game. Property id 15 is announced to
            // observers.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
