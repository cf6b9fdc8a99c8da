/*
 * Wraps one Command as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Command

class CommandItem(data: Command) : ViewData<Command>(data)
