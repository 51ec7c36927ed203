/*
 * Shows a list of Game items in the item_game_simple layout through data binding and passes each
 * tapped game to a callback. The list is stored as the reference passed in, and getItemCount reads
 * its current size. The context doubles as the inflater source, so it has to be an Activity.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.List;

import kotlin.Unit;

import app.binding.SingleIncludeBinding;
import app.model.Game;

public final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
    private final List<Game> gameList;
    private final Context context;
    /**
     * Invoked with the game of the row that was tapped.
     */
    private final Function1<Game, Unit> listener;

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
        private SingleIncludeBinding binding;

        public final SingleIncludeBinding getBinding() {
            return this.binding;
        }

        public GameViewHolder(SingleIncludeBinding  binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public GameListAdapter(List<Game> gameList, Context context, Function1<? super Game, Unit> listener) {
        super();
        this.gameList = gameList;
        this.context = context;
        // The unchecked cast narrows ? super Game to Game; it holds because invoke is only ever
        // called with Game values.
        this.listener = (Function1<Game, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        Game game = this.gameList.get(position);
        View root = holder.getBinding().getRoot();
        // The listener is set again on every bind and captures the game at that moment, so a
        // recycled holder never reports its previous item.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.invoke(game);
            }
        });
        holder.getBinding().setListModel(game);
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        SingleIncludeBinding view = (SingleIncludeBinding) DataBindingUtil.inflate(inflater, R.layout.item_game_simple, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.gameList.size();
    }
}
