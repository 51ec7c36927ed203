/*
 * Holds one tag as Gson reads it from keys such as "classify_id" and "_id", and carries it between
 * Android components as a Parcelable. Eight string fields are fixed at construction, while isCheck
 * is the only mutable one and is flipped through setIsCheck. The main constructor rejects null
 * strings. The no-argument constructor goes through the mask constructor to give every field its
 * default, and writeToParcel and TagCreator must keep the same field order.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Tag implements Parcelable {

    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    @SerializedName("color")
    private final String color;
    @SerializedName("name")
    private final String name;
    @SerializedName("classify_id")
    private final String classifyId;
    @SerializedName("classify_name")
    private final String classifyName;
    @SerializedName("_id")
    private final String id;
    @SerializedName("status")
    private final String status;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("font")
    private final String font;
    /**
     * This is a mutable selection flag. Because equals and hashCode include it, calling setIsCheck
     * on a Tag held in a hash-based set or map changes its hash while it is stored there.
     */
    @SerializedName("isCheck")
    private boolean isCheck;

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, so every instance built here has
     * non-null strings for hashCode to call hashCode on.
     */
    public Tag(String color, String name, String classifyId, String classifyName, String id, String status, String icon, String font, boolean isCheck) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classifyId, "classifyId");
        Intrinsics.checkNotNullParameter(classifyName, "classifyName");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(font, "font");

        this.color = color;
        this.name = name;
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.id = id;
        this.status = status;
        this.icon = icon;
        this.font = font;
        this.isCheck = isCheck;
    }

    public final String getFont() {
        return font;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getStatus() {
        return status;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final String getClassifyName() {
        return classifyName;
    }

    public final String getColor() {
        return color;
    }

    /**
     * Bit n of mask replaces the n-th parameter with its default, counting color as bit 0 through
     * isCheck as bit 8. For example, mask 0b10 keeps every argument except name, which becomes "".
     * The DefaultConstructorMarker argument is never read.
     */
    public Tag(String color, String name, String classifyId, String classifyName, String id, String status, String icon, String font, boolean isCheck, int mask, DefaultConstructorMarker defaultValue) {
        this((mask & 0b1) != 0 ? "" : color, (mask & 0b10) != 0 ? "" : name, (mask & 0b100) != 0 ? "" : classifyId, (mask & 0b1000) != 0 ? "" : classifyName, (mask & 0b10000) != 0 ? "" : id, (mask & 0b100000) != 0 ? "" : status, (mask & 0b1000000) != 0 ? "" : icon, (mask & 0b10000000) != 0 ? "" : font, (mask & 0b100000000) != 0 ? false : isCheck);
    }

    public Tag() {
        // 511 has all nine low bits set, so every string becomes "" and isCheck becomes false.
        // Gson can build through this constructor, so a key absent from the JSON stays at that
        // empty default.
        this(null, null, null, null, null, null, null, null, false, 511, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Tag)) return false;
        Tag that = (Tag) other;
        if (!Intrinsics.areEqual(this.color, that.color)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.classifyId, that.classifyId)) return false;
        if (!Intrinsics.areEqual(this.classifyName, that.classifyName)) return false;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics.areEqual(this.font, that.font)) return false;
        if (this.isCheck != that.isCheck) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 0b11111, which is 31, as
        // result = 31 * result + next hash. It ends with 1 or 0 for isCheck, so two tags differing
        // only in selection hash differently.
        int result = color.hashCode();
        result = 0b11111 * result + name.hashCode();
        result = 0b11111 * result + classifyId.hashCode();
        result = 0b11111 * result + classifyName.hashCode();
        result = 0b11111 * result + id.hashCode();
        result = 0b11111 * result + status.hashCode();
        result = 0b11111 * result + icon.hashCode();
        result = 0b11111 * result + font.hashCode();
        result = 0b11111 * result + (isCheck ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tag(color=" + color + ", name=" + name + ", classifyId=" + classifyId + ", classifyName=" + classifyName + ", id=" + id + ", status=" + status + ", icon=" + icon + ", font=" + font + ", isCheck=" + isCheck + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.color);
        out.writeString(this.name);
        out.writeString(this.classifyId);
        out.writeString(this.classifyName);
        out.writeString(this.id);
        out.writeString(this.status);
        out.writeString(this.icon);
        out.writeString(this.font);
        // The boolean goes out as an int, 1 for true and 0 for false, because TagCreator reads it
        // back with readInt.
        out.writeInt(this.isCheck ? 1 : 0);
    }

    public static final class TagCreator implements Parcelable.Creator<Tag> {
        @Override
        public final Tag createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the eight strings in exactly the order writeToParcel wrote them, then turns
            // the int back into a boolean, with any non-zero value meaning true. Reordering either
            // side would silently swap fields, since all eight are plain strings.
            return new Tag(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Tag[] newArray(int size) {
            return new Tag[size];
        }
    }
}
