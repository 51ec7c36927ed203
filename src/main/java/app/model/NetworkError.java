/*
 * Describes an error result from a network call. It holds an app-level code, a non-null
 * description, the HTTP status code and an optional raw error body. The no-arg constructor passes
 * mask 15, giving code 0, desc "", httpCode 0 and errorBody null. errorBody is the only field with
 * a setter, and it counts in equals and hashCode, so setting it changes both.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkError {

    @SerializedName("code")
    private int code;
    @SerializedName("desc")
    private final String desc;
    @SerializedName("httpCode")
    private int httpCode;
    @SerializedName("errorBody")
    private String errorBody;

    public final int getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getErrorBody() {
        return this.errorBody;
    }

    public final int getHttpCode() {
        return this.httpCode;
    }

    public final void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public NetworkError(int code, String desc, int httpCode, String errorBody) {
        // Only desc is required; errorBody may be null.
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.code = code;
        this.desc = desc;
        this.httpCode = httpCode;
        this.errorBody = errorBody;
    }

    public NetworkError() {
        this(0, null, 0, null, 15, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkError)) {
            return false;
        }
        NetworkError networkError = (NetworkError) obj;
        if (this.code != networkError.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, networkError.desc)) {
            return false;
        }
        if (this.httpCode != networkError.httpCode) {
            return false;
        }
        return Intrinsics.areEqual(this.errorBody, networkError.errorBody);
    }

    public int hashCode() {
        // errorBody is the only field guarded against null and adds 0 when it is null. desc is
        // hashed directly because the constructor rejects null for it.
        int result = ((((((this.code * 31) + this.desc.hashCode()) * 31) + this.httpCode) * 31) + (this.errorBody == null ? 0 : this.errorBody.hashCode()));
        return result;
    }

    public String toString() {
        return "NetworkError(code=" + this.code + ", desc=" + this.desc + ", httpCode=" + this.httpCode + ", errorBody=" + this.errorBody + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public NetworkError(int code, String desc, int httpCode, String errorBody, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 alone keeps code, desc and httpCode but sets errorBody to null.
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : desc, (mask & 4) != 0 ? 0 : httpCode, (mask & 8) != 0 ? null : errorBody);
    }
}
