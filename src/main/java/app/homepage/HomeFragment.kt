/*
 * Shows the home feed as a list fragment and ties the feed's side effects to the fragment
 * lifecycle. Video playback follows pause, resume and destroy. Banners are paused or resumed
 * through visibility changes sent over RxBus. Homepage exposure is reported when the page becomes
 * visible, on refresh events and on reconnects. A scroll listener measures the list's screen
 * position once, then pauses the playing video item as it leaves the list.
 */
package app.homepage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListFragment
import app.download2.DownloadManager
import app.event.AnalyticsEvents
import bus.RxBus
import rxbus.RxBusEvent
import app.model.Topic
import user.UserManager
import app.util2.DensityUtils
import app.util2.SpHelper
import cn.jzvd.Jzvd
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.disposeOnDestroy
import com.gh.zqzs.data.HomeTabs
import com.gh.zqzs.view.game.holder.VideoGameHolder

class HomeFragment : BaseListFragment<Topic, HomeListItemData>() {

    private var homeTabs: HomeTabs? = null
    private var viewTop = 0
    private var screenHeight = 0
    private lateinit var mAdapter: HomeAdapter
    private lateinit var mViewModel: HomepageViewModel

    private var loadPending: Boolean = false

    /**
     * Reads mViewModel, so it relies on createViewModel having run first; otherwise the lateinit
     * access throws.
     */
    override fun createListAdapter(): HomeAdapter {
        mAdapter = HomeAdapter(this, mViewModel)
        return mAdapter
    }

    override fun createViewModel(): HomepageViewModel {
        mViewModel = ViewModelProvider(this).get(HomepageViewModel::class.java)
        return mViewModel
    }

    fun getPageTitle(): String {
        return getString(R.string.activity_main_home_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        (listAdapter as HomeAdapter).pauseBanners()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposure is enabled only for the fragment created at position 0; missing arguments give
        // null, which is not 0, so it stays off.
        mViewModel.setExposureEnabled(arguments?.getInt("position", -1) == 0)

        // Handed to disposeOnDestroy with the fragment itself, while the banner subscription below
        // is tied to viewLifecycleOwner.
        RxBus.toObservable(AnalyticsEvents.UserVisibleRefresh::class.java)
            .subscribe {
                if (userVisibleHint) {
                    mViewModel.reportHomepageExposure()
                }
            }.disposeOnDestroy(this)

        RxBus.toActionObservable(RxBusEvent.Action.ACTION_BANNER_SCROLLABLE, RxBusEvent::class.java)
            .subscribe {
                // The payload is the Boolean posted by setUserVisibleHint: true resumes the
                // banners, false pauses them.
                if (it.data as Boolean) {
                    (listAdapter as HomeAdapter).resumeBanners()
                } else {
                    (listAdapter as HomeAdapter).pauseBanners()
                }
            }.disposeOnDestroy(viewLifecycleOwner)

        bindScrollListener()
    }

    override fun refreshList() {
        super.refreshList()
        DownloadManager.INSTANCE.checkUpdates()
    }

    override fun onPageVisible() {
        super.onPageVisible()
        mViewModel.reportHomepageExposure()
    }

    override fun onNetworkReconnected() {
        super.onNetworkReconnected()
        // Reports exposure only for a logged-in user when neither the "sp_key_is_old_device" flag
        // nor the per-username "account_received_" flag is set.
        if (UserManager.isLogin() && !SpHelper.getBoolean("sp_key_is_old_device") &&
                !SpHelper.getBoolean("account_received_" + UserManager.getUserInfo().username)) {
            mViewModel.reportHomepageExposure()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Broadcasts visibility so every subscriber, including this fragment's own banner handler,
        // can pause or resume banners.
        RxBus.post(RxBusEvent.Action.ACTION_BANNER_SCROLLABLE, isVisibleToUser)
    }

    fun setHomeTabs(tabs: HomeTabs) {
        this.homeTabs = tabs
    }

    private fun bindScrollListener() {
        // Posted so the measurement runs after layout, when the list's on-screen top and the
        // screen height are known; until then viewTop and screenHeight stay 0.
        recyclerView.post {
            val location = IntArray(2)
            recyclerView.getLocationOnScreen(location)
            viewTop = location[1]
            screenHeight = DensityUtils.getScreenHeight(App.getContext())
        }
        
        // pause the playing video once more than half of it has scrolled out of the list
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative playingPosition means no video is playing; findViewByPosition returns
                // null when that item is not laid out, so nothing happens then.
                if (VideoGameHolder.playingPosition >= 0) {
                    val itemView = recyclerView.layoutManager
                            ?.findViewByPosition(VideoGameHolder.playingPosition)
                            ?.findViewById<Jzvd>(R.id.video_view)
                    itemView?.apply {
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        val videoTop = location[1]
                        val videoBottom = location[1] + height
                        // With dy > 0 the content moves up, so the video's top is tested against
                        // the list top; e.g. viewTop 200, videoTop 50 and height 240 give 150 >
                        // 120, which pauses it.
                        if (dy > 0) {
                            if (viewTop > videoTop && viewTop - videoTop > itemView.height / 2) {
                                (mAdapter.items[VideoGameHolder.playingPosition] as HomeListItemData).run {
                                    videoGame?.video?.isPaused = true
                                    bigImageGame?.video?.isPaused = true
                                }
                                mAdapter.notifyItemChanged(VideoGameHolder.playingPosition)
                                VideoGameHolder.playingPosition = -1
                            }
                        } else {
                            // Otherwise the content moves down and the bottom edge is tested
                            // against the screen height; e.g. screenHeight 1920, videoBottom 2100
                            // and height 240 give 180 > 120.
                            if (screenHeight < videoBottom && videoBottom - screenHeight > itemView.height / 2) {
                                (mAdapter.items[VideoGameHolder.playingPosition] as HomeListItemData).run {
                                    videoGame?.video?.isPaused = true
                                    bigImageGame?.video?.isPaused = true
                                }
                                mAdapter.notifyItemChanged(VideoGameHolder.playingPosition)
                                VideoGameHolder.playingPosition = -1
                            }
                        }
                    }
                }
            }
        })
    }

    private var hasBanner = false

    fun setHasBanner(has: Boolean) {
        hasBanner = has
    }

    /** True while the feed shows its first row; the home header's colour follows it. */
    fun isAtTop(): Boolean = view == null || !recyclerView.canScrollVertically(-1)

    fun setLoadPending(pending: Boolean) {
        loadPending = pending
    }

    fun getHomeTabs(): HomeTabs? {
        return homeTabs
    }

    fun isLoadPending(): Boolean {
        return loadPending
    }

    companion object {
        fun newInstance(tabs: HomeTabs, position: Int): HomeFragment {
            val fragment = HomeFragment()
            fragment.setHomeTabs(tabs)
            fragment.arguments = bundleOf("position" to position)
            return fragment
        }
    }
}
