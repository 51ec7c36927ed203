/*
 * Abstract data-binding base that exposes the views of a header layout and holds the
 * AmwayWallEntity it displays. A subclass must implement setViewModel. getViewModel returns the
 * protected viewModel field, which stays null until something assigns it. The constructor stores
 * its arguments unchanged in public final fields, keeping includeHeader as includedHeader and
 * linearLayout as infoLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.model.AmwayWallEntity;

public abstract class GameDetailHeaderBinding extends ViewDataBinding {

    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    /**
     * This is a binding for an included layout rather than a plain view, so that layout's own
     * views are reached through it.
     */
    public final TagItemBinding includedHeader;
    public final ImageView iconView;
    public final ShrinkWrapLinearLayout infoLayout;
    public final CustomPainSizeTextView titleView;
    public final CustomPainSizeTextView subtitleView;
    public final TextView descriptionView;

    protected AmwayWallEntity viewModel;

    protected GameDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RelativeLayout topLayout, RelativeLayout bottomLayout, TagItemBinding includeHeader, ImageView iconView,
                                      ShrinkWrapLinearLayout linearLayout, CustomPainSizeTextView titleView, CustomPainSizeTextView subtitleView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.includedHeader = includeHeader;
        this.iconView = iconView;
        this.infoLayout = linearLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(AmwayWallEntity viewModel);


    public AmwayWallEntity getViewModel() {
        return viewModel;
    }
}
