/*
 * On/off switch deserialized by Gson from "on" and "off".
 */
package rebate;

import com.google.gson.annotations.SerializedName;

public enum RebateSwitch {
    @SerializedName("on")
    ON,

    @SerializedName("off")
    OFF
}
