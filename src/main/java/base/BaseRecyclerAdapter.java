/*
 * Base for RecyclerView adapters that keeps the context given at construction and an inflater made
 * from it once, so subclasses can inflate rows directly.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that keeps the context it was made with and an inflater for its rows.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
