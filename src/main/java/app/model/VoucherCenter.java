/*
 * Holds one immutable record parsed from JSON by Gson: display strings, a list of Voucher, three
 * lists of Tag and a list of Rotation. Only nine fields have getters, while equals, hashCode and
 * toString cover all fourteen. The no-argument constructor makes exactly four fields non-null, and
 * those are the four that hashCode reads without a null check.
 */
package app.model;

import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class VoucherCenter {

    @SerializedName("corner_mark")
    private final String cornerMark;

    @SerializedName("vouchers")
    private final List<Voucher> vouchers;

    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("name")
    private final String name;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("show_name")
    private final String showName;

    @SerializedName("tab")
    private final String tab;

    @SerializedName("version_suffix")
    private final String versionSuffix;

    @SerializedName("original_icon")
    private final String originalIcon;

    /**
     * The field name differs from its JSON key, app_all_voucher_discount; the value is stored as a
     * String and defaults to "0" rather than an empty string.
     */
    @SerializedName("app_all_voucher_discount")
    private final String saveMoneyAmount;

    /**
     * playTags, styleTags and themeTags stay null when their keys are absent, and none of them has
     * a getter in this class.
     */
    @SerializedName("play_tags")
    private final List<Tag> playTags;

    @SerializedName("style_tags")
    private final List<Tag> styleTags;

    @SerializedName("theme_tags")
    private final List<Tag> themeTags;

    /**
     * rotation and tab have no getters either, and both default to null.
     */
    @SerializedName("rotation")
    private final List<Rotation> rotation;

    /**
     * The parameter order differs from the field order: vouchers comes twelfth, after the three
     * tag lists, and tab comes last, so positional callers must follow this order, not the
     * declarations.
     */
    public VoucherCenter(String cornerMark, String gameId, String icon, String name, String showName,
            String versionSuffix, String originalIcon, String saveMoneyAmount, List<Tag> playTags,
            List<Tag> styleTags, List<Tag> themeTags, List<Voucher> vouchers, List<Rotation> rotation, String tab) {
        this.cornerMark = cornerMark;
        this.gameId = gameId;
        this.icon = icon;
        this.name = name;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.originalIcon = originalIcon;
        this.saveMoneyAmount = saveMoneyAmount;
        this.playTags = playTags;
        this.styleTags = styleTags;
        this.themeTags = themeTags;
        this.vouchers = vouchers;
        this.rotation = rotation;
        this.tab = tab;
    }

    public VoucherCenter() {
        // Gson builds through this constructor, so any key absent from the JSON keeps these
        // values: gameId, showName and versionSuffix are empty, saveMoneyAmount is "0", and the
        // other ten fields are null.
        this(null, "", null, null, "", "", null, "0", null, null, null, null, null, null);
    }

    public final String getCornerMark() {
        return cornerMark;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getName() {
        return name;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getOriginalIcon() {
        return originalIcon;
    }

    public final String getSaveMoneyAmount() {
        return saveMoneyAmount;
    }

    public final String getShowName() {
        return showName;
    }

    public final String getVersionSuffix() {
        return versionSuffix;
    }

    /**
     * Returns the parsed list itself, which may be null.
     */
    public final List<Voucher> getVouchers() {
        return vouchers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoucherCenter)) {
            return false;
        }
        VoucherCenter other = (VoucherCenter) o;
        // Compares all fourteen fields null-safely; lists compare element by element through the
        // element types' equals.
        return Objects.equals(cornerMark, other.cornerMark)
                && Objects.equals(gameId, other.gameId)
                && Objects.equals(icon, other.icon)
                && Objects.equals(name, other.name)
                && Objects.equals(showName, other.showName)
                && Objects.equals(versionSuffix, other.versionSuffix)
                && Objects.equals(originalIcon, other.originalIcon)
                && Objects.equals(saveMoneyAmount, other.saveMoneyAmount)
                && Objects.equals(playTags, other.playTags)
                && Objects.equals(styleTags, other.styleTags)
                && Objects.equals(themeTags, other.themeTags)
                && Objects.equals(vouchers, other.vouchers)
                && Objects.equals(rotation, other.rotation)
                && Objects.equals(tab, other.tab);
    }

    @Override
    public int hashCode() {
        // cornerMark, icon, name, originalIcon, tab and the five lists go through Objects.hashCode
        // and may be null. The four fields that the no-argument constructor sets non-null call
        // hashCode directly.
        int result = Objects.hashCode(cornerMark);
        result = result * 31 + gameId.hashCode();
        result = result * 31 + Objects.hashCode(icon);
        result = result * 31 + Objects.hashCode(name);
        result = result * 31 + showName.hashCode();
        result = result * 31 + versionSuffix.hashCode();
        result = result * 31 + Objects.hashCode(originalIcon);
        result = result * 31 + saveMoneyAmount.hashCode();
        result = result * 31 + Objects.hashCode(playTags);
        result = result * 31 + Objects.hashCode(styleTags);
        result = result * 31 + Objects.hashCode(themeTags);
        result = result * 31 + Objects.hashCode(vouchers);
        result = result * 31 + Objects.hashCode(rotation);
        result = result * 31 + Objects.hashCode(tab);
        return result;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, so each element's own toString appears inside.
        return "VoucherCenter(cornerMark=" + cornerMark + ", gameId=" + gameId + ", icon=" + icon + ", name=" + name
                + ", showName=" + showName + ", versionSuffix=" + versionSuffix + ", originalIcon=" + originalIcon
                + ", saveMoneyAmount=" + saveMoneyAmount + ", playTags=" + playTags + ", styleTags=" + styleTags
                + ", themeTags=" + themeTags + ", vouchers=" + vouchers + ", rotation=" + rotation + ", tab=" + tab
                + ")";
    }

}
