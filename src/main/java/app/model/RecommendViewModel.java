/*
 * Holds the list passed to its constructor by reference, so later changes to that list show
 * through getList.
 */
package app.model;

import java.util.List;

/**
 * The entries of a recommend strip, as its binding (RecommendItemBinding, PlayedRecordBinding)
 * reads them: TopicListHolder builds one from the topic's recommends.
 */
public final class RecommendViewModel {
    private final List<Recommend> list;

    public RecommendViewModel(List<Recommend> list) {
        this.list = list;
    }

    public List<Recommend> getList() {
        return list;
    }
}
