/*
 * Holds the inflated single-select row binding so ItemAdapter can reach the text, check icon and
 * container directly. The binding's root view becomes the holder's itemView.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCommonSelectSingleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ItemCommonSelectSingleBinding binding;

    public ItemViewHolder(ItemCommonSelectSingleBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemCommonSelectSingleBinding getBinding() {
        return binding;
    }
}
