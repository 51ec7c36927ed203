/*
 * Holds a game's icon data as Gson maps it from JSON: game id, icon and original icon values,
 * corner mark, the name variants and a version suffix, all strings. The masked constructor turns
 * chosen arguments into empty strings before delegating to the main one. The no-arg constructor
 * sets every bit, so a default instance has seven empty strings rather than nulls. Getters expose
 * every field, and equality and hashing cover all seven.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameIcon {
    @SerializedName("game_id")
    private final String gameId;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("original_icon")
    private final String originalIcon;
    @SerializedName("corner_mark")
    private final String cornerMark;
    @SerializedName("name")
    private final String name;
    @SerializedName("show_name")
    private final String showName;
    @SerializedName("version_suffix")
    private final String versionSuffix;
    public GameIcon(String gameId,
                    String icon,
                    String originalIcon,
                    String cornerMark,
                    String name,
                    String showName,
                    String versionSuffix) {
        this.gameId = gameId;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.name = name;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
    }
    public final String getCornerMark() {
        return cornerMark;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getOriginalIcon() {
        return originalIcon;
    }

    public final String getShowName() {
        return showName;
    }

    public final String getVersionSuffix() {
        return versionSuffix;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public GameIcon(String gameId, String icon, String originalIcon, String cornerMark,
                    String name, String showName, String versionSuffix,
                    int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers gameId and each higher bit the next argument in order, up to 0x40 for
        // versionSuffix; for example, mask 0x11 empties gameId and name only. The marker is not
        // read.
        this((mask & 1) != 0 ? "" : gameId,
                (mask & 2) != 0 ? "" : icon,
                (mask & 4) != 0 ? "" : originalIcon,
                (mask & 8) != 0 ? "" : cornerMark,
                (mask & 0x10) != 0 ? "" : name,
                (mask & 0x20) != 0 ? "" : showName,
                (mask & 0x40) != 0 ? "" : versionSuffix);
    }

    public GameIcon() {
        // 127 is 0x7F, all seven bits, so the nulls passed here all become empty strings.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameIcon)) {
            return false;
        }
        GameIcon other = (GameIcon) o;
        // Compares all seven strings with Objects.equals, so nulls in matching positions count as
        // equal.
        return Objects.equals(gameId, other.gameId)
                && Objects.equals(icon, other.icon)
                && Objects.equals(originalIcon, other.originalIcon)
                && Objects.equals(cornerMark, other.cornerMark)
                && Objects.equals(name, other.name)
                && Objects.equals(showName, other.showName)
                && Objects.equals(versionSuffix, other.versionSuffix);
    }

    @Override
    public int hashCode() {
        // gameId, icon, originalIcon and cornerMark are dereferenced directly and must be non-null
        // here, while name, showName and versionSuffix contribute 0 when null.
        int result = gameId.hashCode();
        result = result * 31 + icon.hashCode();
        result = result * 31 + originalIcon.hashCode();
        result = result * 31 + cornerMark.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (showName == null ? 0 : showName.hashCode());
        return result * 31 + (versionSuffix == null ? 0 : versionSuffix.hashCode());
    }

    @Override
    public String toString() {
        return "GameIcon(gameId=" + gameId + ", icon=" + icon + ", originalIcon=" + originalIcon
                + ", cornerMark=" + cornerMark + ", name=" + name + ", showName=" + showName
                + ", versionSuffix=" + versionSuffix + ")";
    }

}
