/*
 * Binds the string items of a SingleSelectDialog into RecyclerView rows and marks the row equal to
 * the dialog's selectedIndex. Item text and selection are read through SingleSelectDialog's static
 * accessors on every bind, so the adapter stores no copy of them. A tap on a row writes the new
 * index back to the dialog and rebinds all rows, which moves the check mark.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCommonSelectSingleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    final Context context;
    final SingleSelectDialog selectDialog;

    ItemAdapter(SingleSelectDialog selectDialog, Context context) {
        super();
        this.selectDialog = selectDialog;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is read from the holder and captured in position2, so the click listener
        // reports the row this holder was bound to.
        final int position2 = holder.getAdapterPosition();
        holder.getBinding().textView.setText((CharSequence) SingleSelectDialog.getItems(selectDialog).get(position2));
        // Only the row whose index equals selectedIndex gets a selected check icon. While the
        // index is still -1, no row is checked.
        holder.getBinding().checkIcon.setSelected(SingleSelectDialog.getSelectedIndex(selectDialog) == position2);
        holder.getBinding().itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onItemClick(selectDialog, position2, ItemAdapter.this, view);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCommonSelectSingleBinding binding = ItemCommonSelectSingleBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …(context), parent, false)");
        return new ItemViewHolder(binding);
    }

    private static final void onItemClick(SingleSelectDialog singleSelectDialog, int index, ItemAdapter itemAdapter, View view) {
        Intrinsics.checkNotNullParameter(singleSelectDialog, "this$0");
        Intrinsics.checkNotNullParameter(itemAdapter, "this$1");
        // Tapping the row that is already selected changes nothing and triggers no rebind.
        if (SingleSelectDialog.getSelectedIndex(singleSelectDialog) == index) {
            return;
        }
        SingleSelectDialog.setSelectedIndex(singleSelectDialog, index);
        // Every row is rebound, not only the tapped one, so the old row loses its check and the
        // new row gains it. With 3 items this covers positions 0 to 2.
        itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        // The row count follows the dialog's current items, so it is zero until setItemResIds has
        // run.
        return SingleSelectDialog.getItems(selectDialog).size();
    }
}
