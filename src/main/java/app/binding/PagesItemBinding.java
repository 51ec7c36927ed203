/*
 * Binds a SelectedClassifyGame to a list item showing an image, a page count and a name.
 * setViewModel stores the model, marks the binding dirty and requests a rebind. The data-binding
 * runtime later calls executeBindings, which copies and clears the flags under the lock and pushes
 * the model's values into the views. The constructor maps four views from the layout, clears their
 * tags and calls invalidateAll, so the first pass binds every view even before a model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.SelectedClassifyGame;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class PagesItemBinding extends ShapeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEWS = null;

    // views
    private final RelativeLayout container;
    private final CustomPainSizeTextView descriptionText;
    private final TextView pageCountText;

    // dirty flag: 0x1 = viewModel changed, 0x2 = rebind everything
    private long mDirtyFlags = -1;

    public PagesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array, indexed the way the private constructor
        // reads it: 0 container, 1 image, 2 page count, 3 description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEWS));
    }

    private PagesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionText = (CustomPainSizeTextView) bindings[3];
        this.descriptionText.setTag(null);
        // imageView is the inherited field. The super call above received it as bindings[1].
        this.imageView.setTag(null);
        this.pageCountText = (TextView) bindings[2];
        this.pageCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This sets the flags rather than ORing into them, so a pending model change becomes part
        // of a full rebind. executeBindings handles 0x1 and 0x2 the same way through its 0x3 mask.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectedClassifyGame ViewModel) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding raises a fresh flag and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countGetCount = 0;
        java.lang.String icon = null;
        java.lang.String countS = null;
        int androidViewVisibilityVISIBLE = 0;
        java.lang.String viewModelGetName = null;
        boolean countGetCountInt0 = false;
        SelectedClassifyGame viewModel = this.viewModel;

        // With a null model the count stays 0, so the text becomes "0" followed by the paragraph
        // string and the count view is GONE. With a count of 3 it becomes "3" plus that string and
        // the view is VISIBLE. The icon and name stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    countGetCount = viewModel.getCount();
                    // read viewModel.icon
                    icon = viewModel.getIcon();
                    // read viewModel.name
                    viewModelGetName = viewModel.getName();
                }


                // read viewModel.count > 0
                countGetCountInt0 = (countGetCount) > (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(countGetCountInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // viewModel.count followed by the "paragraph" suffix
            countS = countGetCount + this.pageCountText.getResources().getString(R.string.paragraph);
            // read viewModel.count > 0 ? View.VISIBLE : View.GONE
            androidViewVisibilityVISIBLE = ((countGetCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageFromUrl(this.imageView, icon);
            TextBindingAdapter.setText(this.pageCountText, countS);
            this.pageCountText.setVisibility(androidViewVisibilityVISIBLE);
            TextBindingAdapter.setText(this.descriptionText, viewModelGetName);
        }
    }
}
