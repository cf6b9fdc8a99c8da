/*
 * Fetches one page of fence alarms for the stored device and posts the result to the list
 * machinery inherited from BaseApiViewModel. fetchPage is the override that starts a load; it
 * shifts the page index by one before the request. Each alarm in the reply is wrapped in an
 * AlarmItem. A network failure, a missing body and missing data all end in postError with the same
 * isLoadMore flag.
 */
package com.valrevan.gps.module.fence

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Alarm
import com.valrevan.gps.item.AlarmItem
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlarmRecordViewModel : BaseApiViewModel() {
    var startPage = 1
    fun loadAlarms(isLoadMore: Boolean, pageNO: Int) {
        // enqueue returns at once, so the coroutine finishes right after sending the request, and
        // cancelling viewModelScope does not cancel the call.
        viewModelScope.launch {
            // The page size sent is a fixed 20, and a null pendingMessage is sent as an empty
            // string.
            PosClient.getPosUrl()
                .getCarFenceAlarmList(
                    AppSession.preferenceDeviceId,
                    pageNO,
                    20,
                    AppSession.pendingMessage ?: ""
                ).enqueue(object :
                    Callback<BaseResponse<List<Alarm>>> {
                    override fun onFailure(call: Call<BaseResponse<List<Alarm>>>, t: Throwable) {
                        postError(isLoadMore)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<List<Alarm>>>,
                        response: Response<BaseResponse<List<Alarm>>>
                    ) {
                        // A response with no body or no data is reported as a failed load.
                        val body = response.body()
                        val data = body?.data
                        if (data == null) {
                            postError(isLoadMore)
                            return
                        }
                        data.let {
                            // An empty list is still posted as data, as an empty page, not as an
                            // error.
                            val items = it.map { alarm -> AlarmItem(alarm) }
                            postData(isLoadMore, items)
                        }
                    }
                })
        }
    }

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        // The page index is offset by one, so page 0 requests pageNO 1.
        loadAlarms(isLoadMore, page + 1)
    }


}
