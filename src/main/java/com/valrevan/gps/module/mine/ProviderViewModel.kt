package com.valrevan.gps.module.mine

import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.ProviderInfo

class ProviderViewModel : BaseRecyclerViewModel() {

    val providerList = MutableLiveData<Result<List<ProviderInfo>>?>()


    /**
     * Does nothing for any page or flag, so no data is loaded here.
     */
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }
}
