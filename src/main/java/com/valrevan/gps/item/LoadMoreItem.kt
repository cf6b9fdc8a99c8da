/*
 * Wraps an Int load-more state as the value of a list row.
 */
package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData

class LoadMoreItem(loadMoreState: Int) : ViewData<Int>(loadMoreState)
