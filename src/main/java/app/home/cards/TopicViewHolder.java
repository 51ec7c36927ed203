/*
 * Shows a topic's atlas entries in a horizontal list by installing an AtlasAdapter for each new
 * topic. The holder remembers the last bound topic and skips all work when an equal topic arrives
 * again. For the "single" style it trims the topic's entries to the first one before the adapter
 * sees them.
 */
package app.home.cards;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.PageTrack;

import java.util.List;

import app.model.Atlas;
import app.model.Topic;

import app.binding.ItemLanneliaAtlasTopicBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    private final PageTrack pageTrack;

    private final String pageName;

    private ItemLanneliaAtlasTopicBinding binding;

    /**
     * Created once per holder and reused for every topic; its orientation is set to horizontal on
     * each new bind.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Last topic bound; bindTopic compares against it with equals to skip redundant rebuilds.
     */
    private Topic selectedTopic;

    public TopicViewHolder(Fragment mFragment, ItemLanneliaAtlasTopicBinding binding, PageTrack mPageTrack, String mPageName) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        Intrinsics.checkNotNullParameter(mPageName, "mPageName");
        this.binding = binding;
        this.pageTrack = mPageTrack;
        this.pageName = mPageName;
        this.layoutManager = new LinearLayoutManager(mFragment.getContext());
    }

    public final void bindTopic(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        if (Intrinsics.areEqual(topic, this.selectedTopic)) return;
        this.selectedTopic = topic;
        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        // For the "single" style the Topic object itself is changed to keep only its first entry,
        // so later readers of the same Topic also see one entry. A null entry list in this style
        // fails the not-null check.
        if (Intrinsics.areEqual(topic.getAtlasStyle(), "single")) {
            List<Atlas> list = topic.getAtlasContents();
            Intrinsics.checkNotNull(list);
            if (list.size() > 1) {
                List<Atlas> list1 = topic.getAtlasContents();
                topic.setAtlasContents((list1 != null) ? list1.subList(0, 1) : null);
            }
        }
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        recyclerView.setAdapter(new AtlasAdapter(context, topic, this.pageTrack, this.pageName));
    }
}
