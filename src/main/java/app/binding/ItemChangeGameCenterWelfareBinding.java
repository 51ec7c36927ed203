/*
 * Abstract data-binding base for the item_change_game_center_welfare layout. It holds the layout's
 * views, including the included icon piece, and a GameInfo variable whose setter a concrete
 * binding implements. inflate inflates the layout with the default binding component and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

public abstract class ItemChangeGameCenterWelfareBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView subtitleText;
    public final LinearLayout tagContainer;
    public final ConstraintLayout rootLayout;
    public final TagItemBinding pieceBinding;
    public final TextView statusText;
    public final ShrinkWrapLinearLayout welfareContainer;
    public final View divider;
    public final CustomPainSizeTextView countView;
    public final TextView titleText;

    /**
     * Set by the concrete setGameInfo and read back through getGameInfo.
     */
    protected GameInfo gameInfo;

    /**
     * index is passed to ViewDataBinding as the count of observed local fields; the remaining
     * arguments are stored as the public view references.
     */
    protected ItemChangeGameCenterWelfareBinding(Object component, View root, int index, ConstraintLayout rootLayout, TagItemBinding pieceBinding, ImageView iconImage, LinearLayout tagContainer, ShrinkWrapLinearLayout welfareContainer, TextView titleText, TextView subtitleText, CustomPainSizeTextView countView, TextView statusText, View divider) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.pieceBinding = pieceBinding;
        this.iconImage = iconImage;
        this.tagContainer = tagContainer;
        this.welfareContainer = welfareContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countView = countView;
        this.statusText = statusText;
        this.divider = divider;
    }

    public static ItemChangeGameCenterWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Supplies DataBindingUtil's default component, so callers do not need one.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChangeGameCenterWelfareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // The cast holds only when the binding created for this layout id is a subclass of this
        // type.
        return (ItemChangeGameCenterWelfareBinding) inflateInternal(inflater, R.layout.item_change_game_center_welfare, parent, attach, component);
    }

    /**
     * Concrete bindings store the value in gameInfo and schedule their own rebind.
     */
    public abstract void setGameInfo(GameInfo gameInfo);

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
