/*
 * Immutable holder for the label string read from the JSON key text; getText returns it as stored.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The discount label shown on a game row.
 */
public final class DiscountInfo {
    @SerializedName("text")
    private final String text;

    public DiscountInfo(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
