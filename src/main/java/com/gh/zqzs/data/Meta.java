/*
 * Holds three strings under the JSON keys imei, manufacturer and model, and copies them to and
 * from a Parcel. The main constructor does no null checks, so each field may be null, and equals,
 * hashCode and toString all accept null fields. The no-argument constructor still starts every
 * field as "" through mask 7, and writeToParcel and MetaCreator share the fixed order imei,
 * manufacturer, model.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Meta implements Parcelable {

    public static final Creator<Meta> CREATOR = new MetaCreator();

    @SerializedName("imei")
    private String imei;
    @SerializedName("manufacturer")
    private String manufacturer;
    @SerializedName("model")
    private String model;

    public final String getModel() {
        return this.model;
    }

    /**
     * No argument is checked, so null values are stored as given.
     */
    public Meta(String imei, String manufacturer, String model) {
        super();
        this.imei = imei;
        this.manufacturer = manufacturer;
        this.model = model;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public Meta(String imei, String manufacturer, String model, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : imei,
                (mask & 2) != 0 ? "" : manufacturer,
                (mask & 4) != 0 ? "" : model);
    }

    public Meta() {
        // Mask 7 sets bits 1, 2 and 4, replacing all three nulls with empty strings.
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Meta)) {
            return false;
        } else {
            Meta meta = (Meta) o;
            if (!Intrinsics.areEqual(this.imei, meta.imei)) {
                return false;
            } else if (!Intrinsics.areEqual(this.manufacturer, meta.manufacturer)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.model, meta.model);
            }
        }
    }

    @Override
    public int hashCode() {
        String imei = this.imei;
        // Each field contributes 0 when null; for example all three null or all three "" both give
        // (0 * 31 + 0) * 31 + 0 = 0.
        int imeiHash = (imei == null ? 0 : imei.hashCode()) * 31;
        String manufacturer = this.manufacturer;
        int manufacturerHash = (imeiHash + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        String model = this.model;
        return manufacturerHash + (model != null ? model.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Meta(imei=" + this.imei + ", manufacturer=" + this.manufacturer + ", model=" + this.model + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel.writeString accepts null and readString in MetaCreator returns it, so a null
        // field survives the round trip.
        out.writeString(this.imei);
        out.writeString(this.manufacturer);
        out.writeString(this.model);
    }

    public static final class MetaCreator implements Creator<Meta> {

        @Override
        public final Meta createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Meta(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Meta[] newArray(int size) {
            return new Meta[size];
        }
    }
}
