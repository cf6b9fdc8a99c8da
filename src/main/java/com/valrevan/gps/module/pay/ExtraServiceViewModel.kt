package com.valrevan.gps.module.pay

import com.valrevan.gps.base.BaseApiViewModel

/**
 * fetchPage does nothing here, so paging requests have no effect.
 */
class ExtraServiceViewModel : BaseApiViewModel() {
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {

    }
}
