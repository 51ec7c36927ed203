/*
 * Wraps one reservation list row, giving the RecyclerView holder the binding's root view and
 * exposing the binding itself through getBinding.
 */
package app.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemReservationBinding;

import kotlin.jvm.internal.Intrinsics;

final class ReservationViewHolder extends RecyclerView.ViewHolder {
    private final ItemReservationBinding binding;
    public ReservationViewHolder(ItemReservationBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemReservationBinding getBinding() {
        return this.binding;
    }
}
