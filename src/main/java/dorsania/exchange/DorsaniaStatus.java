/*
 * Item states that Gson reads from the JSON strings attain and finish.
 */
package dorsania.exchange;

import com.google.gson.annotations.SerializedName;

public enum DorsaniaStatus {
    @SerializedName("attain")
    Attain,
    @SerializedName("finish")
    Finish;
}
