/*
 * Abstract binding for the login_history_expand_item layout that exposes the root, an icon view
 * and an included account-content binding. Its static bind methods attach it to a view already
 * inflated from that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class LoginHistoryItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final PieceLoginHistoryAccountContentBinding historyItem;

    protected LoginHistoryItemBinding(Object object, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, PieceLoginHistoryAccountContentBinding pieceLoginHistoryAccountContentBinding) {
        super(object, view, i);
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.historyItem = pieceLoginHistoryAccountContentBinding;
    }

    public static LoginHistoryItemBinding bind(View view) {
        // Uses the default binding component so callers don't need to pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginHistoryItemBinding bind(View view, Object obj) {
        // Looks up the binding for the given layout id and casts it to this type, so the view
        // should come from login_history_expand_item.
        return (LoginHistoryItemBinding) ViewDataBinding.bind(obj, view, R.layout.login_history_expand_item);
    }
}
