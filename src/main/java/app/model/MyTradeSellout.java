/*
 * Holds one record read from JSON by Gson, with each field bound to the key named in its
 * @SerializedName annotation. The no-argument constructor calls the mask constructor with every
 * bit set. That constructor swaps each argument for its default ("" for strings, 0 for numbers,
 * null for game and images) and forwards to the full constructor, which null-checks every String
 * parameter. equals, hashCode and toString all cover the same 24 fields in declaration order, so
 * two records are equal only when every field matches. Only price and status have setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Data class
public final class MyTradeSellout {
    /**
     * The JSON key "_id" lands here, and getRecordId returns it under that other name.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("game_id")
    private String game_id;
    @SerializedName("sub_user_id")
    private String sub_user_id;
    /**
     * pay_amount is a double while price is an int. equals compares pay_amount through
     * Double.equals and hashCode uses Double.hashCode, so the two agree on NaN and on the sign of
     * zero.
     */
    @SerializedName("pay_amount")
    private double pay_amount;
    @SerializedName("price")
    private int price;
    @SerializedName("server_name")
    private String server_name;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("note")
    private String note;
    /**
     * Stored as an int, while expire_time, created_time and modified_time are longs.
     */
    @SerializedName("sub_user_created_time")
    private int sub_user_created_time;
    @SerializedName("name")
    private String name;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("username")
    private String username;
    @SerializedName("status")
    private String status;
    @SerializedName("expire_time")
    private long expire_time;
    @SerializedName("platform")
    private String platform;
    @SerializedName("created_time")
    private long created_time;
    @SerializedName("modified_time")
    private long modified_time;
    @SerializedName("creator")
    private String creator;
    @SerializedName("updater")
    private String updater;
    /**
     * game and images are the only reference fields the constructor does not null-check. Both
     * default to null, and hashCode guards both.
     */
    @SerializedName("game")
    private GameIcon game;
    @SerializedName("customer_note")
    private String customer_note;
    @SerializedName("expire_day")
    private int expire_day;
    @SerializedName("images")
    private List<String> images;

    /**
     * Checks all 15 String parameters before the first assignment, so a null in any of them throws
     * from Intrinsics.checkNotNullParameter and no field is set. game and images may be null. The
     * images list is stored as given, not copied, so the caller and this record share it.
     */
    public MyTradeSellout(String id, String game_id, String sub_user_id, double pay_amount, int price, String server_name, String title, String desc, String note, int sub_user_created_time, String name, String user_id, String username, String status, long expire_time, String platform, long created_time, long modified_time, String creator, String updater, GameIcon game, String customer_note, int expire_day, List<String> images) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(game_id, "game_id");
        Intrinsics.checkNotNullParameter(sub_user_id, "sub_user_id");
        Intrinsics.checkNotNullParameter(server_name, "server_name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(updater, "updater");
        Intrinsics.checkNotNullParameter(customer_note, "customer_note");

        this.id = id;

        this.game_id = game_id;

        this.sub_user_id = sub_user_id;

        this.pay_amount = pay_amount;

        this.price = price;

        this.server_name = server_name;

        this.title = title;

        this.desc = desc;

        this.note = note;

        this.sub_user_created_time = sub_user_created_time;

        this.name = name;

        this.user_id = user_id;

        this.username = username;

        this.status = status;

        this.expire_time = expire_time;

        this.platform = platform;

        this.created_time = created_time;

        this.modified_time = modified_time;

        this.creator = creator;

        this.updater = updater;

        this.game = game;

        this.customer_note = customer_note;

        this.expire_day = expire_day;

        this.images = images;
    }

    public final String getCustomerNote() {
        return customer_note;
    }

    public final int getExpireDay() {
        return expire_day;
    }

    /**
     * May be null, which is also the value the defaulting constructors give it.
     */
    public final GameIcon getGame() {
        return game;
    }

    public final String getGameId() {
        return game_id;
    }

    public final String getRecordId() {
        return id;
    }

    public final double getPayAmount() {
        return pay_amount;
    }

    public final int getPrice() {
        return price;
    }

    public final String getServerName() {
        return server_name;
    }

    public final String getStatus() {
        return status;
    }

    public final String getSubUserId() {
        return sub_user_id;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Accepts any int, including zero and negatives. A new price changes hashCode, so a record
     * held in a HashSet, or as a HashMap key, has to be removed before the change and re-added
     * after it.
     */
    public final void setPrice(int price) {
        this.price = price;
    }

    /**
     * Rejects null the same way the constructor does; "<set-?>" is the parameter name shown in the
     * error. Like setPrice, it changes the results of equals and hashCode.
     */
    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * 16777215 is 2^24 - 1, twenty-four one bits, so each of the 24 arguments is replaced by its
     * default. The nulls passed here for String parameters are therefore swapped for "" before the
     * null checks run. Gson uses a no-argument constructor when one exists, so fields absent from
     * the JSON keep these defaults.
     */
    public MyTradeSellout() {
        this(null, null, null, 0.0, 0, null, null, null, null, 0, null, null, null, null, 0, null, 0, 0, null, null, null, null, 0, null, 16777215, null);
    }

    /**
     * Checks identity, then type, then each field in declaration order, returning false at the
     * first mismatch. References go through Intrinsics.areEqual, which treats two nulls as equal,
     * so the nullable game and images need no extra guard.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The branch is empty on purpose. null and every other type fall to the else and return
        // false.
        if (other instanceof MyTradeSellout) {

        } else {
            return false;
        }

        MyTradeSellout t = (MyTradeSellout) other;
        if (!Intrinsics.areEqual(id, t.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(game_id, t.game_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(sub_user_id, t.sub_user_id)) {
            return false;
        }
        // Both doubles are boxed so that Double.equals applies. Under it, NaN equals NaN and 0.0
        // differs from -0.0, which matches Double.hashCode below.
        if (!Intrinsics.areEqual((Object) pay_amount, (Object) t.pay_amount)) {
            return false;
        }
        if (!(price == t.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(server_name, t.server_name)) {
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
        if (!(sub_user_created_time == t.sub_user_created_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, t.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(user_id, t.user_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, t.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, t.status)) {
            return false;
        }
        if (!(expire_time == t.expire_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(platform, t.platform)) {
            return false;
        }
        if (!(created_time == t.created_time)) {
            return false;
        }
        if (!(modified_time == t.modified_time)) {
            return false;
        }
        if (!Intrinsics.areEqual(creator, t.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(updater, t.updater)) {
            return false;
        }
        if (!Intrinsics.areEqual(game, t.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(customer_note, t.customer_note)) {
            return false;
        }
        if (!(expire_day == t.expire_day)) {
            return false;
        }
        if (!Intrinsics.areEqual(images, t.images)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with result = 31 * result + h, in the same order equals compares them, and
     * int overflow wraps silently. For example, two records that differ only by 1 in price differ
     * in hash by 31^19 modulo 2^32, because 19 more fields are folded in after price. Only game
     * and images are null-guarded; the String fields are dereferenced directly, relying on the
     * constructor's checks.
     */
    @Override
    public int hashCode() {
        
        int result = id.hashCode();
         result = 31 * result + game_id.hashCode();
         result = 31 * result + sub_user_id.hashCode();
         // Double.hashCode XORs the high and low 32 bits of the double's bit pattern.
         result = 31 * result + Double.hashCode(pay_amount);
         result = 31 * result + price;
         result = 31 * result + server_name.hashCode();
         result = 31 * result + title.hashCode();
         result = 31 * result + desc.hashCode();
         result = 31 * result + note.hashCode();
         result = 31 * result + sub_user_created_time;
         result = 31 * result + name.hashCode();
         result = 31 * result + user_id.hashCode();
         result = 31 * result + username.hashCode();
         result = 31 * result + status.hashCode();
         // Long.hashCode likewise XORs the upper and lower halves, so times that differ only above
         // bit 31 still change the hash.
         result = 31 * result + Long.hashCode(expire_time);
         result = 31 * result + platform.hashCode();
         result = 31 * result + Long.hashCode(created_time);
         result = 31 * result + Long.hashCode(modified_time);
         result = 31 * result + creator.hashCode();
         result = 31 * result + updater.hashCode();
         result = 31 * result + (game == null ? 0 : game.hashCode());
         result = 31 * result + customer_note.hashCode();
         result = 31 * result + expire_day;
         result = 31 * result + (images == null ? 0 : images.hashCode());
         return result;
    }

    /**
     * Lists all 24 fields as name=value in declaration order, with the label id for the "_id"
     * field. A null game or images prints as the word null; otherwise each prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return 
         "MyTradeSellout(id=" + 
        id + 
        ", game_id=" + 
        game_id + 
        ", sub_user_id=" + 
        sub_user_id + 
        ", pay_amount=" + 
        pay_amount + 
        ", price=" + 
        price + 
        ", server_name=" + 
        server_name + 
        ", title=" + 
        title + 
        ", desc=" + 
        desc + 
        ", note=" + 
        note + 
        ", sub_user_created_time=" + 
        sub_user_created_time + 
        ", name=" + 
        name + 
        ", user_id=" + 
        user_id + 
        ", username=" + 
        username + 
        ", status=" + 
        status + 
        ", expire_time=" + 
        expire_time + 
        ", platform=" + 
        platform + 
        ", created_time=" + 
        created_time + 
        ", modified_time=" + 
        modified_time + 
        ", creator=" + 
        creator + 
        ", updater=" + 
        updater + 
        ", game=" + 
        game + 
        ", customer_note=" + 
        customer_note + 
        ", expire_day=" + 
        expire_day + 
        ", images=" + 
        images + 
        ")"
        ;
    }

    // Uses the default value for every parameter whose bit is set in mask
    public MyTradeSellout(String id, String game_id, String sub_user_id, double pay_amount, int price, String server_name, String title, String desc, String note, int sub_user_created_time, String name, String user_id, String username, String status, long expire_time, String platform, long created_time, long modified_time, String creator, String updater, GameIcon game, String customer_note, int expire_day, List images, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) selects parameter k, counting from zero: bit 0 (1) is id, bit 4 (16)
        // is price, and bit 23 (8388608) is images. For example, mask 16 with price 500 yields
        // price 0, while every other argument passes through unchanged.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : game_id, (mask & 4) != 0 ? "" : sub_user_id, (mask & 8) != 0 ? 0.0d : pay_amount, (mask & 16) != 0 ? 0 : price, (mask & 32) != 0 ? "" : server_name, (mask & 64) != 0 ? "" : title, (mask & 128) != 0 ? "" : desc, (mask & 256) != 0 ? "" : note, (mask & 512) != 0 ? 0 : sub_user_created_time, (mask & 1024) != 0 ? "" : name, (mask & 2048) != 0 ? "" : user_id, (mask & 4096) != 0 ? "" : username, (mask & 8192) != 0 ? "" : status, (mask & 16384) != 0 ? 0 : expire_time, (mask & 32768) != 0 ? "" : platform, (mask & 65536) != 0 ? 0 : created_time, (mask & 131072) != 0 ? 0 : modified_time, (mask & 262144) != 0 ? "" : creator, (mask & 524288) != 0 ? "" : updater, (mask & 1048576) != 0 ? null : game, (mask & 2097152) != 0 ? "" : customer_note, (mask & 4194304) != 0 ? 0 : expire_day, (mask & 8388608) != 0 ? null : images);
    }
}
