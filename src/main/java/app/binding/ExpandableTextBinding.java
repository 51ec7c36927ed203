/*
 * Abstract data-binding holder for a text item whose content can expand, combining a title, icon,
 * expandable body, date, author and an included header binding. The item is supplied through the
 * abstract setItem and read back with getItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.AmwayWallEntity;

import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final LinearLayout container;
    public final TagItemBinding layoutHeader;
    public final ImageView ivIcon;
    public final ExpendTextView tvContent;
    public final TextView tvDate;
    public final TextView tvAuthor;

    /**
     * No constructor or method shown assigns it, so getItem returns null until an implementation
     * stores a value.
     */
    protected AmwayWallEntity item;

    protected ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LinearLayout container,
                                    TagItemBinding layoutHeader, ImageView ivIcon, ExpendTextView tvContent, TextView tvDate, TextView tvAuthor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.container = container;
        this.layoutHeader = layoutHeader;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvAuthor = tvAuthor;
    }

    /**
     * The concrete binding implements this, so it decides which of the views above are refreshed
     * from the item.
     */
    public abstract void setItem(AmwayWallEntity item);

    public AmwayWallEntity getItem() {
        return item;
    }
}
