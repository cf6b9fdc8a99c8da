/*
 * Wraps one AlarmSetting as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.AlarmSetting

class AlarmSettingItem(data: AlarmSetting) : ViewData<AlarmSetting>(data)
