/*
 * A data class, so equality and copy include the mutable image list; size and cover are computed
 * from images on every read, and cover is the list's first entry or null for an empty folder.
 */
package app.picker.model

import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity

/**
 * One folder of the device's pictures, as the picker lists them: its name, path, pictures and the
 * newest of them as its cover.
 */
data class ImageFolder(
    val name: String,
    val path: String,
    val images: ArrayList<ImageEntity> = arrayListOf()
) {
    val size: Int
        get() = images.size

    val cover: ImageEntity?
        get() = images.firstOrNull()
}
