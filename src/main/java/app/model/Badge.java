/*
 * Maps badge strings in JSON to constants through Gson's SerializedName names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum Badge {
    @SerializedName("new")
    New,

    /**
     * Reads either "process" or "unclaimed" from JSON, and writes "process".
     */
    @SerializedName(value = "process", alternate = {"unclaimed"})
    Unclaimed,

    @SerializedName("great_value")
    Valuable,

    @SerializedName("")
    None
}
