/*
 * Holds one package name string read from the JSON key "package" and carries it between Android
 * components through a Parcel. The default constructor chain fills a missing name with an empty
 * string, so every instance built by these constructors has a non-null name, which hashCode
 * depends on. ApkInfoCreator rebuilds an instance by reading back the single string that
 * writeToParcel writes, so the two must stay in step.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DorsaniaApkInfo implements Parcelable {

    public static final Creator<DorsaniaApkInfo> CREATOR = new ApkInfoCreator();

    public final String getPackageName() {
        return this.packageName;
    }

    @SerializedName("package")
    private final String packageName;

    public DorsaniaApkInfo(String packageName) {
        super();
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public DorsaniaApkInfo(String packageName, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the argument is ignored and "" is used instead, so the null passed by the
        // no-argument constructor never reaches the null check in the main constructor.
        this((mask & 1) != 0 ? "" : packageName);
    }

    public DorsaniaApkInfo() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DorsaniaApkInfo)) {
            return false;
        } else {
            DorsaniaApkInfo info = (DorsaniaApkInfo) o;
            return Intrinsics.areEqual(this.packageName, info.packageName);
        }
    }

    @Override
    public int hashCode() {
        // No null guard is needed here because the constructor rejects null; a default instance
        // holding "" hashes to 0.
        return this.packageName.hashCode();
    }

    @Override
    public String toString() {
        return "DorsaniaApkInfo(packageName=" + this.packageName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.packageName);
    }

    public static final class ApkInfoCreator implements Creator<DorsaniaApkInfo> {

        @Override
        public final DorsaniaApkInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DorsaniaApkInfo(parcel.readString());
        }

        @Override
        public final DorsaniaApkInfo[] newArray(int size) {
            return new DorsaniaApkInfo[size];
        }
    }
}
