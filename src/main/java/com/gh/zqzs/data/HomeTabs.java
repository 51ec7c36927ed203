/*
 * One home-screen tab entry read from JSON, with its target link held in a nested Href. Parceling
 * writes the Href fields inline between backgroundColor and icon, and the Creator reads them back
 * in the same place. Two more fields, cachedIndex and scale, hold view state set through setters.
 * They are left out of the parcel, equals, hashCode and toString, so a parceled copy has both back
 * at 0. getCachedIndex treats 0 as "not set" and asks TabColorUtils for a value instead.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.model.TabColorUtils;

public final class HomeTabs implements Parcelable {

    public static final Parcelable.Creator<HomeTabs> CREATOR = new Creator();

    @SerializedName("_id")
    private final String id;

    @SerializedName("background_color")
    private final String backgroundColor;

    @SerializedName("href")
    private final Href href;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("select_icon")
    private final String selectIcon;

    @SerializedName("kind")
    private final String kind;

    @SerializedName("name")
    private final String name;

    @SerializedName("show_time")
    private final int showTime;

    @SerializedName("status")
    private final String status;

    @SerializedName("updater")
    private final String updater;

    @SerializedName("weight")
    private final int weight;
    /**
     * Not written to the parcel, so it starts at 0 in every rebuilt instance.
     */
    private int cachedIndex;
    private float scale;

    public static final class Creator implements Parcelable.Creator<HomeTabs> {
        @Override
        public final HomeTabs createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The Href is read inline through its own CREATOR, with no null marker in front of it,
            // which matches the direct writeToParcel call on href.
            return new HomeTabs(parcel.readString(), parcel.readString(), Href.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final HomeTabs[] newArray(int size) {
            return new HomeTabs[size];
        }
    }

    /**
     * Every reference argument is checked and throws on null, so hashCode can safely dereference
     * each field. The two int fields have no range check.
     */
    public HomeTabs(String id, String backgroundColor, Href href, String icon, String selectIcon, String kind, String name, int showTime, String status, String updater, int weight) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(selectIcon, "selectIcon");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(updater, "updater");
        this.id = id;
        this.backgroundColor = backgroundColor;
        this.href = href;
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.kind = kind;
        this.name = name;
        this.showTime = showTime;
        this.status = status;
        this.updater = updater;
        this.weight = weight;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getName() {
        return this.name;
    }

    public final float getScale() {
        return this.scale;
    }

    public final String getSelectIcon() {
        return this.selectIcon;
    }

    /**
     * Zero means "no cached value". In that case the result comes from TabColorUtils.getTabColor
     * and is not stored, so every call recomputes it until setCachedIndex stores a non-zero value.
     * A stored 0 cannot be told apart from "unset".
     */
    public final int getCachedIndex() {
        int cached = this.cachedIndex;
        return cached == 0 ? TabColorUtils.getTabColor(this) : cached;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setCachedIndex(int cachedIndex) {
        this.cachedIndex = cachedIndex;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final Href getHref() {
        return this.href;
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
        if (!(other instanceof HomeTabs)) {
            return false;
        }
        HomeTabs homeTabs = (HomeTabs) other;
        return Intrinsics.areEqual(this.id, homeTabs.id) && Intrinsics.areEqual(this.backgroundColor, homeTabs.backgroundColor) && Intrinsics.areEqual(this.href, homeTabs.href) && Intrinsics.areEqual(this.icon, homeTabs.icon) && Intrinsics.areEqual(this.selectIcon, homeTabs.selectIcon) && Intrinsics.areEqual(this.kind, homeTabs.kind) && Intrinsics.areEqual(this.name, homeTabs.name) && this.showTime == homeTabs.showTime && Intrinsics.areEqual(this.status, homeTabs.status) && Intrinsics.areEqual(this.updater, homeTabs.updater) && this.weight == homeTabs.weight;
    }

    @Override
    public int hashCode() {
        // Folds the eleven serialized fields with the factor 31. cachedIndex and scale are left
        // out, so two tabs that differ only in view state are equal and hash the same.
        return (((((((((this.id.hashCode() * 31 + this.backgroundColor.hashCode()) * 31 + this.href.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.selectIcon.hashCode()) * 31 + this.kind.hashCode()) * 31 + this.name.hashCode()) * 31 + this.showTime) * 31 + this.status.hashCode()) * 31 + this.updater.hashCode()) * 31 + this.weight;
    }

    @Override
    public String toString() {
        return "HomeTabs(id=" + this.id + ", backgroundColor=" + this.backgroundColor + ", href=" + this.href + ", icon=" + this.icon + ", selectIcon=" + this.selectIcon + ", kind=" + this.kind + ", name=" + this.name + ", showTime=" + this.showTime + ", status=" + this.status + ", updater=" + this.updater + ", weight=" + this.weight + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.backgroundColor);
        // href must not be null here. The constructor guarantees that, and the Creator relies on
        // these fields sitting exactly at this point in the parcel.
        this.href.writeToParcel(out, flags);
        out.writeString(this.icon);
        out.writeString(this.selectIcon);
        out.writeString(this.kind);
        out.writeString(this.name);
        out.writeInt(this.showTime);
        out.writeString(this.status);
        out.writeString(this.updater);
        out.writeInt(this.weight);
    }
}
