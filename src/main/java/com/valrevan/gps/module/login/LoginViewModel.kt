package com.valrevan.gps.module.login

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.item.UserItem
import kotlinx.coroutines.launch

open class LoginViewModel : BaseApiViewModel() {
    override fun fetchPage(isRefresh: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val userList = getUserList()

            val items = arrayListOf<UserItem>().apply {
                userList.forEach {
                    add(UserItem(it))
                }
            }
            postData(isRefresh, items)
        }
    }
}
