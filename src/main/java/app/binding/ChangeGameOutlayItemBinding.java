/*
 * Declares the abstract data binding for the item_change_game_outlay layout. It holds final
 * references to the row's views, one bindable ChangeGameRecord2 variable, and static factories
 * that inflate the layout through the data binding runtime. setPointInfo is left to subclasses,
 * and getPointInfo reads back the stored record.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import exchange2.ChangeGameRecord2;

public abstract class ChangeGameOutlayItemBinding extends ViewDataBinding {

    /**
     * Backing value for the pointInfo variable. It stays null until something assigns it, and
     * getPointInfo returns it unchanged.
     */
    protected ChangeGameRecord2 pointInfo;

    @NonNull
    public final TagItemBinding gameIconPiece;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final CustomPainSizeTextView tvSubtitle;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final View divider;

    /** The reward text and the "show detail" link under the names the points ledger uses. */
    public final TextView tvDesc;

    public final TextView tvShowDetail;

    protected ChangeGameOutlayItemBinding(Object bindingComponent, View root, int localFieldCount, TagItemBinding gameIconPiece, ImageView ivIcon, TextView tvName, TextView tvPrice, CustomPainSizeTextView tvSubtitle, TextView tvLabel1, TextView tvLabel2, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.gameIconPiece = gameIconPiece;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.divider = divider;
        // tvDesc and tvShowDetail are not separate views. They hold the same objects as tvSubtitle
        // and tvLabel2, so text or listeners set through either name reach one widget.
        this.tvDesc = tvSubtitle;
        this.tvShowDetail = tvLabel2;
    }

    public abstract void setPointInfo(@Nullable ChangeGameRecord2 pointInfo);

    @NonNull
    public static ChangeGameOutlayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the other overload takes an explicit
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangeGameOutlayItemBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if inflating item_change_game_outlay yields a binding of this type.
        // With attachToRoot true, the row is also added to root.
        return (ChangeGameOutlayItemBinding) inflateInternal(inflater, R.layout.item_change_game_outlay, root, attachToRoot, bindingComponent);
    }


    public ChangeGameRecord2 getPointInfo() {
        return pointInfo;
    }
}
