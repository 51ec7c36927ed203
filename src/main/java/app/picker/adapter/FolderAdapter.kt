/*
 * Backs a list of image folders, showing each folder's name, path, size and cover next to a radio
 * button that marks one selected row. getView reuses a row's FolderHolder through the view tag and
 * stamps the row with its current position under R.id.holder_tag. A click on the row or its radio
 * button reads that position back, makes it the selected row, redraws the list and passes the
 * folder to the listener set through setListener. The selection starts at row 0 and is held only
 * in this adapter.
 */
package app.picker.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.util2.ImageLoader
import com.beieryouxi.zqyxh.mcff4.R
import app.picker.model.ImageFolder

class FolderAdapter(private val folders: List<ImageFolder>?) : BaseAdapter() {
    private var listener: OnFolderSelectListener? = null

    fun setListener(listener: OnFolderSelectListener) {
        this.listener = listener
    }

    /**
     * Index of the single checked row; it starts at 0, so the first folder shows as checked before
     * any click, and only onClick changes it.
     */
    private var selectedPosition = 0

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getCount(): Int {
        return folders?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: FolderHolder
        val view = if (convertView == null) {
            holder = FolderHolder(parent.context)
            holder.itemView.tag = holder
            holder.itemView
        } else {
            holder = convertView.tag as FolderHolder
            convertView
        }

        // Written on every bind, not only when the row is created, because a recycled row may now
        // show a different position; onClick reads this tag to find the tapped folder.
        holder.itemView.setTag(R.id.holder_tag, position)
        // Set on every bind so a recycled row that was checked for another position is cleared;
        // e.g. with row 2 selected, a view reused for row 5 is unchecked.
        holder.selectBox.isChecked = selectedPosition == position

        val folder = folders!![position]
        holder.folderName.text = folder.name
        holder.folderPath.text = folder.path
        holder.folderSize.text = folder.size.toString()

        ImageLoader.loadImageDirect(parent.context, folder.cover?.path, holder.cover)

        return view
    }

    private inner class FolderHolder(context: Context) : View.OnClickListener {
        val itemView: View = View.inflate(context, R.layout.item_folder, null)
        val cover: ImageView = itemView.findViewById(R.id.ivCover)
        val folderName: TextView = itemView.findViewById(R.id.tvFolderName)
        val folderPath: TextView = itemView.findViewById(R.id.tvFolderPath)
        val folderSize: TextView = itemView.findViewById(R.id.tvFolderSize)
        val selectBox: RadioButton = itemView.findViewById(R.id.rbSelect)

        init {
            itemView.setOnClickListener(this)
            selectBox.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = itemView.getTag(R.id.holder_tag) as Int
            selectedPosition = position
            // Redraws all rows so the previously checked radio button turns off, since getView
            // derives every check state from selectedPosition.
            notifyDataSetChanged()
            listener?.onFolderSelected(folders!![position])
        }
    }

    interface OnFolderSelectListener {
        fun onFolderSelected(folder: ImageFolder)
    }

}
