/*
 * Shows one row per tag category, and each row has its own horizontal list of tag chips. When a
 * chip is tapped, the row scrolls so that a few neighbouring chips come into view. The tapped
 * chip's style is swapped with the previously selected one, and the choice is passed to the
 * fragment's updateTags. Each row holder keeps one TagChipAdapter and one layout manager for its
 * whole life and rebinds them with new data. The chip adapter works out which chip is selected
 * from each Tag's isCheck flag while binding.
 */
package app.classify3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.SpacingItemDecoration
import app.binding.ItemTagBinding
import app.model.ClassifyCategory
import app.util2.DensityUtils
import app.util2.EventTracker
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.ScrollSpeedLinearLayoutManger
import com.gh.zqzs.data.Tag
import com.gh.zqzs.view.game.classify.normal.ClassifyGameListFragment

/**
 * Row position equals the index into tagGroups, and each row is bound to that group's tags.
 */
class ClassifyAdapter(
    private var fragment: ClassifyGameListFragment,
    private var onlyOneSelected: Boolean,
    private var tagGroups: List<ClassifyCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 在外部赋值
    fun setTagGroups(tagGroups: List<ClassifyCategory>) {
        // Only swaps the list reference and calls no notify method.
        this.tagGroups = tagGroups
    }

    override fun getItemCount(): Int {
        return tagGroups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagRowViewHolder -> {
                // The first row hides its divider, so no line appears above the top category.
                if (position == 0) {
                    holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
                }
                // The row index is passed down so chip clicks can report which category they
                // belong to.
                holder.bindTags(tagGroups[position].tags, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The cast requires the parent's context to be an Activity and throws ClassCastException
        // otherwise.
        val view =
            (parent.context as Activity).layoutInflater.inflate(R.layout.item_classify_row, parent, false)
        return TagRowViewHolder(onlyOneSelected, fragment, view)
    }

    class TagRowViewHolder(
        var onlyOneSelected: Boolean,
        var fragment: ClassifyGameListFragment,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var rvTags: RecyclerView = itemView.findViewById(R.id.container_classify)
        private var layoutManager: ScrollSpeedLinearLayoutManger = ScrollSpeedLinearLayoutManger(fragment.context)
        var tagAdapter: TagChipAdapter = TagChipAdapter()

        init {
            // Added once per holder in init, so rebinding the same holder does not stack extra 4dp
            // gaps.
            rvTags.addItemDecoration(SpacingItemDecoration(true, false, false, DensityUtils.dp2px(fragment.context, 4f), 0, 0, 0))
        }

        fun bindTags(tags: List<Tag>, position: Int) {
            layoutManager.updateScrollSpeed()
            layoutManager.orientation = RecyclerView.HORIZONTAL
            rvTags.layoutManager = layoutManager
            // Data and listener are set before the adapter is attached below, because
            // TagChipAdapter reads its lateinit fields as soon as it binds.
            tagAdapter.setData(tags, position)
            tagAdapter.setOnItemClickListener(object : OnTagClickListener {
                override fun onTagClick(tag: Tag, parentPos: Int, childPos: Int, tvName: TextView) {
                    val eventLabel = tag.classifyName
                    val eventValue = tag.name
                    EventTracker.trackEvent("classify_page_filter_click", eventLabel, eventValue)
                    // Tapping the chip that is already selected does nothing: no restyle, no
                    // scroll and no updateTags call.
                    if (tagAdapter.selectedIndex != childPos) {
                        // Moving right scrolls up to three chips past the tap so the next options
                        // show. With 10 tags and a tap on 8, 11 and 10 fail the size check and 9
                        // is used. A tap on the last chip does not scroll.
                        if (childPos > tagAdapter.selectedIndex) {
                            if (childPos + 3 < tags.size) {
                                rvTags.smoothScrollToPosition(childPos + 3)
                            } else if (childPos + 2 < tags.size) {
                                rvTags.smoothScrollToPosition(childPos + 2)
                            } else if (childPos + 1 < tags.size) {
                                rvTags.smoothScrollToPosition(childPos + 1)
                            }
                        } else {
                            // Moving left mirrors this toward index 0, so a tap on 1 scrolls to 0
                            // and a tap on 0 does not scroll.
                            if (childPos - 3 >= 0) {
                                rvTags.smoothScrollToPosition(childPos - 3)
                            } else if (childPos - 2 >= 0) {
                                rvTags.smoothScrollToPosition(childPos - 2)
                            } else if (childPos - 1 >= 0) {
                                rvTags.smoothScrollToPosition(childPos - 1)
                            }
                        }
                        // The old chip is restyled before setSelected replaces selectedView,
                        // because afterwards the reference to it is gone.
                        val tv = tagAdapter.selectedView
                        // -0x1 is 0xFFFFFFFF, which is opaque white as an ARGB int.
                        tv?.setBackgroundColor(-0x1)
                        tagAdapter.selectedView?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.recommendColor))
                        tvName.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                        tvName.setTextColor(-0x1)
                        tagAdapter.setSelected(childPos, tvName)
                        // Only reached for a chip that is not yet selected, after the local
                        // styling is done.
                        fragment.updateTags(onlyOneSelected, tag, parentPos, childPos)
                    }
                }
            })
            rvTags.adapter = tagAdapter
        }
    }

    class TagChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set by setData; getItemCount throws if the adapter is attached before that call.
         */
        private lateinit var tagItems: List<Tag>
        /**
         * Starts at 0 and is overwritten by any bound tag whose isCheck is true, so with several
         * checked tags the last one bound wins.
         */
        var selectedIndex = 0
        private lateinit var onItemClickListener: OnTagClickListener
        /**
         * Holds the row index given to setData, not a chip index, and is passed as parentPos on
         * clicks.
         */
        private var selectedPosition = 0
        /**
         * The selected chip's TextView, kept so it can be restyled when another chip is tapped. It
         * stays null until a checked tag is bound or a click sets it.
         */
        var selectedView: TextView? = null

        fun setSelected(index: Int, tv: TextView) {
            this.selectedIndex = index
            this.selectedView = tv
        }

        fun setData(tags: List<Tag>, position: Int) {
            tagItems = tags
            selectedPosition = position
        }

        fun setOnItemClickListener(listener: OnTagClickListener) {
            this.onItemClickListener = listener
        }

        override fun getItemCount(): Int {
            return tagItems.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is TagChipViewHolder -> {
                    val tag = tagItems[position]
                    holder.binding.bindTag(tag)
                    // Selection styling follows the Tag's isCheck flag, not selectedIndex, so a
                    // recycled view shows the state of its data.
                    if (tag.isCheck) {
                        selectedIndex = position
                        selectedView = holder.binding.tvClassify
                        holder.binding.tvClassify.setTextColor(-0x1)
                        holder.binding.tvClassify.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    } else {
                        holder.binding.tvClassify.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.recommendColor))
                        holder.binding.tvClassify.setBackgroundColor(-0x1)
                    }
                    // The listener is reattached on every bind with that bind's tag and position,
                    // so a recycled view reports its current item.
                    holder.binding.root.setOnClickListener {
                        onItemClickListener.onTagClick(tag, selectedPosition, position, holder.binding.tvClassify)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemBinding = DataBindingUtil.inflate<ItemTagBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_classify,
                parent,
                false
            )
            return TagChipViewHolder(itemBinding)
        }

        class TagChipViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Item ids equal positions.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    interface OnTagClickListener {
        fun onTagClick(tag: Tag, parentPos: Int, childPos: Int, tvName: TextView)
    }
}
