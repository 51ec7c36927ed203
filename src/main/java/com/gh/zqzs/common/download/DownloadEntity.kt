/*
 * Holds one download record (source URL and etag, target file, byte counters, status, display
 * data, flags and a free-form string map) and carries it across Android Parcel boundaries. The
 * derived getters read fixed meta keys and fall back to id or displayName when an entry is blank.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and types. Adding a
 * field means changing both in step. meta is always written last, as a count followed by key/value
 * pairs.
 */
package com.gh.zqzs.common.download

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.download.DownloadStatus

@Keep
data class DownloadEntity(
        var id: String,
        var url: String = "",
        var etag: String = "",

        var dirPath: String = "",
        var fileName: String = "",

        var displayName: String = "",
        var packageName: String = "",

        var downloadedBytes: Long = 0,
        var totalBytes: Long = 0,
        @Suppress("unused")
        var progress: Float = 0f,
        var status: DownloadStatus = DownloadStatus.UNKNOWN,
        var lastModifiedTime: Long = 0L,
        var speed: Float = 0f,

        var version: String = "",
        var icon: String = "",
        var cornerMark: String = "",

        var originalIcon: String = "",
        var pageName: String = "",
        var demoDownload: Boolean = false,

        var update: Boolean = false,

        var isAutoDownload: Boolean = false,

        var meta: HashMap<String, String> = hashMapOf()
) : Parcelable {

    /**
     * A missing or whitespace-only meta entry yields id, so a stored value of "  " still returns
     * id.
     */
    val gameId: String
        get() {
            val value = meta[KEY_DOWNLOAD_GAME_ID] ?: ""
            return if (value.isBlank()) {
                id
            } else {
                value
            }
        }

    /**
     * Uses the same blank check as gameId, but falls back to displayName.
     */
    val gameShowName: String
        get() {
            val value = meta[KEY_DOWNLOAD_GAME_SHOW_NAME] ?: ""
            return if (value.isBlank()) {
                displayName
            } else {
                value
            }
        }

    /**
     * Has no fallback, so an absent key gives an empty string.
     */
    val gameVersionSuffix: String
        get() = meta[KEY_DOWNLOAD_GAME_VERSION_SUFFIX] ?: ""

    /**
     * Returns null when no redirect has been stored, unlike the non-null getters above.
     */
    fun getRedirectedUrl(): String? {
        return meta["download_redirected_url"]
    }

    fun setRedirectedUrl(redirectedUrl: String) {
        meta["download_redirected_url"] = redirectedUrl
    }

    @Suppress("unused")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(etag)
        out.writeString(dirPath)
        out.writeString(fileName)
        out.writeString(displayName)
        out.writeString(packageName)
        out.writeLong(downloadedBytes)
        out.writeLong(totalBytes)
        out.writeFloat(progress)
        // The status is stored by enum name and read back with valueOf, so renaming a
        // DownloadStatus constant makes valueOf throw IllegalArgumentException on parcels written
        // under the old name.
        out.writeString(status.name)
        out.writeLong(lastModifiedTime)
        out.writeFloat(speed)
        out.writeString(version)
        out.writeString(icon)
        out.writeString(cornerMark)
        out.writeString(originalIcon)
        out.writeString(pageName)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (demoDownload) 1 else 0)
        out.writeInt(if (update) 1 else 0)
        out.writeInt(if (isAutoDownload) 1 else 0)
        // The entry count goes first so the reader knows how many key/value pairs follow.
        out.writeInt(meta.size)
        meta.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
    }

    companion object {

        const val DIVIDEND_TYPE_KEY = "dividend_type_key"

        const val KEY_DOWNLOAD_GAME_ID = "download_game_id"
        const val KEY_DOWNLOAD_GAME_SHOW_NAME = "download_game_show_name"
        const val KEY_DOWNLOAD_GAME_VERSION_SUFFIX = "download_game_version_suffix"


        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadEntity> {
            override fun createFromParcel(out: Parcel): DownloadEntity {
                // Every read must mirror writeToParcel exactly in order and type, otherwise later
                // values are read from the wrong offsets.
                val id = out.readString()!!
                val url = out.readString()!!
                val etag = out.readString()!!
                val dirPath = out.readString()!!
                val fileName = out.readString()!!
                val displayName = out.readString()!!
                val packageName = out.readString()!!
                val downloadedBytes = out.readLong()
                val totalBytes = out.readLong()
                val progress = out.readFloat()
                val status = DownloadStatus.valueOf(out.readString()!!)
                val lastModifiedTime = out.readLong()
                val speed = out.readFloat()
                val version = out.readString()!!
                val icon = out.readString()!!
                val cornerMark = out.readString()!!
                val originalIcon = out.readString()!!
                val pageName = out.readString()!!
                val isDemo = out.readInt() != 0
                val isUpdate = out.readInt() != 0
                val isAutoDownload = out.readInt() != 0
                val metaSize = out.readInt()
                // Kotlin evaluates the put arguments left to right, so each pair's key is read
                // before its value, matching the write order.
                val meta = HashMap<String, String>(metaSize).apply {
                    for (i in 0 until metaSize) {
                        put(out.readString()!!, out.readString()!!)
                    }
                }
                // The arguments are positional and follow the constructor's parameter order, so
                // reordering constructor parameters silently swaps values.
                return DownloadEntity(id, url, etag, dirPath, fileName, displayName, packageName, downloadedBytes,
                        totalBytes, progress, status, lastModifiedTime, speed, version, icon, cornerMark,
                        originalIcon, pageName, isDemo, isUpdate, isAutoDownload, meta)
            }

            // Returns an array of nulls of the requested size, for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<DownloadEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
