/*
 * Binds a topic's atlas entries into a horizontal list inside a row. bindTopic does nothing when
 * an equal topic is bound again. Otherwise it stores the topic and sets the shared layout manager
 * to horizontal. It cuts "single" style topics down to their first entry and installs a new atlas
 * adapter built from the view's context, the topic, the page track and the page name.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.AtlasAdapter;
import app.model.Atlas;
import app.model.Topic;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public final class TopicItemHolder extends RecyclerView.ViewHolder {

    private Topic topic;

    private final PageTrack pageTrack;

    private final String pageName;

    private View view;

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    public TopicItemHolder(Fragment mFragment, View view, PageTrack mPageTrack, String mPageName) {
        super(view);
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        Intrinsics.checkNotNullParameter(mPageName, "mPageName");
        this.view = view;
        this.pageTrack = mPageTrack;
        this.pageName = mPageName;
        View atlasContainer = view.findViewById(R.id.container_atlas);
        this.recyclerView = (RecyclerView) atlasContainer;
        // One layout manager is created per holder and reused on every bind; its orientation is
        // set inside bindTopic.
        this.layoutManager = new LinearLayoutManager(mFragment.getContext());
    }

    public final void bindTopic(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        // Uses Topic's equals, so rebinding an equal topic keeps the current adapter and scroll
        // position.
        boolean sameTopic = Intrinsics.areEqual(topic, this.topic);
        if (sameTopic) {
            return;
        }
        this.topic = topic;
        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The "single" style shows only the first atlas entry
        if (Intrinsics.areEqual(topic.getAtlasStyle(), "single")) {
            List<Atlas> contents = topic.getAtlasContents();
            // A "single" topic with null contents fails here.
            Intrinsics.checkNotNull(contents);
            if (contents.size() > 1) {
                List<Atlas> allContents = topic.getAtlasContents();
                // Replaces the topic's own list with a one-element subList view, so every later
                // reader of this topic object sees a single entry. A second bind of the same
                // object finds a size of 1 and skips the cut.
                topic.setAtlasContents(allContents != null ? allContents.subList(0, 1) : null);
            }
        }

        RecyclerView list = this.recyclerView;
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        PageTrack track = this.pageTrack;
        String name = this.pageName;
        AtlasAdapter adapter = new AtlasAdapter(context, topic, track, name);
        list.setAdapter(adapter);
    }
}
