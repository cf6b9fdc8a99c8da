/*
 * Wraps one CommandRecord as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.CommandRecord

class CommandRecordItem(data: CommandRecord) : ViewData<CommandRecord>(data)
