/*
 * Queries the package manager about installed packages and about this app. Methods without a
 * context go through the application instance from app(), so they work anywhere once it exists.
 * Version checks chain getPackageVersionName into compareVersions, launching relies on
 * getLaunchIntentForPackage, and installing hands an apk file to the system installer through a
 * content URI. A package that is not installed comes back as null, false or an empty string rather
 * than as an exception.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.gh.zqzs.App;

import java.io.File;
import java.util.ArrayList;

/**
 * Installed packages: versions, launching, installing an apk, and this app's own version.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    private static Context app() {
        return App.Companion.getInstance();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A versionName absent from the manifest is null, and it becomes an empty string so
            // that callers need no null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName() {
        return getVersionName(app());
    }

    public static String getCurrentVersionName() {
        return getVersionName(app());
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static String getAppLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The installed version name of a package, or null when it isn't installed.
     */
    public static String getPackageVersionName(String packageName) {
        // A null name returns null without asking the package manager.
        if (packageName == null) return null;
        try {
            // An installed package without a versionName also gives null here, which
            // isNewerVersion treats the same as not installed.
            return app().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getInstalledVersion(String packageName) {
        return getPackageVersionName(packageName);
    }

    public static boolean isInstalled(String packageName) {
        if (packageName == null) return false;
        try {
            app().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the package is installed and the given version is above the installed one,
     * compared part by part as numbers ("1.10" is above "1.9").
     */
    public static boolean isNewerVersion(String packageName, String version) {
        String installed = getPackageVersionName(packageName);
        // A null version or a missing installed version gives false; otherwise compareVersions
        // must rank the offered version strictly higher, so an equal version is no update.
        return installed != null && version != null && compareVersions(version, installed) > 0;
    }

    public static boolean isUpdatable(String packageName, String version) {
        return isNewerVersion(packageName, version);
    }

    public static boolean hasUpdate(String packageName, String version) {
        return isNewerVersion(packageName, version);
    }

    static int compareVersions(String first, String second) {
        // Splitting on dots drops trailing empty parts, and the shorter version is padded with 0:
        // "2.0" and "2" compare equal, and "1.10" beats "1.9" because 10 > 9 as numbers.
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) end++;
        // A part that starts without a digit counts as 0: "1.2beta" reads as 1.2, and "v3" reads
        // as 0.
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    public static boolean canLaunchPackage(String packageName) {
        // Uses the application's package manager; hasLaunchIntent makes the same check through an
        // activity's package manager.
        return packageName != null && app().getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean hasLaunchIntent(Activity activity, String packageName) {
        return packageName != null && activity.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static void launchPackage(Context context, String packageName) {
        if (packageName == null) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launcher entry is skipped without an error.
        if (intent == null) return;
        // NEW_TASK lets the launch start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The package info of an apk file, or null when the file isn't a readable apk.
     */
    public static PackageInfo getArchiveInfo(String path) {
        // Flags 0 reads only the basic package info; the result is null when the file at the path
        // is not a parsable apk.
        return app().getPackageManager().getPackageArchiveInfo(path, 0);
    }

    /**
     * Opens the system installer on an apk file, shared through the app's FileProvider.
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        // From API 24, file URIs cannot be handed to other apps, so a content URI comes from the
        // FileProvider whose authority is the package name plus ".fileprovider"; that provider
        // must be declared with a path covering the file, or getUriForFile throws.
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets a context that
        // is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean canInstallUnknownApps() {
        // Below API 26 there is no per-app install permission to check, so the answer is true.
        return Build.VERSION.SDK_INT < 26 || app().getPackageManager().canRequestPackageInstalls();
    }

    /**
     * True when installing from unknown sources is not allowed for this app.
     */
    public static boolean isRestricted() {
        return !canInstallUnknownApps();
    }

    /**
     * Packages installed by the user (not part of the system image).
     */
    public static ArrayList<String> getThirdPartyPackages(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Updated system apps keep FLAG_SYSTEM, so they are left out too, and entries without
            // applicationInfo are skipped.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /**
     * A meta-data value from a package's manifest, or null.
     */
    public static Object getMetaData(Context context, String packageName, String key) {
        try {
            // Without GET_META_DATA the metaData bundle stays null; an unknown package gives null,
            // the same as a missing key.
            Bundle metaData = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
