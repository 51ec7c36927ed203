/*
 * Holds one record that Gson fills from JSON keys such as "_id", "amount" and "redeem_type", and
 * exposes a subset of its fields through getters plus a single status setter. The three
 * constructors chain together. The no-argument one calls the mask constructor with every bit set;
 * the mask constructor substitutes empty strings, zeros and "score"; the full constructor then
 * uses Intrinsics checks to reject null for most string parameters. equals, hashCode and toString
 * cover all twenty fields in declaration order, and hashCode tolerates null only in showName and
 * versionSuffix.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecycleAccount {

    /**
     * Companion declares only constructors, so this static field carries no state and exists only
     * as a shared instance.
     */
    public static final Companion Companion = new Companion(null);

    @SerializedName("_id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("sub_user_type")
    private String subUserType;

    @SerializedName("sub_user_number")
    private int subUserNumber;

    @SerializedName("role_server")
    private String roleServer;

    /**
     * 金额
     */
    @SerializedName("amount")
    private float amount;

    @SerializedName("status")
    private String status;

    /**
     * Filled from JSON key "redeem_type", but the constructor parameter, the getter getRecycleType
     * and the toString label all use the name recycleType; the mask constructor defaults it to
     * "score" rather than "".
     */
    @SerializedName("redeem_type")
    private String redeemType;

    @SerializedName("coin")
    private int coin;

    @SerializedName("score")
    private int score;

    /**
     * Folded into hashCode through Long.hashCode, which XORs the upper and lower 32 bits; for
     * example, 5L contributes 5.
     */
    @SerializedName("created_time")
    private long createdTime;

    @SerializedName("game_name")
    private String gameName;

    @SerializedName("game_icon")
    private String gameIcon;

    /**
     * Final and null-checked in the constructor, so once built it stays the value passed in,
     * defaulting to "".
     */
    @SerializedName("original_icon")
    private final String originalIcon;
    // 角标
    @SerializedName("corner_mark")
    private final String cornerMark;

    @SerializedName("sub_user_name")
    private String subUserName;

    /**
     * showName and versionSuffix are the only object fields the constructor does not null-check,
     * which is why hashCode treats a null in either as 0.
     */
    @SerializedName("show_name")
    private final String showName;

    @SerializedName("version_suffix")
    private final String versionSuffix;

    /**
     * Thirteen string parameters are null-checked before any field is set, so a failing check
     * leaves no half-built object. The label in each check appears in the exception message and
     * follows the JSON key (for example "user_id") rather than the Java parameter name. Primitive
     * parameters need no check.
     */
    public RecycleAccount(String id, String userId, String username, String gameId, String subUserType, int subUserNumber, String roleServer, float amount, String status, String recycleType, int coin, int score, long createdTime, String gameName, String gameIcon, String originalIcon, String cornerMark, String subUserName, String showName, String versionSuffix) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "user_id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(gameId, "game_id");
        Intrinsics.checkNotNullParameter(subUserType, "sub_user_type");
        Intrinsics.checkNotNullParameter(roleServer, "role_server");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(recycleType, "recycleType");
        Intrinsics.checkNotNullParameter(gameName, "game_name");
        Intrinsics.checkNotNullParameter(gameIcon, "game_icon");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(subUserName, "sub_user_name");
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.gameId = gameId;
        this.subUserType = subUserType;
        this.subUserNumber = subUserNumber;
        this.roleServer = roleServer;
        this.amount = amount;
        this.status = status;
        this.redeemType = recycleType;
        this.coin = coin;
        this.score = score;
        this.createdTime = createdTime;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.subUserName = subUserName;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
    }

    public final float getAmount() {
        return this.amount;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final String getCornerMark() {
        return this.cornerMark;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final String getGameIcon() {
        return this.gameIcon;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    /**
     * Returns the redeemType field; there is no separate recycleType field.
     */
    public final String getRecycleType() {
        return this.redeemType;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSubUserName() {
        return this.subUserName;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    /**
     * Rejecting null keeps status non-null, which equals relies on and hashCode needs because it
     * calls status.hashCode() directly. Changing status also changes this object's hashCode.
     */
    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    // Each bit of mask selects the default value for the matching parameter.
    public RecycleAccount(String id, String userId, String username, String gameId, String subUserType, int subUserNumber, String roleServer, float amount, String status, String recycleType, int coin, int score, long createdTime, String gameName, String gameIcon, String originalIcon, String cornerMark, String subUserName, String showName, String versionSuffix, int mask, DefaultConstructorMarker marker) {
        // Bit n stands for the nth parameter, from 1 (id) up to 0x80000 (versionSuffix). For
        // example, mask 0x200 alone replaces only recycleType with "score", and mask 0x101
        // replaces id and status with "". Every default is non-null, so defaulted parameters pass
        // the full constructor's checks.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : userId, (mask & 4) != 0 ? "" : username, (mask & 8) != 0 ? "" : gameId,
                (mask & 0x10) != 0 ? "" : subUserType, (mask & 0x20) != 0 ? 0 : subUserNumber, (mask & 0x40) != 0 ? "" : roleServer,
                (mask & 0x80) != 0 ? 0.0F : amount, (mask & 0x100) != 0 ? "" : status, (mask & 0x200) != 0 ? "score" : recycleType,
                (mask & 0x400) != 0 ? 0 : coin, (mask & 0x800) != 0 ? 0 : score, (mask & 0x1000) != 0 ? 0L : createdTime,
                (mask & 0x2000) != 0 ? "" : gameName, (mask & 0x4000) != 0 ? "" : gameIcon, (mask & 0x8000) != 0 ? "" : originalIcon,
                (mask & 0x10000) != 0 ? "" : cornerMark, (mask & 0x20000) != 0 ? "" : subUserName, (mask & 0x40000) != 0 ? "" : showName,
                (mask & 0x80000) != 0 ? "" : versionSuffix);
    }

    public RecycleAccount() {
        // 1048575 is 0xFFFFF, the twenty low bits, one per parameter, so every null passed here is
        // replaced before the null checks run. The result has all strings "" except recycleType
        // "score", and all numbers zero.
        this((String) null, (String) null, (String) null, (String) null, (String) null, 0, (String) null, 0.0f, (String) null, (String) null, 0, 0, 0, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1048575, (DefaultConstructorMarker) null);
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Strings go
     * through Intrinsics.areEqual, which accepts nulls on either side.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecycleAccount)) {
            return false;
        }
        RecycleAccount recycleAccount = (RecycleAccount) obj;
        if (!Intrinsics.areEqual(this.id, recycleAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, recycleAccount.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, recycleAccount.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, recycleAccount.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subUserType, recycleAccount.subUserType)) {
            return false;
        }
        if (this.subUserNumber != recycleAccount.subUserNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roleServer, recycleAccount.roleServer)) {
            return false;
        }
        // Boxing to Float makes the comparison use Float.equals, so NaN equals NaN while 0.0f and
        // -0.0f differ. This matches the Float.floatToIntBits value used in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(recycleAccount.amount))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, recycleAccount.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redeemType, recycleAccount.redeemType)) {
            return false;
        }
        if (this.coin != recycleAccount.coin) {
            return false;
        }
        if (this.score != recycleAccount.score) {
            return false;
        }
        if (this.createdTime != recycleAccount.createdTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, recycleAccount.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameIcon, recycleAccount.gameIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalIcon, recycleAccount.originalIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cornerMark, recycleAccount.cornerMark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subUserName, recycleAccount.subUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showName, recycleAccount.showName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionSuffix, recycleAccount.versionSuffix)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Applies the usual 31-multiplier fold: each step is previous*31 plus the next field's
        // hash, starting from id, and int overflow wraps silently. For example, an id hash of 1
        // and a userId hash of 2 give 1*31+2 = 33 before the next multiply.
        int hashCode = ((((((((((((((((((((((((((((((((((this.id.hashCode() * 31) + this.userId.hashCode()) * 31) + this.username.hashCode()) * 31) + this.gameId.hashCode()) * 31) + this.subUserType.hashCode()) * 31) + this.subUserNumber) * 31) + this.roleServer.hashCode()) * 31) + Float.floatToIntBits(this.amount)) * 31) + this.status.hashCode()) * 31) + this.redeemType.hashCode()) * 31) + this.coin) * 31) + this.score) * 31) + Long.hashCode(this.createdTime)) * 31) + this.gameName.hashCode()) * 31) + this.gameIcon.hashCode()) * 31) + this.originalIcon.hashCode()) * 31) + this.cornerMark.hashCode()) * 31) + this.subUserName.hashCode()) * 31;
        String str = this.showName;
        int i = 0;
        // A null showName contributes 0; versionSuffix below gets the same treatment through i.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.versionSuffix;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Labels mostly follow the JSON keys (user_id, game_id), but amount, status, recycleType,
        // originalIcon, cornerMark, showName and versionSuffix use Java-style names.
        return "RecycleAccount(id=" + this.id + ", user_id=" + this.userId + ", username=" + this.username + ", game_id=" + this.gameId + ", sub_user_type=" + this.subUserType + ", sub_user_number=" + this.subUserNumber + ", role_server=" + this.roleServer + ", amount=" + this.amount + ", status=" + this.status + ", recycleType=" + this.redeemType + ", coin=" + this.coin + ", score=" + this.score + ", created_time=" + this.createdTime + ", game_name=" + this.gameName + ", game_icon=" + this.gameIcon + ", originalIcon=" + this.originalIcon + ", cornerMark=" + this.cornerMark + ", sub_user_name=" + this.subUserName + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker parameter is ignored, and the
         * static Companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
