/*
 * Holds a record decoded from JSON: game-level strings plus a list of SubUsers entries, each
 * carrying ids, status and timestamp strings, int counters and two pay amounts. Only the nested
 * SubUsers type is Parcelable; the outer class relies on Gson mapping fields through
 * @SerializedName. Both classes use the same default-argument pattern, in which the no-argument
 * constructor passes an all-ones mask so every field starts as "", 0, 0.0 or null. SubUsers also
 * has four setters, so its equality and hash can change after construction.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class JalsaZa {
    /**
     * Has no getter; it takes part only in equals, hashCode and toString.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("show_name")
    private String showName;
    @SerializedName("version_suffix")
    private String versionSuffix;
    @SerializedName("icon")
    private String icon;
    /**
     * Stays null through the default constructor when Gson finds no "sub_users" key; hashCode maps
     * null to 0 and equals treats two nulls as equal.
     */
    @SerializedName("sub_users")
    private List<SubUsers> subUsers;

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final List<SubUsers> getSubUsers() {
        return this.subUsers;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    /**
     * Unlike the outer class it implements Parcelable; writeToParcel writes all twenty fields in
     * declaration order and SubUsersCreator reads them back in that same order, so adding or
     * moving a field means changing both methods together.
     */
    public static final class SubUsers implements Parcelable {
        @SerializedName("_id")
        private String id;
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("sub_user_id")
        private String subUserId;
        /**
         * Defaults to 0 through mask bit 16; equals compares it with != and hashCode adds it
         * directly.
         */
        @SerializedName("number")
        private int number;
        @SerializedName("status")
        private String status;
        /**
         * Kept as a plain string; nothing in this class parses it into a date.
         */
        @SerializedName("time_created")
        private String timeCreated;
        @SerializedName("time_updated")
        private String timeUpdated;
        @SerializedName("note")
        private String note;
        @SerializedName("type")
        private String type;
        /**
         * Written with writeInt and read with readInt, so it travels as a 32-bit value like number
         * and createdDay.
         */
        @SerializedName("time_login")
        private int timeLogin;
        /**
         * equals compares it as a boxed Double, so NaN matches NaN and 0.0 differs from -0.0,
         * which agrees with the Double.hashCode used in hashCode.
         */
        @SerializedName("pay_amount")
        private double payAmount;
        @SerializedName("real_pay_amount")
        private double realPayAmount;
        @SerializedName("created_day")
        private int createdDay;
        @SerializedName("sell_status")
        private String sellStatus;
        @SerializedName("name")
        private String name;
        @SerializedName("gameName")
        private String gameName;
        @SerializedName("show_name")
        private String showName;
        @SerializedName("version_suffix")
        private String versionSuffix;
        @SerializedName("icon")
        private String icon;

        public final String getIcon() {
            return this.icon;
        }

        public final String getName() {
            return this.name;
        }

        public final int getNumber() {
            return this.number;
        }

        public final double getPayAmount() {
            return this.payAmount;
        }

        public final double getRealPayAmount() {
            return this.realPayAmount;
        }

        public final String getSellStatus() {
            return this.sellStatus;
        }

        public final String getShowName() {
            return this.showName;
        }

        public final String getSubUserId() {
            return this.subUserId;
        }

        public final String getTimeCreated() {
            return this.timeCreated;
        }

        public final String getType() {
            return this.type;
        }

        public final String getVersionSuffix() {
            return this.versionSuffix;
        }

        /**
         * The four setters reject null like the constructor does, keeping the non-null assumption
         * that hashCode depends on; changing a field this way also changes equals and hashCode, so
         * an instance held as a key in a hash-based collection would no longer be found after such
         * a change.
         */
        public final void setGameName(String gameName) {
            Intrinsics.checkNotNullParameter(gameName, "<set-?>");
            this.gameName = gameName;
        }

        public final void setIcon(String icon) {
            Intrinsics.checkNotNullParameter(icon, "<set-?>");
            this.icon = icon;
        }

        public final void setShowName(String showName) {
            Intrinsics.checkNotNullParameter(showName, "<set-?>");
            this.showName = showName;
        }

        public final void setVersionSuffix(String versionSuffix) {
            Intrinsics.checkNotNullParameter(versionSuffix, "<set-?>");
            this.versionSuffix = versionSuffix;
        }

        public final int getCreatedDay() {
            return this.createdDay;
        }

        public final String getGameId() {
            return this.gameId;
        }

        /**
         * All fifteen string parameters are null-checked, so every string field is non-null after
         * construction; the int and double fields accept any value.
         */
        public SubUsers(String id, String gameId, String userId, String subUserId, int number, String status, String timeCreated, String timeUpdated, String note, String type, int timeLogin, double payAmount, double realPayAmount, int createdDay, String sellStatus, String name, String gameName, String showName, String versionSuffix, String icon) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(gameId, "game_id");
            Intrinsics.checkNotNullParameter(userId, "user_id");
            Intrinsics.checkNotNullParameter(subUserId, "sub_user_id");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(timeCreated, "time_created");
            Intrinsics.checkNotNullParameter(timeUpdated, "time_updated");
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(sellStatus, "sell_status");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(showName, "showName");
            Intrinsics.checkNotNullParameter(versionSuffix, "versionSuffix");
            Intrinsics.checkNotNullParameter(icon, "icon");
            this.id = id;
            this.gameId = gameId;
            this.userId = userId;
            this.subUserId = subUserId;
            this.number = number;
            this.status = status;
            this.timeCreated = timeCreated;
            this.timeUpdated = timeUpdated;
            this.note = note;
            this.type = type;
            this.timeLogin = timeLogin;
            this.payAmount = payAmount;
            this.realPayAmount = realPayAmount;
            this.createdDay = createdDay;
            this.sellStatus = sellStatus;
            this.name = name;
            this.gameName = gameName;
            this.showName = showName;
            this.versionSuffix = versionSuffix;
            this.icon = icon;
        }

        // Each set bit in the mask replaces the matching argument with its default value
        public SubUsers(String id, String gameId, String userId, String subUserId, int number, String status, String timeCreated, String timeUpdated, String note, String type, int timeLogin, double payAmount, double realPayAmount, int createdDay, String sellStatus, String name, String gameName, String showName, String versionSuffix, String icon, int mask, DefaultConstructorMarker marker) {
            // Bit k, from 1 up to 524288, stands for the k-th parameter in declaration order;
            // strings default to "", ints to 0 and doubles to 0.0. For example mask 16 | 2048
            // resets only number and payAmount and keeps every other argument.
            this((mask & 1) != 0 ? "" : id,
                    (mask & 2) != 0 ? "" : gameId,
                    (mask & 4) != 0 ? "" : userId,
                    (mask & 8) != 0 ? "" : subUserId,
                    (mask & 16) != 0 ? 0 : number,
                    (mask & 32) != 0 ? "" : status,
                    (mask & 64) != 0 ? "" : timeCreated,
                    (mask & 128) != 0 ? "" : timeUpdated,
                    (mask & 256) != 0 ? "" : note,
                    (mask & 512) != 0 ? "" : type,
                    (mask & 1024) != 0 ? 0 : timeLogin,
                    (mask & 2048) != 0 ? 0.0D : payAmount,
                    (mask & 4096) != 0 ? 0.0D : realPayAmount,
                    (mask & 8192) != 0 ? 0 : createdDay,
                    (mask & 16384) != 0 ? "" : sellStatus,
                    (mask & 32768) != 0 ? "" : name,
                    (mask & 65536) != 0 ? "" : gameName,
                    (mask & 131072) != 0 ? "" : showName,
                    (mask & 262144) != 0 ? "" : versionSuffix,
                    (mask & 524288) != 0 ? "" : icon);
        }

        public SubUsers() {
            // Mask 1048575 is 2^20 - 1, setting all twenty bits, so every null or zero passed here
            // is replaced by its default.
            this((String) null, (String) null, (String) null, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 0.0D, 0.0D, 0, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1048575, (DefaultConstructorMarker) null);
        }

        /**
         * The Android Parcelable mechanism looks up this public static CREATOR field to rebuild
         * SubUsers objects from a Parcel.
         */
        public static final Creator<JalsaZa.SubUsers> CREATOR = new JalsaZa.SubUsers.SubUsersCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof JalsaZa.SubUsers)) {
                return false;
            } else {
                JalsaZa.SubUsers users = (JalsaZa.SubUsers) o;
                // Compares all twenty fields in declaration order and returns false at the first
                // difference; ints use !=, while strings and doubles go through
                // Intrinsics.areEqual.
                if (!Intrinsics.areEqual(this.id, users.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gameId, users.gameId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.userId, users.userId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subUserId, users.subUserId)) {
                    return false;
                } else if (this.number != users.number) {
                    return false;
                } else if (!Intrinsics.areEqual(this.status, users.status)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timeCreated, users.timeCreated)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.timeUpdated, users.timeUpdated)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.note, users.note)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.type, users.type)) {
                    return false;
                } else if (this.timeLogin != users.timeLogin) {
                    return false;
                } else if (!Intrinsics.areEqual((Object) this.payAmount, (Object) users.payAmount)) {
                    return false;
                } else if (!Intrinsics.areEqual((Object) this.realPayAmount, (Object) users.realPayAmount)) {
                    return false;
                } else if (this.createdDay != users.createdDay) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sellStatus, users.sellStatus)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, users.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gameName, users.gameName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.showName, users.showName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.versionSuffix, users.versionSuffix)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.icon, users.icon);
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds all twenty fields with the 31 multiplier in declaration order, adding ints
            // directly and doubles via Double.hashCode; string fields are dereferenced without a
            // null guard because the constructor and setters reject null. A default instance
            // hashes to 0, since "" and 0.0 both hash to 0.
            return ((((((((((((((((((this.id.hashCode() * 31 + this.gameId.hashCode()) * 31 + this.userId.hashCode()) * 31 + this.subUserId.hashCode()) * 31 + this.number) * 31 + this.status.hashCode()) * 31 + this.timeCreated.hashCode()) * 31 + this.timeUpdated.hashCode()) * 31 + this.note.hashCode()) * 31 + this.type.hashCode()) * 31 + this.timeLogin) * 31 + Double.hashCode(this.payAmount)) * 31 + Double.hashCode(this.realPayAmount)) * 31 + this.createdDay) * 31 + this.sellStatus.hashCode()) * 31 + this.name.hashCode()) * 31 + this.gameName.hashCode()) * 31 + this.showName.hashCode()) * 31 + this.versionSuffix.hashCode()) * 31 + this.icon.hashCode();
        }

        @Override
        public String toString() {
            return "SubUsers(id=" + this.id + ", game_id=" + this.gameId + ", user_id=" + this.userId + ", sub_user_id=" + this.subUserId + ", number=" + this.number + ", status=" + this.status + ", time_created=" + this.timeCreated + ", time_updated=" + this.timeUpdated + ", note=" + this.note + ", type=" + this.type + ", time_login=" + this.timeLogin + ", pay_amount=" + this.payAmount + ", realPayAmount=" + this.realPayAmount + ", created_day=" + this.createdDay + ", sell_status=" + this.sellStatus + ", name=" + this.name + ", gameName=" + this.gameName + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", icon=" + this.icon + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flag) {
            Intrinsics.checkNotNullParameter(out, "out");
            // This order is the Parcel layout: four strings, an int, five strings, an int, two
            // doubles, an int, then six strings; SubUsersCreator must read exactly the same
            // sequence.
            out.writeString(this.id);
            out.writeString(this.gameId);
            out.writeString(this.userId);
            out.writeString(this.subUserId);
            out.writeInt(this.number);
            out.writeString(this.status);
            out.writeString(this.timeCreated);
            out.writeString(this.timeUpdated);
            out.writeString(this.note);
            out.writeString(this.type);
            out.writeInt(this.timeLogin);
            out.writeDouble(this.payAmount);
            out.writeDouble(this.realPayAmount);
            out.writeInt(this.createdDay);
            out.writeString(this.sellStatus);
            out.writeString(this.name);
            out.writeString(this.gameName);
            out.writeString(this.showName);
            out.writeString(this.versionSuffix);
            out.writeString(this.icon);
        }

        /**
         * Rebuilds a SubUsers from the twenty values writeToParcel wrote; newArray only allocates
         * the typed array the framework asks for.
         */
        public static final class SubUsersCreator implements Creator<JalsaZa.SubUsers> {
            @Override
            public final JalsaZa.SubUsers createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the reads happen in the same
                // order as the writes in writeToParcel; a string read back as null would fail the
                // constructor's null check.
                return new JalsaZa.SubUsers(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final JalsaZa.SubUsers[] newArray(int size) {
                return new JalsaZa.SubUsers[size];
            }
        }
    }

    /**
     * The five strings are null-checked while subUsers may be null, which is why hashCode guards
     * only that field.
     */
    public JalsaZa(String id, String name, String showName, String versionSuffix, String icon, List<SubUsers> subUsers) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(versionSuffix, "versionSuffix");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.id = id;
        this.name = name;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.icon = icon;
        this.subUsers = subUsers;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public JalsaZa(String id, String name, String showName, String versionSuffix, String icon, List subUsers, int mask, DefaultConstructorMarker marker) {
        // Six bits in parameter order, 1 through 32; subUsers defaults to null rather than to an
        // empty list.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : showName,
                (mask & 8) != 0 ? "" : versionSuffix,
                (mask & 16) != 0 ? "" : icon,
                (mask & 32) != 0 ? null : subUsers);
    }

    public JalsaZa() {
        // Mask 63 sets all six bits, so the instance starts with five empty strings and a null
        // list.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (List) null, 63, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JalsaZa)) {
            return false;
        } else {
            JalsaZa account = (JalsaZa) o;
            if (!Intrinsics.areEqual(this.id, account.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, account.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.showName, account.showName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionSuffix, account.versionSuffix)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, account.icon)) {
                return false;
            } else {
                // List equality compares the SubUsers elements pairwise and in order through their
                // own equals.
                return Intrinsics.areEqual(this.subUsers, account.subUsers);
            }
        }
    }

    @Override
    public int hashCode() {
        // The trailing * 31 makes room for the subUsers term added on the next line; with all
        // defaults both parts are 0.
        int result = ((((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.showName.hashCode()) * 31 + this.versionSuffix.hashCode()) * 31 + this.icon.hashCode()) * 31;
        List<SubUsers> subUsers = this.subUsers;
        return result + (subUsers == null ? 0 : subUsers.hashCode());
    }

    @Override
    public String toString() {
        return "JalsaZa(id=" + this.id + ", name=" + this.name + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", icon=" + this.icon + ", sub_users=" + this.subUsers + ")";
    }
}
