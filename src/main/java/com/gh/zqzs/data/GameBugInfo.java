/*
 * A four-string record (id, name, type, version) read from JSON and passed as a Parcelable. Unlike
 * the other records in this package, its main constructor accepts nulls, so equality, hashing and
 * parceling all handle null fields. The mask constructor and the no-argument constructor fill
 * missing values with empty strings.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GameBugInfo implements Parcelable {

    public static final Parcelable.Creator<GameBugInfo> CREATOR = new Creator();

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("version")
    private String version;

    public static final class Creator implements Parcelable.Creator<GameBugInfo> {
        @Override
        public final GameBugInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back id, name, type and version in the same order writeToParcel writes them. A
            // null string written to the parcel comes back as null.
            return new GameBugInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final GameBugInfo[] newArray(int size) {
            return new GameBugInfo[size];
        }
    }

    /**
     * No null checks here, so any field may be null, for example when a parcel carries a null
     * string.
     */
    public GameBugInfo(String id, String name, String type, String version) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.version = version;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public GameBugInfo(String id, String name, String type, String version, int mask, DefaultConstructorMarker constructorDefaultsTag) {
        // Bits 1, 2, 4 and 8 map to id, name, type and version. A set bit replaces that argument
        // with "". For example, mask 6 empties name and type only.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? "" : version);
    }

    public GameBugInfo() {
        // 15 sets all four bits, so every field starts as an empty string rather than null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameBugInfo)) {
            return false;
        }
        GameBugInfo gameBugInfo = (GameBugInfo) other;
        return Intrinsics.areEqual(this.id, gameBugInfo.id) && Intrinsics.areEqual(this.name, gameBugInfo.name) && Intrinsics.areEqual(this.type, gameBugInfo.type) && Intrinsics.areEqual(this.version, gameBugInfo.version);
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0 before the running value is multiplied by 31. For example,
        // four null fields hash to 0, which matches equals, where nulls compare equal.
        String id = this.id;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String type = this.type;
        int typeHash = (nameHash + (type == null ? 0 : type.hashCode())) * 31;
        String version = this.version;
        return typeHash + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GameBugInfo(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", version=" + this.version + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.type);
        out.writeString(this.version);
    }
}
