/*
 * Abstract data-binding base for an item layout bound to a Game. The layout combines a
 * CircleProgressView, a ProgressView, an icon, a title, an included tag header, left and right
 * layouts, and a bottom layout with two texts. Subclasses implement setViewModel. getViewModel
 * returns the protected viewModel field, which is null until something assigns it. The constructor
 * copies each view argument into a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

import app.model.Game;

public abstract class ProgressItemBinding2 extends ViewDataBinding {

    public final CircleProgressView circleProgressView;
    public final ProgressView progressView;
    public final TextView titleView;
    public final RelativeLayout contentLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    /**
     * This is a binding for an included layout, so its inner views are reached through it rather
     * than as direct fields here.
     */
    public final TagItemBinding includedHeader;
    public final ImageView iconView;
    public final LinearLayout bottomLayout;
    public final TextView leftTextView;
    public final TextView rightTextView;

    /**
     * Not a separate view: the constructor sets it from the leftLayout argument, so
     * containerDownload and leftLayout are the same LinearLayout.
     */
    public final LinearLayout containerDownload;

    protected Game viewModel;

    protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   CircleProgressView circleProgressView, ProgressView progressView, TextView titleView, RelativeLayout contentLayout,
                                   LinearLayout leftLayout, LinearLayout rightLayout, TagItemBinding includedHeader, ImageView iconView, LinearLayout bottomLayout,
                                   TextView leftTextView, TextView rightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgressView = circleProgressView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.includedHeader = includedHeader;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.containerDownload = leftLayout;
    }

    public abstract void setViewModel(Game viewModel);


    public Game getViewModel() {
        return viewModel;
    }
}
