/*
 * Concrete data binding for a game tag item that renders a Game into an included icon piece, a tag
 * image, a corner-mark tag and two text views. Setting the view model marks a dirty bit and
 * requests a rebind; executeBindings later snapshots and clears the bits, reads the game's fields
 * once and pushes them into the views and the included binding. The dirty bits in mDirtyFlags are
 * shared between these methods under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.model.Game;

import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Tag;

import java.util.List;

public class GameTagItemBinding extends GameDetailBindingBase  {

    /**
     * Seven binding slots: index 5 is the included piece_game_icon layout and index 6 is the view
     * with id iv_dot, found by id instead of a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"piece_game_icon"},
            new int[] {5},
            new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dot, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView tvTag;

    public GameTagItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the seven located views or bindings, which
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the base binding; the slots passed here are the
        // included binding, the dot image, the image at index 2 and the text views at 1 and 3.
        super(bindingComponent, root, 1
            , (TagItemBinding) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (CustomPainSizeTextView) bindings[1]
            , (CustomPainSizeTextView) bindings[3]
            );
        // Registers the included binding as contained in this one, so its bindings are executed as
        // part of this binding's pass.
        setContainedBinding(this.btnAction);
        // Clears the tag used to locate each view so the tag no longer holds binding data once
        // mapping is done.
        this.ivArrow.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTag = (TextView) bindings[4];
        this.tvTag.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Marks everything dirty at creation so the first frame runs a full bind, including the
        // icon radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; replacing rather than OR-ing drops any pending
                // narrower bits because a full bind covers them.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, otherwise it would keep its old values after a
        // full refresh.
        btnAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included binding still has its own
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(Game ViewModel) {
        // The field is written before the dirty bit is set, so a bind pass that sees bit 0x2
        // always reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of the bound variable
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setViewModel arriving after this sets fresh bits
        // and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game viewModel = this.viewModel;
        int tvTagVisibility = 0;
        Tag tag = null;
        List<Tag> viewModelPeculiarityTags = null;
        String viewModelShowName = null;
        String viewModelShowNameTrim = null;
        String viewModelIcon = null;
        String viewModelOriginalIcon = null;
        String viewModelCornerMark = null;
        String viewModelVersionSuffix = null;
        String tagIcon = null;

        // 0x6 covers both the view model bit 0x2 and the full-invalidate bit 0x4, so either one
        // reloads all game-derived values.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every local stays null, so the texts and images below are set
                // from null values.
                if (viewModel != null) {
                    viewModelPeculiarityTags = viewModel.getPeculiarityTags();
                    viewModelShowName = viewModel.getShowName();
                    viewModelOriginalIcon = viewModel.getOriginalIcon();
                    viewModelIcon = viewModel.getIcon();
                    viewModelCornerMark = viewModel.getCornerMark();
                    viewModelVersionSuffix = viewModel.getVersionSuffix();
                }

                if (viewModelPeculiarityTags != null) {
                    // first peculiarity tag, if any
                    tag = getFromList(viewModelPeculiarityTags, 0);
                }
                viewModelShowNameTrim = viewModelShowName != null ? viewModelShowName.trim() : null;
                // A null corner mark counts as not empty; for example null leaves tvTagVisibility
                // at 0 (View.VISIBLE), while an empty string makes it View.GONE.
                boolean cornerMarkEmpty = viewModelCornerMark != null ? viewModelCornerMark.isEmpty() : false;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= cornerMarkEmpty ? 0x10L : 0x8L;
                }
                if (tag != null) {
                    tagIcon = tag.getIcon();
                }
                if (cornerMarkEmpty) {
                    tvTagVisibility = View.GONE;
                }
        }
        // Writes happen after all values are computed, so each view is set exactly once per pass.
        if ((dirtyFlags & 0x6L) != 0) {

                btnAction.setName(viewModelIcon);
                btnAction.setSubtitle(viewModelIcon);
                btnAction.setDescription(viewModelOriginalIcon);
                BindingAdapters.loadImageFromUrl(ivArrow, tagIcon);
                BindingAdapters.setVisibleIfNotEmpty(ivArrow, tag);
                tvTag.setVisibility(tvTagVisibility);
                TextBindingAdapter.setText(this.tvTag, viewModelCornerMark);
                TextBindingAdapter.setText(this.tvName, viewModelVersionSuffix);
                TextBindingAdapter.setText(this.tvDesc, viewModelShowNameTrim);
        }
        // The icon radius only comes from a resource dimension, so it is set only on a full
        // invalidate, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

                btnAction.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the included binding's pending work in the same pass so both layouts update
        // together.
        executeBindingsOn(btnAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flags 3, 4 (0x8L, 0x10L): corner mark empty or not
    flag mapping end*/
}
