/*
 * Wraps one Alarm as a row type separate from AlarmItem.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Alarm

class AlarmSimpleItem(data: Alarm) : ViewData<Alarm>(data)
