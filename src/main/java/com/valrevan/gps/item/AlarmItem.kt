/*
 * Wraps one Alarm as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Alarm

class AlarmItem(data: Alarm) : ViewData<Alarm>(data)
