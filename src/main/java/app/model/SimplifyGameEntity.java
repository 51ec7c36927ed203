/*
 * Pairs a game id with its display name, both parsed by Gson from _id and name. The main
 * constructor requires both to be non-null. The no-arg constructor passes mask 3, so both strings
 * start as "". equals and hashCode combine the two strings in the order id, then name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimplifyGameEntity {

    @SerializedName("_id")
    private final String gameId;
    @SerializedName("name")
    private final String gameName;

    public final String getGameName() {
        return this.gameName;
    }

    public SimplifyGameEntity(String gameId, String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public SimplifyGameEntity() {
        this(null, null, 3, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimplifyGameEntity)) {
            return false;
        }
        SimplifyGameEntity simplifyGameEntity = (SimplifyGameEntity) obj;
        if (!Intrinsics.areEqual(this.gameId, simplifyGameEntity.gameId)) {
            return false;
        }
        return Intrinsics.areEqual(this.gameName, simplifyGameEntity.gameName);
    }

    public int hashCode() {
        // For example, when both fields are "" each String.hashCode is 0, so the result is 0 * 31
        // + 0 = 0.
        return (this.gameId.hashCode() * 31) + this.gameName.hashCode();
    }

    public String toString() {
        return "SimplifyGameEntity(gameId=" + this.gameId + ", gameName=" + this.gameName + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public SimplifyGameEntity(String gameId, String gameName, int mask, DefaultConstructorMarker marker) {
        // Mask 1 replaces only gameId, and mask 2 replaces only gameName.
        this((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : gameName);
    }
}
