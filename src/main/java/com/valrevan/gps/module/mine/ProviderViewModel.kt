/*
 * Fetches the account's providers with NetworkApi.queryParentUserInfo and publishes the outcome in
 * two ways: the raw Result goes to providerList, and on success ProviderItem rows go to the base
 * class's list data.
 */
package com.valrevan.gps.module.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.item.ProviderItem
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class ProviderViewModel : BaseRecyclerViewModel() {

    val providerList = MutableLiveData<Result<List<ProviderInfo>>>()

    fun getProviderLiveData(): LiveData<Result<List<ProviderInfo>>> = providerList


    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }

    /** Loads the account's providers into providerList and the list as ProviderItem rows. */
    fun queryProviders() {
        viewModelScope.launch {
            val result = NetworkApi.queryParentUserInfo()
            // Assigned on the main thread, since viewModelScope launches there. Failures are
            // assigned too, so observers of getProviderLiveData see errors as well as lists.
            providerList.value = result
            result.onSuccess { providers -> postData(false, providers.map { ProviderItem(it) }) }
                .onFailure { postError(false) }
        }
    }
}
