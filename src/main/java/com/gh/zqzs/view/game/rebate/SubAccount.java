package com.gh.zqzs.view.game.rebate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One of the user's sub-accounts in a game (sub-user-list, get-user-default-sub-user-id): its id,
 * nickname and note; rebates, vouchers and gifts are claimed for one of them.
 */
public final class SubAccount implements Parcelable {
    @SerializedName("sub_user_id")
    private final String subUserId;
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("sub_user_note")
    private final String subUserNote;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("status")
    private String status;
    @SerializedName("last_login_time")
    private String lastLoginTime;

    public SubAccount(String subUserId, String nickname, String subUserNote) {
        this.subUserId = subUserId;
        this.nickname = nickname;
        this.subUserNote = subUserNote;
    }

    public SubAccount(String subUserId, String nickname) {
        this(subUserId, nickname, "");
    }

    /** Bit 4 of mask gives subUserNote its default, "". */
    public SubAccount(String subUserId, String nickname, String subUserNote, int mask, DefaultConstructorMarker marker) {
        this(subUserId, nickname, (mask & 4) != 0 ? "" : subUserNote);
    }

    public SubAccount() {
        this(null, null, "");
    }

    public final String getSubUserId() {
        return subUserId;
    }

    /** The sub-account's id, which is its sub_user_id. */
    public final String getId() {
        return subUserId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getName() {
        return nickname;
    }

    public final String getSubUserNote() {
        return subUserNote;
    }

    public final String getDisplayName() {
        return displayName == null || displayName.isEmpty() ? nickname : displayName;
    }

    public final String getStatus() {
        return status;
    }

    /** When the sub-account last logged in to the game ("0" or empty: never). */
    public final String getLastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(subUserId);
        out.writeString(nickname);
        out.writeString(subUserNote);
        out.writeString(displayName);
        out.writeString(status);
        out.writeString(lastLoginTime);
    }

    public static final Creator<SubAccount> CREATOR = new Creator<SubAccount>() {
        @Override
        public SubAccount createFromParcel(Parcel in) {
            SubAccount account = new SubAccount(in.readString(), in.readString(), in.readString());
            account.displayName = in.readString();
            account.status = in.readString();
            account.lastLoginTime = in.readString();
            return account;
        }

        @Override
        public SubAccount[] newArray(int size) {
            return new SubAccount[size];
        }
    };
}
