/*
 * Lists sub-accounts as a single-choice list with a check icon on each row. The chosen account is
 * held in selectedAccount; when none has been chosen, getSelectedAccount falls back to the first
 * item, so the first row shows as checked. A row tap stores its account and refreshes all rows so
 * the check icons follow the choice. The first row can also show a last-login label, and
 * setItemsEnabled switches the footer on or off.
 */
package app.rebate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.rebate.SubAccount;

import app.base2.FooterAdapter;
import app.binding.SubAccountItemBinding3;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.CommonExtensionsKt;
import kotlin.Unit;

public final class SubAccountAdapter extends FooterAdapter<SubAccount> {
    /**
     * Controls only whether the footer is shown; starts as true.
     */
    private boolean selectable = true;

    private SubAccount selectedAccount;

    /**
     * Passes Unit as a change payload across the whole range, so every row is rebound and its
     * check icon recomputed from the new choice.
     */
    private static final void onAccountSelected(SubAccountAdapter adapter, SubAccount item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectedAccount = item;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Unit.INSTANCE);
    }

    /**
     * Returns the explicit choice, or the first item when none has been made.
     */
    public final SubAccount getSelectedAccount() {
        SubAccount subAccount;
        if ((subAccount = this.selectedAccount) == null) subAccount = getItem(0);
        return subAccount;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, SubAccount item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof SubAccountViewHolder) {
            SubAccountViewHolder viewHolder = (SubAccountViewHolder) holder;
            TextView nameTextView = viewHolder.getBinding().tvSubAccountName;
            Intrinsics.checkNotNullExpressionValue(nameTextView, "holder.binding.tvSubAccountName");
            SpannableBuilder builder = SpannableBuilder.Companion.create();
            String name = item.getName();
            // A null name is shown as an empty string.
            SpannableBuilder text = SpannableBuilder.append(builder, name == null ? "" : name, null, null, 6, null);
            // Only the first row can carry the last-login label, appended in colour after the name
            // when the time is neither empty nor "0".
            if (position == 0) {
                CharSequence lastLogin = item.getLastLoginTime();
                boolean empty = lastLogin == null || lastLogin.length() == 0;
                if (!empty && !Intrinsics.areEqual(item.getLastLoginTime(), "0"))
                    SpannableBuilder.appendRes(text, R.string.dialog_select_sub_account_label_last_login, new HtmlTextStyle(Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_219bfd)), false, false, false, false, null, null, 126, null), null, 4, null);
            }
            TextBinder.bind(nameTextView, text);
            ImageView imageView = viewHolder.getBinding().checkIcon;
            String itemId = item.getId();
            SubAccount subAccount = getSelectedAccount();
            // Ids are compared rather than instances, so a selection set from a different object
            // with the same id still checks this row.
            imageView.setSelected(Intrinsics.areEqual(itemId, (subAccount != null) ? subAccount.getId() : null));
            viewHolder.getBinding().getRoot().setOnClickListener(it -> onAccountSelected(this, item, it));
        }
    }

    /**
     * Does not refresh any row; the caller must notify or rebind for the check icons to follow.
     */
    public final void setSelectedAccount(SubAccount selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    /**
     * Refreshes only the last adapter position; item rows are not redrawn.
     */
    public final void setItemsEnabled(boolean selectable) {
        this.selectable = selectable;
        if (getItemCount() > 0)
            notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Footer presence follows setItemsEnabled.
     */
    @Override
    public boolean hasFooter() {
        return this.selectable;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SubAccountItemBinding3 itemBinding = SubAccountItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               …      false\n            )");
        return new SubAccountViewHolder(itemBinding);
    }

    public static final class SubAccountViewHolder extends RecyclerView.ViewHolder {
        private final SubAccountItemBinding3 binding;

        public SubAccountViewHolder(SubAccountItemBinding3 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final SubAccountItemBinding3 getBinding() {
            return this.binding;
        }
    }
}
