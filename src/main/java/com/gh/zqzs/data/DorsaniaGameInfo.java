/*
 * Describes a game entry decoded from JSON: an optional nested DorsaniaApkInfo plus name, display
 * name and version suffix strings, and flattens it into a Parcel for passing between Android
 * components. writeToParcel and GameInfoCreator.createFromParcel must agree on one fixed layout:
 * an int presence flag for the apk, the apk's own string when the flag is 1, then the three
 * strings. The apk is the only field allowed to be null; the three strings are checked non-null by
 * the main constructor and default to "" through the mask constructor.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DorsaniaGameInfo implements Parcelable {

    public static final Creator<DorsaniaGameInfo> CREATOR = new GameInfoCreator();

    /**
     * May be null; equals, hashCode and writeToParcel each handle the null case on their own.
     */
    @SerializedName("apk")
    private final DorsaniaApkInfo apk;
    @SerializedName("name")
    private final String gameName;
    @SerializedName("show_name")
    private final String showName;
    @SerializedName("version_suffix")
    private final String versionSuffix;

    public final DorsaniaApkInfo getApk() {
        return this.apk;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    public DorsaniaGameInfo(DorsaniaApkInfo apk, String gameName, String showName, String versionSuffix) {
        super();
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(versionSuffix, "versionSuffix");
        this.apk = apk;
        this.gameName = gameName;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public DorsaniaGameInfo(DorsaniaApkInfo apk, String gameName, String showName, String versionSuffix, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map in order to apk, gameName, showName and versionSuffix; apk
        // defaults to null rather than to an empty DorsaniaApkInfo.
        this((mask & 1) != 0 ? null : apk,
                (mask & 2) != 0 ? "" : gameName,
                (mask & 4) != 0 ? "" : showName,
                (mask & 8) != 0 ? "" : versionSuffix);
    }

    public DorsaniaGameInfo() {
        // Mask 15 sets all four bits, giving a null apk and three empty strings.
        this((DorsaniaApkInfo) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DorsaniaGameInfo)) {
            return false;
        } else {
            DorsaniaGameInfo info = (DorsaniaGameInfo) o;
            if (!Intrinsics.areEqual(this.apk, info.apk)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameName, info.gameName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.showName, info.showName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.versionSuffix, info.versionSuffix);
            }
        }
    }

    @Override
    public int hashCode() {
        DorsaniaApkInfo apk = this.apk;
        // Folds the fields with the 31 multiplier in declaration order, using 0 for a missing apk;
        // for the default instance every term is 0, so the result is 0.
        return (((apk == null ? 0 : apk.hashCode()) * 31 +
                this.gameName.hashCode()) * 31 +
                this.showName.hashCode()) * 31 +
                this.versionSuffix.hashCode();
    }

    @Override
    public String toString() {
        return "DorsaniaGameInfo(apk=" +
                this.apk +
                ", gameName=" +
                this.gameName +
                ", showName=" +
                this.showName +
                ", versionSuffix=" +
                this.versionSuffix + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        Intrinsics.checkNotNullParameter(out, "out");
        DorsaniaApkInfo apk = this.apk;
        // A leading 0 or 1 marks whether apk data follows, since the reader could not otherwise
        // tell a null apk from the next string in the Parcel.
        if (apk == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            apk.writeToParcel(out, flag);
        }

        // These three writes must stay in the same order as the three readString calls in
        // createFromParcel.
        out.writeString(this.gameName);
        out.writeString(this.showName);
        out.writeString(this.versionSuffix);
    }

    public static final class GameInfoCreator implements Creator<DorsaniaGameInfo> {

        @Override
        public final DorsaniaGameInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the presence flag first, and only delegates to the DorsaniaApkInfo creator when
            // the flag is non-zero, mirroring writeToParcel.
            return new DorsaniaGameInfo(parcel.readInt() == 0 ? null : (DorsaniaApkInfo) DorsaniaApkInfo.CREATOR.createFromParcel(parcel), parcel
                    .readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final DorsaniaGameInfo[] newArray(int size) {
            return new DorsaniaGameInfo[size];
        }
    }
}
