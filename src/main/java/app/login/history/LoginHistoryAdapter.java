/*
 * Shows a list of saved login accounts in a RecyclerView, one row per entry of the list passed to
 * the constructor. Each row is inflated from the history item layout and wrapped in a
 * LoginHistoryViewHolder that shares this adapter's listener. On bind, the holder also gets a
 * refresh callback that redraws every row. The holder runs that callback after a confirmed
 * deletion.
 */
package app.login.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import base.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function0;

import app.binding.LoginHistoryItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;

import app.model.UserAccount;

import kotlin.Unit;

import app.util2.CommonExtensionsKt;

public final class LoginHistoryAdapter extends BaseRecyclerAdapter<LoginHistoryViewHolder> {
    /**
     * The adapter never adds or removes entries itself. The item count and binding read this list
     * directly, so a change made through the listener shows only after a refresh.
     */
    private final ArrayList<UserAccount> accountList;
    private final LoginHistoryListener callback;

    public LoginHistoryAdapter(Context context, ArrayList<UserAccount> mAccountList, LoginHistoryListener mCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mAccountList, "mAccountList");
        Intrinsics.checkNotNullParameter(mCallback, "mCallback");
        this.accountList = mAccountList;
        this.callback = mCallback;
    }

    @Override
    public void onBindViewHolder(LoginHistoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        UserAccount userAccount = this.accountList.get(position);
        Intrinsics.checkNotNullExpressionValue(userAccount, "mAccountList[position]");
        // A fresh refresh callback is made on every bind, and each one points back to this
        // adapter.
        holder.bind(userAccount, new RefreshCallback());
        // Both branches set the padding because recycled rows keep whatever they had before. With
        // 3 accounts, positions 0 and 1 get only 12dp on top, and position 2 gets 12dp on top and
        // bottom.
        if (position == getItemCount() - 1) {
            holder.getBinding().getRoot().setPadding(0, CommonExtensionsKt.dpToPx(12.0f), 0, CommonExtensionsKt.dpToPx(12.0f));
        } else {
            holder.getBinding().getRoot().setPadding(0, CommonExtensionsKt.dpToPx(12.0f), 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return this.accountList.size();
    }

    /**
     * Zero-argument Kotlin function the holder runs after a deletion is confirmed. It redraws the
     * whole list rather than a single row.
     */
    private final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
        RefreshCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            notifyChanged();
            return Unit.INSTANCE;
        }

        public final void notifyChanged() {
            LoginHistoryAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public LoginHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed for layout params, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.login_history_expand_item, parent, false);
        LoginHistoryViewHolder.Companion companion = LoginHistoryViewHolder.companion;
        LoginHistoryItemBinding bind = LoginHistoryItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return new LoginHistoryViewHolder(bind, this.callback);
    }
}
