/*
 * Fills a game info row from a Game presenter. Icon strings go to an included game-icon binding,
 * the first peculiarity tag drives an image view, the version suffix drives a tag label and its
 * visibility, and the show name fills a text view. setPresenter and invalidateAll set bits in a
 * dirty mask guarded by this object's lock. executeBindings copies and clears the mask, derives
 * every value from the presenter in one pass, writes the views, and then runs the included
 * binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Game;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;

public class GameInfoItemBindingImpl extends ImageTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"piece_game_icon"},
            new int[] {4},
            new int[] {R.layout.piece_game_icon});
        // No views are looked up by id alone; the five slots hold the root at 0, the bound views
        // at 1 to 3 and the included layout at 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView tvTag;

    public GameInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PieceGameIconBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            );
        // Registers the included icon binding as a child of this binding.
        setContainedBinding(this.gameIcon);
        this.imageView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.tvTag = (android.widget.TextView) bindings[3];
        this.tvTag.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 replaces any pending bits, and the included binding is
                // invalidated so both are redrawn.
                mDirtyFlags = 0x4L;
        }
        gameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts as pending here.
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable Game Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 15, then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a presenter set during the pass marks the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterShowName = null;
        java.lang.String presenterOriginalIcon = null;
        java.lang.String presenterCornerMark = null;
        boolean presenterVersionSuffixIsEmpty = false;
        int tvTagVISIBLETvTagGONE = 0;
        Game presenter = this.presenter;
        java.util.List<com.gh.zqzs.data.Tag> presenterPeculiarityTags = null;
        com.gh.zqzs.data.Tag presenterPeculiarityTagsTag = null;
        java.lang.String presenterVersionSuffix = null;
        java.lang.String presenterPeculiarityTagsTagIcon = null;
        java.lang.String presenterIcon = null;

        // This runs for a presenter change (0x2) or a full rebind (0x4). A null presenter leaves
        // every derived value null or false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (presenter != null) {
                    // read presenter.peculiarityTags
                    presenterPeculiarityTags = presenter.getPeculiarityTags();
                    // read presenter.showName
                    presenterShowName = presenter.getShowName();
                    // read presenter.originalIcon
                    presenterOriginalIcon = presenter.getOriginalIcon();
                    // read presenter.cornerMark
                    presenterCornerMark = presenter.getCornerMark();
                    // read presenter.icon
                    presenterIcon = presenter.getIcon();
                    // read presenter.versionSuffix
                    presenterVersionSuffix = presenter.getVersionSuffix();
                }


                // getFromList returns null for an index outside the list, so an empty tag list
                // yields no first tag rather than an exception.
                if (presenterPeculiarityTags != null) {
                    // read presenter.peculiarityTags.get(0)
                    presenterPeculiarityTagsTag = androidx.databinding.ViewDataBinding.getFromList(presenterPeculiarityTags, 0);
                }


                // A null suffix leaves isEmpty false, so the tag label stays visible with null
                // text; only an empty string hides it.
                if (presenterVersionSuffix != null) {
                    // read presenter.versionSuffix.isEmpty()
                    presenterVersionSuffixIsEmpty = presenterVersionSuffix.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Records the chosen suffix branch in the local flags: 0x10 for empty and 0x8
                    // otherwise.
                    if(presenterVersionSuffixIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The tag icon stays null when there is no first tag.
                if (presenterPeculiarityTagsTag != null) {
                    // read presenter.peculiarityTags.get(0).icon
                    presenterPeculiarityTagsTagIcon = presenterPeculiarityTagsTag.getIcon();
                }
                // read presenterVersionSuffix.isEmpty() ? View.GONE : View.VISIBLE
                tvTagVISIBLETvTagGONE = ((presenterVersionSuffixIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a suffix of "" sets the label to GONE, while "v2" sets it to VISIBLE and shows
        // that text.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gameIcon.setName(presenterIcon);
            this.gameIcon.setSubtitle(presenterCornerMark);
            this.gameIcon.setDescription(presenterOriginalIcon);
            // The first tag's icon URL and the tag object itself, either of which may be null, go
            // to the image view's adapters.
            BindingAdapters.loadImageFromUrl(this.imageView, presenterPeculiarityTagsTagIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.imageView, presenterPeculiarityTagsTag);
            this.tvTag.setVisibility(tvTagVISIBLETvTagGONE);
            TextBindingAdapter.setText(this.tvTag, presenterVersionSuffix);
            TextBindingAdapter.setText(this.sizeText, presenterShowName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The radius comes from a fixed dimension resource and is applied only on a full
                // rebind.
                this.gameIcon.setRating(getRoot().getResources().getDimension( R.dimen.game_icon_radius_10));
        }
        // This runs last so the included binding applies this pass's setter values now.
        executeBindingsOn(gameIcon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): presenter.versionSuffix.isEmpty() == false
        flag 4 (0x10L): presenter.versionSuffix.isEmpty() == true
    flag mapping end*/
}
