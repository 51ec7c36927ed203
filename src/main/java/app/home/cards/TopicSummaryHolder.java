/*
 * Binds a topic as a ranking card: the topic goes to the layout, its games fill a vertical list
 * through RankingAdapter, and a title view linking to the full topic appears only when the topic
 * counts more games than it delivered.
 */
package app.home.cards;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.LoadingFragment;
import app.banner.RankingAdapter;
import app.binding.LanneliaRankingItemBinding;
import app.model.Game;
import app.model.Topic;
import app.util2.RouteDispatcher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicSummaryHolder extends RecyclerView.ViewHolder {
    private LanneliaRankingItemBinding binding;

    public TopicSummaryHolder(LanneliaRankingItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * A null topic, or a topic whose games list is null, fails the not-null check. Each call
     * installs a new layout manager and adapter, so rebinding a recycled row replaces the previous
     * list entirely.
     */
    public final void bindSummary(Topic topic, LoadingFragment mFragment) {
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        LanneliaRankingItemBinding binding = this.binding;
        binding.setItem(topic);
        List<Game> games = (topic != null) ? topic.getGames() : null;
        Intrinsics.checkNotNull(games);
        // Example: a topic counting 20 games with 5 loaded shows the title link; 5 of 5 hides it.
        if (topic.getTopicGameCount() <= topic.getGames().size()) {
            binding.titleView.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            // The tap routes by the topic's href type, link and name, with its show type, id and
            // name, and no page track.
            binding.titleView.setOnClickListener(view -> {
                RouteDispatcher routeDispatcher = RouteDispatcher.INSTANCE;
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                // mask 768 leaves the last two arguments at their defaults
                RouteDispatcher.route(context, topic.getHrefType(), topic
                        .getHrefLink(), topic.getHrefName(), topic
                        .getShowType(), topic.getTopicId(), topic
                        .getTopicName(), null);
            });
        }
        binding.rankingList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rankingList.setAdapter(new RankingAdapter(mFragment, games));
    }
}
