package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.ProviderInfo

/**
 * Wraps one ProviderInfo as list view data for an item binder.
 */
class ProviderItem(data: ProviderInfo) : ViewData<ProviderInfo>(data)
