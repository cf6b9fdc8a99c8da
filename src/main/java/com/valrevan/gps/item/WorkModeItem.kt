/*
 * Wraps one WorkModeBean as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.WorkModeBean

class WorkModeItem(data: WorkModeBean) : ViewData<WorkModeBean>(data)
