/*
 * One row of a rank list: either a header image with no game, or a game with no image, with value
 * equality over both fields.
 */
package app.rank;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.Game;

public final class RankGameListItemData {
    private final String image;
    private final Game game;

    public RankGameListItemData(String image, Game game) {
        this.image = image;
        this.game = game;
    }

    public final Game getGame() {
        return this.game;
    }

    public final String getImage() {
        return this.image;
    }
    /**
     * Kotlin default-argument constructor: mask bit 1 replaces the image with null, bit 2 replaces
     * the game; (data, null, 2, null) keeps the image and drops the game.
     */
    public RankGameListItemData(String str, Game game, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : game);
    }

    public RankGameListItemData() {
        // Mask 3 sets both fields to null.
        this(null, null, 3, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankGameListItemData)) {
            return false;
        }
        RankGameListItemData rankGameListItemData = (RankGameListItemData) other;
        if (!Intrinsics.areEqual(this.image, rankGameListItemData.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.game, rankGameListItemData.game);
    }

    public int hashCode() {
        int i;
        String str = this.image;
        // Combined as 31 times the image hash plus the game hash, with 0 for a null field,
        // matching equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Game game = this.game;
        if (game != null) {
            i = game.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    public String toString() {
        return "RankGameListItemData(image=" + this.image + ", game=" + this.game + ")";
    }
}
