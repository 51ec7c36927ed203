/*
 * Rebate application status read by Gson from its JSON string. Each value holds a color resource
 * and a label resource, which getTextColor and getText resolve through app helpers.
 */
package rebate;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.gson.annotations.SerializedName;

import app.util2.CommonExtensionsKt;

public enum RebateStatus {
    @SerializedName("unprocessed")
    Unprocessed(R.color.color_c77700, R.string.fragment_rebate_apply_detail_label_unprocessed),
    @SerializedName("submitted")
    Submitted(R.color.color_05bc02, R.string.fragment_rebate_apply_detail_label_submitted),
    /**
     * JSON "issued" maps to Given and "barged" maps to Disallowed; these enum names differ from
     * the wire values.
     */
    @SerializedName("issued")
    Given(R.color.color_219bfd, R.string.fragment_rebate_apply_detail_label_given),
    @SerializedName("barged")
    Disallowed(R.color.color_c70101, R.string.fragment_rebate_apply_detail_label_disallowed),
    /**
     * An empty status string maps here, and both resource ids are -1.
     */
    @SerializedName("")
    Unknown(-1, -1);

    private final int textColorRes;

    private final int textRes;

    RebateStatus(int textColorRes, int textRes) {
        this.textColorRes = textColorRes;
        this.textRes = textRes;
    }

    public final String getText() {
        return CommonExtensionsKt.getAppString(textRes);
    }

    public final int getTextColor() {
        return CommonExtensionsKt.getColorCompat(textColorRes);
    }
}
