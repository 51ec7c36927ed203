/*
 * Holds the details of a downloadable app release parsed by Gson: an id, a download url, a version
 * string and a file size kept as a string. The main constructor requires all four values to be
 * non-null. The no-arg constructor passes mask 15, so each value starts as "". equals and hashCode
 * compare and combine the four strings in the order id, url, version, fileSize.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewApp {

    @SerializedName("_id")
    private final String id;
    @SerializedName("file_size")
    private final String fileSize;
    @SerializedName("url")
    private final String url;

    @SerializedName("version")
    private final String version;

    public final String getFileSize() {
        return this.fileSize;
    }

    /** The new version's app id, as the updater names it. */
    public final String getAppId() {
        // Returns the same value as getId, so the two names are interchangeable.
        return getId();
    }

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    public NewApp(String id, String url, String version, String fileSize) {
        // Any null argument throws before a field is set, which lets hashCode call hashCode on
        // every string without a guard.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(fileSize, "fileSize");
        this.id = id;
        this.url = url;
        this.version = version;
        this.fileSize = fileSize;
    }

    public NewApp() {
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewApp)) {
            return false;
        }
        NewApp newApp = (NewApp) obj;
        if (!Intrinsics.areEqual(this.id, newApp.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, newApp.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, newApp.version)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileSize, newApp.fileSize);
    }

    public int hashCode() {
        return (((((this.id.hashCode() * 31) + this.url.hashCode()) * 31) + this.version.hashCode()) * 31) + this.fileSize.hashCode();
    }

    public String toString() {
        return "NewApp(id=" + this.id + ", url=" + this.url + ", version=" + this.version + ", fileSize=" + this.fileSize + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public NewApp(String id, String url, String version, String fileSize, int mask, DefaultConstructorMarker marker) {
        // Every bit defaults to "". For example, mask 6 replaces url and version with "" and keeps
        // id and fileSize.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : version, (mask & 8) != 0 ? "" : fileSize);
    }
}
