/*
 * Paged list view model for trip records; fetchPage starts its work in viewModelScope, which is
 * cancelled when the view model is cleared.
 */
package com.valrevan.gps.module.replay

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import kotlinx.coroutines.launch

class TripRecordViewModel : BaseRecyclerViewModel() {
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
        }
    }
}
