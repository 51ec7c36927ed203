/*
 * Ties a layout with a back icon, a title, a DWebView and two text buttons to its binding, with no
 * variables to bind. The constructor finds those five views by id, keeps the FrameLayout root here
 * and passes the rest to the superclass. executeBindings only clears the flag, so a rebind leaves
 * the views alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;

public class WebViewBinding extends PrivacyPolicyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
        sViewsWithIds.put(R.id.btn_exit, 5);
    }
    
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mRoot;

    
    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five id views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: the superclass takes exit, positive, back, title and web view, which
        // are slots 5, 4, 1, 2 and 3 rather than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (DWebView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for everything, and hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
