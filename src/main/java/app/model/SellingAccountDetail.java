/*
 * Holds one detailed record read from JSON by Gson: 32 fields, each bound to the key in its
 * @SerializedName annotation, with camel-case Java names. The no-argument constructor passes mask
 * -1 to the mask constructor, which swaps every argument for its default and forwards to the full
 * constructor. The full constructor null-checks every String parameter except orderId and leaves
 * game, images and orderId nullable. equals, hashCode and toString walk the same fields in
 * declaration order, so equality means every field matches. Only buttonAction and reviewedTime
 * have setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Data class
public final class SellingAccountDetail {
    /**
     * The JSON key "_id" maps to recordId, though the constructor parameter is named id.
     */
    @SerializedName("_id")
    private String  recordId;
    @SerializedName("game_id")
    private String  gameId;
    @SerializedName("sub_user_id")
    private String  subUserId;
    /**
     * Both amounts are doubles. equals compares them with Double.equals and hashCode uses
     * Double.hashCode, so the two agree on NaN and on the sign of zero.
     */
    @SerializedName("pay_amount")
    private double  payAmount;
    @SerializedName("real_pay_amount")
    private double  realPayAmount;
    @SerializedName("price")
    private int     price;
    @SerializedName("server_name")
    private String  serverName;
    @SerializedName("title")
    private String  title;
    @SerializedName("desc")
    private String  desc;
    @SerializedName("note")
    private String  note;
    @SerializedName("sub_user_number")
    private int     subUserNumber;
    @SerializedName("sub_user_created_time")
    private long    subUserCreatedTime;
    @SerializedName("user_id")
    private String  userId;
    @SerializedName("username")
    private String  username;
    @SerializedName("status")
    private String  status;
    @SerializedName("expire_time")
    private long    expireTime;
    @SerializedName("platform")
    private String  platform;
    @SerializedName("created_time")
    private long    createdTime;
    @SerializedName("modified_time")
    private long    modifiedTime;
    @SerializedName("finish_time")
    private long    finishTime;
    @SerializedName("creator")
    private String  creator;
    @SerializedName("updater")
    private String  updater;
    @SerializedName("game_name")
    private String  gameName;
    @SerializedName("game")
    private Game    game;
    @SerializedName("game_icon")
    private String  gameIcon;
    @SerializedName("button_action")
    private String  buttonAction;
    @SerializedName("role")
    private String  role;
    @SerializedName("customer_note")
    private String  customerNote;
    @SerializedName("reviewed_time")
    private long    reviewedTime;
    /**
     * The only final field; no method here reassigns it after the constructor sets it.
     */
    @SerializedName("game_status")
    private final String gameStatus;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("order_id")
    private String orderId;

    /**
     * Checks 19 String parameters before the first assignment, so a null in any of them throws and
     * no field is set. game, images and orderId pass unchecked and may be null. Parameter names
     * follow the JSON keys while the fields use camel case, and the images list is stored as
     * given, not copied.
     */
    public SellingAccountDetail(String id, String game_id, String sub_user_id, double pay_amount, double real_pay_amount, int price, String server_name, String title, String desc, String note, int sub_user_number, long sub_user_created_time, String user_id, String username, String status, long expire_time, String platform, long created_time, long modified_time, long finish_time, String creator, String updater, String game_name, Game game, String game_icon, String button_action, String role, String customer_note, long reviewed_time, String gameStatus, List<String> images, String orderId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(game_id, "game_id");
        Intrinsics.checkNotNullParameter(sub_user_id, "sub_user_id");
        Intrinsics.checkNotNullParameter(server_name, "server_name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(updater, "updater");
        Intrinsics.checkNotNullParameter(game_name, "game_name");
        Intrinsics.checkNotNullParameter(game_icon, "game_icon");
        Intrinsics.checkNotNullParameter(button_action, "button_action");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(customer_note, "customer_note");
        Intrinsics.checkNotNullParameter(gameStatus, "gameStatus");
        
        recordId = id;

        gameId = game_id;

        subUserId = sub_user_id;

        payAmount = pay_amount;

        realPayAmount = real_pay_amount;

        this.price = price;

        serverName = server_name;

        this.title = title;

        this.desc = desc;

        this.note = note;

        subUserNumber = sub_user_number;

        subUserCreatedTime = sub_user_created_time;

        userId = user_id;

        this.username = username;

        this.status = status;

        expireTime = expire_time;

        this.platform = platform;

        createdTime = created_time;

        modifiedTime = modified_time;

        finishTime = finish_time;

        this.creator = creator;

        this.updater = updater;

        gameName = game_name;

        this.game = game;

        gameIcon = game_icon;

        buttonAction = button_action;

        this.role = role;

        customerNote = customer_note;

        reviewedTime = reviewed_time;

        this.gameStatus = gameStatus;

        this.images = images;

        this.orderId = orderId;
    }

    public final String getButtonAction() {
        return buttonAction;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final String getCustomerNote() {
        return customerNote;
    }

    public final String getDesc() {
        return desc;
    }

    public final long getFinishTime() {
        return finishTime;
    }

    public final Game getGame() {
        return game;
    }

    /**
     * Non-null whenever the record was built through a constructor, since the full constructor
     * checks it.
     */
    public final String getGameStatus() {
        return gameStatus;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getRecordId() {
        return recordId;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this record's equals
     * and hashCode.
     */
    public final List<String> getImages() {
        return images;
    }

    public final String getNote() {
        return note;
    }

    /**
     * May return null; orderId is the one String field the constructor leaves unchecked.
     */
    public final String getOrderId() {
        return orderId;
    }

    public final double getPayAmount() {
        return payAmount;
    }

    public final String getPlatform() {
        return platform;
    }

    public final int getPrice() {
        return price;
    }

    public final double getRealPayAmount() {
        return realPayAmount;
    }

    public final long getReviewedTime() {
        return reviewedTime;
    }

    public final String getServerName() {
        return serverName;
    }

    public final String getStatus() {
        return status;
    }

    public final long getSubUserCreatedTime() {
        return subUserCreatedTime;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Rejects null like the constructor. The new value takes part in equals, hashCode and
     * toString.
     */
    public final void setButtonAction(String buttonAction) {
        Intrinsics.checkNotNullParameter(buttonAction, "<set-?>");
        this.buttonAction = buttonAction;
    }

    /**
     * Accepts any long without a check. A new value changes hashCode, so a record kept in a
     * hash-based collection has to be taken out before the change and put back after it.
     */
    public final void setReviewedTime(long reviewedTime) {
        this.reviewedTime = reviewedTime;
    }

    /**
     * -1 has all 32 bits set, including bit 31 (Integer.MIN_VALUE) for orderId, so every argument
     * becomes its default. Most become "" or 0, game, images and orderId become null, and
     * gameStatus becomes "on". The nulls passed here for checked Strings are replaced before the
     * checks run.
     */
    public SellingAccountDetail() {
        this(null, null, null, 0.0, 0.0, 0, null, null, null, null, 0, 0, null, null, null, 0, null, 0, 0, 0, null, null, null, null, null, null, null, null, 0, null, null, null, -1, null);
    }

    /**
     * Checks identity, then type, then the fields in the same order hashCode folds them, stopping
     * at the first mismatch. Intrinsics.areEqual lets game, images and orderId compare as equal
     * when both sides are null. For example, a record whose orderId is null is not equal to one
     * whose orderId is "", even if every other field matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null and every other type fall to the else and return false.
        if (other instanceof SellingAccountDetail) {
        } else {
            return false;
        }
        SellingAccountDetail t = (SellingAccountDetail) other;
        if (!Intrinsics.areEqual(recordId, t.recordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameId, t.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(subUserId, t.subUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) payAmount, (Object) t.payAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) realPayAmount, (Object) t.realPayAmount)) {
            return false;
        }
        if (!(price == t.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(serverName, t.serverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, t.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(desc, t.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(note, t.note)) {
            return false;
        }
        if (!(subUserNumber == t.subUserNumber)) {
            return false;
        }
        if (!(subUserCreatedTime == t.subUserCreatedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, t.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, t.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, t.status)) {
            return false;
        }
        if (!(expireTime == t.expireTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(platform, t.platform)) {
            return false;
        }
        if (!(createdTime == t.createdTime)) {
            return false;
        }
        if (!(modifiedTime == t.modifiedTime)) {
            return false;
        }
        if (!(finishTime == t.finishTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(creator, t.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(updater, t.updater)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameName, t.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(game, t.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameIcon, t.gameIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonAction, t.buttonAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(role, t.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(customerNote, t.customerNote)) {
            return false;
        }
        if (!(reviewedTime == t.reviewedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameStatus, t.gameStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(images, t.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderId, t.orderId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all 32 fields with result = 31 * result + h, and int overflow wraps silently. game,
     * images and orderId contribute 0 when null. So a null orderId and an orderId of "", whose
     * hashCode is 0, hash alike while equals still tells them apart, which is allowed because
     * equal hashes need not mean equal records.
     */
    @Override
    public int hashCode() {

        int result = recordId.hashCode();
        result = 31 * result + gameId.hashCode();
        result = 31 * result + subUserId.hashCode();
        result = 31 * result + Double.hashCode(payAmount);
        result = 31 * result + Double.hashCode(realPayAmount);
        result = 31 * result + price;
        result = 31 * result + serverName.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + note.hashCode();
        result = 31 * result + subUserNumber;
        result = 31 * result + Long.hashCode(subUserCreatedTime);
        result = 31 * result + userId.hashCode();
        result = 31 * result + username.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + Long.hashCode(expireTime);
        result = 31 * result + platform.hashCode();
        result = 31 * result + Long.hashCode(createdTime);
        result = 31 * result + Long.hashCode(modifiedTime);
        // Long.hashCode XORs the high and low 32 bits, so a finishTime of 2^32 contributes 1, the
        // same as a finishTime of 1.
        result = 31 * result + Long.hashCode(finishTime);
        result = 31 * result + creator.hashCode();
        result = 31 * result + updater.hashCode();
        result = 31 * result + gameName.hashCode();
        result = 31 * result + (game == null ? 0 : game.hashCode());
        result = 31 * result + gameIcon.hashCode();
        result = 31 * result + buttonAction.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + customerNote.hashCode();
        result = 31 * result + Long.hashCode(reviewedTime);
        result = 31 * result + gameStatus.hashCode();
        result = 31 * result + (images == null ? 0 : images.hashCode());
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field in declaration order, with recordId labelled id. Most labels use the JSON
     * key spelling, but realPayAmount, finishTime, gameStatus and orderId appear under their Java
     * names.
     */
    @Override
    public String toString() {
        return 
         "SellingAccountDetail(id=" + 
        recordId + 
        ", game_id=" + 
        gameId + 
        ", sub_user_id=" + 
        subUserId + 
        ", pay_amount=" + 
        payAmount + 
        ", realPayAmount=" + 
        realPayAmount + 
        ", price=" + 
        price + 
        ", server_name=" + 
        serverName + 
        ", title=" + 
        title + 
        ", desc=" + 
        desc + 
        ", note=" + 
        note + 
        ", sub_user_number=" + 
        subUserNumber + 
        ", sub_user_created_time=" + 
        subUserCreatedTime + 
        ", user_id=" + 
        userId + 
        ", username=" + 
        username + 
        ", status=" + 
        status + 
        ", expire_time=" + 
        expireTime + 
        ", platform=" + 
        platform + 
        ", created_time=" + 
        createdTime + 
        ", modified_time=" + 
        modifiedTime + 
        ", finishTime=" + 
        finishTime + 
        ", creator=" + 
        creator + 
        ", updater=" + 
        updater + 
        ", game_name=" + 
        gameName + 
        ", game=" + 
        game + 
        ", game_icon=" + 
        gameIcon + 
        ", button_action=" + 
        buttonAction + 
        ", role=" + 
        role + 
        ", customer_note=" + 
        customerNote + 
        ", reviewed_time=" + 
        reviewedTime + 
        ", gameStatus=" + 
        gameStatus + 
        ", images=" + 
        images + 
        ", orderId=" + 
        orderId + 
        ")"
        ;
    }

    // Uses the default value for every parameter whose bit is set in mask
    public SellingAccountDetail(String id, String game_id, String sub_user_id, double pay_amount, double real_pay_amount, int price, String server_name, String title, String desc, String note, int sub_user_number, long sub_user_created_time, String user_id, String username, String status, long expire_time, String platform, long created_time, long modified_time, long finish_time, String creator, String updater, String game_name, Game game, String game_icon, String button_action, String role, String customer_note, long reviewed_time, String gameStatus, List images, String orderId, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) selects parameter k, counting from zero: bit 4 (16) is
        // real_pay_amount, bit 29 (536870912) is gameStatus, and bit 31 is orderId. Bit 31 is
        // tested with Integer.MIN_VALUE because 2^31 does not fit in a positive int. For example,
        // mask 536870912 with gameStatus "x" yields "on" and passes every other argument
        // unchanged.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : game_id, (mask & 4) != 0 ? "" : sub_user_id, (mask & 8) != 0 ? 0.0d : pay_amount, (mask & 16) != 0 ? 0.0d : real_pay_amount, (mask & 32) != 0 ? 0 : price, (mask & 64) != 0 ? "" : server_name, (mask & 128) != 0 ? "" : title, (mask & 256) != 0 ? "" : desc, (mask & 512) != 0 ? "" : note, (mask & 1024) != 0 ? 0 : sub_user_number, (mask & 2048) != 0 ? 0 : sub_user_created_time, (mask & 4096) != 0 ? "" : user_id, (mask & 8192) != 0 ? "" : username, (mask & 16384) != 0 ? "" : status, (mask & 32768) != 0 ? 0 : expire_time, (mask & 65536) != 0 ? "" : platform, (mask & 131072) != 0 ? 0 : created_time, (mask & 262144) != 0 ? 0 : modified_time, (mask & 524288) != 0 ? 0 : finish_time, (mask & 1048576) != 0 ? "" : creator, (mask & 2097152) != 0 ? "" : updater, (mask & 4194304) != 0 ? "" : game_name, (mask & 8388608) != 0 ? null : game, (mask & 16777216) != 0 ? "" : game_icon, (mask & 33554432) != 0 ? "" : button_action, (mask & 67108864) != 0 ? "" : role, (mask & 134217728) != 0 ? "" : customer_note, (mask & 268435456) != 0 ? 0 : reviewed_time, (mask & 536870912) != 0 ? "on" : gameStatus, (mask & 1073741824) != 0 ? null : images, (mask & Integer.MIN_VALUE) != 0 ? null : orderId);
    }
}
