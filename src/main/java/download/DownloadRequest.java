/*
 * Carries one download's settings and its changing state: url, target directory and file name,
 * headers, timeouts, listener, status and byte counts. DownloadThread reads the settings and
 * writes the lengths and the url as it goes, while DownloadManager and the thread change the
 * status through updateStatus. Getters fill in defaults for unset timeouts, a null file name and
 * missing headers.
 */
package download;

import android.content.Context;

import connection.ConnectionProvider;
import listener.DownloadListener;

import java.util.HashMap;

/**
 * Class represents the download request
 */
@SuppressWarnings("WeakerAccess")
public class DownloadRequest {
    private String url;
    private String fileName;

    public DownloadRequest() {
    }

    /**
     * -1 or below means unset; the getters then return 5000 ms.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;
    private long totalLength;
    private long downloadedLength;
    private Long startLength;
    private DownloadListener listener;
    /**
     * Null until the manager or the thread first sets it; once CANCELLED it never changes again.
     */
    private DownloadStatus status;
    private String taskId;
    private String tag;
    private boolean resumable;
    private String directory;
    private HashMap<String, String> headers;
    private Context context;
    private Boolean reuseConnection;
    private ConnectionProvider connectionProvider;
    private boolean allowMobileData;

    public Boolean getReuseConnection() {
        return reuseConnection;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public int getConnectTimeout() {
        return connectTimeout <= -1 ? 5 * 1000 : connectTimeout;
    }

    public Context getContext() {
        return context;
    }

    public boolean isResumable() {
        return resumable;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public String getFileName() {
        // Null becomes an empty string, so the joined path is then just the directory.
        return fileName == null ? "" : fileName;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public ConnectionProvider getConnectionProvider() {
        return connectionProvider;
    }

    /**
     * Creates and keeps an empty map on first call, so callers can put headers straight into the
     * returned map.
     */
    public HashMap<String, String> getHeaders() {

        if (this.headers == null) {
            this.headers = new HashMap<>();
        }

        return headers;
    }


    public String getTag() {
        return tag;
    }
    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public String getDirectory() {
        return directory;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getStartLength() {
        return startLength;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setStartLength(long startLength) {
        this.startLength = startLength;
    }

    public int getReadTimeout() {
        return readTimeout <= -1 ? 5 * 1000 : readTimeout;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    /**
     * CANCELLED is final: any later status passed in is ignored, so pause or resume cannot bring a
     * cancelled request back.
     */
    public void updateStatus(DownloadStatus status) {
        if(getStatus()!=DownloadStatus.CANCELLED){
            this.status = status;
        }

    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isAllowMobileData() {
        return allowMobileData;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Takes the reuse flag but no headers, which start as an empty map; timeouts stay unset.
     */
    public DownloadRequest(String url, String fileName, String directory, String taskId, String tag, boolean resumable, boolean allowMobileData, Context context, ConnectionProvider connectionProvider, Boolean reuseConnection) {
        this.url = url;
        this.fileName = fileName;
        this.taskId = taskId;
        this.tag = tag;
        this.resumable = resumable;
        this.allowMobileData = allowMobileData;
        this.context = context;
        this.connectionProvider = connectionProvider;
        this.directory = directory;
        this.headers = new HashMap<>();
        this.reuseConnection = reuseConnection;
    }
    /**
     * DownloadThread overwrites the url with each redirect's Location, so after redirects the
     * request holds the final url.
     */
    public void setUrl(String url) {
        this.url = url;
    }



    /**
     * Used by the builder; a null headers map is replaced by an empty one and the reuse flag stays
     * null.
     */
    public DownloadRequest(String url, String fileName, String directory, String taskId, String tag, boolean resumable, boolean allowMobileData, Context context, ConnectionProvider connectionProvider,
                            HashMap<String, String> headers) {
        this.url = url;
        this.fileName = fileName;
        this.taskId = taskId;
        this.tag = tag;
        this.resumable = resumable;
        this.allowMobileData = allowMobileData;
        this.context = context;
        this.connectionProvider = connectionProvider;
        this.directory = directory;

        if (headers != null) {
            this.headers = headers;
        } else {
            this.headers = new HashMap<>();
        }
    }

    // The app's DownloadTask and listeners name these members in their own words.
    public String getUniqueId() {
        return getTaskId();
    }

    public String getPathToStore() {
        return getDirectory();
    }

    public String getPageName() {
        return getTag();
    }

    /**
     * Returns the reuse-connection flag, not a separate setting.
     */
    public Boolean getAutoDownload() {
        return getReuseConnection();
    }

    public HashMap<String, String> getMeta() {
        return getHeaders();
    }

    public long getDownloadedBytes() {
        return getDownloadedLength();
    }
}
