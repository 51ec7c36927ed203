/*
 * Binds a Game to a game status row that holds an included piece_game_icon binding, a name view
 * and a size view. setViewModel marks bit 2 and invalidateAll resets the flags to 4, and each then
 * requests a rebind. executeBindings takes and clears the flags under the lock and, for either
 * bit, copies the model's name, icon, recommend and version into the views and the icon binding.
 * Only on a full rebind does it also apply the game_icon_radius_9 dimension, and it ends by
 * running the included binding's pending work.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import app.model.Game;
import adapters.TextBindingAdapter;

public class GameStatusItemBinding extends GameStatusItemBindingBase {

    private final FrameLayout rootFrame;
    private final TextView tvSize;

    /**
     * Starts as all bits set so the first executeBindings() call binds everything. Bit 2 means the model changed
     * and bit 4 means a full rebind.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Nine binding slots: slot 1, the RelativeLayout passed up as llContent, includes
        // piece_game_icon at index 4. The id-only views btn_status, ll_name, tv_version and
        // tv_size occupy indices 5 to 8.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{4}, new int[]{R.layout.piece_game_icon});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_status, 5);
        VIEWS_WITH_IDS.put(R.id.ll_name, 6);
        VIEWS_WITH_IDS.put(R.id.tv_version, 7);
        VIEWS_WITH_IDS.put(R.id.tv_size, 8);
    }


    public GameStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelRecommend = null;
        String viewModelIcon = null;
        String viewModelLabel = null;
        int viewModelVersionNameVISIBLEVISIBLEGONE = 0;
        String viewModelOriginalIcon = null;
        String viewModelVersionName = null;
        Game viewModel = this.viewModel;

        // Mask 6 covers a model change (bit 2) or a full rebind (bit 4); with a null model every
        // local stays null and is passed on as null.
        if ((dirtyFlags & 6) != 0) {

            if (viewModel != null) {
                // read viewModel.showName
                viewModelLabel = viewModel.getShowName();
                // read viewModel.originalIcon
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.recommend
                viewModelRecommend = viewModel.getRecommendContent();
                // read viewModel.versionName
                viewModelVersionName = viewModel.getVersion();
            }

            // read viewModel.versionName.isEmpty()
            boolean viewModelVersionNameIsEmpty = false;
            // A null versionName or a null model leaves the flag false, so tvSize stays VISIBLE,
            // while only an empty string hides it with GONE.
            if (viewModel != null) {
                viewModelVersionNameIsEmpty = (viewModelVersionName != null) ? viewModelVersionName.isEmpty() : false;
                // Bits 16 and 8 record the empty and non-empty branch in the local copy only; the
                // field was already cleared above.
                if ((dirtyFlags & 6) != 0) {
                    if (viewModelVersionNameIsEmpty) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
            }

            // read viewModel.versionName.isEmpty() ? View.GONE : View.VISIBLE
            viewModelVersionNameVISIBLEVISIBLEGONE = viewModelVersionNameIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {
            // The included binding's name property receives the icon string.
            this.pieceGameIcon.setName(viewModelIcon);
            this.pieceGameIcon.setDescription(viewModelRecommend);
            this.pieceGameIcon.setOriginalIcon(viewModelOriginalIcon);
            this.tvSize.setVisibility(viewModelVersionNameVISIBLEVISIBLEGONE);
            TextBindingAdapter.bindText(this.tvSize, viewModelVersionName);
            TextBindingAdapter.bindText(this.tvName, viewModelLabel);
        }
        // The radius resource is read only on a full rebind, so replacing the model does not touch
        // it.
        if ((dirtyFlags & 4) != 0) {
            // read R.dimen.game_icon_radius_9
            int rDimenGameIconRadius = R.dimen.game_icon_radius_9;
            // read view.getResources()
            Resources viewResources = getRoot().getResources();
            // read view.getResources().getDimension(R.dimen.game_icon_radius_9)
            float viewResourcesGetDimensionRDimenGameIconRadius = viewResources.getDimension(rDimenGameIconRadius);

            this.pieceGameIcon.setRating(viewResourcesGetDimensionRDimenGameIconRadius);
        }
        // Runs the included binding's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 4 marks a full rebind; the included binding is invalidated too
            // before the pass is requested.
            dirtyFlags = 4;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Casts indices 5, 1, 4, 6, 2, 8 and 7 in the superclass parameter order, with localFieldCount
     * 1.
     */
    private GameStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TagItemBinding) bindings[4]
                , (ShrinkWrapLinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );

        this.llContent.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.pieceGameIcon);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // This private tvSize is index 3, a different view from the id-mapped tv_size at index 8
        // that goes to the superclass.
        this.tvSize = (TextView) bindings[3];
        this.tvSize.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
