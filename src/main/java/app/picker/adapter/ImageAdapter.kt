/*
 * Backs a grid of images, each with a check box and a mask overlay that show whether its entity is
 * marked selected. getView reuses holders through the view tag and records each row's position
 * under R.id.holder_tag, which the holder's click handler reads back to find the entity. In
 * single-select mode a click hands the image straight to OnImageSelectListener. In multi-select
 * mode it checks, in order, the count limit from SelectCountProvider, a 10 MB size cap and whether
 * SellAccountFragment.imagePaths already holds the path, before toggling the entity's isSelected
 * flag and reporting the new state.
 */
package app.picker.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import app.util2.ImageLoader
import app.util2.ToastUtils
import app.sell.SellAccountFragment
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity
import java.io.File
import app.picker.ImagePickerHelper

class ImageAdapter(
    private val images: ArrayList<ImageEntity>?,
    private val countCallback: SelectCountProvider,
    private val selectMode: Int
) : BaseAdapter() {
    private var listener: OnImageSelectListener? = null

    fun setListener(listener: OnImageSelectListener) {
        this.listener = listener
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ImageHolder
        val view = if (convertView == null) {
            holder = ImageHolder(parent.context)
            holder.itemView.tag = holder
            holder.itemView
        } else {
            holder = convertView.tag as ImageHolder
            convertView
        }

        val entity = images!![position]
        ImageLoader.loadImageDirect(parent.context, entity.path, holder.image)
        holder.itemView.setTag(R.id.holder_tag, position)
        // Mask and check box both follow entity.isSelected rather than the view's old state, so
        // recycled rows show the right selection.
        holder.masker.visibility = if (entity.isSelected) View.VISIBLE else View.GONE
        holder.selectBox.isChecked = entity.isSelected
        return view
    }

    private inner class ImageHolder(context: Context) : View.OnClickListener {
        val itemView: View = View.inflate(context, R.layout.item_image, null)
        val image: ImageView = itemView.findViewById(R.id.ivImage)
        val selectBox: CheckBox = itemView.findViewById(R.id.cbSelect)
        val masker: View = itemView.findViewById(R.id.masker)

        init {
            itemView.setOnClickListener(this)
            selectBox.setOnClickListener(this)
            // The check box is made visible only in multi-select mode; otherwise its visibility
            // stays as inflated from the layout.
            if (selectMode == ImagePickerHelper.multiSelectMode) {
                selectBox.visibility = View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            val position = itemView.getTag(R.id.holder_tag) as Int
            val entity = images!![position]
            if (selectMode == ImagePickerHelper.singleSelectMode) {
                listener?.onImageSelected(entity, true)
                return
            }
            val selectLimit = ImagePickerActivity.selectLimit
            // Blocks only new picks once the count reaches the limit, so an already selected image
            // can still be unselected. A tap on the check box has already checked it, so it is
            // reset.
            if (countCallback.getSelectedCount() >= selectLimit.limit && !entity.isSelected) {
                if (selectBox.isChecked) {
                    selectBox.isChecked = false
                }
                ToastUtils.show(v.context.getString(R.string.select_limit_tip, selectLimit.limit))
                return
            }

            // 判断是否超出10MB
            val size = File(entity.path).length()
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; File.length() returns 0 for a
            // missing file, so such a path passes this test.
            if (size > (10 * 1024 * 1024)) {
                ToastUtils.show("该图片超过10MB，无法上传")
                selectBox.isChecked = false
                return
            }

            val paths = SellAccountFragment.imagePaths
            if (paths.contains(entity.path)) {
                ToastUtils.show("图片已添加，无需重复添加")
                selectBox.isChecked = false
                return
            }

            // A tap on the check box toggles it before onClick runs, so only a tap elsewhere on
            // the row flips it here.
            if (v.id != R.id.cbSelect) {
                selectBox.isChecked = !selectBox.isChecked
            }

            masker.visibility = if (selectBox.isChecked) View.VISIBLE else View.GONE
            entity.isSelected = selectBox.isChecked
            listener?.onImageSelected(entity, selectBox.isChecked)
        }
    }

    interface SelectCountProvider {
        fun getSelectedCount(): Int
    }

    interface OnImageSelectListener {
        fun onImageSelected(entity: ImageEntity, selected: Boolean)
    }

}
