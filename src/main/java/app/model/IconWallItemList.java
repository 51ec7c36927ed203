/*
 * Immutable pair read from the JSON keys game and topic, with value equality. Two items are equal
 * when both their games and their topics are equal, nulls included, and hashCode and toString
 * follow the same two fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs an optional Game with an optional Topic; either or both may be null.
 */
public final class IconWallItemList {

    @SerializedName("game")
    private final Game game;

    @SerializedName("topic")
    private final Topic topic;

    public final Game getGame() {
        return game;
    }

    public final Topic getTopic() {
        return topic;
    }

    public IconWallItemList(Game game, Topic topic) {
        this.game = game;
        this.topic = topic;
    }

    // Each bit set in i replaces the matching argument with its default value.
    public IconWallItemList(Game game, Topic topic, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, i = 3 (1 + 2) nulls both, as the no-argument constructor does, and i = 2
        // keeps game and nulls topic; marker only tells this constructor apart.
        this((i & 1) != 0 ? null : game, (i & 2) != 0 ? null : topic);
    }

    public IconWallItemList() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IconWallItemList)) {
            return false;
        }
        IconWallItemList that = (IconWallItemList) o;
        // Intrinsics.areEqual is null-aware: two null games count as equal, and a null against a
        // non-null does not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(game, that.game)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(topic, that.topic)) {
            return false;
        }
        return true;
    }

    /**
     * For example a null game with a topic hashing to 5 gives 0 * 31 + 5 = 5.
     */
    @Override
    public int hashCode() {
        int result = (game == null ? 0 : game.hashCode()) * 31;
        return result + (topic != null ? topic.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IconWallItemList(game=" + game + ", topic=" + topic + ")";
    }
}
