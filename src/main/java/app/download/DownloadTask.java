package app.download;

import android.content.Context;

import connection.ConnectionProvider;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.data.Apk;

import download.DownloadRequest;
import download.DownloadRequestBuilder;
import download.Md5Utils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask extends DownloadRequest {
    public static final Companion Companion = new Companion(null);
    private Apk apk;

    public DownloadTask(Apk apk, String pathToStore, String pageName, boolean autoDownload, boolean isResume, Context context, ConnectionProvider httpClient, boolean reuseConnection) {
        // checkArgs runs as the first argument because the super call must come first. Arguments
        // are evaluated left to right, so every null check fails with the parameter's name before
        // apk.getUrl(), uniqueFileName or apk.getGameId() dereference apk.
        super(checkArgs(apk, pathToStore, pageName, context, httpClient).getUrl(), uniqueFileName(apk), pathToStore, apk.getGameId(), pageName, isResume, autoDownload, context, httpClient, reuseConnection);
        this.apk = apk;
    }

    private static Apk checkArgs(Apk apk, String pathToStore, String pageName, Context context, ConnectionProvider httpClient) {
        Intrinsics.checkNotNullParameter(apk, "apk");
        Intrinsics.checkNotNullParameter(pathToStore, "pathToStore");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        return apk;
    }

    /**
     * Hashes name + version + current milliseconds and keeps the characters from index 16 onward.
     * The timestamp gives the same Apk a different name on calls made in different milliseconds.
     * An id shorter than 16 characters makes substring throw StringIndexOutOfBoundsException.
     */
    private static String uniqueFileName(Apk apk) {
        String uniqueId = Md5Utils.generateUniqueId(apk.getName()+apk.getVersion()+System.currentTimeMillis());
        Intrinsics.checkNotNullExpressionValue(uniqueId, "generateUniqueId(apk.nam…stem.currentTimeMillis())");

        String substring = uniqueId.substring(16);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");

        return substring;
    }

    /**
     * Snapshots the request into a new entity with zeroed counters, UNKNOWN status and the current
     * time. The request's own values are read first, then null-checked, so a null among them
     * throws before any entity is built.
     */
    public final DownloadEntity toDownloadEntity() {
        String uniqueId = this.getUniqueId();
        String url = getUrl();
        String fileName = getFileName();
        long currentTimeMillis = System.currentTimeMillis();
        String pathToStore = getPathToStore();
        String packageName = this.apk.getPackageName();
        String version = this.apk.getVersion();
        String name = this.apk.getName();
        String icon = this.apk.getIcon();
        String cornerMark = this.apk.getCornerMark();
        String originalIcon = this.apk.getOriginalIcon();
        String pageName = getPageName();
        boolean resumable = this.isResumable();
        Boolean autoDownloadFlag = getAutoDownload();
        boolean allowMobileData = this.isAllowMobileData();
        HashMap<String, String> meta = getMeta();

        Intrinsics.checkNotNullExpressionValue(uniqueId, "uniqueId");
        Intrinsics.checkNotNullExpressionValue(url, "url");
        Intrinsics.checkNotNullExpressionValue(pathToStore, "pathToStore");
        Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
        Intrinsics.checkNotNullExpressionValue(pageName, "pageName");
        Intrinsics.checkNotNullExpressionValue(autoDownloadFlag, "autoDownload");
        // Unboxed only after the check above, so a null flag fails with the named message instead
        // of a bare NullPointerException.
        boolean autoDownload = autoDownloadFlag;
        Intrinsics.checkNotNullExpressionValue(meta, "meta");

        return new DownloadEntity(uniqueId, url, "", pathToStore, fileName, name, packageName, 0L, 0L, 0.0F, DownloadStatus.UNKNOWN, currentTimeMillis, 0.0F, version, icon, cornerMark, originalIcon, pageName, resumable, allowMobileData, autoDownload, meta);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resumable comes from getDemoDownload, mobile-data permission from getUpdate and the tag
         * from getPageName. The context is the app-wide one, not one supplied by the caller.
         */
        public final DownloadRequest buildRequest(DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

            DownloadRequest downloadRequest = new DownloadRequestBuilder()
                    .setTaskId(downloadEntity.getId())
                    .setFileName(downloadEntity.getFileName())
                    .setUrl(downloadEntity.getUrl())
                    .setDirectory(downloadEntity.getDirPath())
                    .setTag(downloadEntity.getPageName())
                    .setResumable(downloadEntity.getDemoDownload())
                    .setAllowMobileData(downloadEntity.getUpdate())
                    .setContext(App.Companion.getContext())
                    .setHeaders(downloadEntity.getMeta())
                    .createDownloadRequest();
            Intrinsics.checkNotNullExpressionValue(downloadRequest, "DownloadRequestBuilder()\u2026 .createDownloadRequest()");

            return downloadRequest;
        }

        /**
         * The marker is ignored; the static Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
