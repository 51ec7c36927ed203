/*
 * A pair of yes/no results read from JSON and passed between components as a Parcelable. Each
 * boolean travels through the parcel as an int, 1 for true and 0 for false, written and read in
 * the same order: account first, then order. Equality and hashing use both flags.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeleteUserCheck implements Parcelable {

    public static final Parcelable.Creator<DeleteUserCheck> CREATOR = new Creator();

    @SerializedName("account_result")
    private final boolean accountResult;

    @SerializedName("order_result")
    private final boolean orderResult;

    public static final class Creator implements Parcelable.Creator<DeleteUserCheck> {
        @Override
        public final DeleteUserCheck createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero int reads as true, so only the exact order of the two reads matters.
            return new DeleteUserCheck(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final DeleteUserCheck[] newArray(int size) {
            return new DeleteUserCheck[size];
        }
    }

    public DeleteUserCheck(boolean accountResult, boolean orderResult) {
        this.accountResult = accountResult;
        this.orderResult = orderResult;
    }

    public final boolean getAccountResult() {
        return this.accountResult;
    }

    public final boolean getOrderResult() {
        return this.orderResult;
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
        if (!(other instanceof DeleteUserCheck)) {
            return false;
        }
        DeleteUserCheck deleteUserCheck = (DeleteUserCheck) other;
        return this.accountResult == deleteUserCheck.accountResult && this.orderResult == deleteUserCheck.orderResult;
    }

    @Override
    public int hashCode() {
        // The hash is the account flag times 31 plus the order flag. The four cases give 0 (false,
        // false), 1 (false, true), 31 (true, false) and 32 (true, true), so every combination gets
        // a different hash.
        int result = (this.accountResult ? 1 : 0) * 31;
        return result + (this.orderResult ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeleteUserCheck(accountResult=" + this.accountResult + ", orderResult=" + this.orderResult + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.accountResult ? 1 : 0);
        out.writeInt(this.orderResult ? 1 : 0);
    }
}
