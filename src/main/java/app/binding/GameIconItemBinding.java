/*
 * Shows a GameIcon through an included piece_game_icon binding, copying its name, icon and
 * original icon into the child's name, subtitle and description. The constructor registers the
 * child. The child is invalidated along with this binding and executed at the end of each pass, so
 * it updates in the same pass. The corner radius is set only on a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import app.model.GameIcon;

public class GameIconItemBinding extends ItemSimpleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final FrameLayout rootLayout;
    private final PieceGameIconBinding pieceGameIcon;

    static {
        // Two slots: the root FrameLayout at 0 and the included layout's binding at 1, which is
        // inserted under the root.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{1}, new int[]{R.layout.piece_game_icon});
    }

    public GameIconItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GameIcon gameIcon = this.data;
        String gameIconName = null;
        String gameIconSubtitle = null;
        String gameIconDescription = null;
        // Mask 6 is the data bit 2 or the invalidate-all bit 4; with null data the child gets null
        // for all three values.
        if ((dirtyFlags & 6) != 0 && gameIcon != null) {
            gameIconName = gameIcon.getName();
            gameIconSubtitle = gameIcon.getIcon();
            gameIconDescription = gameIcon.getOriginalIcon();
        }
        if ((dirtyFlags & 6) != 0) {
            this.pieceGameIcon.setName(gameIconName);
            this.pieceGameIcon.setSubtitle(gameIconSubtitle);
            this.pieceGameIcon.setDescription(gameIconDescription);
        }
        // Only bit 4 reaches this, so the radius is read from resources on the first pass and on
        // later invalidateAll calls, not on every data change.
        if ((dirtyFlags & 4) != 0) {
            this.pieceGameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_8));
        }
        // Runs the child's pending bindings now so its views change within this pass.
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work for this binding too.
        return this.pieceGameIcon.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated as well, so a full rebind also redoes its own bindings.
        this.pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.ItemSimpleBinding
    public void setData(GameIcon gameIcon) {
        this.data = gameIcon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private GameIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        PieceGameIconBinding pieceGameIconBinding = (PieceGameIconBinding) args[1];
        this.pieceGameIcon = pieceGameIconBinding;
        // Makes this binding the parent of the child binding.
        setContainedBinding(pieceGameIconBinding);
        FrameLayout frameLayout = (FrameLayout) args[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
