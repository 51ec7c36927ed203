/*
 * Lists the Dorsania categories as read by Gson, each with a string resource for its display
 * label. The value "other" or an empty string maps to Unknown.
 */
package app.dorsania;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.gson.annotations.SerializedName;

import util.ResourceUtils;

public enum DorsaniaType {
    @SerializedName(value = "normal")
    Normal(R.string.fragment_game_dorsania_list_label_type_normal),
    @SerializedName(value = "recharge")
    Recharge(R.string.fragment_game_dorsania_list_label_type_recharge),
    @SerializedName(value = "zhiyue_member")
    Vip(R.string.fragment_game_dorsania_list_label_type_vip),
    @SerializedName(value = "other", alternate = {""})
    Unknown(R.string.fragment_game_dorsania_list_label_type_other);

    private final int labelRes;


    DorsaniaType(int labelRes) {
        this.labelRes = labelRes;
    }

    public final String getLabel() {
        // The label is resolved on every call rather than cached.
        return ResourceUtils.getAppString(this.labelRes);
    }
}
