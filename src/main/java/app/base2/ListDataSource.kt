/*
 * load is the only entry point. It picks the page number and fails at once without a network.
 * Otherwise it marks the states LOADING and requests the page on io, handling the answer on the
 * main thread. An answer updates items, page and reachedEnd, then publishes the states and a copy
 * of items. loading stops overlapping LOAD_MORE calls, and generation lets a newer first-page load
 * void answers still in flight.
 */
package app.base2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.NetworkError
import app.network2.ErrorHandlingCallback
import app.util2.MacUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Pages a list from the callback's requests, its first page first: initialState follows the first page,
 * networkState every page, and pagedList holds all items loaded so far.
 */
class ListDataSource<T>(
    private val callback: Callback<out List<out T>>,
    private val application: Application,
    private val disposables: CompositeDisposable
) {
    interface Callback<T> {
        fun loadPage(page: Int): Single<out T>

        /** True when a page of this many items is the last one. */
        fun isWithinPage(index: Int): Boolean

        /** True for the number of the list's first page; the pages after it follow one by one. */
        fun isFirstPage(page: Int): Boolean

        /** True when pages may follow this one although it came back short; an empty page ends the list. */
        fun hasMore(page: Int): Boolean
    }

    val initialState = MutableLiveData<ApiError>()
    /** initialState, as the comment lists name it. */
    val listState: MutableLiveData<ApiError> get() = initialState
    val networkState = MutableLiveData<ApiError>()
    val pagedList = MutableLiveData<List<T>>()
    /**
     * Accumulates across pages and is cleared only when a first-page answer arrives. The old items
     * stay until then.
     */
    val items = ArrayList<T>()
    /**
     * Once true, LOAD_MORE calls do nothing. Every answer recomputes it, so a first-page answer
     * can reset it.
     */
    var reachedEnd = false
    /** The last page that answered; -1 before the first. */
    private var page = -1
    private var loading = false
    /** Bumped by each first-page load so answers to the requests before it are dropped. */
    private var generation = 0

    fun load(type: LoadType) {
        // LOAD_MORE needs a first page already answered (page >= 0) and no request in flight.
        // Other load types ignore loading and start anyway.
        if (type == LoadType.LOAD_MORE && (loading || reachedEnd || page < 0)) return
        // Example: LOAD_MORE after page 3 asks for page 4. Any other type starts at 0 if the
        // callback calls 0 first, otherwise at 1.
        val next = if (type == LoadType.LOAD_MORE) page + 1 else if (callback.isFirstPage(0)) 0 else 1
        val first = callback.isFirstPage(next)
        // loading, page and generation stay as they were, so a request already in flight still
        // delivers its answer.
        if (!MacUtils.isNetworkAvailable(application)) {
            val noNetwork = ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.NO_INTERNET_CONNECTION)
            if (first) initialState.value = noNetwork
            networkState.value = noNetwork
            return
        }
        loading = true
        if (type != LoadType.LOAD_MORE) generation++
        val current = generation
        // During a REFRESH, initialState keeps its last value, so its observers see no LOADING.
        // networkState always does.
        if (first && type != LoadType.REFRESH) initialState.value = ApiError(ApiError.Status.LOADING)
        networkState.value = ApiError(ApiError.Status.LOADING)
        disposables.add(callback.loadPage(next)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorHandlingCallback<List<out T>>() {
                override fun handleData(data: List<out T>) {
                    if (current != generation) return
                    loading = false
                    page = next
                    if (first) items.clear()
                    items.addAll(data)
                    // Example: 20 items with isWithinPage(20) true and hasMore false ends the
                    // list; an empty page always ends it.
                    reachedEnd = data.isEmpty() || (callback.isWithinPage(data.size) && !callback.hasMore(next))
                    // The states go first: their SUCCESS hides the error panel, which an empty list then shows.
                    if (first) initialState.value = ApiError(ApiError.Status.SUCCESS)
                    networkState.value = ApiError(if (reachedEnd) ApiError.Status.REACH_THE_END else ApiError.Status.SUCCESS)
                    // A copy is posted, so later addAll calls don't change a list an observer
                    // already holds.
                    pagedList.value = ArrayList(items)
                }

                // A failed request leaves page unchanged, so the next LOAD_MORE asks for the same
                // page again. Error code 7777 maps to CONNECT_TIMEOUT and every other code to
                // UNKNOWN, with error.desc as the message.
                override fun showError(error: NetworkError) {
                    if (current != generation) return
                    loading = false
                    val type = if (error.code == 7777) ApiError.ErrorType.CONNECT_TIMEOUT else ApiError.ErrorType.UNKNOWN
                    val state = ApiError(ApiError.Status.ERROR, error.desc, type)
                    if (first) initialState.value = state
                    networkState.value = state
                }
            }))
    }
}
