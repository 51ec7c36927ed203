/*
 * Gson model of an account sale entry: game and sub-user ids, a double payAmount, an int price,
 * server name, title, description, note, an image list, a sub-user number and creation time, and
 * an int code. It is mutable through setters, and every String setter and the full constructor
 * reject null through Kotlin's null checks, while images may be null. The no-argument constructor
 * fills strings with empty values and numbers with 0, so an instance can be built first and then
 * filled through the setters. hashCode relies on that non-null rule for the strings.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SellAccountEntity {
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("sub_user_id")
    private String subUserId;
    @SerializedName("pay_amount")
    private double payAmount;
    @SerializedName("price")
    private int price;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("note")
    private String note;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("sub_user_number")
    private int subUserNumber;
    @SerializedName("sub_user_created_time")
    private String subUserCreatedTime;
    @SerializedName("code")
    private int code;

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        // Throws on null, using "<set-?>" as the parameter name in the failure. The same check
        // guards every String setter, which keeps hashCode's unguarded string calls from failing.
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    /**
     * images has no null check, and the list reference is stored as passed, so later changes to
     * that list change this entity's equals and hashCode.
     */
    public final void setImages(List<String> images) {
        this.images = images;
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }

    public final void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setServerName(String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "<set-?>");
        this.serverName = serverName;
    }

    public final void setSubUserCreatedTime(String subUserCreatedTime) {
        Intrinsics.checkNotNullParameter(subUserCreatedTime, "<set-?>");
        this.subUserCreatedTime = subUserCreatedTime;
    }

    public final void setSubUserId(String subUserId) {
        Intrinsics.checkNotNullParameter(subUserId, "<set-?>");
        this.subUserId = subUserId;
    }

    public final void setSubUserNumber(int subUserNumber) {
        this.subUserNumber = subUserNumber;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public SellAccountEntity(String gameId, String subUserId, double payAmount, int price, String serverName, String title, String desc, String note, List<String> images, int subUserNumber, String subUserCreatedTime, int code) {
        // The failure messages use the JSON key names; images, the only nullable field, is not
        // checked.
        Intrinsics.checkNotNullParameter(gameId, "game_id");
        Intrinsics.checkNotNullParameter(subUserId, "sub_user_id");
        Intrinsics.checkNotNullParameter(serverName, "server_name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(subUserCreatedTime, "sub_user_created_time");
        this.gameId = gameId;
        this.subUserId = subUserId;
        this.payAmount = payAmount;
        this.price = price;
        this.serverName = serverName;
        this.title = title;
        this.desc = desc;
        this.note = note;
        this.images = images;
        this.subUserNumber = subUserNumber;
        this.subUserCreatedTime = subUserCreatedTime;
        this.code = code;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public SellAccountEntity(String gameId, String subUserId, double payAmount, int price, String serverName, String title, String desc, String note, List list, int subUserNumber, String subUserCreatedTime, int code, int mask, DefaultConstructorMarker marker) {
        // Strings default to empty, numbers to 0 and images to null. The mask bits run from 1 for
        // gameId to 2048 for code.
        this((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : subUserId, (mask & 4) != 0 ? 0.0d : payAmount, (mask & 8) != 0 ? 0 : price, (mask & 16) != 0 ? "" : serverName, (mask & 32) != 0 ? "" : title, (mask & 64) != 0 ? "" : desc, (mask & 128) != 0 ? "" : note, (mask & 256) != 0 ? null : list, (mask & 512) != 0 ? 0 : subUserNumber, (mask & 1024) != 0 ? "" : subUserCreatedTime, (mask & 2048) != 0 ? 0 : code);
    }

    public SellAccountEntity() {
        // 4095 is 2^12 - 1, one bit for each of the twelve parameters, so every default applies
        // and the null arguments never reach the checked constructor.
        this(null, null, 0.0d, 0, null, null, null, null, null, 0, null, 0, 4095, null);
    }

    @Override
    public String toString() {
        return "SellAccountEntity(game_id=" + gameId + ", sub_user_id=" + subUserId + ", pay_amount=" + payAmount + ", price=" + price + ", server_name=" + serverName + ", title=" + title + ", desc=" + desc + ", note=" + note + ", images=" + images + ", sub_user_number=" + subUserNumber + ", sub_user_created_time=" + subUserCreatedTime + ", code=" + code + ")";
    }

    @Override
    public int hashCode() {
        int hashCode = gameId.hashCode();
        // Folds fields in declaration order with multiplier 31. Strings are hashed without null
        // guards because the constructor and setters keep them non-null, and payAmount uses
        // Double.hashCode, which matches the boxed Double comparison in equals.
        int beforeImages = ((((((((((((((hashCode * 31) + subUserId.hashCode()) * 31) + Double.hashCode(payAmount)) * 31) + price) * 31) + serverName.hashCode()) * 31) + title.hashCode()) * 31) + desc.hashCode()) * 31) + note.hashCode()) * 31;
        List<String> images = this.images;
        // images adds 0 when null. code is added last with weight 1, so changing code by 1 changes
        // the hash by exactly 1, even with int overflow.
        return (((((beforeImages + (images != null ? images.hashCode() : 0)) * 31) + subUserNumber) * 31) + subUserCreatedTime.hashCode()) * 31 + code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellAccountEntity)) {
            return false;
        }
        SellAccountEntity other = (SellAccountEntity) obj;
        if (!Intrinsics.areEqual(this.gameId, other.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subUserId, other.subUserId)) {
            return false;
        }
        // Boxing turns this into Double.equals, so NaN equals NaN while 0.0 and -0.0 differ,
        // unlike a plain == on doubles.
        if (!Intrinsics.areEqual((Object) Double.valueOf(this.payAmount), (Object) Double.valueOf(other.payAmount))) {
            return false;
        }
        if (this.price != other.price) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverName, other.serverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        // List equality goes element by element in order; two null lists are equal.
        if (!Intrinsics.areEqual(this.images, other.images)) {
            return false;
        }
        if (this.subUserNumber != other.subUserNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subUserCreatedTime, other.subUserCreatedTime)) {
            return false;
        }
        return this.code == other.code;
    }

    /**
     * The getters below are not final and return the stored references directly, including the
     * images list.
     */
    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getGameId() {
        return gameId;
    }

    public List<String> getImages() {
        return images;
    }

    public String getNote() {
        return note;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPrice() {
        return price;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSubUserCreatedTime() {
        return subUserCreatedTime;
    }

    public String getSubUserId() {
        return subUserId;
    }

    public int getSubUserNumber() {
        return subUserNumber;
    }

    public String getTitle() {
        return title;
    }
}
