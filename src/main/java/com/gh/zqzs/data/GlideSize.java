/*
 * A width and height pair, read from JSON and passed as a Parcelable. The two ints go through the
 * parcel in the same order, width then height. Equality and hashing are based on both values.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GlideSize implements Parcelable {

    public static final Parcelable.Creator<GlideSize> CREATOR = new Creator();

    @SerializedName("width")
    private final int width;

    @SerializedName("height")
    private final int height;

    public static final class Creator implements Parcelable.Creator<GlideSize> {
        @Override
        public final GlideSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first int read is the width, matching the order in writeToParcel.
            return new GlideSize(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final GlideSize[] newArray(int size) {
            return new GlideSize[size];
        }
    }

    public GlideSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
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
        if (!(other instanceof GlideSize)) {
            return false;
        }
        GlideSize glideSize = (GlideSize) other;
        return this.width == glideSize.width && this.height == glideSize.height;
    }

    @Override
    public int hashCode() {
        // The hash is width times 31 plus height. For example, width 2 and height 3 give 62 + 3 =
        // 65.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return "GlideSize(width=" + this.width + ", height=" + this.height + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.width);
        out.writeInt(this.height);
    }
}
