/*
 * Base class holding typed references to a game row's circle and bar progress views, title,
 * container, footer, included game-icon binding and count text. It also holds a Game presenter
 * read back by getPresenter, with setPresenter left to subclasses. The constructor only stores
 * what the subclass passes in, so every view field is final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;

import app.model.Game;

public abstract class ProgressItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout footer;

    /** The footer (container_download), as the user homepage's game rows name it. */
    @NonNull
    public final LinearLayout containerDownload;

    @NonNull
    public final PieceGameIconBinding gameIcon;

    @NonNull
    public final CustomPainSizeTextView countText;

    protected Game presenter;

    protected ProgressItemBinding(Object bindingComponent, View root, int localFieldCount,
            CircleProgressView circleProgress, ProgressView progressView, TextView titleText, RelativeLayout container,
            LinearLayout footer, PieceGameIconBinding gameIcon, CustomPainSizeTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.circleProgress = circleProgress;
        this.progressView = progressView;
        this.titleText = titleText;
        this.container = container;
        this.footer = footer;
        // footer and containerDownload both refer to the same LinearLayout, so a change made
        // through either name affects one view.
        this.containerDownload = footer;
        this.gameIcon = gameIcon;
        this.countText = countText;
    }

    public abstract void setPresenter(Game presenter);

    public Game getPresenter() {
        return presenter;
    }
}
