/*
 * Shows the device's images and returns the user's pick to the caller. onCreate reads the mode and
 * crop extras and loads every folder from MediaStore before any view exists, then builds the bar,
 * folder list and grid in code and shows the first folder. Choosing a folder refills shown and
 * gives the grid a new ImageAdapter. The adapter reads getSelectedCount and reports taps through
 * onImageSelected. Single mode finishes on the first tap; multi mode collects picks in selected
 * until the confirm button returns them.
 */
package com.gh.zqzs.common.widget.multiImagePicker.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.picker.ImagePickerHelper
import app.picker.adapter.FolderAdapter
import app.picker.adapter.ImageAdapter
import app.picker.model.ImageFolder
import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity
import java.io.File
import java.io.FileOutputStream

/**
 * The picture picker: the device's pictures (MediaStore) in a grid, by folder ("all" first). In
 * single mode a tap picks the picture; with crop its centre square is saved in the app's files and
 * returned as "crop_image_path". In multi mode the picks (up to selectLimit) are returned as
 * "image_paths" when confirmed.
 */
class ImagePickerActivity : AppCompatActivity(), ImageAdapter.SelectCountProvider,
    ImageAdapter.OnImageSelectListener, FolderAdapter.OnFolderSelectListener {

    /** The most pictures one pick may hold in multi mode. */
    class SelectLimit(var limit: Int)

    companion object {
        const val KEY_MODE = "picker_mode"
        const val KEY_CROP = "picker_crop"

        @JvmField
        val selectLimit = SelectLimit(9)
    }

    private val folders = ArrayList<ImageFolder>()
    /**
     * Holds picks in the order they were made, which is the order of image_paths.
     */
    private val selected = ArrayList<ImageEntity>()
    /**
     * The grid's adapter holds this list, and it is cleared and refilled per folder rather than
     * replaced.
     */
    private val shown = ArrayList<ImageEntity>()
    private lateinit var grid: GridView
    private lateinit var folderList: ListView
    private var mode = ImagePickerHelper.defaultMode
    private var crop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to defaultMode; a missing crop extra means no cropping.
        mode = intent.getIntExtra(KEY_MODE, ImagePickerHelper.defaultMode)
        crop = intent.getBooleanExtra(KEY_CROP, false)
        // Must run before the views are built, because the folder button's text and the folder
        // adapter read folders. The query runs on the calling thread.
        loadFolders()

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(this).apply { gravity = Gravity.END }
        val folderButton = Button(this).apply {
            // After loadFolders, folders always holds at least the "all" folder, even when the
            // query returns null or no rows, so the fallback is not reached.
            text = folders.firstOrNull()?.name ?: ""
            setOnClickListener {
                folderList.visibility = if (folderList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        bar.addView(folderButton)
        if (mode == ImagePickerHelper.multiSelectMode) {
            bar.addView(Button(this).apply {
                text = "确定"
                // The confirm button exists only in multi mode. Confirming with no picks still
                // returns RESULT_OK with an empty list.
                setOnClickListener { finishWith(Intent().putStringArrayListExtra("image_paths", ArrayList(selected.map { it.path }))) }
            })
        }
        folderList = ListView(this).apply {
            visibility = View.GONE
            adapter = FolderAdapter(folders).also { it.setListener(this@ImagePickerActivity) }
        }
        grid = GridView(this).apply { numColumns = 4 }
        root.addView(bar)
        root.addView(folderList)
        // -1 is MATCH_PARENT. A height of 0 with weight 1 makes the grid take all the space left
        // below the bar and the folder list.
        root.addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        setContentView(root)
        // Comes after the lateinit grid and folderList are assigned, since onFolderSelected
        // touches both.
        folders.firstOrNull()?.let { onFolderSelected(it) }
    }

    /**
     * Newest first; the first folder holds every picture, the others those of one directory.
     */
    private fun loadFolders() {
        val all = ImageFolder("全部图片", "")
        val byDir = LinkedHashMap<String, ImageFolder>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_ADDED),
            null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with no file path are skipped and appear in no folder.
                val path = cursor.getString(0) ?: continue
                val file = File(path)
                val entity = ImageEntity().apply {
                    setPath(path)
                    setName(cursor.getString(1) ?: file.name)
                    setSize(cursor.getLong(2))
                    setBucketName(file.parentFile?.name ?: "")
                    setDateModified(cursor.getLong(3))
                    setDateAdded(cursor.getLong(4))
                }
                all.images.add(entity)
                val dir = file.parent ?: ""
                // Groups by the parent directory's path. Because the query is sorted newest first
                // and LinkedHashMap keeps first-seen order, a folder whose newest image is most
                // recent comes first. For example, a directory whose newest picture is the third
                // row overall sorts before one first met at row five.
                byDir.getOrPut(dir) { ImageFolder(file.parentFile?.name ?: dir, dir) }.images.add(entity)
            }
        }
        // "All" is added first, so the first folder, which onCreate shows, is always the full
        // list.
        folders.add(all)
        folders.addAll(byDir.values)
    }

    override fun onFolderSelected(folder: ImageFolder) {
        shown.clear()
        shown.addAll(folder.images)
        // Passing this as the SelectCountProvider lets the adapter read how many are picked across
        // folders, since selected is not reset here.
        grid.adapter = ImageAdapter(shown, this, mode).also { it.setListener(this) }
        folderList.visibility = View.GONE
    }

    override fun getSelectedCount(): Int = selected.size

    /**
     * The parameter named selected shadows the field, which is why the list is reached as
     * this.selected.
     */
    override fun onImageSelected(entity: ImageEntity, selected: Boolean) {
        if (mode == ImagePickerHelper.singleSelectMode) {
            // An entity with no path is ignored and the picker stays open.
            val path = entity.path ?: return
            finishWith(Intent().putExtra("crop_image_path", if (crop) cropSquare(path) else path))
            return
        }
        if (selected) this.selected.add(entity) else this.selected.remove(entity)
    }

    /**
     * The largest centred square of the picture, as a JPEG beside the app's other files.
     */
    private fun cropSquare(path: String): String {
        // If the file cannot be decoded, the original path is returned uncropped.
        val bitmap = BitmapFactory.decodeFile(path) ?: return path
        val side = minOf(bitmap.width, bitmap.height)
        // Offsets centre the square. For example, a 1200x800 image gives side 800 and a crop
        // starting at x 200, y 0.
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        // The timestamp gives each crop its own file in the cache directory.
        val out = File(cacheDir, "crop_" + System.currentTimeMillis() + ".jpg")
        // Writes JPEG at quality 90, and use closes the stream even if compress throws.
        FileOutputStream(out).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return out.absolutePath
    }

    private fun finishWith(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
