/*
 * Models one category entry as a type string, an optional list of items and an optional topic,
 * mapped from JSON keys through Gson annotations. The nested item type pairs an icon string with
 * an optional game. Both types follow the same pattern: a checking constructor where only the
 * string is required non-null, a mask-driven constructor that fills defaults, a no-argument
 * constructor built on it, and field-by-field equality, hashing and printing. The list and topic
 * are stored by reference exactly as passed in.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChoiceCategory {
    @SerializedName("type")
    private final String type;

    @SerializedName("data")
    private final List<CategoryItem> data;

    @SerializedName("topic_data")
    private final Topic topicData;

    /**
     * type must be non-null because hashCode calls type.hashCode() directly, while data and
     * topicData may be null and hash as 0.
     */
    public ChoiceCategory(String type, List<CategoryItem> data, Topic topicData) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.data = data;
        this.topicData = topicData;
    }

    public final List<CategoryItem> getData() {
        return this.data;
    }

    public final Topic getTopicData() {
        return this.topicData;
    }

    public final String getType() {
        return this.type;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public ChoiceCategory(String str, List list, Topic topic, int i, DefaultConstructorMarker constructorDefaultsTag) {
        // The defaults are an empty string for type and null for data and topic; mask 7 (binary
        // 111), passed by the no-argument constructor, sets all three bits.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? null : list, (i & 4) != 0 ? null : topic);
    }

    public ChoiceCategory() {
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChoiceCategory)) {
            return false;
        }
        ChoiceCategory that = (ChoiceCategory) o;

        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        // List equality compares elements pairwise in order through CategoryItem.equals, so the
        // same items in a different order make two categories unequal.
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicData, that.topicData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as (type*31 + data)*31 + topic, with a null list or topic adding 0; for
        // example, two categories that differ only in a null versus an empty list are unequal but
        // may still hash differently.
        int i = (31 * ((this.type.hashCode() * 31) + (this.data == null ? 0 : this.data.hashCode()))) + (this.topicData != null ? this.topicData.hashCode() : 0);
        return i;
    }

    @Override
    public String toString() {
        return "ChoiceCategory(type=" + this.type + ", data=" + this.data + ", topic=" + this.topicData + ")";
    }

    public static final class CategoryItem {
        @SerializedName("icon")
        private final String icon;

        @SerializedName("game")
        private final Game game;

        /**
         * icon is required because hashCode dereferences it; game may be null, which equals treats
         * null-safely and hashCode counts as 0.
         */
        public CategoryItem(String icon, Game game) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.icon = icon;
            this.game = game;
        }

        public final Game getGame() {
            return this.game;
        }

        public final String getIcon() {
            return this.icon;
        }

        // Each bit set in the mask replaces the matching argument with its default value.
        public CategoryItem(String str, Game game, int i, DefaultConstructorMarker constructorDefaultsTag) {
            this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? null : game);
        }

        public CategoryItem() {
            // Mask 3 sets both bits, giving an empty icon and a null game.
            this(null, null, 3, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CategoryItem)) {
                return false;
            }
            CategoryItem that = (CategoryItem) o;

            if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.game, that.game)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = (this.icon.hashCode() * 31) + (this.game == null ? 0 : this.game.hashCode());
            return i;
        }

        @Override
        public String toString() {
            return "Data(icon=" + this.icon + ", game=" + this.game + ")";
        }
    }
}
