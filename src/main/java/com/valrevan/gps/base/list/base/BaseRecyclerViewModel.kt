/*
 * Paging view model that picks the page number and hands the fetch to a subclass. The subclass
 * reports back through postData or postError. postValue lets that report come from a background
 * thread. Results go to one of three LiveData streams, chosen by whether the load was a refresh, a
 * load-more or a poll.
 */
package com.valrevan.gps.base.list.base

import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.LoadError
import com.valrevan.gps.util.NetworkHelper
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseRecyclerViewModel : BaseViewModel<Unit, Unit, Unit>(Unit) {

    val refreshData = MutableLiveData<List<ViewData<*>>>()

    val loadMoreData = MutableLiveData<List<ViewData<*>>>()

    val pollingData = MutableLiveData<List<ViewData<*>>>()

    /**
     * AtomicInteger keeps reads and updates of the page number safe across threads.
     */
    private var page = AtomicInteger(0)

    val currentPage: Int
        get() = page.get()

    open fun isNetworkCheckEnabled(): Boolean = true

    /**
     * With the page at 2: a load-more goes to 3, a load-more retry (isReLoad) stays at 2, and a
     * refresh resets to 0. If the network check fails, an error is posted and the page is left
     * unchanged.
     */
    fun loadData(isLoadMore: Boolean, isReLoad: Boolean) {
        if (isNetworkCheckEnabled() && !NetworkHelper.isNetworkAvailable) {
            postError(isLoadMore)
            return
        }
        if (!isLoadMore) {
            page.set(0)
        } else if (!isReLoad) {
            page.incrementAndGet()
        }

        fetchPage(isLoadMore, isReLoad, page.get())
    }

    abstract fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int)


    fun postData(
        isLoadMore: Boolean,
        viewData: List<ViewData<*>>,
        isPolling: Boolean = false
    ) {
        // isPolling matters only for load-more results; a polled refresh still goes to
        // refreshData.
        if (isLoadMore) {
            if (isPolling) {
                pollingData.postValue(viewData)
            } else {
                loadMoreData.postValue(viewData)
            }
        } else {
            refreshData.postValue(viewData)
        }
    }

    fun postError(isLoadMore: Boolean) {
        if (isLoadMore) {
            // LoadError is posted on the same stream as normal data, so observers must check for
            // it before reading items.
            loadMoreData.postValue(LoadError)
        } else {
            refreshData.postValue(LoadError)
        }
    }
}
