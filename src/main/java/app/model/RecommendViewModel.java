package app.model;

import java.util.List;

/**
 * The recommendation entries a section's recommend row shows (the row's binding reads them by
 * position).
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
