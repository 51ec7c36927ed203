/*
 * Declares the views of a game card layout and a RowData variable that concrete data-binding
 * subclasses fill through setGameExtra. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores five views. The getter returns whatever the subclass
 * setter last stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.RowData;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class GameCardBinding7 extends ViewDataBinding {

    public final CustomPainSizeTextView actionView;

    public final LinearLayout contentLayout;

    public final ExpendTextView descriptionView;

    public final ImageView iconView;

    public final CustomPainSizeTextView titleView;

    /**
     * The field is protected so that a subclass setter can write it; it stays null until that
     * setter runs.
     */
    protected RowData gameExtra;

    /**
     * The parameter order differs from the field order: the icon view comes second here, so
     * callers must pass it in that position.
     */
    protected GameCardBinding7(Object bindingComponent, View root, int localFieldCount,
                               CustomPainSizeTextView actionView,
                               ImageView iconView,
                               LinearLayout contentLayout,
                               ExpendTextView descriptionView,
                               CustomPainSizeTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setGameExtra(RowData gameExtra);

    public RowData getGameExtra() {
        return gameExtra;
    }
}
