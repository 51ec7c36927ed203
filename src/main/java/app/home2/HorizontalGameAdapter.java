/*
 * Shows a list of games as RecyclerView rows, each bound through an
 * ItemGameForReservationDialogBinding whose item is the game at that position. Tapping a row opens
 * that game's detail page. The tap also passes a PageTrack label made of a fixed prefix and the
 * game's name in square brackets.
 */
package app.home2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemGameForReservationDialogBinding;
import app.model.Game;

import com.gh.zqzs.data.PageTrack;

import java.util.List;

import app.util2.AppIntents;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference rather than copied, and size and items are read straight from it. Changes
     * the caller makes to the list appear only after the adapter is notified.
     */
    private final List<Game> gameList;

    public HorizontalGameAdapter(List<Game> gameList) {
        super();
        Intrinsics.checkNotNullParameter(gameList, "gameList");
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        return this.gameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder creates only GameViewHolder, so holders from this adapter always pass
        // this check.
        if (holder instanceof HorizontalGameAdapter.GameViewHolder) {
            Game horizontalGame = this.gameList.get(position);
            ItemGameForReservationDialogBinding binding = ((HorizontalGameAdapter.GameViewHolder)holder).getBinding();
            binding.setItem(horizontalGame);
            // The listener captures the game bound at this moment. Rebinding a recycled row
            // installs a new listener, so a tap always opens the game the row currently shows.
            binding.getRoot().setOnClickListener((view) -> HorizontalGameAdapter.bindGameClick(holder, horizontalGame, view));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent view, so the row root gets no layout params from the
        // RecyclerView when it is inflated.
        ItemGameForReservationDialogBinding binding = ItemGameForReservationDialogBinding.inflate(LayoutInflater.from(parent.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026          )\n            )");
        return this.new GameViewHolder(binding);
    }

    private static final void bindGameClick(RecyclerView.ViewHolder $holder, Game $horizontalGame, View it) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter($horizontalGame, "$horizontalGame");
        // The context for opening the detail page comes from the row's root view.
        AppIntents.openGameDetail(((HorizontalGameAdapter.GameViewHolder)$holder).getBinding().getRoot().getContext(), $horizontalGame.getId(), new PageTrack("首页预约游戏弹窗-游戏[" + $horizontalGame.getName() + ']'));
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter. Its only state is the
     * row's binding.
     */
    public final class GameViewHolder extends RecyclerView.ViewHolder {
        private ItemGameForReservationDialogBinding binding;

        public final ItemGameForReservationDialogBinding getBinding() {
            return this.binding;
        }

        public GameViewHolder(ItemGameForReservationDialogBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
