/*
 * Binds a topic row whose games are shown in a vertical ranking list. bindTopic sets the topic on
 * the binding and decides whether to show the more marker and click listener. It then attaches a
 * new linear layout manager and a ranking adapter for the games. A click on the row opens the
 * topic through the route dispatcher, using the topic's link fields.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.RankingAdapter;
import app.base.LoadingFragment;
import app.binding.ItemTopicBinding2;
import app.model.Game;
import app.model.Topic;
import app.util2.RouteDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TopicHolder extends RecyclerView.ViewHolder {

    private ItemTopicBinding2 binding;

    public TopicHolder(ItemTopicBinding2 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    private static final void openTopicDetail(ItemTopicBinding2 this_run, Topic $topic, View view) {
        Intrinsics.checkNotNullParameter(this_run, "$this_run");

        RouteDispatcher dispatcher = RouteDispatcher.INSTANCE;
        Context context = this_run.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        // Passes null as the page track, so these clicks carry no track label.
        RouteDispatcher.route(context, $topic.getHrefType(), $topic.getHrefLink(), $topic.getHrefName(), $topic.getShowType(), $topic.getTopicId(), $topic.getTopicName(), null);
    }

    public final void bindTopic(Topic topic, LoadingFragment mFragment) {
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        ItemTopicBinding2 binding = this.binding;
        List<Game> games = null;
        binding.setTopic(topic);
        if (topic != null) {
            games = topic.getGames();
        }

        // A null topic or a null game list fails here, before the count check reads from the
        // topic.
        Intrinsics.checkNotNull(games);
        // The detail link is only offered when the topic has more games than listed here
        if (topic.getTopicGameCount() <= topic.getGames().size()) {
            binding.more.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled: a row that once had more
            // games would otherwise keep opening the old topic.
            binding.getRoot().setOnClickListener(null);
        } else {
            binding.more.setVisibility(View.VISIBLE);
            binding.getRoot().setOnClickListener((view) -> TopicHolder.openTopicDetail(binding, topic, view));
        }

        // A new layout manager and adapter are created on every bind, so a rebind resets the
        // list's scroll state.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.recyclerView.setAdapter(new RankingAdapter(mFragment, games));
    }
}
