/*
 * Wraps one PushInfo as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.PushInfo

class PushInfoItem(data: PushInfo) : ViewData<PushInfo>(data)
