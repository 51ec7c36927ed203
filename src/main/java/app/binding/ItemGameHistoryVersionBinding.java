/*
 * Binds item_game_history_version in one concrete class, with no subclass. The constructor maps
 * nine ids to slots 1 to 9 and keeps the views. setHistoryVersion stores an UpdateContent and sets
 * bit 0x1 under the object's lock, and executeBindings copies the version's name, size, version,
 * update day and notes into five texts. The download controls are found but not bound; callers
 * drive them through the public fields. inflate and bind go through DataBindingUtil and cast the
 * result to this type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.UpdateContent;
import app.util2.TimeFormatter;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_history_version (a game's earlier version with its download button): it
 * finds each view by its id and shows the version's name, size, date and update notes.
 */
public class ItemGameHistoryVersionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No included layouts, so mapBindings only finds views by id.
        sIncludes = null;
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.size_text, 2);
        sViewsWithIds.put(R.id.container_download, 3);
        sViewsWithIds.put(R.id.btn_download, 4);
        sViewsWithIds.put(R.id.btn_gray_download, 5);
        sViewsWithIds.put(R.id.btn_circle_download, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final LinearLayout containerDownload;
    @NonNull
    public final ProgressView btnDownload;
    @NonNull
    public final TextView btnGrayDownload;
    @NonNull
    public final CircleProgressView btnCircleDownload;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    /**
     * Read by executeBindings and written only through setHistoryVersion.
     */
    @Nullable
    protected UpdateContent mHistoryVersion;
    /**
     * Starts as all bits set. The constructor's invalidateAll sets it to 0x1, and the first pass
     * reads 0x1 and clears it to 0. Each setHistoryVersion sets 0x1 again, so hasPendingBindings
     * is true from a set until the next pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameHistoryVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0 and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemGameHistoryVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so changes made inside an UpdateContent show only
        // after setHistoryVersion or invalidateAll.
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.sizeText = (TextView) bindings[2];
        this.containerDownload = (LinearLayout) bindings[3];
        this.btnDownload = (ProgressView) bindings[4];
        this.btnGrayDownload = (TextView) bindings[5];
        this.btnCircleDownload = (CircleProgressView) bindings[6];
        this.versionText = (TextView) bindings[7];
        this.timeText = (TextView) bindings[8];
        this.contentText = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass, so the texts are set even if no version is ever given.
        invalidateAll();
    }

    @NonNull
    public static ItemGameHistoryVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the view itself, as a list adapter does.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_history_version, root, attachToRoot);
    }

    @NonNull
    public static ItemGameHistoryVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGameHistoryVersionBinding bind(@NonNull View view) {
        // The view must come from item_game_history_version, since the result is cast to this
        // type.
        return (ItemGameHistoryVersionBinding) bind(null, view, R.layout.item_game_history_version);
    }

    @Nullable
    public UpdateContent getHistoryVersion() {
        return mHistoryVersion;
    }

    /**
     * Setting the same object again still queues a pass, which re-reads its current values.
     */
    public void setHistoryVersion(@Nullable UpdateContent historyVersion) {
        this.mHistoryVersion = historyVersion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Replaces any pending bits with 0x1, forcing a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a set that lands during this pass
        // leaves a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any dirty bit rebinds all five texts; a null version sets each to null, which clears it.
        if (dirtyFlags != 0) {
            UpdateContent version = mHistoryVersion;
            nameText.setText(version != null ? version.getName() : null);
            sizeText.setText(version != null ? version.getSize() : null);
            versionText.setText(version != null ? version.getVersion() : null);
            // The update time goes through TimeFormatter.formatDay only when a version is present,
            // so a null version never reaches the formatter.
            timeText.setText(version != null ? TimeFormatter.INSTANCE.formatDay(version.getUpdateTime()) : null);
            contentText.setText(version != null ? version.getContent() : null);
        }
    }
}
