/*
 * Downloads an update APK into a cached directory in the background, so that a later install can
 * use the local file. checkUpdate is the entry point: it returns early when there is nothing to
 * fetch, trims old cached files, cancels any earlier task and starts a new download on the IO
 * scheduler. pendingApp is set when a download begins and cleared when it ends, so a repeat
 * request for the same app is ignored while one is running. Whether a file counts as downloaded is
 * decided by isApkDownloaded, using the name built by getApkFile.
 */
package app.upgrade

import app.fileio.StreamUtils
import app.model.NewApp
import app.storage.StorageHelper
import app.util2.FileUtils
import app.util2.LogUtils
import app.util2.Md5Util
import app.util2.NetworkUtils
import app.util2.PackageUtils
import app.util2.formatFileSize
import com.gh.zqzs.App
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.DataInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object ApkUpdater {

    /**
     * 缓存apkFile的目录
     */
    private val apkDir by lazy {
        StorageHelper.getDir("UpgradeApk")
    }

    private var downloadTask: Disposable? = null

    private var pendingApp: NewApp? = null

    /**
     * Returns true only when the server answers 200 and the copy finishes. Any throwable is logged
     * and gives false. The old file is deleted only after a 200 answer, so a failed status leaves
     * the previous file in place.
     */
    private fun downloadApk(urlStr: String, apkFile: File): Boolean {
        var stream: DataInputStream? = null
        try {
            val url = URL(urlStr)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5 * 1000
            conn.readTimeout = 5 * 1000
            conn.connect()
            val responseCode = conn.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return false
            }
            stream = DataInputStream(conn.inputStream)
            FileUtils.deleteFile(apkFile.absolutePath)
            FileUtils.createFile(apkFile)
            StreamUtils.copyToFile(stream, apkFile)
        } catch (e: Throwable) {
            LogUtils.logError(e)
            return false
        } finally {
            stream?.let { StreamUtils.closeQuietly(it) }
        }
        return true
    }

    /**
     * Sets pendingApp before the blocking download, which makes checkUpdate skip the same app
     * until logDownloadResult clears it.
     */
    private fun downloadApp(app: NewApp, apkFile: File, ignore: NewApp): Boolean {
        pendingApp = app
        return downloadApk(app.url, apkFile)
    }

    private fun logDownloadResult(app: NewApp, apkFile: File, success: Boolean) {
        // Clearing pendingApp here, on success or failure, lets a later checkUpdate retry the same
        // app.
        pendingApp = null
        LogUtils.log(
            "download ${if (success) "success" else "failed"}.  " +
                    "app.url: ${app.url}, " +
                    " apkFile: ${apkFile.absolutePath}, " +
                    " size: ${formatFileSize(apkFile.length())}"
        )
    }

    @JvmName("apkDirFile")
    private fun getApkDir(): File {
        return apkDir
    }

    fun clearApkDir() {
        FileUtils.deleteRecursively(getApkDir())
    }

    fun checkUpdate(app: NewApp?) {

        app ?: return

        if (app.url.isEmpty()) return

        if (isApkDownloaded(app)) return

        if (!NetworkUtils.isNetworkAvailable(App.instance)) return
        //当前正在下载的apk就是要下载的apk时，什么都不做
        if (pendingApp == app) return

        //最多保留3个版本的文件
        if (getApkDir().exists() && getApkDir().isDirectory) {
            // Files are sorted oldest first. A null from listFiles becomes an empty list.
            val fileList = getApkDir().listFiles()
                ?.sortedWith(ModifiedTimeComparator())
                ?: listOf()
            // With 5 files, subList(0, 2) picks the two oldest, and only those ending in ".apk"
            // are deleted.
            if (fileList.size > 3) {
                fileList
                    .subList(0, fileList.size - 3)
                    .asSequence()
                    .filter { it.name.endsWith(".apk") }
                    .forEach { it.delete() }
            }
        }

        if (downloadTask == null || !downloadTask!!.isDisposed) {
            downloadTask?.dispose()
        }

        val apkFile = getApkFile(app)

        // The download and the logging of its result both run on an IO thread, off the caller's
        // thread.
        downloadTask = Observable.just(app)
            .observeOn(Schedulers.io())
            .map { downloadApp(app, apkFile, it) }
            .subscribe { success -> logDownloadResult(app, apkFile, success) }
    }

    fun isApkDownloaded(app: NewApp?): Boolean {
        app ?: return false

        val apkFile = getApkFile(app)

        // A file counts as downloaded only if it is non-empty and PackageUtils returns archive
        // info for it.
        return apkFile.exists()
                && apkFile.isFile
                && apkFile.length() > 0L
                && PackageUtils.getArchiveInfo(apkFile.absolutePath) != null
    }

    fun getApkFile(app: NewApp): File {
        val packageName = App.instance.packageName
        val version = app.version
        val url = app.url
        // The name joins this app's package name, the version and the MD5 of the url. A new url
        // for the same version therefore gives a different file.
        return File(getApkDir(), "$packageName-$version-${Md5Util.md5OfString(url)}.apk")
    }

    /**
     * The user put the update off: the package is fetched quietly, so the next prompt can
     * install it at once.
     */
    fun onUpdateCancelled(app: NewApp?) {
        checkUpdate(app)
    }
}
