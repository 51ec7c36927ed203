/*
 * Parcelable, Gson-mapped value pairing a nullable game with an integer total welfare value.
 * Equality and hash use both fields. The parcel layout is a presence flag, then the game if
 * present, then the total.
 */
package com.gh.zqzs.view.game.changeGame.record;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChangeGameRecord implements Parcelable {

    public static final Creator<ChangeGameRecord> CREATOR = new RecordCreator();

    /**
     * Maps the JSON key "game"; it may be null, both when the key is absent and through the
     * defaulting constructors.
     */
    @SerializedName("game")
    private final GameInfo game;
    @SerializedName("total_welfare_value")
    private final int totalWelfareValue;

    public ChangeGameRecord(GameInfo game, int totalWelfareValue) {
        this.game = game;
        this.totalWelfareValue = totalWelfareValue;
    }

    public final GameInfo getGame() {
        return this.game;
    }

    public final int getTotalWelfareValue() {
        return this.totalWelfareValue;
    }

    /**
     * Kotlin-style defaulting constructor. Bit 1 of the mask replaces the game with null and bit 2
     * replaces the total with 0; the no-argument constructor passes mask 3 and gets (null, 0).
     */
    public ChangeGameRecord(GameInfo gameInfo, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : gameInfo, (i2 & 2) != 0 ? 0 : i);
    }

    public ChangeGameRecord() {
        this(null, 0, 3, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeGameRecord)) {
            return false;
        }
        ChangeGameRecord changeGameRecord = (ChangeGameRecord) obj;
        if (!Intrinsics.areEqual(this.game, changeGameRecord.game)) {
            return false;
        }
        return this.totalWelfareValue == changeGameRecord.totalWelfareValue;
    }

    public int hashCode() {
        GameInfo gameInfo = this.game;
        // A null game hashes as 0. For example, a null game with a total of 5 gives 0 * 31 + 5 =
        // 5.
        return ((gameInfo == null ? 0 : gameInfo.hashCode()) * 31) + this.totalWelfareValue;
    }

    public String toString() {
        return "ChangeGameRecord(game=" + this.game + ", totalWelfareValue=" + this.totalWelfareValue + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        GameInfo gameInfo = this.game;
        // The 0/1 flag is written before the game so the reader knows whether to read a GameInfo.
        // The write order here must match the read order in createFromParcel.
        if (gameInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            gameInfo.writeToParcel(out, flags);
        }
        out.writeInt(this.totalWelfareValue);
    }

    public static final class RecordCreator implements Creator<ChangeGameRecord> {
        @Override
        public final ChangeGameRecord createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the flag and the game are read before the
            // total, matching the order in writeToParcel.
            return new ChangeGameRecord(parcel.readInt() == 0 ? null : GameInfo.CREATOR.createFromParcel(parcel), parcel.readInt());
        }

        @Override
        public final ChangeGameRecord[] newArray(int i) {
            return new ChangeGameRecord[i];
        }
    }
}
