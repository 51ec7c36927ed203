/*
 * Abstract data-binding base for a panel that shows a trade sell-out record. It exposes the title,
 * subtitle, date, size, rating, download-count and version texts, an info container, an
 * empty-state container and an included icon binding. The bound record is kept in detail for
 * subclasses to render.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.MyTradeSellout;

public abstract class InfoPanelBinding extends ViewDataBinding {
    @Nullable
    protected MyTradeSellout detail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout infoContainer;

    /**
     * Binding of an included layout; its views are reached through this nested object.
     */
    @NonNull
    public final TagItemBinding includedPieceIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final RelativeLayout emptyContainer;

    protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, RelativeLayout infoContainer, TagItemBinding includedPieceIcon,
            TextView subtitleText, TextView dateText, TextView sizeText, TextView ratingText,
            TextView downloadCountText, TextView versionText, RelativeLayout emptyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.includedPieceIcon = includedPieceIcon;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.ratingText = ratingText;
        this.downloadCountText = downloadCountText;
        this.versionText = versionText;
        this.emptyContainer = emptyContainer;
    }

    /**
     * Implemented by subclasses, which keep the value in detail, where getDetail reads it; the
     * record may be null.
     */
    public abstract void setDetail(@Nullable MyTradeSellout detail);


    public MyTradeSellout getDetail() {
        return detail;
    }
}
