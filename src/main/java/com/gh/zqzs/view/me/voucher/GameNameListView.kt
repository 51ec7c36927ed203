/*
 * A paged list of games for one voucher with pull-to-refresh, fetched from the voucher games API
 * by voucherId and keyword, PAGE_SIZE at a time. refresh resets paging and replaces the list.
 * loadMore appends the next page and is triggered by an idle scroll near the end, by the footer's
 * retry, or by a delayed check after each display. The isRefreshing and isLoading flags keep the
 * two kinds of request from overlapping, and noMoreData together with the footer's REACH_THE_END
 * status marks the end. Results collect in dataList and go to the adapter and onDataChanged.
 * Failures show a no-internet, timeout or empty panel depending on network state and error code.
 */
package com.gh.zqzs.view.me.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameListBinding3
import app.model.Game
import app.network2.ApiClient
import app.util2.DensityUtils
import app.util2.getString2
import app.util2.getAppString
import util.isNetworkAvailable
import app.voucher2.GameNameAdapter
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.disposeOnDetach
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout
import app.util2.LogUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import user.UserManager

class GameNameListView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated with attachToRoot true, so the layout is added under this view; the first access is
     * in init.
     */
    private val binding: GameListBinding3 by lazy {
        GameListBinding3.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Sent with every page request; this view never sets it, so callers must assign it before
     * search or refresh.
     */
    var voucherId = ""
    private var keyword = ""

    /**
     * Games accumulated across pages: refresh clears it, onLoadSuccess appends to it and
     * onRefreshSuccess replaces its contents.
     */
    private val dataList = ArrayList<Game>()

    private val adapter = GameNameAdapter(context)
    private var isRefreshing = false // 是否下拉刷新中
    private var isLoading = false // 加载更多是否加载中
    private var noMoreData = false
    private var refreshDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    /**
     * 1-based number of the next page to request; it advances only after a full page.
     */
    private var mPage = 1
    /**
     * Receives the whole accumulated list each time showData runs.
     */
    var onDataChanged: ((List<Game>) -> Unit)? = null

    init {
        adapter.setRetryListener(object : FooterAdapter.RetryListener {
            override fun onRetry() {
                // Retry goes through loadMore, so the same in-flight guards apply.
                loadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = FixLinearLayoutManager(context)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Loads only when the end has not been reached, the adapter has items, and the
                // last visible position is the final item; for example, with itemCount 21,
                // position 20 passes (20 > 19) and position 19 does not.
                if (adapter.status != FooterAdapter.LoadStatus.REACH_THE_END
                    && adapter.itemCount != 0
                    && layoutManager.findLastVisibleItemPosition() > adapter.itemCount - 2
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadMore()
                    }
                }
            }
        })
    }

    private fun stopRefreshing() {
        binding.loadingView.setLoading(false)
    }

    private fun isLastPage(dataList: List<Game>): Boolean {
        // A page shorter than PAGE_SIZE, including an empty one, ends the list; for example, 20
        // games means more may follow and 19 means this was the last page.
        return dataList.size < PAGE_SIZE || noMoreData
    }

    private fun load(page: Int): Single<List<Game>> {
        return ApiClient.instance.appService.getVoucherGames(voucherId, keyword, page, PAGE_SIZE)
    }


    private fun onLoadSuccess(games: List<Game>) {
        isLoading = false
        stopRefreshing()
        // On the last page mPage stays put and the footer stops scroll-triggered loads; on a full
        // page the next call asks for the following page.
        if (isLastPage(games)) {
            noMoreData = true
            stopRefreshing()
            adapter.setStatus(FooterAdapter.LoadStatus.REACH_THE_END)
        } else {
            mPage++
        }
        dataList.addAll(games)
        showData(dataList)
    }

    private fun onLoadError(error: Throwable) {
        isLoading = false
        LogUtils.printError(error)
        binding.swipeRefreshLayout.isRefreshing = false
        stopRefreshing()
        if (!isNetworkAvailable(App.instance)) {
            adapter.setStatus(FooterAdapter.LoadStatus.NETWORK_ERROR)
            if (adapter.itemCount == 0) {
                showNoInternet()
            }
        } else {
            val e = LogUtils.getApiException(error)
            // API code 7777 shows the panel with the network-timeout text and leaves the footer
            // status unchanged. Any other error sets the footer to NETWORK_ERROR and shows the
            // empty panel only when no items are listed.
            if (e.code == 7777) {
                showNetworkError()
            } else {
                adapter.setStatus(FooterAdapter.LoadStatus.NETWORK_ERROR)
                if (adapter.itemCount == 0) {
                    showEmpty()
                }
            }
        }
    }

    private fun showData(result: List<Game>) {
        onDataChanged?.invoke(result)
        adapter.submitList2(result)
        if (result.isEmpty()) {
            showEmpty()
        } else {
            binding.containerError.visibility = View.GONE
        }
        // After 300 ms, fewer than 10 items with more still available triggers another load, so a
        // short first screen keeps filling without the user scrolling.
        binding.recyclerView.postDelayed({ loadMoreIfNeeded() }, 300)
    }

    private fun loadMoreIfNeeded() {
        if (adapter.itemCount < 10 && adapter.status != FooterAdapter.LoadStatus.REACH_THE_END) {
            loadMore()
        }
    }

    private fun onRefreshSuccess(games: List<Game>) {
        // Same end test as onLoadSuccess, but dataList is replaced instead of appended, and both
        // spinners are stopped.
        if (isLastPage(games)) {
            noMoreData = true
            stopRefreshing()
            adapter.setStatus(FooterAdapter.LoadStatus.REACH_THE_END)
        } else {
            mPage++
        }
        dataList.clear()
        dataList.addAll(games)
        isRefreshing = false
        binding.swipeRefreshLayout.isRefreshing = false
        stopRefreshing()
        showData(dataList)
    }

    private fun onRefreshError(error: Throwable) {
        isRefreshing = false
        LogUtils.printError(error)
        binding.swipeRefreshLayout.isRefreshing = false
        stopRefreshing()
        // When the user is logged out, a failed refresh also empties the adapter, so the itemCount
        // checks below can show a panel.
        if (!UserManager.isLoggedIn()) {
            if (adapter.items.isNotEmpty()) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
        if (!isNetworkAvailable(App.instance)) {
            if (adapter.itemCount == 0) {
                showNoInternet()
            }
        } else {
            val e = LogUtils.getApiException(error)
            if (e.code == 7777) {
                showNetworkError()
            } else {
                if (adapter.itemCount == 0) {
                    showEmpty()
                }
            }
        }
    }

    /**
     * This panel and showEmpty and showNoInternet share one container and differ only in image,
     * image height (140 or 120 dp) and text.
     */
    private fun showNetworkError() {
        binding.containerError.visibility = View.VISIBLE
        binding.ivError.setImageResource(R.drawable.ic_network_error)
        val layoutParams = binding.ivError.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dpToPx(140f)
        binding.ivError.layoutParams = layoutParams
        binding.errorText.text = getAppString(R.string.network_timeout_pull_down_refresh)
    }

    private fun startRefreshing() {
        binding.loadingView.setLoading(true)
    }

    private fun showEmpty() {
        binding.containerError.visibility = View.VISIBLE
        binding.ivError.setImageResource(R.drawable.ic_not_found_contnet)
        val layoutParams = binding.ivError.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dpToPx(120f)
        binding.ivError.layoutParams = layoutParams
        binding.errorText.text = getAppString(R.string.no_related_games_found)
    }

    private fun showNoInternet() {
        binding.containerError.visibility = View.VISIBLE
        binding.ivError.setImageResource(R.drawable.ic_network_error)
        val layoutParams = binding.ivError.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DensityUtils.dpToPx(140f)
        binding.ivError.layoutParams = layoutParams
        binding.errorText.text = getAppString(R.string.no_internet)
    }

    fun search(keyword: String) {
        // A blank keyword becomes empty. The adapter is cleared, the loading view is shown, any
        // refresh in flight is dropped and isRefreshing is reset, so refresh is not skipped.
        this.keyword = if (keyword.isBlank()) "" else keyword
        adapter.setKeyword(this.keyword)
        adapter.submitList2(ArrayList<Game>())
        startRefreshing()
        refreshDisposable?.dispose()
        isRefreshing = false
        refresh()
    }

    fun loadMore() {
        // Skips while any request is running; the centre loading view appears only when nothing is
        // listed yet.
        if (isRefreshing || isLoading) {
            return
        }
        isLoading = true
        binding.containerError.visibility = View.GONE
        adapter.setStatus(FooterAdapter.LoadStatus.LOADING)
        if (adapter.itemCount == 0) {
            startRefreshing()
        }
        val disposable = load(mPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { games -> onLoadSuccess(games) },
                { error -> onLoadError(error) }
            )
        disposable.disposeOnDetach(this)
        // Kept so that refresh can dispose it; disposeOnDetach also disposes it when the view is
        // detached.
        loadDisposable = disposable
    }

    override fun onRefresh() = refresh()

    fun refresh() {
        if (isRefreshing) {
            return
        }
        // Paging state and dataList are reset before the request, and a pending load-more is
        // disposed so its result cannot append to the new list.
        mPage = 1
        noMoreData = false
        dataList.clear()
        isRefreshing = true
        loadDisposable?.dispose()
        isLoading = false
        binding.containerError.visibility = View.GONE
        adapter.setStatus(FooterAdapter.LoadStatus.INITIAL)
        val disposable = load(mPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { games -> onRefreshSuccess(games) },
                { error -> onRefreshError(error) }
            )
        disposable.disposeOnDetach(this)
        refreshDisposable = disposable
    }

    fun refreshWithSpinner() {
        // Shows the swipe spinner for refreshes started from code rather than by pulling.
        binding.swipeRefreshLayout.isRefreshing = true
        refresh()
    }



    companion object {
        /**
         * Sent to the API as the page size and used by isLastPage to detect a short final page.
         */
        private const val PAGE_SIZE = 20
    }
}
