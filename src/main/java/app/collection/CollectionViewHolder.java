/*
 * Keeps the view binding of one favorited-game row: the binding's root becomes the recycled item
 * view, and the binding stays reachable for filling in the row.
 */
package app.collection;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.MyGameCollectedItemBinding;

final class CollectionViewHolder extends RecyclerView.ViewHolder {
    private final MyGameCollectedItemBinding binding;

    public final MyGameCollectedItemBinding getBinding() {
        return this.binding;
    }

    public CollectionViewHolder(MyGameCollectedItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
