/*
 * Loads pages of orders for a status filter from NetworkApi and publishes the outcomes as LiveData
 * for a list screen. refresh and loadMore both go through fetchOrders, which writes refreshResult
 * or loadMoreResult to match the call and sets hasMore from the page size. orderStatus and
 * pageCounter are shared state: setOrderStatus and refresh reset the counter, and a successful
 * load-more advances it. Each public loader checks NetworkHelper first and, when offline, posts a
 * failure without launching a request. Payment and token requests are forwarded to checkOrder and
 * requestToken.
 */
package com.valrevan.gps.module.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.NetworkHelper
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class OrderViewModel : BaseApiViewModel() {

    /**
     * Sent with every page request; setOrderStatus replaces it.
     */
    private var orderStatus: List<Int>? = listOf(0)

    // 初始刷新，和初始数据
    val refreshResult = MutableLiveData<Result<List<Order>>>()

    // 加载更多
    val loadMoreResult = MutableLiveData<Result<List<Order>>>()

    /**
     * Not a page number; the next load-more page is this value plus 2.
     */
    private var pageCounter = AtomicInteger(0)

    // 是否还有更多数据
    val hasMore = MutableLiveData(true)

    /**
     * 加载更多，翻页
     */
    fun loadMore() {

        if(!NetworkHelper.isNetworkAvailable){
            loadMoreResult.value = Result.failure(Exception(StringUtils.getString(com.valrevan.gps.R.string.ab)))
            return
        }

        // After a short page, load more answers with an empty success and no request, which the
        // fragment turns into the no-more-data footer.
        if (!hasMore.value!!) {
            loadMoreResult.value = Result.success(emptyList())
            return
        }

        fetchOrders(true)
    }

    /**
     * 请求订单列表：加载更多时取下一页，刷新时从第一页开始
     */
    private fun fetchOrders(isLoadMore: Boolean) {
        viewModelScope.launch {
            // Refresh fetches page 1 and leaves the counter at 0. The first load-more requests
            // page 2 and, on success, sets it to 1. The next requests page 3 and sets it to 2.
            val nextPage = if (isLoadMore) pageCounter.get() + 2 else {
                pageCounter.set(0)
                1
            }
            val result = NetworkApi.queryOrderInfoList(orderStatus, nextPage)
            if (result.isFailure) {
                val exception = result.exceptionOrNull() ?: Exception("未知错误")
                if (isLoadMore) {
                    loadMoreResult.value = Result.failure(exception)
                } else {
                    refreshResult.value = Result.failure(exception)
                }
            } else {
                val orderListResponse = result.getOrNull()
                if (orderListResponse != null) {
                    // 一页满 20 条才认为还有下一页
                    val hasNext = orderListResponse.isNotEmpty() && orderListResponse.size >= 20
                    // For example, a page of 20 orders sets true, while 19 or 0 sets false; this
                    // happens for refresh and load-more alike.
                    hasMore.value = hasNext
                    if (isLoadMore) {
                        pageCounter.set(nextPage - 1)
                        loadMoreResult.value = Result.success(orderListResponse)
                    } else {
                        refreshResult.value = Result.success(orderListResponse)
                    }
                } else {
                    // A success with a null body is reported as a failure on the channel that
                    // matches the call, and pageCounter is left unchanged.
                    var exception = Exception("数据为空")
                    if (isLoadMore) {
                        loadMoreResult.value = Result.failure(exception)
                    } else {
                        refreshResult.value = Result.failure(exception)
                    }
                }
            }
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        if(!NetworkHelper.isNetworkAvailable){
            refreshResult.value = Result.failure(Exception(StringUtils.getString(com.valrevan.gps.R.string.ab)))
            return
        }
        pageCounter.set(0)
        fetchOrders(false)
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPage() {
        if(!NetworkHelper.isNetworkAvailable){
            refreshResult.value = Result.failure(Exception(StringUtils.getString(com.valrevan.gps.R.string.ab)))
            return
        }
        // Requests pageCounter + 1, for example page 1 right after a refresh. It posts to
        // refreshResult and leaves pageCounter and hasMore unchanged, so observers treat the page
        // as a fresh list.
        val nextPage = pageCounter.get() + 1
        viewModelScope.launch {
            val result = NetworkApi.queryOrderInfoList(orderStatus, nextPage)
            if (result.isFailure) {
                refreshResult.value = Result.failure(result.exceptionOrNull() ?: Exception("未知错误"))
            } else {
                val orderPageResponse = result.getOrNull()
                if (orderPageResponse != null) {
                    refreshResult.value = Result.success(orderPageResponse)
                }
            }
        }
    }

    /**
     * Starts no request; callers run refresh afterwards to load orders for the new filter.
     */
    fun setOrderStatus(orderStatus: List<Int>) {
        this.orderStatus = orderStatus
        pageCounter.set(0)
    }

    /** The server's answer to paying an order (payResultLiveData); an unpaid order stays unpaid. */
    val payResult: LiveData<Result<PayResponse>> get() = payResultLiveData
    fun getPayResponse(): LiveData<Result<PayResponse>> = payResultLiveData
    /**
     * Forwards both arguments to checkOrder; the outcome is read through payResult or
     * getPayResponse, which expose the same LiveData.
     */
    fun requestPay(busTradeNo: String, payType: Int) = checkOrder(busTradeNo, payType)

    /** The user token the web payment page is opened with (tokenLiveData). */
    val userTokenResult: LiveData<Result<TokenBean?>> get() = tokenLiveData
    fun getTokenResult(): LiveData<Result<TokenBean?>> = tokenLiveData
    /**
     * Forwards to requestToken; the result is read through userTokenResult or getTokenResult,
     * which return the same LiveData.
     */
    fun requestUserToken() = requestToken()
}
