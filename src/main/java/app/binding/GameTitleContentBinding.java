/*
 * Binds a RowData item to a title-and-content row that has no included layouts. setModel() stores
 * the row and sets bit 0x1, and invalidateAll() sets 0x2. executeBindings() reads the title,
 * content, icon and line value to fill the title, the description text and the icon image. The
 * line value also chooses between visible and invisible for the divider.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.gh.zqzs.common.widget.AutoNextLineLinearLayout;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model.RowData;
import app.util2.BindingAdapters;

public class GameTitleContentBinding extends GameDescBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // sIncludes is null because this layout has no includes. The five id-only views fill slots
        // 5 to 9 of the 10 that mapBindings() returns.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.function_tag_container_h, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.function_tag_container_v, 9);
    }

    private final RelativeLayout rootLayout;
    /**
     * There are no included bindings, so bit 0x2 alone marks a full refresh and 0x1 marks a model
     * change; executeBindings() checks both with mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public GameTitleContentBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GameTitleContentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; only the model passed
        // to setModel() drives rebinding.
        super(
                bindingComponent,
                root,
                0,
                (CustomPainSizeTextView) bindings[4],
                (View) bindings[1],
                (AutoNextLineLinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (AppendClickableSpanTextView) bindings[6],
                (TextView) bindings[8],
                (CustomPainSizeTextView) bindings[3]);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        // The root RelativeLayout in slot 0 is kept privately, and its tag is cleared like those
        // of the other bound views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setModel(RowData model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        RowData model = this.model;
        String description = null;
        String title = null;
        RowData.Icon2 titleContent = null;
        String iconFid = null;
        int colorStyle = 0;
        boolean isStyleOne = false;
        boolean showDivider = true;
        int dividerVisibility = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                title = model.getTitle();
                description = model.getContent();
                titleContent = model.getIcon();
                colorStyle = model.getLine();
            }
            // The icon URL is read from the nested icon object only when that object is present.
            if (titleContent != null) {
                iconFid = titleContent.getIcon();
            }

            // Bit 0x4 marks a line value other than 1, and the style-two test below runs only
            // under it.
            isStyleOne = colorStyle == 1;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isStyleOne
                        ? 0x8L
                        : 0x4L;
            }
        }

        boolean isStyleTwo = (dirtyFlags & 0x4L) != 0 && colorStyle == 2;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!isStyleOne) {
                showDivider = isStyleTwo;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= showDivider
                        ? 0x20L
                        : 0x10L;
            }

            // the divider is only shown for color styles 1 and 2, otherwise it stays invisible
            if (!showDivider) {
                dividerVisibility = 4;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisibleIfNotEmpty(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            // visibility bindings
            this.divider.setVisibility(dividerVisibility);
            // The icon URL, which may be null, goes to loadImageFromUrl(). The content text is
            // bound to sizeText.
            BindingAdapters.loadImageFromUrl(this.iconView, iconFid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, description);
        }
    }
}
