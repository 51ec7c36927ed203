/*
 * Wires a toolbar-and-banner screen that has no variables of its own. Its bindings only drive two
 * children: an included status-bar binding, and the binding of a ViewStub that may not have been
 * inflated yet. invalidateAll and hasPendingBindings forward to the included binding.
 * executeBindings clears its own bits, then runs whichever children exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarBannerBinding extends FragmentVoucherCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    public ToolbarBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: 0 is the root, 1 is the included status bar, and 2 to 12 are
        // views with IDs from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ToolbarBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 7 is wrapped in a ViewStubProxy, which keeps the stub until it is
        // inflated and then exposes the inflated view and its binding.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[6], (ViewStubProxy) new ViewStubProxy((ViewStub) bindings[7]), (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[3], (TextView) bindings[4], (StatusBarBinding) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[5], (ControllableViewPager) bindings[12]);
        this.mDirtyFlags = -1;
        // Links the proxy to this binding, so a binding created when the stub inflates is attached
        // to this one.
        this.bannerViewStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setContainedBinding(this.statusBarPlaceholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusBarPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks that a pass is needed; executeBindings clears it without reading
            // it.
            this.mDirtyFlags = 2;
        }
        this.statusBarPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.statusBarPlaceholder);
        // getBinding is null until the stub has been inflated, so the banner's bindings run only
        // after that.
        if (this.bannerViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.bannerViewStub.getBinding());
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // The root in slot 0 includes piece_status_bar_placeholder, and the binding of that
        // include is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"piece_status_bar_placeholder"}, new int[]{1}, new int[]{R.layout.piece_status_bar_placeholder});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.navigation_icon, 3);
        sViewsWithIds.put(R.id.navigation_title, 4);
        sViewsWithIds.put(R.id.tv_right_title, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.bannerViewStub, 7);
        sViewsWithIds.put(R.id.iv_block, 8);
        sViewsWithIds.put(R.id.iv_all, 9);
        sViewsWithIds.put(R.id.iv_0_play, 10);
        sViewsWithIds.put(R.id.iv_discount, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
}
