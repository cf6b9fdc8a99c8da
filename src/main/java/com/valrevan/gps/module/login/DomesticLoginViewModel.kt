package com.valrevan.gps.module.login

import androidx.lifecycle.viewModelScope

import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.item.UserItem

import kotlinx.coroutines.launch

/**
 * 国内登录账号列表 ViewModel
 */
class DomesticLoginViewModel : BaseApiViewModel() {
    /**
     * page and isReLoad are ignored; the full user list is posted as a single page, one UserItem
     * per entry.
     */
    override fun fetchPage(isRefresh: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val itemList = arrayListOf<UserItem>()
            getUserList().forEach { itemList.add(UserItem(it)) }
            postData(isRefresh, itemList)
        }
    }
}
