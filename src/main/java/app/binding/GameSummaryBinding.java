/*
 * Holds a summary row's icon and three CustomPainSizeTextView texts (left, center, right), plus a
 * Topic slot that subclasses fill through the abstract setData and that getData returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class GameSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomPainSizeTextView tvLeftText;

    @NonNull
    public final CustomPainSizeTextView tvCenterText;

    @NonNull
    public final CustomPainSizeTextView tvRightText;

    /**
     * Stays null until a subclass's setData stores a Topic. getData passes it through unchanged,
     * null included.
     */
    protected Topic mData;

    protected GameSummaryBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView ivIcon,
            final CustomPainSizeTextView tvLeftText,
            final CustomPainSizeTextView tvCenterText,
            final CustomPainSizeTextView tvRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvLeftText = tvLeftText;
        this.tvCenterText = tvCenterText;
        this.tvRightText = tvRightText;
    }

    public abstract void setData(@Nullable Topic data);

    public Topic getData() {
        return mData;
    }
}
