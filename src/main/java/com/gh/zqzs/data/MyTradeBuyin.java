/*
 * Carries one order between screens. The server's JSON is mapped onto the fields by their
 * SerializedName keys. There is no no-arg constructor and no default values, so keys missing from
 * the JSON leave null or 0. Parcelling is positional: writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back as constructor arguments in the same order. A
 * field added, removed or reordered must change both places with matching types.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's account-trade purchase orders with the listing it buys (app/trade's purchase
 * list). The server fills it; status is also set here when an order is cancelled.
 */
public final class MyTradeBuyin implements Parcelable {
    @SerializedName("_id")
    private final String id;
    /**
     * The only field that is not final, so a cancelled order can be marked without rebuilding the
     * object.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private final String title;
    @SerializedName("server_name")
    private final String serverName;
    @SerializedName("game_name")
    private final String gameName;
    @SerializedName("game_subtitle")
    private final String gameSubtitle;
    @SerializedName("game_description")
    private final String gameDescription;
    /**
     * time is kept as the server's string, while createdTime is a long.
     */
    @SerializedName("time")
    private final String time;
    /**
     * Parcelled with writeInt and readInt, unlike amount, which uses writeDouble and readDouble.
     */
    @SerializedName("price")
    private final int price;
    @SerializedName("amount")
    private final double amount;
    @SerializedName("seller_notes")
    private final String sellerNotes;
    @SerializedName("remark")
    private final String remark;
    @SerializedName("account")
    private final String account;
    @SerializedName("role_title")
    private final String roleTitle;
    @SerializedName("created_time")
    private final long createdTime;
    @SerializedName("sub_user_id")
    private final String subUserId;

    public MyTradeBuyin(String id, String status, String title, String serverName, String gameName, String gameSubtitle, String gameDescription, String time, int price, double amount, String sellerNotes, String remark, String account, String roleTitle, long createdTime, String subUserId) {
        this.id = id;
        this.status = status;
        this.title = title;
        this.serverName = serverName;
        this.gameName = gameName;
        this.gameSubtitle = gameSubtitle;
        this.gameDescription = gameDescription;
        this.time = time;
        this.price = price;
        this.amount = amount;
        this.sellerNotes = sellerNotes;
        this.remark = remark;
        this.account = account;
        this.roleTitle = roleTitle;
        this.createdTime = createdTime;
        this.subUserId = subUserId;
    }

    public final String getId() {
        return id;
    }

    public final String getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final String getServerName() {
        return serverName;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getGameSubtitle() {
        return gameSubtitle;
    }

    public final String getGameDescription() {
        return gameDescription;
    }

    public final String getTime() {
        return time;
    }

    public final int getPrice() {
        return price;
    }

    public final double getAmount() {
        return amount;
    }

    public final String getSellerNotes() {
        return sellerNotes;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getAccount() {
        return account;
    }

    public final String getRoleTitle() {
        return roleTitle;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final String getSubUserId() {
        return subUserId;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /** Handed to the order page in a Bundle (GameNavigator.openOrderDetail). */
    public static final Creator<MyTradeBuyin> CREATOR = new Creator<MyTradeBuyin>() {
        @Override
        public MyTradeBuyin createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in parameter order. For
            // example, the ninth read is readInt for price, matching the ninth write,
            // writeInt(price).
            return new MyTradeBuyin(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readDouble(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readLong(), in.readString());
        }

        @Override
        public MyTradeBuyin[] newArray(int size) {
            return new MyTradeBuyin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the CREATOR's reads one for one, since a Parcel holds no field
        // names.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(title);
        dest.writeString(serverName);
        dest.writeString(gameName);
        dest.writeString(gameSubtitle);
        dest.writeString(gameDescription);
        dest.writeString(time);
        dest.writeInt(price);
        dest.writeDouble(amount);
        dest.writeString(sellerNotes);
        dest.writeString(remark);
        dest.writeString(account);
        dest.writeString(roleTitle);
        // createdTime is the only long, read back by readLong in the fifteenth position.
        dest.writeLong(createdTime);
        dest.writeString(subUserId);
    }
}
