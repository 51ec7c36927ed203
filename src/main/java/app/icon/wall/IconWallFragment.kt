/*
 * Shows one icon-wall topic as a list: the topic id and name from the arguments go into a
 * TopicViewModel, and GameIconWallAdapter renders the pages.
 */
package app.icon.wall

import androidx.lifecycle.ViewModelProvider
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import app.model.Game
import app.model.IconWallItemList
import app.topic.detail.TopicViewModel

/**
 * The icon-wall topic page (show type "icon_wall", opened by TopicContainerFragment with
 * "topic_id" and "topic_name"): the topic's icon wall as the first row, then its games with
 * their download buttons.
 */
class IconWallFragment : BaseListFragment<Game, IconWallItemList>() {

    private lateinit var viewModel: TopicViewModel

    override fun createViewModel(): BaseListViewModel<Game, IconWallItemList> {
        // createListAdapter reads viewModel, so this method must run first; missing arguments
        // become empty strings.
        viewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        viewModel.setTopicId(arguments?.getString("topic_id").orEmpty())
        viewModel.setTopicName(arguments?.getString("topic_name").orEmpty())
        return viewModel
    }

    override fun createListAdapter(): FooterAdapter<IconWallItemList> = GameIconWallAdapter(this, viewModel, pageTrack)
}
