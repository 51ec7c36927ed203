/*
 * Abstract base binding for a Recharge item that exposes the root layout, an included icon
 * binding, three text views and the bound item to its subclasses, which supply setItem.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Recharge;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootView;
    public final TagItemBinding pieceIcon;
    public final TextView nameView;
    public final TextView countView;
    public final TextView priceView;
    protected Recharge mItem;

    protected ItemBaseBinding(Object object, View view, int i, RelativeLayout relativeLayout, TagItemBinding gameIcon, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, i);
        this.rootView = relativeLayout;
        this.pieceIcon = gameIcon;
        this.nameView = textView;
        this.countView = textView2;
        this.priceView = textView3;
    }

    public abstract void setItem(Recharge recharge);

    /**
     * Returns whatever mItem holds, which is null until something assigns it.
     */
    public Recharge getItem() {
        return mItem;
    }
}
