/*
 * Collects the picker's options in a fluent Builder and turns them into an Intent for
 * ImagePickerActivity, started for a result from either a Fragment or an Activity. Mode and crop
 * travel as intent extras. The selection limit is different: it is written into a static member of
 * the activity class just before the intent is built, so every picker start shares it and the
 * latest start's value wins. All builders use the default request code unless setRequestCode
 * replaces it.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity

/**
 * Starts the picture picker for a result: one picture (optionally cropped square, returned as
 * "crop_image_path") or up to a limit of pictures (returned as "image_paths").
 */
object ImagePickerHelper {
    const val singleSelectMode = 1
    const val multiSelectMode = 2
    const val defaultMode = singleSelectMode
    const val requestCode = 0x1b1

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var requestCode = ImagePickerHelper.requestCode
        private var mode = defaultMode
        private var crop = false
        // Nine pictures unless setLimit changes it; the value is only applied when intent runs
        // during start.
        private var limit = 9

        fun setRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }

        fun setMode(mode: Int) = apply { this.mode = mode }

        fun setCrop(crop: Boolean) = apply { this.crop = crop }

        fun setLimit(limit: Int) = apply { this.limit = limit }

        private fun intent(activity: Activity): Intent {
            ImagePickerActivity.selectLimit.limit = limit
            return Intent(activity, ImagePickerActivity::class.java)
                .putExtra(ImagePickerActivity.KEY_MODE, mode)
                .putExtra(ImagePickerActivity.KEY_CROP, crop)
        }

        fun start(fragment: Fragment) {
            // requireActivity throws if the fragment is not attached, and the result comes back to
            // this fragment's onActivityResult under the builder's request code.
            fragment.startActivityForResult(intent(fragment.requireActivity()), requestCode)
        }

        fun start(activity: Activity) {
            activity.startActivityForResult(intent(activity), requestCode)
        }
    }
}
