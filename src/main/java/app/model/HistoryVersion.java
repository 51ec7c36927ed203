package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * An older release of a game's apk: downloaded from host followed by path.
 */
public final class HistoryVersion {
    @SerializedName("_id")
    private final String id;
    @SerializedName("md5")
    private final String md5;
    @SerializedName("host")
    private final String host;
    @SerializedName("path")
    private final String path;
    @SerializedName("version")
    private final String version;
    @SerializedName("format")
    private final String format;
    @SerializedName("size")
    private final long size;

    public HistoryVersion(String id, String md5, String host, String path, String version, String format, long size) {
        this.id = id;
        this.md5 = md5;
        this.host = host;
        this.path = path;
        this.version = version;
        this.format = format;
        this.size = size;
    }

    public final String getId() {
        return id;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getHost() {
        return host;
    }

    public final String getPath() {
        return path;
    }

    public final String getVersion() {
        return version;
    }

    public final String getFormat() {
        return format;
    }

    public final long getSize() {
        return size;
    }
}
