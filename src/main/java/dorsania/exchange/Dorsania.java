/*
 * Holds one exchangeable item as Gson reads it from JSON: its id, name, content, price, point
 * cost, a redemption code and a status. After construction only code and status can change, and
 * the view model writes the code from a successful exchange into the instance. The no-argument
 * constructor fills every field with a default through the masked constructor, so any key absent
 * from the JSON keeps its default. equals and hashCode both cover all seven fields.
 */
package dorsania.exchange;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Dorsania {
    @SerializedName("_id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("content")
    private final String content;
    /**
     * Either the singular or the plural JSON key fills this same field.
     */
    @SerializedName(value = "change_game_point", alternate = {"change_game_points"})
    private final int changeGamePoint;
    /**
     * Not final, because it is filled in after a successful exchange through setCode.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("price")
    private final String price;
    @SerializedName("status")
    private DorsaniaStatus status;

    public final int getChangeGamePoint() {
        return changeGamePoint;
    }

    public final String getContent() {
        return content;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final DorsaniaStatus getStatus() {
        return status;
    }

    public final String getId() {
        return id;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setStatus(DorsaniaStatus dorsaniaStatus) {
        this.status = dorsaniaStatus;
    }

    // Every bit set in mask replaces the matching argument with its default value
    public Dorsania(String id, String name, String content, String code, String price, DorsaniaStatus status, int changeGamePoint, int mask, DefaultConstructorMarker marker) {
        // The bits follow argument order. Bits 1 (id), 2 (name), 4 (content), 8 (code) and 16
        // (price) each turn their string empty, bit 32 sets status to Attain, and bit 64 sets the
        // points to 0. For example, mask 24 (8 + 16) blanks code and price and keeps the other
        // five arguments.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "" : code, (mask & 16) == 0 ? price : "",
                (mask & 32) != 0 ? DorsaniaStatus.Attain : status, (mask & 64) != 0 ? 0 : changeGamePoint);
    }

    public Dorsania(String id, String name, String content, String code, String price, DorsaniaStatus status, int changeGamePoint) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.code = code;
        this.price = price;
        this.status = status;
        this.changeGamePoint = changeGamePoint;
    }

    public Dorsania() {
        // Mask 127 sets all seven bits, so every argument passed here is ignored: the strings
        // become empty, status becomes Attain and the points become 0.
        this(null, null, null, null, null, null, 0, 127, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dorsania)) {
            return false;
        }
        Dorsania exchangelibao = (Dorsania) other;
        if (!Intrinsics.areEqual(this.id, exchangelibao.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, exchangelibao.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, exchangelibao.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, exchangelibao.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, exchangelibao.price)) {
            return false;
        }
        if (this.status != exchangelibao.status) {
            return false;
        }
        return this.changeGamePoint == exchangelibao.changeGamePoint;
    }

    @Override
    public int hashCode() {
        // Chains the fields with a multiplier of 31, in the same order that equals compares them;
        // code counts as 0 when null.
        int hashCode = ((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.content.hashCode()) * 31;
        String str = this.code;
        return ((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.price.hashCode()) * 31) + this.status.hashCode()) * 31) + this.changeGamePoint;
    }

    @Override
    public String toString() {
        return "ExchangeDorsania(_id=" + this.id + ", name=" + this.name + ", content=" + this.content + ", dorsaniaCode=" + this.code + ", price=" + this.price + ", status=" + this.status + ", changeGamePoint=" + this.changeGamePoint + ")";
    }
}
