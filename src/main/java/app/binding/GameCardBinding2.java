/*
 * Binds an AmwayWallEntity and the game it carries onto a card layout that contains an included
 * icon piece. The static tables tell mapBindings how many views to collect and where the include
 * and the id-only views sit, and the private constructor casts that array into the parent's fields
 * and its own. setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the entity once, pushes
 * the values into the views and the included header, and finally runs the header's own pending
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AmwayWallEntity;
import app.model.Game;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.List;

public class GameCardBinding2 extends GameDetailHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 4 is the layout that hosts the piece_game_icon include, and
        // the include's binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4, new String[] {"piece_game_icon"},
            new int[] {9},
            new int[] {R.layout.piece_game_icon});
        // Views that carry an id but no expression get slots 10 and 11, after the tagged views in
        // slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_comment, 10);
        sViewsWithIds.put(R.id.ll_game_name, 11);
    }
    private final RelativeLayout mRoot;
    private final CustomPainSizeTextView mIconView;
    private final TextView mStatusView;
    private final CustomPainSizeTextView mNameView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Bit 0x2 means the view model changed, and bit 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public GameCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // runs the binding logic.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works on one entity even if
        // setViewModel runs meanwhile.
        AmwayWallEntity viewModelVar = viewModel;
        List<Tag> viewModelBTagsViewModelBDTagsViewModelBGTags = null;
        String viewModelBStatus = null;
        String viewModelBRating = null;
        String viewModelBGameCornerMark = null;
        List<Tag> viewModelBLTags = null;
        String viewModelATitle = null;
        String viewModelBDescription = null;
        String viewModelBIcon = null;
        int viewModelBStatusViewModelBStatusEmpty = 0;
        List<Tag> viewModelBGTags = null;
        Game viewModelB = null;
        boolean viewModelBStatusEmpty = false;
        String viewModelAUrl = null;
        String viewModelAIcon = null;


        // Either bit, 0x2 or 0x4, forces every entity value to be reread; with a null view model
        // all values stay null and the views are cleared.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModelVar != null) {
                // read viewModel.getTitle()
                viewModelATitle = viewModelVar.getNickname();
                // read viewModel.getGame()
                viewModelB = viewModelVar.getGame();
                // read viewModel.getContent()
                viewModelAUrl = viewModelVar.getContent();
                // read viewModel.getIcon()
                viewModelAIcon = viewModelVar.getIcon();
            }


            if (viewModelB != null) {
                // read viewModel.getGame().getTags()
                viewModelBTagsViewModelBDTagsViewModelBGTags = viewModelB.getThemeTags();
                // read viewModel.getGame().getCornerMark()
                viewModelBGameCornerMark = viewModelB.getCornerMark();
                // read viewModel.getGame().getRating()
                viewModelBRating = viewModelB.getOfficialScore();
                // read viewModel.getGame().getStatus()
                viewModelBStatus = viewModelB.getStatus();
                // read viewModel.getGame().getLabelTags()
                viewModelBLTags = viewModelB.getPlayTags();
                // read viewModel.getGame().getDescription()
                viewModelBDescription = viewModelB.getDescription();
                // read viewModel.getGame().getIcon()
                viewModelBIcon = viewModelB.getIcon();
                // read viewModel.getGame().getGroupTags()
                viewModelBGTags = viewModelB.getStyleTags();
            }


            // A null status leaves viewModelBStatusEmpty false, so the status view stays visible
            // with empty text, and only an empty string hides it. Example: status "" gives
            // View.GONE, while null gives View.VISIBLE.
            if (viewModelBStatus != null) {
                // read viewModel.getGame().getStatus().isEmpty()
                viewModelBStatusEmpty = viewModelBStatus.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelBStatusEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.getGame().getStatus().isEmpty() ? View.GONE : View.VISIBLE
                viewModelBStatusViewModelBStatusEmpty = ((viewModelBStatusEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header gets the game icon as its name, the corner mark as its subtitle and the
            // game icon again as its description, the icon piece's slots for them.
            this.includedHeader.setName(viewModelBIcon);
            this.includedHeader.setSubtitle(viewModelBGameCornerMark);
            this.includedHeader.setDescription(viewModelBIcon);
            BindingAdapters.loadImage(this.iconView, viewModelAIcon);
            TextBindingAdapter.bindText(this.mIconView, viewModelAUrl);
            TextBindingAdapter.bindText(this.mStatusView, viewModelBStatus);
            this.mStatusView.setVisibility(viewModelBStatusViewModelBStatusEmpty);
            // The label, style and theme tag lists go into one call, which sets the name view's
            // text from all three.
            BindingAdapters.bindTagsText(this.mNameView, viewModelBLTags, viewModelBGTags, viewModelBTagsViewModelBDTagsViewModelBGTags);
            TextBindingAdapter.bindText(this.titleView, viewModelATitle);
            TextBindingAdapter.bindText(this.subtitleView, viewModelBDescription);
            BindingAdapters.setVisibleIfNotEmpty(this.descriptionView, viewModelBRating);
            TextBindingAdapter.bindText(this.descriptionView, viewModelBRating);
        }
        // Only invalidateAll sets 0x4, so the game_icon_radius_12 dimension is read from resources
        // on a full rebind, not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includedHeader.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_12));
        }
        // Runs the included header's pending bindings inside this same pass, after its variables
        // were set above, so the header is current when this method returns.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }
    /** Return true if any of the invalidateAll() methods have been called since the last time
     * {@link #executeBindings()} was called.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included header also counts as pending for this binding.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing; 0x4 alone is enough because every block tests a mask
                // that includes it.
                mDirtyFlags = 0x4L;
        }
        // The included header keeps its own flags, so it must be invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(AmwayWallEntity viewModel) {
        // Stores the entity, marks bit 0x2, notifies observers with the property id and schedules
        // a rebind; the views change only when executeBindings next runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    private GameCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. Each cast must match the view type at that slot of the layout, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (PieceGameIconBinding) bindings[9]
            , (ImageView) bindings[2]
            , (ShrinkWrapLinearLayout) bindings[11]
            , (CustomPainSizeTextView) bindings[1]
            , (CustomPainSizeTextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Each setTag(null) clears the tag the layout gave that view for binding lookup.
        this.bottomLayout.setTag(null);
        // Registers the included header as a child binding so it follows this binding's lifecycle
        // owner.
        this.setContainedBinding(includedHeader);
        this.iconView.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIconView = (CustomPainSizeTextView) bindings[3];
        this.mIconView.setTag(null);
        this.mStatusView = (TextView) bindings[6];
        this.mStatusView.setTag(null);
        this.mNameView = (CustomPainSizeTextView) bindings[8];
        this.mNameView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first full bind, so the card is filled even before any setter
        // is called.
        invalidateAll();
    }
}
