/*
 * Declares a view model whose paging hook is empty, so base-class loads fetch nothing.
 */
package com.valrevan.gps.module.record

import com.valrevan.gps.base.BaseApiViewModel

class SettingViewModel : BaseApiViewModel() {

    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
    }
}
