/*
 * Shows a drop-down list of text options in a PopupWindow and reports the option the user taps.
 * The constructor inflates the popup layout and pads any positive requested size by the item
 * padding. init binds a RecyclerView to OptionsAdapter, and with more than maxVisibleItems entries
 * it caps the height and moves a custom scrollbar view as the list scrolls. Tapping a row calls
 * onItemSelected and then dismisses the popup. Showing and dismissing dim and restore the host
 * activity window only when dimBackground is true.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DividerItemDecoration
import binding.PopupOptionItemBinding
import com.beieryouxi.zqyxh.mcff4.R
import app.util2.ContextUtils
import app.util2.DensityUtils

/**
 * Padding is added only to positive sizes, so WRAP_CONTENT and MATCH_PARENT, both negative, pass
 * through unchanged. For example, 160dp becomes the pixel value of 160dp plus twice the pixel
 * value of 6dp.
 */
class OptionsPopupWindow(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    options: List<String>,
    private val onItemSelected: ((String) -> Unit)? = null
) : PopupWindow(
    View.inflate(context, R.layout.popup_common_options, null),
    if (width > 0) width + itemPadding * 2 else width,
    if (height > 0) height + itemPadding * 2 else height
) {

    private class OptionViewHolder(val binding: PopupOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class OptionsAdapter(private val options: List<String>, private val popup: OptionsPopupWindow) :
        RecyclerView.Adapter<OptionViewHolder>() {

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val str = options[position]
            holder.binding.optionText.text = str
            // The listener captures this row's string, so a recycled holder always reports the
            // option it was last bound to.
            holder.binding.optionText.setOnClickListener {
                popup.onItemSelected?.invoke(str)
                popup.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return OptionViewHolder(PopupOptionItemBinding.inflate(inflater, parent, false))
        }

        override fun onViewAttachedToWindow(holder: OptionViewHolder) {
            super.onViewAttachedToWindow(holder)
            // A marquee only scrolls while the TextView is selected, which is why focusable and
            // selected are set each time the row is attached.
            holder.binding.optionText.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.binding.optionText.isFocusable = true
            holder.binding.optionText.isSelected = true
            holder.binding.optionText.invalidate()
        }

        override fun getItemCount() = options.size
    }

    private val cardParent: View = contentView.findViewById(R.id.cardview_parent)
    private val scrollbarView: View = contentView.findViewById(R.id.view_scrollbar)
    private val recyclerView: RecyclerView = contentView.findViewById(R.id.rv_options)
    private val layoutManager = LinearLayoutManager(context)
    private val adapter = OptionsAdapter(options, this)
    private var dimBackground = false

    init {
        // A focusable, outside-touchable PopupWindow takes key focus and is dismissed by a touch
        // outside it.
        isOutsideTouchable = true
        isFocusable = true
        recyclerView.layoutManager = layoutManager
        if (options.size > maxVisibleItems) {
            // Limit the popup to maxVisibleItems rows and show a custom scrollbar
            cardParent.updateLayoutParams {
                // With 8 options, the popup height becomes 5 × 30dp plus 2 × 6dp, which is about
                // 162dp in pixels.
                this@OptionsPopupWindow.height = itemHeight * maxVisibleItems + itemPadding * 2
            }
            scrollbarView.isVisible = true
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // h is the track length the scrollbar can travel. The top margin maps the
                    // scroll fraction onto it: if h is 100px and the fraction is 0.5, the top is
                    // itemPadding + 50.
                    val h = this@OptionsPopupWindow.recyclerView.height - scrollbarView.height - itemPadding * 2
                    val top = itemPadding + h * computeScrollFraction()
                    scrollbarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMargins(top = top.toInt())
                    }
                }
            })
        }
        recyclerView.addItemDecoration(DividerItemDecoration(1, 0, 0, 6, null))
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Assumes every row is exactly itemHeight tall. With 8 items, a 30px itemHeight, first visible
     * position 1 and that view's y at -10, scrolledY is 40 and the total range is 3 × 30 = 90,
     * giving about 0.44. No children or any exception gives 0.0.
     */
    private fun computeScrollFraction(): Double {
        if (layoutManager.childCount == 0) {
            return 0.0
        }
        try {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return 0.0
            val scrolledY = firstVisiblePosition * itemHeight - firstVisibleView.y
            return scrolledY * 1.0 / ((adapter.itemCount - maxVisibleItems) * itemHeight)
        } catch (_: Exception) {
            return 0.0
        }
    }

    /**
     * Does nothing unless dimBackground is true. Otherwise it reads the activity window's
     * attributes, applies the block, and writes them back with the assignment, which is what makes
     * the change take effect.
     */
    private fun updateWindowLayout(block: WindowManager.LayoutParams.() -> Unit) {
        if (!dimBackground) {
            return
        }
        ContextUtils.getActivity(contentView.context)?.window?.let {
            val params = it.attributes
            params.block()
            it.attributes = params
        }
    }

    override fun dismiss() {
        super.dismiss()
        updateWindowLayout {
            alpha = 1.0f
        }
    }

    /**
     * Only this four-argument overload dims the window; it is the overload that the companion show
     * function calls.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        updateWindowLayout {
            alpha = 0.5f
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    companion object OptionsPopupFactory {

        /** The companion as the rebate form reads it from Java. */
        @JvmField
        val factory: OptionsPopupFactory = this

        private val itemHeight = DensityUtils.dpToPx(30f)

        private val maxVisibleItems = 5

        private val itemPadding = DensityUtils.dpToPx(6f)

        /**
         * Width is fixed at 160dp and height stays WRAP_CONTENT. Options are listed in the
         * collection's iteration order.
         */
        fun show(
            anchor: View, xOff: Int, yOff: Int, gravity: Int,
            options: Collection<String>,
            onItemSelected: ((String) -> Unit)?
        ) {
            OptionsPopupWindow(
                anchor.context,
                DensityUtils.dpToPx(160f),
                options = options.toList(),
                onItemSelected = onItemSelected,
            ).showAsDropDown(anchor, xOff, yOff, gravity)
        }
    }
}
