/*
 * Gson maps the JSON value "1" to New and "0" to None.
 */
package app.gamedetail;

import com.google.gson.annotations.SerializedName;

public enum NewStatus {
    @SerializedName("1") New,
    @SerializedName("0") None
}
