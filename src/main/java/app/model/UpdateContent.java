/*
 * Holds one update entry for a game read from JSON: ids, current and history version strings, note
 * text, update time, links, download status, package name, size, name and an APK download value.
 * Eleven String fields and one long are final and set by a constructor that rejects null Strings.
 * The masked and no-argument constructors supply empty strings and 0 first. A separate status
 * field sits outside all of this.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class UpdateContent {

    @SerializedName("_id")
    private final String id;

    @SerializedName("apk_download")
    private final String apkDownload;

    @SerializedName("content")
    private final String content;

    @SerializedName("download_status")
    private final String downloadStatus;

    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("history_version")
    private final String historyVersion;

    @SerializedName("name")
    private final String name;

    /**
     * Maps the key package, which cannot be used as a Java identifier.
     */
    @SerializedName("package")
    private final String packageName;

    @SerializedName("size")
    private final String size;

    @SerializedName("update_time")
    private final long updateTime;

    @SerializedName("url")
    private final String url;

    @SerializedName("version")
    private final String version;

    public final String getApkDownload() {
        return apkDownload;
    }

    public final String getContent() {
        return content;
    }

    public final String getDownloadStatus() {
        return downloadStatus;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getHistoryVersion() {
        return historyVersion;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getSize() {
        return size;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final String getUrl() {
        return url;
    }

    public final String getVersion() {
        return version;
    }

    /**
     * Checks all eleven String arguments for null before assigning any field, so a failed check
     * leaves no field set; updateTime needs no check.
     */
    public UpdateContent(String id, String gameId, String version, String historyVersion, String content, long updateTime,
                         String url, String downloadStatus, String packageName,
                         String size, String name, String apkDownload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "version");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyVersion, "historyVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size, "size");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apkDownload, "apkDownload");
        this.id = id;
        this.gameId = gameId;
        this.version = version;
        this.historyVersion = historyVersion;
        this.content = content;
        this.updateTime = updateTime;
        this.url = url;
        this.downloadStatus = downloadStatus;
        this.packageName = packageName;
        this.size = size;
        this.name = name;
        this.apkDownload = apkDownload;
    }

    // Each bit set in i replaces the matching argument with its default value.
    public UpdateContent(String str, String str2, String str3, String str4, String str5, long j, String str6, String str7, String str8, String str9, String str10, String str11, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4, 8 and 16 default id, gameId, version, historyVersion and content to
        // empty strings, and 32 sets updateTime to 0. 64 through 2048 default url, downloadStatus,
        // packageName, size, name and apkDownload. For example, mask 33 (1 + 32) blanks id and
        // zeroes updateTime while keeping the rest.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2,
                (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4,
                (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? 0 : j,
                (i & 64) != 0 ? "" : str6, (i & 128) != 0 ? "" : str7,
                (i & 256) != 0 ? "" : str8, (i & 512) != 0 ? "" : str9,
                (i & 1024) != 0 ? "" : str10, (i & 2048) == 0 ? str11 : "");
    }

    public UpdateContent() {
        // 4095 sets all twelve mask bits, so every String becomes empty and updateTime 0. Gson can
        // start from this constructor, so keys missing from the JSON stay empty or 0 rather than
        // null.
        this(null, null, null, null, null, 0, null, null,
                null, null, null, null, 4095, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateContent)) {
            return false;
        }
        UpdateContent that = (UpdateContent) o;
        // Only the twelve constructor fields are compared, so two entries that differ in status
        // alone count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(gameId, that.gameId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(version, that.version)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(historyVersion, that.historyVersion)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, that.content)) {
            return false;
        }
        if (updateTime != that.updateTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(downloadStatus, that.downloadStatus)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(packageName, that.packageName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(size, that.size)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(apkDownload, that.apkDownload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals and multiplies by 31 at each step; Long.hashCode
        // folds the two 32-bit halves of updateTime together with XOR.
        int result = id.hashCode();
        result = result * 31 + gameId.hashCode();
        result = result * 31 + version.hashCode();
        result = result * 31 + historyVersion.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + Long.hashCode(updateTime);
        result = result * 31 + url.hashCode();
        result = result * 31 + downloadStatus.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + size.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + apkDownload.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // status is not printed.
        return "UpdateContent(id=" + id + ", gameId=" + gameId + ", version=" + version + ", historyVersion=" + historyVersion
                + ", content=" + content + ", updateTime=" + updateTime + ", url=" + url + ", downloadStatus=" + downloadStatus
                + ", packageName=" + packageName + ", size=" + size + ", name=" + name + ", apkDownload=" + apkDownload + ")";
    }

    /**
     * Not final and set by no constructor, so it starts null and holds only what the JSON mapping
     * writes into it.
     */
    @SerializedName("status")
    private String status;

    /** Whether the update note is shown even without content ("on"). */
    public final String getStatus() {
        return status;
    }
}
