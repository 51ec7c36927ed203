/*
 * Mutable record of one installed app: label, package name, version name and code, file size,
 * package path and icon. The full constructor sets every field, and the setters replace them one
 * by one. No field is checked, so any may be null or zero.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An app installed on the device, as the installed-apps list shows it.
 */
public final class LocalAppInfo {
    private String name;
    private String packageName;
    private String versionName;
    /**
     * Held as a long, so sizes beyond the int range fit.
     */
    private long fileSize;
    private String packagePath;
    private int versionCode;
    /**
     * The Drawable is held as given; the record keeps whatever instance it was passed.
     */
    private Drawable icon;

    public LocalAppInfo(String name, String packageName, String versionName, long fileSize, String packagePath,
                        int versionCode, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.versionName = versionName;
        this.fileSize = fileSize;
        this.packagePath = packagePath;
        this.versionCode = versionCode;
        this.icon = icon;
    }

    /**
     * Kotlin default arguments: each set bit of mask (1, 2, 4... in parameter order) gives that
     * parameter's default, "" for the texts, 0 for the numbers and no icon.
     */
    public LocalAppInfo(String name, String packageName, String versionName, long fileSize, String packagePath,
                        int versionCode, Drawable icon, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (1 + 4) gives name and versionName "" and keeps the rest as passed.
        // Mask 127 sets all seven bits and yields an empty record with no icon. Bits above 64 have
        // no effect here.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? "" : versionName,
                (mask & 8) != 0 ? 0L : fileSize, (mask & 16) != 0 ? "" : packagePath, (mask & 32) != 0 ? 0 : versionCode,
                (mask & 64) != 0 ? null : icon);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
