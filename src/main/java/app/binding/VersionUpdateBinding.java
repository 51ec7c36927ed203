/*
 * Binds an UpdateContent into a layout: a title made from a string resource and the version, the
 * update time, the content text and a history-version view. setVersionInfo sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads the info and applies all five view updates
 * when either bit is set. Whether the content is empty decides the description's visibility, and
 * the history flag decides the history view's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gamedetail2.GameDetailFragment2;
import app.model.UpdateContent;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.shapeView.ShapeRelativeLayout;
import adapters.TextBindingAdapter;

public class VersionUpdateBinding extends BaseVersionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_update_time has no binding expression, so it is found by id into slot 5 and passed to
        // the base class as its third view.
        sViewsWithIds.put(R.id.tv_update_time, 5);
    }

    private final ShapeRelativeLayout root;
    private final CustomPainSizeTextView versionText;
    private long mDirtyFlags = -1L;

    public VersionUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private VersionUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 5 and 1 go to the base class in its parameter order; slot 0 is the root, and
        // slot 2 is versionText, which receives setPlayTime below.
        super(bindingComponent, root, 0
                , (ExpendTextView) bindings[3]
                , (TextView) bindings[4]
                , (CustomPainSizeTextView) bindings[5]
                , (CustomPainSizeTextView) bindings[1]
        );
        this.root = (ShapeRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.versionText = (CustomPainSizeTextView) bindings[2];
        this.versionText.setTag(null);
        this.descriptionView.setTag(null);
        this.historyVersionView.setTag(null);
        this.versionTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void setVersionInfo(UpdateContent _versionInfo) {
        this.mVersionInfo = _versionInfo;
        synchronized (this) {
            // Bit 0x1 marks new info and 0x2 comes from invalidateAll, so the mask 0x3 covers
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String versionContent = null;
        String versionTitle = null;
        String historyVersion = null;
        String temp1 = null;
        boolean versionContentIsvisible = false;
        boolean versionTitleIsvisible = false;
        long versionTime = 0;

        UpdateContent versionInfo = mVersionInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            if (versionInfo != null) {
                temp1 = versionInfo.getVersion();
                versionContent = versionInfo.getContent();
                historyVersion = versionInfo.getHistoryVersion();

                versionTime = versionInfo.getUpdateTime();
            }
            // The title is built whenever either bit is set, even with null info. Java string
            // concatenation turns a null version into "null", so the title ends in " null"; with
            // version "2.1" it ends in " 2.1".
            versionTitle = versionTitleView.getResources().getString(R.string.version_update) + " " + temp1;
            if (versionContent != null) {
                // True means the content is empty; null content leaves the value false.
                versionContentIsvisible = versionContent.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (versionContentIsvisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the history version view is shown only when this flag is "on"
            if (historyVersion != null) {
                versionTitleIsvisible = historyVersion.equals("on");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (versionTitleIsvisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Empty content hides the description, while null or non-empty content shows it: "" gives
        // GONE and "Bug fixes" gives VISIBLE. A null history flag also leaves the history view
        // GONE.
        int descriptionTextViewVisibility = versionContentIsvisible ? View.GONE : View.VISIBLE;
        int versionTextViewVisibility = versionTitleIsvisible ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            // versionTime stays 0 when the info is null, and that 0 is still passed to
            // setPlayTime.
            GameDetailFragment2.Bindings.setPlayTime(this.versionText, versionTime);
            descriptionView.setVisibility(descriptionTextViewVisibility);
            // Null content is set as null text while the view stays visible.
            TextBindingAdapter.setText(this.descriptionView, versionContent);
            historyVersionView.setVisibility(versionTextViewVisibility);
            TextBindingAdapter.setText(this.versionTitleView, versionTitle);
        }
    }
}
