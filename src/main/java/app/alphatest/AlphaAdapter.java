/*
 * The rows are computed once, in the constructor, from ChannelManager and never change. Each row
 * is a plain TextView built in code, with 14sp text and 12dp padding on every side.
 */
package app.alphatest;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.channel.AlphaFlavorProvider;
import app.channel.ChannelManager;

/**
 * The rows of the alpha-test page: what this build is for a tester to report, its channel and
 * the alpha flavor in force.
 */
public final class AlphaAdapter extends RecyclerView.Adapter<AlphaAdapter.RowHolder> {
    private final List<String> rows = new ArrayList<>();

    public AlphaAdapter() {
        // The channel is read only here, so a later change shows only in a new adapter.
        rows.add("channel: " + ChannelManager.INSTANCE.getChannel());
        AlphaFlavorProvider provider = ChannelManager.INSTANCE.getAlphaProvider();
        // "-" stands in for the flavor when there is no alpha provider.
        rows.add("flavor: " + (provider == null ? "-" : provider.getFlavor()));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Converts 12dp to pixels for this display, for example 36px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        return new RowHolder(text);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(TextView itemView) {
            super(itemView);
        }
    }
}
