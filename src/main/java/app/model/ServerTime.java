/*
 * Wraps the server's current time value under the JSON key current. No constructor is declared, so
 * the field is 0 until Gson fills it, and equals and hashCode use only that long.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class ServerTime {

    @SerializedName("current")
    private long current;

    public final long getCurrent() {
        return this.current;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerTime)) {
            return false;
        }
        return this.current == ((ServerTime) obj).current;
    }

    public int hashCode() {
        return Long.hashCode(this.current);
    }

    public String toString() {
        return "ServerTime(current=" + this.current + ')';
    }
}
