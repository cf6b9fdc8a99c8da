/*
 * Loads pages of command records from NetworkApi.queryCommandRecord using filter fields held on
 * the view model. filterRecords stores the filter and reloads. fetchPage passes the page number to
 * loadRecordPage, which wraps each returned record in a CommandRecordItem and posts the list.
 */
package com.valrevan.gps.module.command

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.request.CommandRecordRequest
import com.valrevan.gps.item.CommandRecordItem
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

/**
 *
 * 功能指令历史
 */
class CommandRecordViewModel : BaseRecyclerViewModel() {

    var funcType: Int? = null
    var startTime: String? = null
    var endTime: String? = null
    var funcTypes: List<Int>? = null
    var commandIds: List<Int>? = null

    /** Keeps the filter panel's choices for the request and reloads from the first page. */
    fun filterRecords(stateList: List<Int>?, orderTypeList: List<Int>?, sendType: Int?, startDate: String, endDate: String) {
        commandIds = stateList
        funcTypes = orderTypeList
        funcType = sendType
        startTime = startDate
        endTime = endDate
        loadData(false, false)
    }

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            // The request gets the base page plus one, so page 0 from the base class is sent as
            // page 1.
            loadRecordPage(isLoadMore, page + 1)
        }
    }

    private fun loadRecordPage(isLoadMore: Boolean, page: Int) {
        viewModelScope.launch {
            val result = NetworkApi.queryCommandRecord(
                CommandRecordRequest(
                    page,
                    funcType,
                    startTime,
                    endTime,
                    funcTypes,
                    commandIds
                )
            )
            // A failed request posts nothing, so the list keeps what it showed before.
            result.getOrNull()?.let { resultDatas ->
                val newList = mutableListOf<ViewData<*>>()
                for (item in resultDatas) {
                    newList.add(CommandRecordItem(item))
                }
                postData(isLoadMore, newList)
            }
        }
    }

}
