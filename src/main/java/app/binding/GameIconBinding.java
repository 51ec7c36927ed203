/*
 * Binds a game icon view: five setters each store a value, set one dirty bit and request a rebind,
 * and executeBindings later reads the stored values and updates only the views whose bits are set.
 * Bits are 1 for rating, 2 for tag, 4 for setDescription, 8 for setName, 16 for frame and 32 for
 * invalidateAll; every mask tested in executeBindings includes 32, so a full invalidation
 * refreshes every view. Flags are read and cleared under the object lock, and setters set their
 * bit under the same lock.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Tag;
import com.google.android.material.imageview.ShapeableImageView;

public class GameIconBinding extends PieceGameIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    private long mDirtyFlags = -1L;

    public GameIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together, so a setter that runs after this point leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Float item = this.rating;
        String tagIcon = null;
        Tag itemTag = this.tag;
        String nameValue = this.name;
        String descriptionValue = this.description;
        String frameValue = this.frame;
        float radius = 0.0F;
        // 33 means rating or full invalidation; safeUnbox turns a null rating into 0.0, so radius
        // stays 0.0 when no rating is set.
        if ((dirtyFlags & 33L) != 0) {
            radius = ViewDataBinding.safeUnbox(item);
        }
        // 34 means tag or invalidation; tagIcon stays null when the tag itself is null.
        if ((dirtyFlags & 34L) != 0 && itemTag != null) {
            tagIcon = itemTag.getIcon();
        }
        int frameVisibility = 0;
        if ((dirtyFlags & 60L) != 0) {
            long frameDirty = dirtyFlags & 48L;
            if (frameDirty != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a null or empty frame hides
                // rootFrameLayout while any other text leaves it visible.
                boolean frameEmpty = TextUtils.isEmpty(frameValue);
                if (frameDirty != 0) {
                    dirtyFlags |= frameEmpty ? 128L : 64L;
                }
                if (frameEmpty) {
                    frameVisibility = 8;
                }
            }
        }
        if ((dirtyFlags & 33L) != 0) {
            BindingAdapters.setShapeRadius(this.rootFrameLayout, radius);
            BindingAdapters.setShapeRadius(this.layoutImage, radius);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.rootFrameLayout.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 52L) != 0) {
            // 52 covers frame, the name field (written by setDescription) and invalidation, the
            // values this adapter reads.
            BindingAdapters.bindImageOrHide(this.rootFrameLayout, nameValue, frameValue);
        }
        if ((dirtyFlags & 60L) != 0) {
            // 60 also includes the description field (written by setName), since this adapter
            // takes descriptionValue as well.
            BindingAdapters.bindImageWithFallback(this.layoutImage, descriptionValue, nameValue, frameValue);
        }
        if ((dirtyFlags & 34L) != 0) {
            BindingAdapters.loadImageFromUrl(this.prefix, tagIcon);
            // Visibility of prefix is decided from the Tag object, not from its icon string.
            BindingAdapters.setVisibleIfNotEmpty(this.prefix, itemTag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit every mask in executeBindings includes, so one pass refreshes all
            // views.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void setFrame(@Nullable String frame) {
        this.frame = frame;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String paddingEnd) {
        // Stores into the description field and sets bit 8; executeBindings passes description
        // only to bindImageWithFallback.
        this.description = paddingEnd;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String name) {
        // Stores into the name field and sets bit 4, which drives both bindImageOrHide and
        // bindImageWithFallback.
        this.name = name;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setRating(@Nullable Float collapsingToolbarInitialScrimAlpha) {
        this.rating = collapsingToolbarInitialScrimAlpha;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable Tag tag) {
        this.tag = tag;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    private GameIconBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No id table is used, so all four slots are found through tags set in the layout.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[1], (ImageView) bindings[3]);
        this.rootFrameLayout.setTag(null);
        // layoutImage keeps a tag read from the game_icon_tag string resource, while the other
        // views have their tags cleared.
        this.layoutImage.setTag(this.layoutImage.getResources().getString(R.string.game_icon_tag));
        this.prefix.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
