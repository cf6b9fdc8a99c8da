package com.valrevan.gps.module.command

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Command
import com.valrevan.gps.item.CommandItem
import kotlinx.coroutines.launch

/**
 * 功能指令
 */
class CommandViewModel : BaseApiViewModel() {

    /**
     * 将功能指令转换为列表项并提交显示
     */
    fun submitCommands(commandList: List<Command>) {
        viewModelScope.launch {
            val list = mutableListOf<ViewData<*>>()
            for (command in commandList) {
                list.add(CommandItem(command))
            }
            // Posted as a fresh load rather than load-more, so each call replaces the shown list.
            postData(false, list)
        }
    }

    /** Asks for the values the device last reported for searchValue; the reply arrives in commandResultLiveData. */
    fun querySearchValue(searchValue: String) = queryCommandResult(searchValue)

    /** Same query for a command's parameters, keyed by the command's JSON array form. */
    fun queryCommandParam(searchValue: String) = queryCommandResult(searchValue)

    /**
     * Empty on purpose, because only submitCommands fills this list.
     */
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {}

}
