package app.reservation;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ReservationItemBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one reservation row, keeping the binding so views are not looked up again on rebind.
 */
final class ReservationViewHolder extends RecyclerView.ViewHolder {
    private final ReservationItemBinding binding;
    public ReservationViewHolder(ReservationItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ReservationItemBinding getBinding() {
        return this.binding;
    }
}
