/*
 * Holds the three views of the list error layout and adds static bind helpers that attach a
 * binding to a view already inflated from piece_list_error. Six extra public fields for empty and
 * error states are plain mutable references that the constructor does not set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class PieceListErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvError;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvMessage;

    /** The empty and error states the list screens toggle (download manager tabs), found by id in the Impl. */
    public View emptyView;
    /**
     * Not final and not set by the constructor, so these fields are null until something assigns
     * them.
     */
    public View errorView;
    public TextView hintText;
    public View emptyIcon;
    public TextView emptyButton;
    public TextView emptyText;

    protected PieceListErrorBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView tvError,
            final FrameLayout flContainer, final TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvError = tvError;
        this.flContainer = flContainer;
        this.tvMessage = tvMessage;
    }

    public static PieceListErrorBinding bind(@NonNull final View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PieceListErrorBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // Asks ViewDataBinding for the binding of layout piece_list_error on this view and casts
        // the result to this type.
        return (PieceListErrorBinding) ViewDataBinding.bind(component, view, R.layout.piece_list_error);
    }
}
