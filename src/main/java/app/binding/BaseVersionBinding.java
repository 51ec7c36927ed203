/*
 * Abstract data binding for a game's update-notes entry: the version title, the update time, an
 * expandable description and a history-version text. The bound UpdateContent is held in
 * mVersionInfo. The concrete subclass implements setVersionInfo, and getVersionInfo returns the
 * field. The static inflate and bind create the binding for item_game_update_content through
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.UpdateContent;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_update_content (a version's update notes):
 * the views its callers and its Impl use.
 */
public abstract class BaseVersionBinding extends ViewDataBinding {
    @NonNull
    public final ExpendTextView descriptionView;
    @NonNull
    public final TextView historyVersionView;
    @NonNull
    public final CustomPainSizeTextView tvUpdateTime;
    @NonNull
    public final CustomPainSizeTextView versionTitleView;

    /**
     * Null when nothing is bound, and getVersionInfo passes that through unchanged, so callers
     * check for null.
     */
    @Nullable
    protected UpdateContent mVersionInfo;

    protected BaseVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpendTextView descriptionView, TextView historyVersionView, CustomPainSizeTextView tvUpdateTime, CustomPainSizeTextView versionTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.historyVersionView = historyVersionView;
        this.tvUpdateTime = tvUpdateTime;
        this.versionTitleView = versionTitleView;
    }

    /**
     * Implemented by the concrete subclass. The getter sees the new value only once the subclass
     * writes mVersionInfo.
     */
    public abstract void setVersionInfo(@Nullable UpdateContent versionInfo);

    @Nullable
    public UpdateContent getVersionInfo() {
        return mVersionInfo;
    }

    @NonNull
    public static BaseVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the entry is added to root. With false, root only supplies layout
        // params, and a null root leaves them unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_update_content, root, attachToRoot);
    }

    @NonNull
    public static BaseVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseVersionBinding bind(@NonNull View view) {
        // Binds an existing root of item_game_update_content with a null binding component.
        return (BaseVersionBinding) bind(null, view, R.layout.item_game_update_content);
    }
}
