/*
 * A row type whose Function value is null, so the class alone identifies the row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.bean.Function

class FunctionNullItem protected constructor() : ViewData<Function?>(null)
