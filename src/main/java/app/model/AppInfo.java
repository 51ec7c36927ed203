/*
 * Describes a game package for the download code: game id, version, package name, update status,
 * last download status, a history-version flag and a unique id. The constructors reject null for
 * every reference field and default them to empty strings and DownloadStatus.UNKNOWN, which lets
 * hashCode call each one directly. Writes to the download status go through h, which keeps the
 * same non-null rule. The get and is methods are second names over the same fields, and some pairs
 * of them read one shared field.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import app.download.DownloadStatus;

/**
 * Apk实体
 */
public final class AppInfo {
    @SerializedName(value = "gameId")
    private String a; // 游戏id

    @SerializedName(value = "version")
    private String b; // 版本号

    @SerializedName(value = "packageName")
    private String c; // 包名

    @SerializedName(value = "updateStatus")
    private String d; // 更新状态

    @SerializedName(value = "lastApkStatus")
    private DownloadStatus e; // 最近的下载状态

    @SerializedName(value = "isHistoryVersion")
    private boolean f; // 是否历史版本

    @SerializedName(value = "uniqueId")
    private String g; // 唯一ID

    public final String a() {
        return this.a;
    }

    public final DownloadStatus b() {
        return this.e;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.g;
    }

    public final String e() {
        return this.d;
    }

    public final String f() {
        return this.b;
    }

    public final boolean g() {
        return this.f;
    }

    public final void h(DownloadStatus status) {
        // Throws on null, so the download status never becomes null after construction and
        // hashCode can still call it directly.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.e = status;
    }

    public AppInfo(String gameId, String str, String str2, String str3, DownloadStatus status, boolean z, String str4, int i, DefaultConstructorMarker marker) {
        // Bits 1 to 64 choose defaults for the seven parameters in order. For example, i = 16
        // replaces only the status, with DownloadStatus.UNKNOWN.
        this((i & 1) != 0 ? "" : gameId, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? DownloadStatus.UNKNOWN : status, (i & 32) != 0 ? false : z, (i & 64) != 0 ? "" : str4);
    }

    public AppInfo(String gameId, String str, String str2, String str3, DownloadStatus status, boolean z, String uniqueId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(str, "version");
        Intrinsics.checkNotNullParameter(str2, "packageName");
        Intrinsics.checkNotNullParameter(str3, "updateStatus");
        Intrinsics.checkNotNullParameter(status, "lastApkStatus");
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        this.a = gameId;
        this.b = str;
        this.c = str2;
        this.d = str3;
        this.e = status;
        this.f = z;
        this.g = uniqueId;
    }

    /** The four fields its Kotlin callers give; the rest take their defaults. */
    public AppInfo(String gameId, String version, String packageName, String updateStatus) {
        this(gameId, version, packageName, updateStatus, DownloadStatus.UNKNOWN, false, "");
    }

    /** The fields under the names the download code reads them by. */
    public final String getGameId() {
        return this.a;
    }

    public final String getVersion() {
        return this.b;
    }

    public final String getPackageName() {
        return this.c;
    }

    public final String getUpdateStatus() {
        return this.d;
    }

    /**
     * Returns the same field as getUpdateStatus; there is no separate switch value.
     */
    public final String getUpdateSwitch() {
        return this.d;
    }

    public final DownloadStatus getLastApkStatus() {
        return this.e;
    }

    public final void setLastApkStatus(DownloadStatus status) {
        h(status);
    }

    /**
     * Same effect as setLastApkStatus; both pass through h and its null check.
     */
    public final void setStatus(DownloadStatus status) {
        h(status);
    }

    public final boolean isHistoryVersion() {
        return this.f;
    }

    /**
     * Reads the history-version flag, the same field that isHistoryVersion returns.
     */
    public final boolean isPendingUpdate() {
        return this.f;
    }

    public final String getUniqueId() {
        return this.g;
    }

    public AppInfo() {
        // 127 sets all seven bits, giving empty strings, DownloadStatus.UNKNOWN, false and an
        // empty unique id.
        this(null, null, null, null, null, false, null, 127, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo)obj;
        if (!Intrinsics.areEqual(this.a, appInfo.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, appInfo.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, appInfo.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, appInfo.d)) {
            return false;
        }
        // The download status is compared by reference, not with equals.
        if (this.e != appInfo.e) {
            return false;
        }
        if (this.f != appInfo.f) {
            return false;
        }
            
        return Intrinsics.areEqual(this.g, appInfo.g);
    }

    public int hashCode() {
        int result = this.a.hashCode();
        int result2 = ((((((result * 31 + this.b.hashCode()) * 31) + this.c.hashCode()) * 31) + this.d.hashCode()) * 31) + this.e.hashCode();
        // The flag enters the hash as 1 or 0, between the status and the unique id.
        result = this.f ? 1 : 0;
        int i = result;
        if (result != 0) {
            i = 1;
        }
        return ((result2 * 31 + i) * 31) + this.g.hashCode();
    }

    public String toString() {
        return "AppInfo(gameId=" + this.a + ", version=" + this.b + ", packageName=" + this.c + ", updateStatus=" + this.d + ", lastApkStatus=" + this.e + ", isHistoryVersion=" + this.f + ", uniqueId=" + this.g + ')';
    }
}
