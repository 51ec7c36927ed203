/*
 * Holds one entry of a classified listing as Gson parses it: two lists, a topic and a single game,
 * and any of them may be null. The no-arg constructor goes through the mask constructor with every
 * bit set, so a blank instance has all four fields null, and keys missing from the JSON stay null.
 * equals, hashCode and toString all read the same four fields in the order rotationDates, topic,
 * games, game. Two items are equal when each pair of fields is equal or both are null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassifyListItem {
    @SerializedName("games")
    private final List<Game> games;
    @SerializedName("rotationDates")
    private final List<ChoiceCategory.CategoryItem> rotationDates;
    @SerializedName("topic")
    private final Topic topic;
    @SerializedName("game")
    private final Game game;

    /**
     * The arguments come in a different order from the field declarations, and none of them is
     * checked for null.
     */
    public ClassifyListItem(List<ChoiceCategory.CategoryItem> rotationDates, Topic topic, List<Game> games, Game game) {
        this.rotationDates = rotationDates;
        this.topic = topic;
        this.games = games;
        this.game = game;
    }

    public final List<Game> getGames() {
        return this.games;
    }

    public final List<ChoiceCategory.CategoryItem> getRotationDates() {
        return this.rotationDates;
    }

    public final Topic getTopic() {
        return this.topic;
    }

    // Each bit of mask set means the matching argument takes its default value
    public ClassifyListItem(List rotationDates, Topic topic, List games, Game game, int mask, DefaultConstructorMarker marker) {
        // Every default here is null, so the mask only decides which passed values are dropped.
        // For example, mask 5 (bits 1 and 4) keeps topic and game but sets rotationDates and games
        // to null.
        this((mask & 1) != 0 ? null : rotationDates, (mask & 2) != 0 ? null : topic, (mask & 4) != 0 ? null : games, (mask & 8) != 0 ? null : game);
    }

    public ClassifyListItem() {
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifyListItem)) {
            return false;
        }
        ClassifyListItem classifyListItem = (ClassifyListItem) obj;
        if (!Intrinsics.areEqual(this.rotationDates, classifyListItem.rotationDates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, classifyListItem.topic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.games, classifyListItem.games)) {
            return false;
        }
        return Intrinsics.areEqual(this.game, classifyListItem.game);
    }

    public int hashCode() {
        List<ChoiceCategory.CategoryItem> list = this.rotationDates;
        int gameHash = 0;
        // Uses the usual chain that multiplies by 31, with 0 for a null field, so an item whose
        // four fields are all null hashes to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Topic topic = this.topic;
        int hashCode2 = (hashCode + (topic == null ? 0 : topic.hashCode())) * 31;
        List<Game> gameList = this.games;
        int hashCode3 = (hashCode2 + (gameList == null ? 0 : gameList.hashCode())) * 31;
        Game game = this.game;
        if (game != null) {
            gameHash = game.hashCode();
        }
        return hashCode3 + gameHash;
    }

    public String toString() {
        return "NewClassifyListItemData(rotationDates=" + this.rotationDates + ", topic=" + this.topic + ", games=" + this.games + ", game=" + this.game + ')';
    }
}
