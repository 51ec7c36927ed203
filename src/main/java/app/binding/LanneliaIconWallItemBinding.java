/*
 * Abstract data binding for the item_lannelia_icon_wall layout, which wraps an
 * AutoScrollRecyclerViewContainerView. It carries two bindable variables, a list of GameIcon items
 * and a PageTrack, whose setters are abstract. The getters return whatever was last stored in the
 * protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.GameIcon;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.AutoScrollRecyclerViewContainerView;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public abstract class LanneliaIconWallItemBinding extends ViewDataBinding {

    /**
     * Stays null until something assigns it; getItems returns it unchanged.
     */
    protected List<GameIcon> items;

    protected PageTrack pageTrack;

    @NonNull
    public final AutoScrollRecyclerViewContainerView container;

    protected LanneliaIconWallItemBinding(Object bindingComponent, View root, int localFieldCount, AutoScrollRecyclerViewContainerView container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setItems(@Nullable List<GameIcon> items);

    @NonNull
    public static LanneliaIconWallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; with attachToRoot true, the row is also
        // added to root.
        return inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LanneliaIconWallItemBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on item_lannelia_icon_wall producing a binding of this type.
        return (LanneliaIconWallItemBinding) inflateInternal(inflater, R.layout.item_lannelia_icon_wall, root, attachToRoot, bindingComponent);
    }

    public abstract void setPageTrack(PageTrack pageTrack);

    public List<GameIcon> getItems() {
        return items;
    }

    public PageTrack getPageTrack() {
        return pageTrack;
    }
}
