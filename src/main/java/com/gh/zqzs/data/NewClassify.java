package com.gh.zqzs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category's filter tabs: groups (first category) of tags (second category) to pick from.
 */
public final class NewClassify {
    @SerializedName("_id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("first_category")
    private final List<FirstCategory> firstCategory;

    public NewClassify(String id, String name, List<FirstCategory> firstCategory) {
        this.id = id;
        this.name = name;
        this.firstCategory = firstCategory;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final List<FirstCategory> getFirstCategory() {
        return firstCategory;
    }

    public static final class FirstCategory {
        @SerializedName("_id")
        private final String id;
        @SerializedName("name")
        private final String name;
        @SerializedName("second_category")
        private final List<SecondCategory> secondCategory;

        public FirstCategory(String id, String name, List<SecondCategory> secondCategory) {
            this.id = id;
            this.name = name;
            this.secondCategory = secondCategory;
        }

        public final String getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final List<SecondCategory> getSecondCategory() {
            return secondCategory;
        }

        /** One tag; selected is the user's pick on the filter screen. */
        public static final class SecondCategory {
            @SerializedName("_id")
            private final String id;
            @SerializedName("name")
            private final String name;
            @SerializedName("show_recommend_tabs")
            private final boolean showRecommendTabs;
            private boolean selected;

            public SecondCategory(String id, String name, boolean showRecommendTabs) {
                this.id = id;
                this.name = name;
                this.showRecommendTabs = showRecommendTabs;
            }

            public final String getId() {
                return id;
            }

            public final String getName() {
                return name;
            }

            public final boolean getShowRecommendTabs() {
                return showRecommendTabs;
            }

            public final boolean getSelected() {
                return selected;
            }

            public final void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
