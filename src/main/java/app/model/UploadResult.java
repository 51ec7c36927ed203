/*
 * Immutable answer holding the value of the JSON key url; the constructor stores it as given.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an image upload: where the uploaded image can be fetched.
 */
public final class UploadResult {
    @SerializedName("url")
    private final String url;

    public UploadResult(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
