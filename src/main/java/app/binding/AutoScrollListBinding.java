/*
 * Abstract data-binding base that exposes an auto-scroll container view and holds two bound
 * variables, a list of game icons and a page-tracking object. Subclasses store these through the
 * abstract setters, and the getters read them back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.GameIcon;

import com.gh.zqzs.common.widget.AutoScrollRecyclerViewContainerView;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public abstract class AutoScrollListBinding extends ViewDataBinding {
    @Nullable
    protected List<GameIcon> items;

    @Nullable
    protected PageTrack pageTrack;

    @NonNull
    public final AutoScrollRecyclerViewContainerView autoScrollContainer;

    protected AutoScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoScrollRecyclerViewContainerView autoScrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoScrollContainer = autoScrollContainer;
    }

    /**
     * Implemented by subclasses, which keep the value in items, where getItems reads it; the list
     * may be null.
     */
    public abstract void setItems(@Nullable List<GameIcon> items);

    public abstract void setPageTrack(@Nullable PageTrack pageTrack);


    public List<GameIcon> getItems() {
        return items;
    }

    public PageTrack getPageTrack() {
        return pageTrack;
    }
}
