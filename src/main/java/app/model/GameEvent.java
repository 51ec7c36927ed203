/*
 * Holds one game event as Gson maps it from JSON, with each field bound to a snake_case key by
 * @SerializedName. The full constructor stores its twelve arguments as given. The masked
 * constructor swaps chosen arguments for defaults before delegating to it. The no-arg constructor
 * takes that path with every bit set. Equality and hashing cover all twelve fields, and only day
 * and month have getters here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameEvent {
    @SerializedName("_id")
    private final String id;
    @SerializedName("game_id")
    private final String gameId;
    @SerializedName("event_time")
    private final long eventTime;
    /**
     * year, month and day are not final, unlike most fields, yet no method in this class reassigns
     * them after the constructor.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("month")
    private String month;
    @SerializedName("day")
    private String day;
    @SerializedName("event_content")
    private final String eventContent;
    /**
     * eventExpireTime is read from the JSON key title_expire_time, not from a key named after the
     * field.
     */
    @SerializedName("title_expire_time")
    private final long eventExpireTime;
    @SerializedName("link")
    private final Link link;
    @SerializedName("status")
    private final String status;
    @SerializedName("created_time")
    private final long createdTime;
    @SerializedName("modified_time")
    private final long modifiedTime;
    public GameEvent(String id, String gameId, long eventTime,
                     String year, String month, String day,
                     String eventContent, long eventExpireTime,
                     Link link, String status, long createdTime, long modifiedTime) {
        this.id = id;
        this.gameId = gameId;
        this.eventTime = eventTime;
        this.year = year;
        this.month = month;
        this.day = day;
        this.eventContent = eventContent;
        this.eventExpireTime = eventExpireTime;
        this.link = link;
        this.status = status;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
    }

    public final String getDay() {
        return day;
    }

    public final String getMonth() {
        return month;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameEvent(String id, String gameId, long eventTime,
                     String year, String month, String day,
                     String eventContent, long eventExpireTime,
                     Link link, String status, long createdTime, long modifiedTime,
                     int mask, DefaultConstructorMarker marker) {
        // Bit i stands for the i-th argument, lowest bit first: strings default to an empty
        // string, longs to 0, and link to a new Link. For example, mask 0x28 (8 + 0x20) empties
        // year and day and keeps every other argument as passed. The marker argument is not read.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : gameId,
                (mask & 4) != 0 ? 0L : eventTime,
                (mask & 8) != 0 ? "" : year,
                (mask & 0x10) != 0 ? "" : month,
                (mask & 0x20) != 0 ? "" : day,
                (mask & 0x40) != 0 ? "" : eventContent,
                (mask & 0x80) != 0 ? 0L : eventExpireTime,
                (mask & 0x100) != 0 ? new Link() : link,
                (mask & 0x200) != 0 ? "" : status,
                (mask & 0x400) != 0 ? 0L : createdTime,
                (mask & 0x800) != 0 ? 0L : modifiedTime);
    }

    public GameEvent() {
        // 4095 is 0xFFF, the twelve low bits, so every null and 0 passed here is replaced: all
        // strings become empty, all longs 0 and link a fresh Link.
        this(null, null, 0L, null, null, null, null, 0L, null, null, 0L, 0L, 4095, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameEvent)) {
            return false;
        }
        GameEvent other = (GameEvent) o;
        // Strings and link are compared with Objects.equals, so nulls match nulls; the four long
        // timestamps are compared by value.
        return Objects.equals(id, other.id)
                && Objects.equals(gameId, other.gameId)
                && eventTime == other.eventTime
                && Objects.equals(year, other.year)
                && Objects.equals(month, other.month)
                && Objects.equals(day, other.day)
                && Objects.equals(eventContent, other.eventContent)
                && eventExpireTime == other.eventExpireTime
                && Objects.equals(link, other.link)
                && Objects.equals(status, other.status)
                && createdTime == other.createdTime
                && modifiedTime == other.modifiedTime;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences the eight reference fields directly, so each must be
        // non-null when it runs. The no-arg constructor guarantees that by giving them empty
        // strings and a new Link. The result is the usual 31-multiplier chain in declaration
        // order.
        int result = id.hashCode();
        result = result * 31 + gameId.hashCode();
        result = result * 31 + Long.hashCode(eventTime);
        result = result * 31 + year.hashCode();
        result = result * 31 + month.hashCode();
        result = result * 31 + day.hashCode();
        result = result * 31 + eventContent.hashCode();
        result = result * 31 + Long.hashCode(eventExpireTime);
        result = result * 31 + link.hashCode();
        result = result * 31 + status.hashCode();
        result = result * 31 + Long.hashCode(createdTime);
        return result * 31 + Long.hashCode(modifiedTime);
    }

    @Override
    public String toString() {
        return "GameEvent(id=" + id + ", gameId=" + gameId + ", eventTime=" + eventTime + ", year=" + year
                + ", month=" + month + ", day=" + day + ", eventContent=" + eventContent
                + ", eventExpireTime=" + eventExpireTime + ", link=" + link + ", status=" + status
                + ", createdTime=" + createdTime + ", modifiedTime=" + modifiedTime + ")";
    }

}
