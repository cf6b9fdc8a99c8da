/*
 * Loads alarm messages page by page, filtered by an optional time range, type list and search
 * text, and sends read and delete requests for chosen messages. search, filter and reset store the
 * criteria in fields and then call loadData(false, true). fetchPage passes those fields to
 * fetchAlarms with the page number shifted by one. fetchAlarms wraps each returned message in an
 * AlarmSimpleItem and hands the list to postData, or calls postError when the first page fails.
 * Read and delete replies arrive separately on three LiveData.
 */
package com.valrevan.gps.module.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.item.AlarmSimpleItem
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class MsgViewModel : BaseApiViewModel() {
    private var startTime: String? = null
    private var endTime: String? = null
    private var pageNo: Int = 1
    private var alarmTypeArray: List<Int>? = null

    /**
     * Builds the request from its parameters, not from the fields, so the caller supplies the
     * current criteria; pageNO counts from 1.
     */
    fun fetchAlarms(
        isLoadMore: Boolean,
        isReLoad: Boolean,
        startTime: String?,
        endTime: String?,
        pageNO: Int,
        alarmTypeArray: List<Int>?,
        searchValue: String?
    ) {
        viewModelScope.launch {
            val it = AlarmMessageRequest(pageNO, startTime, endTime, alarmTypeArray, searchValue)
            val res = NetworkApi.queryAlarmMessage(it)
            // Only a failed first page is reported as an error. A failed later page posts nothing:
            // for example, if pageNO 3 fails, getOrNull gives null and the list keeps what it
            // already loaded.
            if (pageNO == 1 && res.isFailure) {
                postError(isLoadMore)
            } else {
                // A successful reply is wrapped item by item in AlarmSimpleItem and posted
                // together with isLoadMore.
                res.getOrNull()?.let { list ->
                    ArrayList<AlarmSimpleItem>().apply {
                        list.forEach {
                            add(AlarmSimpleItem(it))
                        }
                    }.also {
                        postData(isLoadMore, it)
                    }
                }
            }
        }
    }

    /**
     * Keeps the time and type filters and replaces only the search text before reloading with
     * isLoadMore false.
     */
    fun search(searchValue: String? = null) {
        this.searchValue = searchValue
        loadData(false, true)
    }

    fun filter(startTime: String?, endTime: String?, alarmTypeArray: List<Int>?) {
        this.startTime = startTime
        this.endTime = endTime
        this.alarmTypeArray = alarmTypeArray
        loadData(false, true)
    }

    /**
     * Clears every criterion, so the next load sends null for the time range, types and search
     * text.
     */
    fun reset() {
        startTime = null
        endTime = null
        searchValue = null
        pageNo = 1
        alarmTypeArray = null
        loadData(false, true)
    }

    // Read and delete requests of the alarm message list; ids is one string, e.g. ",5,7".
    private val markReadResult = MutableLiveData<Result<String>>()
    fun markReadResult(): LiveData<Result<String>> = markReadResult
    private val markAllReadResult = MutableLiveData<Result<ReadMessageBean>>()
    fun markAllReadResult(): LiveData<Result<ReadMessageBean>> = markAllReadResult
    private val deleteResult = MutableLiveData<Result<String>>()
    fun deleteResult(): LiveData<Result<String>> = deleteResult

    /**
     * Marks the given ids as read through batchUpdateRead; its reply goes to markReadResult, not
     * deleteResult.
     */
    fun deleteAlarmRead(ids: String) =
        launch(tryBlock = { markReadResult.value = NetworkApi.batchUpdateRead(ReadMessageRequest(ids = ids)) })
    fun markAllRead() = launch(tryBlock = { markAllReadResult.value = NetworkApi.updateReadAll() })
    fun deleteAlarms(ids: String) =
        launch(tryBlock = { deleteResult.value = NetworkApi.batchDelete(ReadMessageRequest(ids = ids)) })

    private var searchValue: String? = null
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        // The page argument is shifted by one: page 0 becomes pageNO 1, the only page whose
        // failure is reported.
        fetchAlarms(isLoadMore, isReLoad, startTime, endTime, page + 1, alarmTypeArray, searchValue)
    }

}
