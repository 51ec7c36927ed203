/*
 * A link target made of three strings (link, type, name) read from JSON and passed as a
 * Parcelable, either alone or written inline inside HomeTabs. The main constructor rejects nulls,
 * and the default constructors use empty strings. getValue and getId both return the link under
 * other names.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Href implements Parcelable {

    public static final Parcelable.Creator<Href> CREATOR = new Creator();

    @SerializedName("link")
    private final String link;

    @SerializedName("type")
    private final String type;

    @SerializedName("name")
    private final String name;

    public static final class Creator implements Parcelable.Creator<Href> {
        @Override
        public final Href createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads link, type and name in the same order writeToParcel writes them. HomeTabs
            // depends on this order because it reads an Href straight out of its own parcel.
            return new Href(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Href[] newArray(int size) {
            return new Href[size];
        }
    }

    public Href(String link, String type, String name) {
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.link = link;
        this.type = type;
        this.name = name;
    }

    public final String getType() {
        return this.type;
    }

    /** The link, as the home tabs name it (a tab's id or url). */
    public final String getValue() {
        return getLink();
    }

    public final String getId() {
        // Returns the same value as getLink and getValue.
        return getLink();
    }

    public final String getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    public Href(String link, String type, String name, int mask, DefaultConstructorMarker constructorDefaultsTag) {
        // Bits 1, 2 and 4 map to link, type and name. A set bit replaces that argument with "".
        // For example, mask 1 empties only link.
        this((mask & 1) != 0 ? "" : link, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : name);
    }

    public Href() {
        // 7 sets all three bits, so all three fields start as empty strings.
        this(null, null, null, 7, null);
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
        if (!(other instanceof Href)) {
            return false;
        }
        Href href = (Href) other;
        return Intrinsics.areEqual(this.link, href.link) && Intrinsics.areEqual(this.type, href.type) && Intrinsics.areEqual(this.name, href.name);
    }

    @Override
    public int hashCode() {
        // Dereferences all three fields directly, which relies on the constructor's null checks.
        // For example, three empty strings hash to 0.
        return (((this.link.hashCode() * 31) + this.type.hashCode()) * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Href(link=" + this.link + ", type=" + this.type + ", name=" + this.name + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.link);
        out.writeString(this.type);
        out.writeString(this.name);
    }
}
