/*
 * Shows a topic's atlas images as a strip in a RecyclerView, sizing each image from the topic's
 * ratio string such as "16:9". The adapter reads the topic's atlasContents list directly and caps
 * the item count at atlasImageLimit. Each bind sets the item margins, the image size, the
 * data-binding variables and a click that routes with an extended page track. The fixed pixel
 * sizes are computed once, when the adapter is built.
 */
package app.home.cards

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserAvatarBinding
import app.model.Topic
import app.util2.ContextUtils
import app.util2.RouteDispatcher
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack

class AtlasAdapter(private val context: Context, private val topic: Topic,
                   private val pageTrack: PageTrack, private val pageName: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //Variables
    private val itemWidth: Int = ContextUtils.getScreenWidth(App.instance) - 32.dpToPx() - 24.dpToPx()
    private val smallHeight = 100.dpToPx()
    private val mediumHeight = 70.dpToPx()
    private val largeHeight = 120.dpToPx()
    private val wideHeight = 110.dpToPx()


    override fun getItemCount(): Int {
        // Returns the smaller of the limit and the content size, so a limit of 5 with 3 entries
        // gives 3. A null atlasContents throws here.
        return if(topic.atlasImageLimit > topic.atlasContents!!.size) topic.atlasContents!!.size
        else topic.atlasImageLimit
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AtlasViewHolder){
            val atlas = topic.atlasContents!![position]
            val existingLayoutParams: ViewGroup.MarginLayoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            val newLayoutParams = holder.binding.ivAvatar.layoutParams
            // Margins are set on every bind because a recycled view keeps the layout params from
            // its earlier position.
            if(position == 0){
                //First one
                existingLayoutParams.leftMargin = 12.dpToPx()
            }else {
                existingLayoutParams.leftMargin = 0
            }

            // This checks the content size, not the capped count. A single entry fills itemWidth
            // and takes its height from "w:h", so "16:9" with itemWidth 900 px gives 900*9/16 =
            // 506 after integer division. A ratio with no colon, or a non-numeric part, throws.
            if(topic.atlasContents!!.size == 1){
                existingLayoutParams.rightMargin = 12.dpToPx()
                holder.binding.root.layoutParams = existingLayoutParams
                val ratioArray = topic.atlasRatio.split(":")
                newLayoutParams.height = itemWidth * ratioArray[1].toInt() / ratioArray[0].toInt()
                newLayoutParams.width = itemWidth
                holder.binding.ivAvatar.layoutParams = newLayoutParams
            }else{
                existingLayoutParams.rightMargin = 10.dpToPx()
                holder.binding.root.layoutParams = existingLayoutParams

                // With several entries, each ratio has a fixed height and a width derived from it.
                // For example, "16:7" with smallHeight h gives a width of h*16/7. Any other ratio
                // leaves the width and height the view already had.
                when(topic.atlasRatio){
                    "1:1" -> {
                        newLayoutParams.height = largeHeight
                        newLayoutParams.width = largeHeight
                    }
                    "2:1" -> {
                        newLayoutParams.height = smallHeight
                        newLayoutParams.width = smallHeight * 2
                    }
                    "4:1" -> {
                        newLayoutParams.height = mediumHeight
                        newLayoutParams.width = mediumHeight * 4
                    }
                    "16:7" ->{
                        newLayoutParams.height = smallHeight
                        newLayoutParams.width = smallHeight * 16 / 7
                    }
                    "16:9" -> {
                        newLayoutParams.height = wideHeight
                        newLayoutParams.width = wideHeight * 16 / 9
                    }
                }
                holder.binding.ivAvatar.layoutParams = newLayoutParams
            }

            holder.binding.userInfo = atlas
            holder.binding.content = topic
            if (topic.atlasStyle != "single"){
                // Shows a position label such as "2/5". The total is the capped item count, not
                // the full content size.
                holder.binding.title = "${position + 1}/" + getItemCount()
            }else{
                holder.binding.title = ""
            }
            holder.binding.root.setOnClickListener {
                // The tracking path is built from the page name, the topic name and the entry's
                // link name.
                RouteDispatcher.route(context, atlas.linkType, atlas.linkId, atlas.linkName, atlas.showType, atlas.linkId, atlas.linkName, pageTrack.append("${pageName}-图集[${topic.topicName}]-大图[${atlas.linkName}]"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casts the parent's context to Activity, which throws if the list is hosted by any other
        // context.
        val binding = DataBindingUtil.inflate<UserAvatarBinding>((parent.context as Activity).layoutInflater, R.layout.item_atlas, parent, false)
        return AtlasViewHolder(binding)
    }

    class AtlasViewHolder(val binding: UserAvatarBinding): RecyclerView.ViewHolder(binding.root)
}
