package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Order

/**
 * Empty-state row with no payload: its ViewData always holds null data.
 */
class OrderEmptyItem protected constructor() : ViewData<Order?>(null)
