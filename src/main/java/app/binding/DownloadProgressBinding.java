/*
 * Abstract data-binding holder for a download progress layout, keeping the circular and bar
 * progress views, percent text, progress and action containers, an included header binding and two
 * side texts as public final fields. The concrete binding implements setProgressState, which
 * receives the VelleVan state the views are driven from.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.VelleVan;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

public abstract class DownloadProgressBinding extends ViewDataBinding {

    public final CircleProgressView circleProgress;
    public final ProgressView progressBar;
    public final TextView tvPercent;
    public final RelativeLayout layoutProgress;
    public final LinearLayout layoutActions;
    public final TagItemBinding layoutHeader;
    public final TextView tvLeft;
    public final TextView tvRight;

    /**
     * Left null by the constructor, so getProgressState returns null until a value has been stored
     * here.
     */
    protected VelleVan progressState;

    protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView circleProgress, ProgressView progressBar,
                                      TextView tvPercent, RelativeLayout layoutProgress, LinearLayout layoutActions, TagItemBinding layoutHeader, TextView tvLeft, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
        this.layoutProgress = layoutProgress;
        this.layoutActions = layoutActions;
        this.layoutHeader = layoutHeader;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    /**
     * Declared abstract so the concrete binding can both store the value and schedule a rebind of
     * the views that read it.
     */
    public abstract void setProgressState(VelleVan progressState);

    public VelleVan getProgressState() {
        return progressState;
    }
}
