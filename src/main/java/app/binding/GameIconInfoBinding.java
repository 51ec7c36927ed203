/*
 * Binds a GameIcon to a small layout made of an included icon piece, a name text and a description
 * text. The mask mDirtyFlags, guarded by this object's lock, records whether the game changed
 * (0x2) or a full refresh was asked for (0x4). executeBindings reads the game's fields once per
 * pass and pushes them to the views and to the included icon binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.GameIcon;
import com.beieryouxi.zqyxh.mcff4.R;

public class GameIconInfoBinding extends GameIconInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The piece_game_icon include inside root slot 0 is stored in slot 3; no views are found
        // by ID alone, so sViewsWithIds stays null.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3},
                new int[]{R.layout.piece_game_icon});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;
    private final TextView nameText;

    public GameIconInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameIconInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PieceGameIconBinding) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The included icon binding becomes a child, so the invalidate and pending checks below
        // also cover it.
        this.setContainedBinding(this.includeGameIcon);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both the 0x6 checks and the one-time radius
            // check accept.
            mDirtyFlags = 0x4L;
        }
        includeGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int viewModelVersionSuffixVisibility = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during the pass triggers a new
            // one.
            mDirtyFlags = 0;
        }
        GameIcon viewModel = mViewModel;
        java.lang.String viewModelShowName = null;
        java.lang.String viewModelOriginalIcon = null;
        java.lang.String viewModelCornerMark = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelVersionSuffixString = null;

        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                viewModelShowName = viewModel.getShowName();
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                viewModelCornerMark = viewModel.getCornerMark();
                viewModelIcon = viewModel.getIcon();
                viewModelVersionSuffixString = viewModel.getVersionSuffix();
            }


            // For example, a suffix of "" hides the description (8, View.GONE), while "v2" or null
            // leaves it at 0, View.VISIBLE.
            boolean viewModelVersionSuffixStringIsEmpty = false;
            if (viewModelVersionSuffixString != null) {
                viewModelVersionSuffixStringIsEmpty = viewModelVersionSuffixString.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelVersionSuffixStringIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (viewModelVersionSuffixStringIsEmpty) {
                viewModelVersionSuffixVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeGameIcon.setCornerMark(viewModelCornerMark);
            this.includeGameIcon.setIcon(viewModelIcon);
            this.includeGameIcon.setOriginalIcon(viewModelOriginalIcon);
            TextViewBindingAdapter.setText(this.nameText, viewModelShowName);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelVersionSuffixString);
            this.descriptionText.setVisibility(viewModelVersionSuffixVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The radius comes from the game_icon_radius resource and is set only on a full
            // invalidate.
            this.includeGameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }

        executeBindingsOn(includeGameIcon);

    }

    @Override
    public void setViewModel(GameIcon viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x4 full refresh intact.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
