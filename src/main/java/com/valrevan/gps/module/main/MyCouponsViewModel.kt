/*
 * Holds the filter and paging state for the coupons screen and loads pages from NetworkApi into
 * the coupons LiveData. A filter change or a refresh cancels any running fetch and restarts from
 * page one, while load-more appends the next page to the current list. Using a coupon triggers a
 * full refresh on success or publishes result on failure.
 */
package com.valrevan.gps.module.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Coupon
import com.valrevan.gps.bean.Coupons
import com.valrevan.gps.constant.CouponSort
import com.valrevan.gps.constant.CouponStatus
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyCouponsViewModel : BaseApiViewModel() {

    val coupons = MutableLiveData<Coupons>()
    /**
     * The last page requested; reset to 1 on every refresh or filter change.
     */
    var pageNum = 1
    var couponStatus = CouponStatus.CAN_USE
        private set
    private var couponSort = CouponSort.LATEST
    /**
     * Keeps the most recent fetch so that a refresh can cancel it.
     */
    private var fetchJob: Job? = null

    private val resultLiveData = MutableLiveData<Unit>()
    val result: LiveData<Unit>
        get() = resultLiveData

    /**
     * Both fields are stored before fetching, so the request uses the new sort and status
     * together.
     */
    fun setFilter(sort: CouponSort, status: CouponStatus) {
        this.couponSort = sort
        this.couponStatus = status
        fetchCoupons(isLoadMore = false)
    }

    fun fetchCoupons(isLoadMore: Boolean) {
        // A refresh cancels the previous request; load-more leaves it running and advances the
        // page, for example from 1 to 2.
        if (!isLoadMore) fetchJob?.cancel()
        if (isLoadMore) pageNum++ else pageNum = 1
        fetchJob = viewModelScope.launch {
            NetworkApi.getCouponList(pageNum, couponStatus.value, couponSort.value).onSuccess { couponList ->
                if (isLoadMore) {
                    // The merged value takes total and usableCount from the newest page and keeps
                    // the earlier items first, so 10 loaded plus 10 fetched gives 20.
                    val newCoupons = coupons.value
                    val newList = ArrayList<Coupon>()
                    newCoupons?.list?.let { newList.addAll(it) }
                    couponList.list?.let { newList.addAll(it) }
                    coupons.value = Coupons(couponList.total, couponList.usableCount, newList)
                } else coupons.value = couponList
            }.onFailure {
                // A failed load-more steps the page back so the next pull retries the same page; a
                // failure on page 3 returns pageNum to 2, and it never drops below 1.
                if (isLoadMore) pageNum = (pageNum - 1).coerceAtLeast(1)
            }
        }
    }

    fun useCoupon(couponId: String, carId: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("couponId", couponId)
                put("carId", carId)
            }
            NetworkApi.useCoupon(params).onSuccess {
                ToastUtils.showShort("使用成功")
                // The refresh republishes coupons, which is what hides the activity's progress
                // after a successful use.
                fetchCoupons(isLoadMore = false)
            }.onFailure {
                // Set before the toast so that the activity hides its progress; a failure with no
                // message shows no toast.
                resultLiveData.value = Unit
                it.message?.let { msg -> ToastUtils.showLong(msg) }
            }
        }
    }
}
