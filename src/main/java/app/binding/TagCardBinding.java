/*
 * Binds a Rotation to a card that shows a banner image and a title. setViewModel sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the icon URL
 * and the name of the peculiarity tag, then passes the URL to loadImageFromUrl. The tag name
 * drives both the title's visibility and its text.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Rotation;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

public class TagCardBinding extends ItemBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the mask view is located by id, at slot 3; the image and title sit in slots 1 and
        // 2, and slot 0 is the CardView root.
        sViewsWithIds.put(R.id.iv_mask, 3);
    }

    private final androidx.cardview.widget.CardView cardView;

    public TagCardBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TagCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot casts must line up with ItemBannerBinding's parameter order: image, mask view,
        // title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.bannerImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh replaces rather than ORs, which mask 0x3 in executeBindings
            // tolerates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Rotation ViewModel) {
        // Stores the Rotation, marks bit 0x1 under the lock, notifies observers and schedules
        // executeBindings; passing the same object again still forces a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcon = null;
        Rotation viewModel = mViewModel;
        com.gh.zqzs.data.Tag viewModelPeculiarityTag = null;
        java.lang.String viewModelPeculiarityTagName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.peculiarityTag
                    viewModelPeculiarityTag = viewModel.getPeculiarityTag();
                }


                // A missing peculiarity tag and a tag whose name is null both leave the title
                // string null.
                if (viewModelPeculiarityTag != null) {
                    // read viewModel.peculiarityTag.name
                    viewModelPeculiarityTagName = viewModelPeculiarityTag.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image, title visibility and title text are all refreshed together from the same
            // snapshot; the visibility call and the text call receive the same name value.
            BindingAdapters.loadImageFromUrl(this.bannerImage, viewModelIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.title, viewModelPeculiarityTagName);
            TextBindingAdapter.setText(this.title, viewModelPeculiarityTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
