/*
 * Collects request settings through chained setters and passes them to the DownloadRequest
 * constructor that takes headers. Timeouts stay unset (5000 ms by default), the reuse-connection
 * flag stays null and no listener is attached, so setListener must be called on the built request
 * before the manager reports to it.
 */
package download;

import android.content.Context;

import connection.ConnectionProvider;

import java.util.HashMap;

public class DownloadRequestBuilder {
    private String url;
    private String fileName;
    private String taskId;
    private String tag;
    private String directory;
    private HashMap<String, String> headers;
    private Context context;
    private boolean resumable;
    private boolean allowMobileData;
    private ConnectionProvider connectionProvider;

    /**
     * Each call builds a new request from the current values; the same headers map object goes to
     * every request built.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, fileName, directory, taskId, tag, resumable, allowMobileData, context, connectionProvider, headers);
    }

    public DownloadRequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadRequestBuilder setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * A null map is allowed; the request then gets an empty one.
     */
    public DownloadRequestBuilder setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadRequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequestBuilder setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public DownloadRequestBuilder setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public DownloadRequestBuilder setAllowMobileData(boolean allowMobileData) {
        this.allowMobileData = allowMobileData;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Same as build.
     */
    public DownloadRequest createDownloadRequest() {
        return build();
    }
}
