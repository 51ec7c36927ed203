/*
 * Binds a Game, stored through setListModel, onto a card with an image, a title, a description and
 * a list area. The whole model also drives two visibility adapters. setListModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and writes
 * all views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;
import app.model.Game;
import app.util2.BindingAdapters;

public class TopicCardBinding extends DialogReservationNotificationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final TextView descriptionText;
    private final LinearLayout rootLayout4;

    public TopicCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled from layout tags alone, since this layout has no includes and no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopicCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 2 and 3 go to the superclass fields, while slots 0 and 4 are held here.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (RecyclerView)bindings[5], (ShapeableImageView)bindings[2], (TextView)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout4 = (LinearLayout)bindings[0];
        this.rootLayout4.setTag(null);
        this.descriptionText = (TextView)bindings[4];
        this.descriptionText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String originalIcon;
        String iconIsEmpty;
        String str;
        int i;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Game game = this.mListModel;
        String showName = null;
        String icon = null;
        String desc = null;
        String versionSuffix = null;
        String cornerMark = null;
        String originalIcon2 = null;
        // Mask 3 covers bit 1 from setListModel and bit 2 from invalidateAll.
        if ((3 & flags) != 0) {
            if (game != null) {
                showName = game.getShowName();
                originalIcon = game.getOriginalIcon();
                iconIsEmpty = game.getCornerMark();
                icon = game.getIcon();
                desc = game.getVersionSuffix();
                // The locals are shuffled. versionSuffix ends up holding the original icon,
                // cornerMark the corner mark, originalIcon2 the icon, and desc the game's version
                // suffix, and the calls below rely on this mapping.
                versionSuffix = originalIcon;
                cornerMark = iconIsEmpty;
                originalIcon2 = icon;
            }
            String desc2 = desc;
            // A null game leaves desc null, which counts as not empty, so the description stays
            // VISIBLE (0). Only "" hides it, with GONE (8).
            boolean isDescIsEmpty = desc2 != null ? desc2.isEmpty() : false;
            if ((3 & flags) != 0) {
                flags |= isDescIsEmpty ? 8 : 4;
            }
            i = isDescIsEmpty ? 8 : 0;
            str = desc;
        } else {
            i = 0;
            str = null;
            versionSuffix = null;
            cornerMark = null;
            originalIcon2 = null;
        }
        if ((3 & flags) != 0) {
            // Both adapters receive the Game itself, which may be null, rather than one of its
            // fields.
            BindingAdapters.setVisibleIfNotEmpty(this.rootLayout, game);
            BindingAdapters.setVisibleIfEmpty(this.recyclerView, game);
            // The arguments, in order, are the icon, the original icon and the corner mark.
            BindingAdapters.bindImageWithFallback(this.imageView, originalIcon2, versionSuffix, cornerMark);
            TextBindingAdapter.setText(this.descriptionText, str);
            this.descriptionText.setVisibility(i);
            TextBindingAdapter.setText(this.titleView, showName);
        }
    }

    @Override // app.binding.DialogReservationNotificationBinding
    public void setListModel(Game listModel) {
        this.mListModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
