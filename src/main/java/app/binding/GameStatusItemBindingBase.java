/*
 * Wraps the views data binding finds in item_install together with the Game they describe: a
 * ProgressView button, name, size and version texts, and an included TagItemBinding icon. A caller
 * builds it through inflate or bind and then passes a Game to setViewModel. The concrete subclass
 * stores that game in viewModel, where getViewModel reads it back. All view fields are final and
 * filled once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_install (an installed game with its status button): the views its callers
 * and its Impl use.
 */
public abstract class GameStatusItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressView btnStatus;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final TagItemBinding pieceGameIcon;
    @NonNull
    public final ShrinkWrapLinearLayout llName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvVersion;

    /**
     * Never assigned in this class, so it reads null until the subclass's setViewModel stores a
     * game.
     */
    @Nullable
    protected Game viewModel;

    protected GameStatusItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ProgressView btnStatus, RelativeLayout llContent, TagItemBinding pieceGameIcon, ShrinkWrapLinearLayout llName, TextView tvName, TextView tvSize, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStatus = btnStatus;
        this.llContent = llContent;
        this.pieceGameIcon = pieceGameIcon;
        this.llName = llName;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvVersion = tvVersion;
    }

    /**
     * The only way to give this binding its game; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable Game viewModel);

    @Nullable
    public Game getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GameStatusItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete subclass registered for item_install.
        return DataBindingUtil.inflate(inflater, R.layout.item_install, root, attachToRoot);
    }

    @NonNull
    public static GameStatusItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static GameStatusItemBindingBase bind(@NonNull View view) {
        // Attaches this binding to an item_install view that already exists.
        return (GameStatusItemBindingBase) bind(null, view, R.layout.item_install);
    }
}
