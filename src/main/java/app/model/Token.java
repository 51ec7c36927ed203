/*
 * Pairs an Access value with a Refresh value, which Gson reads from the JSON keys "access" and
 * "refresh". Only the access part can be replaced afterwards, through setAccess.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Token {
    @SerializedName(value = "access")
    private Access access;
    @SerializedName(value = "refresh")
    private Refresh refresh;

    public Token(Access access, Refresh refresh) {
        this.access = access;
        this.refresh = refresh;
    }

    public final Access getAccess() {
        return access;
    }

    public final Refresh getRefresh() {
        return refresh;
    }

    /** The access token, as callers also name it. */
    public final Access getAccessToken() {
        return access;
    }

    /** The refresh token, as callers also name it. */
    public final Refresh getRefreshToken() {
        return refresh;
    }

    /**
     * Replacing access changes what equals and hashCode return, so a Token used as a key in a
     * hash-based collection must be reinserted after this call.
     */
    public final void setAccess(Access access) {
        this.access = access;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        // Intrinsics.areEqual accepts null on either side, so two tokens with both parts null
        // compare equal.
        if (!Intrinsics.areEqual(access, other.access)) {
            return false;
        }
        if (!Intrinsics.areEqual(refresh, other.refresh)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both parts must be non-null here, since hashCode is called on each directly. The result
        // is the access hash times 31 plus the refresh hash.
        return (access.hashCode() * 31) + refresh.hashCode();
    }

    @Override
    public String toString() {
        return "Token(access=" + access + ", refresh=" + refresh + ")";
    }
}
