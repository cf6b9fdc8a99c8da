package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Order

/**
 * Wraps one Order as the row that OrderViewDelegate binds.
 */
class OrderEmptyItem(data: Order) : ViewData<Order?>(data)
