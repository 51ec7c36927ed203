/*
 * Gson fills the three fields from JSON. servers and note are returned as stored and may be null,
 * while getDescription never returns null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game's VIP or server table as the server sends it: its rows (the servers), or a description
 * when there are none, and a note.
 */
public final class Chart {
    @SerializedName("servers")
    private List<RowData> servers;
    @SerializedName("description")
    private String description;
    @SerializedName("note")
    private String note;

    public List<RowData> getServers() {
        return servers;
    }

    public String getDescription() {
        // A missing description reads as an empty string, so callers can show it without a check.
        return description == null ? "" : description;
    }

    public String getNote() {
        return note;
    }
}
