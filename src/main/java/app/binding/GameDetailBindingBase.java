/*
 * Abstract data-binding base for a game row that exposes an included TagItemBinding, icon and
 * arrow images, and name and description text views. It also holds a Game view model that
 * subclasses store through setViewModel, and getViewModel returns whatever was last stored, null
 * before the first call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import app.model.Game;

public abstract class GameDetailBindingBase extends ViewDataBinding {

    public final TagItemBinding btnAction;
    public final ImageView ivIcon;
    public final ImageView ivArrow;
    public final CustomPainSizeTextView tvName;
    public final CustomPainSizeTextView tvDesc;
    protected Game viewModel;

    /**
     * Passes root and localFieldCount to ViewDataBinding and keeps the view references exactly as
     * given.
     */
    protected GameDetailBindingBase(Object bindingComponent, View root, int localFieldCount
            , TagItemBinding btnAction
            , ImageView ivIcon
            , ImageView ivArrow
            , CustomPainSizeTextView tvName
            , CustomPainSizeTextView tvDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
    }

    public abstract void setViewModel(Game viewModel);


    public Game getViewModel() {
        return viewModel;
    }
}
