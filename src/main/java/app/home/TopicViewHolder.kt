/*
 * Renders one topic section, made of a background image, a title, a "more" button and a horizontal
 * list of the topic's games. `bind` does nothing for a null topic. Otherwise it loads the
 * background, routes the "more" button through `RouteDispatcher` with the topic's link fields, and
 * hands the topic to `TopicGameAdapter`. The first card is pushed in by 105dp. While the list
 * scrolls, a black gradient overlay is rebuilt, and its start alpha follows the scroll offset. The
 * adapter reads the games from whichever topic was set last.
 */
package app.home

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoBinding
import app.model.Topic
import app.util2.DensityUtils
import util.GameNavigator
import app.util2.ImageLoader
import app.util2.RouteDispatcher
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.GradientHelper
import com.gh.zqzs.data.PageTrack

class TopicViewHolder(view: View, pageTrack: PageTrack, pageName: String) : RecyclerView.ViewHolder(view) {

    private val rootView: View = view
    private val topicName: TextView = view.findViewById(R.id.tv_topic_name)
    private val gameList: RecyclerView = rootView.findViewById(R.id.container_game)
    private val moreButton: TextView = rootView.findViewById(R.id.btn_more)
    private val gradientView: View = rootView.findViewById(R.id.gradient_view)
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(rootView.context)
    /**
     * One adapter is made per holder and reused on every bind, with only its topic swapped.
     */
    private val adapter: TopicGameAdapter = TopicGameAdapter(pageTrack, pageName)

    private val pageTrack = pageTrack
    private val pageName = pageName

    /**
     * A null topic leaves the views as they were from any earlier bind.
     */
    fun bind(topic: Topic?) {
        topic?.let {
            ImageLoader.loadBackground(rootView.context, topic.background, rootView)
            topicName.text = topic.topicName
            moreButton.setOnClickListener {
                RouteDispatcher.route(
                    rootView.context,
                    topic.hrefType,
                    topic.hrefLink,
                    topic.hrefName,
                    topic.showType,
                    topic.topicId,
                    topic.topicName,
                    pageTrack.append("$pageName-专题[${topic.topicName}]-${moreButton.text}")
                )
            }
            bindGameList(topic)
        }
    }

    private fun bindGameList(topic: Topic) {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        gameList.layoutManager = layoutManager
        adapter.setTopic(topic)
        gameList.adapter = adapter

        // A new listener is added on each bind, alongside any listeners already registered on this
        // list.
        gameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The overlay's start alpha follows the scroll offset, capped at the end alpha
                val colorRangeX = 45
                // The pixel offset is converted to dp and capped at 45. An offset of 30dp gives
                // 30, and 80dp gives 45.
                var x = DensityUtils.px2dp(gameList.computeHorizontalScrollOffset())
                if (x >= colorRangeX) {
                    x = colorRangeX
                }
                // Start and end match once the list has scrolled 45dp or more, and before that the
                // start alpha is derived from the smaller offset.
                val start = GradientHelper.instance.percentToHexAlpha(x)
                val end = GradientHelper.instance.percentToHexAlpha(colorRangeX)
                // The alpha digits are prepended to black RGB to make an `#AARRGGBB` string for
                // `Color.parseColor`.
                val startColor = "#$start" + "000000"
                val enColor = "#$end" + "000000"
                // A fresh gradient drawable, as wide as the overlay view, is built on every scroll
                // event.
                gradientView.background = GradientHelper.createGradientDrawable(gradientView.width, Color.parseColor(startColor), Color.parseColor(enColor))

            }
        })
    }

    class TopicGameAdapter(mPageTrack: PageTrack, mPageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts as an empty `Topic`, so the count can be read before `setTopic` runs.
         */
        private var topic: Topic = Topic()
        private val pageTrack = mPageTrack
        private val pageName = mPageName

        fun setTopic(topic: Topic) {
            this.topic = topic
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<GameInfoBinding>(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_horizontal_game,
                    parent,
                    false
            )
            return GameItemViewHolder(binding)
        }

        /**
         * A topic with null games shows zero cards.
         */
        override fun getItemCount(): Int = topic.games?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameItemViewHolder) {
                // This is reached only for positions below the count, which is 0 whenever `games`
                // is null.
                val horizontalGame = topic.games!![position]
                val binding = holder.binding

                binding.gameInfo = horizontalGame
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The first card gets a 105dp left margin, which leaves the start of the section's
                // background visible. Every other card gets 0, and all cards get a 12dp right
                // margin.
                if (position == 0) {
                    params.leftMargin = DensityUtils.dp2px(105f)
                } else {
                    params.leftMargin = DensityUtils.dp2px(0f)
                }
                params.rightMargin = DensityUtils.dp2px(12f)
                binding.root.layoutParams = params

                // The track records the page, the topic name and the tapped game's name.
                binding.root.setOnClickListener {
                    GameNavigator.openGameDetail(
                        holder.binding.root.context,
                        horizontalGame.id,
                        pageTrack.append("$pageName-专题[${topic.topicName}]-游戏[${horizontalGame.name}]")
                    )
                }
                // The name is made smaller and white, for readability over the topic background.
                binding.gameName.run {
                    textSize = 12f
                    setTextColor(ContextCompat.getColor(binding.root.context, cn.jzvd.R.color.colorWhite))
                }
            }
        }

        class GameItemViewHolder(binding: GameInfoBinding) : RecyclerView.ViewHolder(binding.root) {
            val binding = binding
        }
    }
}
