/*
 * An app package record read from JSON through Gson field names and passed between Android
 * components as a Parcelable. The Creator rebuilds an instance by reading values in exactly the
 * order writeToParcel writes them. The mask constructor and the no-argument constructor supply
 * defaults: empty strings, zero times and sizes, and a null permission list. Equality, hashing and
 * toString cover all fourteen fields. Five fields (name, gameId, icon, originalIcon, cornerMark)
 * can be changed after construction; the rest are fixed.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Apk implements Parcelable {

    public static final Parcelable.Creator<Apk> CREATOR = new Creator();

    @SerializedName("_id")
    private final String id;

    @SerializedName("package")
    private final String packageName;

    @SerializedName("name")
    private String name;

    @SerializedName("version")
    private final String version;

    @SerializedName("url")
    private final String url;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("icon")
    private String icon;

    @SerializedName("originalIcon")
    private String originalIcon;

    @SerializedName("cornerMark")
    private String cornerMark;

    @SerializedName("size")
    private final String size;

    /**
     * Holds the size in bytes as a number, next to the display string kept in size; nothing here
     * keeps the two in step.
     */
    @SerializedName("size_byte")
    private final long sizeBytes;

    @SerializedName("created_time")
    private final long createdTime;

    @SerializedName("dividend_type")
    private final String dividendType;

    /**
     * The only field the constructors allow to be null; the default constructors set it to null.
     */
    @SerializedName("permissions")
    private final List<String> permissions;

    public static final class Creator implements Parcelable.Creator<Apk> {
        @Override
        public final Apk createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must match writeToParcel exactly: ten strings, the two longs,
            // dividendType, then the string list. Any reordering on one side would put values into
            // the wrong fields.
            return new Apk(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final Apk[] newArray(int size) {
            return new Apk[size];
        }
    }

    /**
     * Every string argument is checked and throws on null; permissions is the only argument that
     * is not checked.
     */
    public Apk(String id, String packageName, String name, String version, String url, String gameId, String icon, String originalIcon, String cornerMark, String size, long sizeBytes, long createdTime, String dividendType, List<String> permissions) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(dividendType, "dividendType");
        this.id = id;
        this.packageName = packageName;
        this.name = name;
        this.version = version;
        this.url = url;
        this.gameId = gameId;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.size = size;
        this.sizeBytes = sizeBytes;
        this.createdTime = createdTime;
        this.dividendType = dividendType;
        this.permissions = permissions;
    }

    public final String getDividendType() {
        return this.dividendType;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final String getSize() {
        return this.size;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * Each setter rejects null, as the constructor does for the same field.
     */
    public final void setCornerMark(String cornerMark) {
        Intrinsics.checkNotNullParameter(cornerMark, "<set-?>");
        this.cornerMark = cornerMark;
    }

    public final void setGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOriginalIcon(String originalIcon) {
        Intrinsics.checkNotNullParameter(originalIcon, "<set-?>");
        this.originalIcon = originalIcon;
    }

    public final String getCornerMark() {
        return this.cornerMark;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Each set bit in mask replaces the matching argument with its default, from bit 1 for id up
     * to bit 8192 for permissions. For example, mask 5 (bits 1 and 4) turns id and name into ""
     * and keeps every other argument as passed. The marker argument is not used.
     */
    public Apk(String id, String packageName, String name, String version, String url, String gameId, String icon, String originalIcon, String cornerMark, String size, long sizeBytes, long createdTime, String dividendType, List permissions, int mask, DefaultConstructorMarker constructorDefaultsTag) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : version, (mask & 16) != 0 ? "" : url, (mask & 32) != 0 ? "" : gameId, (mask & 64) != 0 ? "" : icon, (mask & 128) != 0 ? "" : originalIcon, (mask & 256) != 0 ? "" : cornerMark, (mask & 512) != 0 ? "" : size, (mask & 1024) != 0 ? 0L : sizeBytes, (mask & 2048) != 0 ? 0L : createdTime, (mask & 4096) != 0 ? "" : dividendType, (mask & 8192) != 0 ? null : permissions);
    }

    public Apk() {
        // 16383 is 2^14 - 1, which sets all fourteen bits, so every field takes its default. With
        // Gson, a no-argument constructor lets fields missing from the JSON keep these values
        // instead of being left null.
        this(null, null, null, null, null, null, null, null, null, null, 0L, 0L, null, null, 16383, null);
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
        if (!(other instanceof Apk)) {
            return false;
        }
        Apk apk = (Apk) other;
        // Intrinsics.areEqual compares values and treats two nulls as equal. The method stops at
        // the first field that differs.
        if (!Intrinsics.areEqual(this.id, apk.id) || !Intrinsics.areEqual(this.packageName, apk.packageName) || !Intrinsics.areEqual(this.name, apk.name) || !Intrinsics.areEqual(this.version, apk.version) || !Intrinsics.areEqual(this.url, apk.url) || !Intrinsics.areEqual(this.gameId, apk.gameId) || !Intrinsics.areEqual(this.icon, apk.icon) || !Intrinsics.areEqual(this.originalIcon, apk.originalIcon) || !Intrinsics.areEqual(this.cornerMark, apk.cornerMark) || !Intrinsics.areEqual(this.size, apk.size)) {
            return false;
        }
        if (this.sizeBytes != apk.sizeBytes) {
            return false;
        }
        if (this.createdTime != apk.createdTime) {
            return false;
        }
        return Intrinsics.areEqual(this.dividendType, apk.dividendType) && Intrinsics.areEqual(this.permissions, apk.permissions);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the factor 31, which matches the fields
        // equals compares. The string fields are dereferenced without a null check, so they rely
        // on the non-null values set by the constructors. Only permissions is tested for null, and
        // a null list adds 0.
        int result = ((((((((((((this.id.hashCode() * 31 + this.packageName.hashCode()) * 31 + this.name.hashCode()) * 31 + this.version.hashCode()) * 31 + this.url.hashCode()) * 31 + this.gameId.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.originalIcon.hashCode()) * 31 + this.cornerMark.hashCode()) * 31 + this.size.hashCode()) * 31 + Long.hashCode(this.sizeBytes)) * 31 + Long.hashCode(this.createdTime)) * 31 + this.dividendType.hashCode()) * 31;
        List<String> list = this.permissions;
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "Apk(id=" + this.id + ", packageName=" + this.packageName + ", name=" + this.name + ", version=" + this.version + ", url=" + this.url + ", gameId=" + this.gameId + ", icon=" + this.icon + ", originalIcon=" + this.originalIcon + ", cornerMark=" + this.cornerMark + ", size=" + this.size + ", sizeBytes=" + this.sizeBytes + ", createdTime=" + this.createdTime + ", dividendType=" + this.dividendType + ", permissions=" + this.permissions + ')';
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.packageName);
        out.writeString(this.name);
        out.writeString(this.version);
        out.writeString(this.url);
        out.writeString(this.gameId);
        out.writeString(this.icon);
        out.writeString(this.originalIcon);
        out.writeString(this.cornerMark);
        out.writeString(this.size);
        out.writeLong(this.sizeBytes);
        out.writeLong(this.createdTime);
        out.writeString(this.dividendType);
        // A null list is written with a marker, and createStringArrayList reads it back as null,
        // so a missing permission list survives the round trip.
        out.writeStringList(this.permissions);
    }

    /** The game-info block's update time: when this apk was made. */
    public final long getUpdateTime() {
        // Returns the same value as getCreatedTime.
        return this.createdTime;
    }
}
