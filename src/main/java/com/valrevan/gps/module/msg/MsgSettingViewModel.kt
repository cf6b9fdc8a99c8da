package com.valrevan.gps.module.msg

import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.item.PushInfoItem
import com.valrevan.gps.persistence.AppSession

class MsgSettingViewModel : BaseApiViewModel() {
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        // Page and reload flags are ignored. An empty list posts nothing, so observers get no
        // update in that case.
        AppSession.isLoaded().let {
            if (it.size > 0) {
                ArrayList<PushInfoItem>().apply {
                    it.forEach {
                        add(PushInfoItem(it))
                    }
                }.also { data ->
                    postData(isLoadMore, data)
                }
            }
        }
    }

}
