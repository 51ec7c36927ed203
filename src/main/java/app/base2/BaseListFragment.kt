/*
 * Runs a generic paged list screen: a subclass supplies the view model and footer adapter, both
 * built in onCreate, and onViewCreated binds the layout views and observes four view model
 * streams. Initial-load and load-more states go to handleRefreshState and handleLoadState, which
 * switch the swipe spinner, the full-screen loading view, the error panel and the adapter footer
 * status. Result lists go to handleDataChanged, and float icon lists go to updateFloatViews.
 * Scrolling near the bottom asks for the next page, slides the float view in or out, and on
 * MainActivity posts a 0–1 scroll fraction through RxBus. Bus events either refresh a visible
 * home-tab list or mark a float icon refresh for the next resume.
 */
package app.base2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.HostFragment
import app.base2.ApiError.ErrorType
import app.base2.ApiError.Status
import app.base2.FooterAdapter.LoadStatus
import bus.RxBus
import rxbus.RxBusEvent
import app.home2.HomeTabContainerFragment
import app.model.FloatIcon
import user.UserManager
import app.util2.DensityUtils
import app.util2.ToastUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.disposeOnDestroy
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.gh.zqzs.common.widget.LoadingView
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.float_.GlobalFloatView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

//通用列表fragment基类
abstract class BaseListFragment<LD, ILD> : HostFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Public and lateinit, so scrollToPosition2 and scrollToTop check isInitialized before
     * touching it.
     */
    lateinit var recyclerView: RecyclerView
    protected lateinit var swipeRefreshLayout: SwipeRefreshLayout
    protected lateinit var loadingView: LoadingView
    protected lateinit var errorContainer: View
    protected lateinit var errorTv: TextView
    protected lateinit var errorBtn: TextView
    /**
     * Built in onCreate, before any view exists, so the retry listener is in place before the
     * RecyclerView is attached.
     */
    protected lateinit var listAdapter: FooterAdapter<ILD>
    /**
     * Assigned in onCreate; onRefresh and setUserVisibleHint check isInitialized because they can
     * run earlier.
     */
    private lateinit var listViewModel: BaseListViewModel<LD, ILD>
    /**
     * Stays null until a non-empty float icon list arrives while the page is visible;
     * viewConfiguration is created at the same moment, so the slide logic in onScrolled does
     * nothing before then.
     */
    private var globalFloatView: GlobalFloatView? = null
    private var viewConfiguration: ViewConfiguration? = null
    /**
     * Set by PendingRefresh or RefreshDone bus events, then consumed by onResume, or cleared by
     * setUserVisibleHint(true), which refreshes the float icons itself.
     */
    private var pendingRefresh2 = false

    companion object {
        /**
         * Held in the companion, so every list screen shares the last fraction written by
         * onScrolled.
         */
        var scrollAlpha = 0f

        /** The same value, as the web page fragment names it. */
        var scrollProgress: Float
            get() = scrollAlpha
            set(value) {
                scrollAlpha = value
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listViewModel = createViewModel()
        listAdapter = createListAdapter()
        listAdapter.setRetryListener(object : FooterAdapter.RetryListener {
            override fun onRetry() {
                // The footer's retry action requests the next page again.
                listViewModel.loadMore()
            }
        })
    }

    override fun onDestroy() {
        if (globalFloatView != null) {
            ((activity?.window?.decorView) as ViewGroup).removeView(globalFloatView)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A float icon refresh marked while the screen was in the background runs once when it
        // returns.
        if (pendingRefresh2) {
            pendingRefresh2 = false
            listViewModel.refreshFloatIcon()
        }
    }

    override fun createLayoutView(parent: ViewGroup): View = inflateLayout(R.layout.piece_list)

    /**
     * The default goes to createAdapter, which throws, so a subclass must override one of the two.
     */
    open fun createListAdapter(): FooterAdapter<ILD> = createAdapter()

    /** The adapter, under the name some list screens override. */
    open fun createAdapter(): FooterAdapter<ILD> =
        throw IllegalStateException("a list screen overrides createListAdapter or createAdapter")

    abstract fun createViewModel(): BaseListViewModel<LD, ILD>

    /**
     * An override must return a LinearLayoutManager, because onScrollStateChanged casts the layout
     * manager to that type.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = FixLinearLayoutManager(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 只需要在 onViewCreated 中初始化view即可
        recyclerView = view.findViewById(R.id.recyclerview)
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh)
        loadingView = view.findViewById(R.id.pg_list_loading)
        errorContainer = view.findViewById(R.id.piece_list_error)
        errorTv = errorContainer.findViewById(R.id.tv_error)
        errorBtn = errorContainer.findViewById(R.id.btn_error)

        // 列表数据加载状态更新刷新状态
        listViewModel.getInitialState().observe(viewLifecycleOwner, Observer {
            handleRefreshState(it)
        })

        // 列表加载更多状态，根据需要更新底部View
        listViewModel.getNetworkState().observe(viewLifecycleOwner, Observer {
            handleLoadState(it)
        })

        // 列表数据改变时更新列表
        listViewModel.getResultList().observe(viewLifecycleOwner, Observer {
            handleDataChanged(it)
        })

        // 悬浮条目数据改变时更新浮标数据
        listViewModel.getLoadedItems().observe(viewLifecycleOwner, Observer {
            updateFloatViews(it)
        })

        swipeRefreshLayout.setOnRefreshListener(this)

        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Equals 9/16 of the screen width less 20dp. For example, a width of 1080px with 20dp
            // = 60px gives about 573px, so the fraction reaches 1 once the list has scrolled that
            // far.
            private val threshold =
                ((DensityUtils.screenWidth(context) - (20).dpToPx()) * 9 / 16).toFloat()

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // There is no load-more once the end is reached, or while the adapter is empty,
                // which the initial load covers.
                if (listAdapter.status == LoadStatus.REACH_THE_END || listAdapter.itemCount == 0) {
                    return
                }
                // The last index is itemCount - 1, so with 20 items this fires only when position
                // 19 is visible and scrolling has come to rest.
                if (lm.findLastVisibleItemPosition() > listAdapter.itemCount - 2
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    listViewModel.loadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Moves smaller than the touch slop are ignored; scrolling down slides the float
                // view out, and scrolling up slides it back in.
                if (viewConfiguration != null) {
                    if (abs(dy) > viewConfiguration!!.scaledTouchSlop) {
                        if (dy > 0) {
                            globalFloatView?.slideOut()
                        } else {
                            globalFloatView?.slideIn()
                        }
                    }
                }
                // The fraction is published only while MainActivity.scrollState() returns 0.
                if (MainActivity.scrollState() != 0) {
                    return
                }
                if (activity is MainActivity) {
                    // This uses the total scroll offset, not the dy delta, with negatives clamped.
                    // An offset of 287 against a threshold of 573 gives 0.5, and anything past 573
                    // stays at 1.
                    var dy = this@BaseListFragment.recyclerView.computeVerticalScrollOffset()
                    if (dy < 0) {
                        dy = 0
                    }
                    scrollAlpha = max(min(dy / threshold, 1f), 0f)
                    RxBus.instance.post(RxBusEvent.ScrollAlphaChanged(scrollAlpha))
                }
            }
        })

        // 处理刷新事件
        listViewModel.disposables.add(RxBus.instance.observeAction(
            RxBusEvent.Action.ACTION_REFRESH_LIST, RxBusEvent::class.java
        ).subscribe {
            // A list refresh event is acted on only while this page is visible and a
            // HomeTabContainerFragment is its parent, grandparent or great-grandparent.
            if (userVisibleHint) {
                val parentFragment = this.parentFragment
                if (this.parentFragment is HomeTabContainerFragment
                    || (parentFragment != null && parentFragment.parentFragment is HomeTabContainerFragment)
                    || (parentFragment?.parentFragment?.parentFragment is HomeTabContainerFragment)
                ) {
                    refreshWithDelay()
                }
            }
        })

        if (savedInstanceState != null) {
            // Restores the scroll position saved under the same key by onSaveInstanceState, 50ms
            // after this method returns.
            recyclerView.postDelayed({

                // 恢复 RecycleView item 在屏幕的位置
                val state = savedInstanceState.getParcelable<Parcelable>("saved_recycler_view_state")
                recyclerView.layoutManager?.onRestoreInstanceState(state)
            }, 50)
        }

        // 通用处理请求与刷新
        Observable.merge(
            RxBus.instance.observeEvent(RxBusEvent.PendingRefresh::class.java),
            RxBus.instance.observeEvent(RxBusEvent.RefreshDone::class.java)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both event types only set the flag; errors are swallowed, and the subscription
                // ends with the fragment.
                pendingRefresh2 = true
            }, {})
            .disposeOnDestroy(this)
    }

    /**
     * Handles the state of the initial load or refresh; a null state is ignored.
     */
    private fun handleRefreshState(state: ApiError?) {
        if (state == null) {
            return
        }

        when (state.status) {
            Status.ERROR -> {
                stopRefreshing()
                stopLoading()
                showToastMessage(state.message)
                // When the user is logged out, an error also empties any list already shown.
                if (!UserManager.instance.isLoggedIn() && listAdapter.items.isNotEmpty()) {
                    listAdapter.items.clear()
                    listAdapter.notifyDataSetChanged()
                }
                when (state.errorType) {
                    ErrorType.UNKNOWN -> {
                        // The empty-list panels appear only when nothing is displayed, so an error
                        // over existing items shows just the toast.
                        if (listAdapter.itemCount == 0) {
                            showNoContent()
                        }
                    }
                    ErrorType.NO_INTERNET_CONNECTION -> {
                        if (listAdapter.itemCount == 0) {
                            showNoInternetError()
                        }
                    }
                    ErrorType.CONNECT_TIMEOUT -> {
                        // Unlike the other error types, a timeout shows its panel even when items
                        // are present.
                        showTimeoutState()
                    }
                    else -> {
                    }
                }

            }
            // Both outcomes end the pull-to-refresh spinner and the full-screen loading view.
            Status.REACH_THE_END, Status.SUCCESS -> {
                stopRefreshing()
                stopLoading()
                hideError()

            }
            Status.LOADING -> hideError()
            else -> {
            }
        }
    }

    private fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun showToastMessage(message: String) {
        ToastUtils.showToast(message)
    }

    private fun hideError() {
        errorContainer.visibility = View.GONE
        errorTv.text = ""
    }

    /**
     * Handles load-more states and keeps the adapter footer status in step with them.
     */
    private fun handleLoadState(state: ApiError?) {
        if (state == null) return
        when (state.status) {
            Status.ERROR -> {
                stopRefreshing()
                stopLoading()
                when (state.errorType) {
                    ErrorType.UNKNOWN -> {
                        // Sets the footer to NETWORK_ERROR, whose retry listener from onCreate
                        // calls loadMore.
                        showNetworkError(state.message)
                        if (listAdapter.itemCount == 0) {
                            showNoContent()
                        }
                    }
                    ErrorType.NO_INTERNET_CONNECTION -> {
                        showNetworkError(state.message)
                        if (listAdapter.itemCount == 0) {
                            showNoInternetError()
                        }
                    }
                    ErrorType.CONNECT_TIMEOUT -> {
                        showTimeoutState()
                    }
                    else -> {
                    }
                }
            }
            Status.SUCCESS -> {
                hideError()
                stopLoading()
                if (listAdapter.itemCount != 0) {
                    hideError()
                }
            }
            Status.LOADING -> {
                hideError()
                listAdapter.setStatus(LoadStatus.LOADING)
                // With an empty list, the full-screen loading view shows as well as the footer
                // status.
                if (listAdapter.itemCount == 0) {
                    showFullLoading()
                }
            }
            Status.REACH_THE_END -> {
                hideError()
                stopLoading()
                listAdapter.setStatus(LoadStatus.REACH_THE_END)
            }
            Status.INITIAL -> {
                listAdapter.setStatus(LoadStatus.INITIAL)
            }
        }
    }

    private fun stopLoading() {
        loadingView.setLoading(false)
    }

    // 显示加载中并重新刷新列表
    protected fun reloadWithLoading() {
        loadingView.setLoading(true)
        hideError()
        onRefresh()
    }

    /**
     * Sets only the icon and text; showNoContent makes the container visible first.
     * showTimeoutState sets visibility itself because it is called directly.
     */
    open fun showNoContentState() {
        errorTv.setCompoundDrawables(null, loadDrawable(), null, null)
        errorTv.text = getString(R.string.no_content)
    }

    open fun showNoInternetState() {
        errorTv.setCompoundDrawables(
            null, loadDrawable(R.drawable.ic_network_error), null, null
        )
        errorTv.text = getString(R.string.no_internet)
    }

    open fun showTimeoutState() {
        errorContainer.visibility = View.VISIBLE
        errorTv.setCompoundDrawables(null, loadDrawable(R.drawable.ic_network_error), null, null)
        errorTv.text = getString(R.string.network_timeout_pull_down_refresh)
    }

    private fun showNoContent() {
        errorContainer.visibility = View.VISIBLE
        showNoContentState()
    }

    private fun showNoInternetError() {
        errorContainer.visibility = View.VISIBLE
        showNoInternetState()
    }

    /**
     * Does nothing if called before onViewCreated has bound errorBtn.
     */
    fun setErrorButton(btnContent: String, onClickListener: View.OnClickListener) {
        if (::errorBtn.isInitialized) {
            errorBtn.visibility = View.VISIBLE
            errorBtn.text = btnContent
            errorBtn.setOnClickListener(onClickListener)
        }
    }

    fun showFullLoading() {
        loadingView.setLoading(true)
    }

    private fun showNetworkError(message: String) {
        listAdapter.setStatus(LoadStatus.NETWORK_ERROR)
    }

    /**
     * Serves as the swipe-refresh callback and is guarded because it can be called before
     * onCreate.
     */
    override fun onRefresh() {
        if (::listViewModel.isInitialized) {
            listViewModel.refresh2()
        }
    }

    override fun onNetworkReconnected() {
        // Network reconnect and tap refresh use loadInitial, not the refresh2 path taken by swipe.
        listViewModel.loadInitial()
    }

    override fun tapRefresh() {
        super.tapRefresh()
        listViewModel.loadInitial()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 保存 RecycleView item 在屏幕的位置，用于 Activity 异常销毁重建时恢复数据
        val state = recyclerView.layoutManager?.onSaveInstanceState()
        // Stores the layout manager state that onViewCreated restores after the activity is
        // recreated.
        outState.putParcelable("saved_recycler_view_state", state)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after every non-null list update, empty or not, and forwards to setupEmptyView.
     */
    open fun onEmptyData() {
        setupEmptyView()
    }

    /** Called when the list is empty, under the name some list screens override. */
    open fun setupEmptyView() {
    }

    /** Reloads the list from its first page. */
    open fun refreshList() {
        onRefresh()
    }

    /** Called each time the page becomes visible to the user. */
    open fun onPageVisible() {
    }

    fun setToolbarTitleRes(title: Int) {
        setTitleRes(title)
    }

    fun setToolbarTitle(title: String) {
        setTitle(title)
    }

    /**
     * Becoming visible clears the pending flag, reloads float icons and calls onPageVisible;
     * becoming hidden detaches the float view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 防止 listViewModel 未初始化
        if (::listViewModel.isInitialized) {
            if (isVisibleToUser) {
                pendingRefresh2 = false
                listViewModel.refreshFloatIcon()
                onPageVisible()
            } else {
                globalFloatView?.detachFromWindow()
            }
        }
    }

    protected fun loadDrawable(id: Int = R.drawable.ic_no_content): Drawable {
        val drawable = checkNotNull(ContextCompat.getDrawable(requireContext(), id))
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // applied here; checkNotNull throws if the resource gives no drawable.
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        return drawable
    }

    private fun handleDataChanged(list: List<ILD>?) {
        if (list == null) {
            return
        }
        // An empty list shows the no-content panel, and any other list hides the error panel.
        if (list.isEmpty()) {
            showNoContent()
        } else {
            hideError()
        }
        onEmptyData()

        // 能使用容器请求更多的空间时加载更多
        recyclerView.postDelayed({ loadMoreIfNeeded() }, 300)

        listAdapter.submitList(list)
    }

    private fun loadMoreIfNeeded() {
        if (listAdapter.itemCount < 10
            && listAdapter.status != LoadStatus.REACH_THE_END
        ) {
            listViewModel.loadMore()
        }
    }

    /**
     * A non-empty list on a visible page creates the float view once, attaches it and adds every
     * icon with pageTrack and title. On a hidden page a non-empty list does nothing, and an empty
     * list detaches the view.
     */
    private fun updateFloatViews(list: List<FloatIcon>) {
        // 避免重复创建
        if (list.isNotEmpty()) {
            if (userVisibleHint) {
                if (globalFloatView == null) {
                    globalFloatView = GlobalFloatView(requireContext())
                    viewConfiguration = ViewConfiguration.get(requireContext())
                }
                globalFloatView?.attachToWindow()
                for (floatIcon in list) {
                    globalFloatView?.addFloatIcon(floatIcon, pageTrack, title)
                }
            }
        } else {
            globalFloatView?.detachFromWindow()
        }
    }

    /**
     * Jumps to the top and shows the spinner at once, then runs onRefresh 500ms later on the main
     * thread.
     */
    open fun refreshWithDelay() {
        scrollToTop()
        if (::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout.isRefreshing = true
        }
        App.instance.lifecycleHelper.mainThread().postDelayed({ onRefresh() }, 500)
    }

    fun scrollToPosition2(position: Int) {
        if (::recyclerView.isInitialized) {
            // Posted so the scroll runs after any pending layout pass.
            recyclerView.post { recyclerView.scrollToPosition(position) }
        }
    }

    open fun scrollToTop() {
        if (::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }
}
