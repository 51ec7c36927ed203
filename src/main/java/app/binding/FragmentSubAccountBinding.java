/*
 * Wraps the views of a sub-account screen whose root is a ConstraintLayout, found by id under the
 * given view. bind looks up the reload piece, the account list and the empty-text view in that
 * order, and builds an instance only when all three exist. The reload piece is further wrapped by
 * LoadingRetryBinding.bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class FragmentSubAccountBinding {

    public final RecyclerView accountList;
    public final TextView emptyText;
    public final LoadingRetryBinding reloadBinding;

    private final ConstraintLayout rootLayout;

    private FragmentSubAccountBinding(ConstraintLayout rootLayout, LoadingRetryBinding reloadBinding, RecyclerView accountList, TextView emptyText) {
        this.rootLayout = rootLayout;
        this.reloadBinding = reloadBinding;
        this.accountList = accountList;
        this.emptyText = emptyText;
    }

    public static FragmentSubAccountBinding bind(View bindView) {
        // id tracks the view being checked so the exception can name it; it starts at the reload
        // piece because that is the first lookup.
        int id = R.id.piece_reload;
        View reloadView = ViewFinder.findChildViewById(bindView, R.id.piece_reload);
        if (reloadView != null) {
            LoadingRetryBinding loadingRetryBinding = LoadingRetryBinding.bind(reloadView);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(bindView, R.id.rv_sub_account);
            if (recyclerView != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(bindView, R.id.tv_tips_no_account);
                if (textView != null) {
                    // bindView itself becomes the root, so it must be a ConstraintLayout or this
                    // cast throws.
                    return new FragmentSubAccountBinding((ConstraintLayout) bindView, loadingRetryBinding, recyclerView, textView);
                }
                id = R.id.tv_tips_no_account;
            } else {
                id = R.id.rv_sub_account;
            }
        }
        String name = bindView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
