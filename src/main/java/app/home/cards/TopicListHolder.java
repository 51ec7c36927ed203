/*
 * Binds a list of recommendation entries to a data-bound row, wrapping them in a
 * RecommendViewModel and handing the page name as title and the page track to the layout.
 */
package app.home.cards;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.PageTrack;

import java.util.List;

import app.binding.RecommendItemBinding;
import app.model.Recommend;
import app.model.RecommendViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListHolder extends RecyclerView.ViewHolder {
    private RecommendItemBinding binding;

    public TopicListHolder(RecommendItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * A null gameList fails the not-null check and throws before anything is bound; the previous
     * view model stays in place until then.
     */
    public final void bindList(List<Recommend> gameList, PageTrack mPageTrack, String mPageName) {
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
        Intrinsics.checkNotNullParameter(mPageName, "mPageName");
        RecommendItemBinding binding = this.binding;
        Intrinsics.checkNotNull(gameList);
        binding.setViewModel(new RecommendViewModel(gameList));
        binding.setTitle(mPageName);
        binding.setPageTrack(mPageTrack);
    }
}
