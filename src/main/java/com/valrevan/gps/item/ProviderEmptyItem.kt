/*
 * A row type whose ProviderInfo value is null, so the class alone identifies the row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.ProviderInfo

class ProviderEmptyItem protected constructor() : ViewData<ProviderInfo?>(null)
