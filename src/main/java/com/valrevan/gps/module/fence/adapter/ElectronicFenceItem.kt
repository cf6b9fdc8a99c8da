/*
 * Declares the adapter's row kinds: a fence entry, view type 1, or a group header, view type 2.
 */
package com.valrevan.gps.module.fence.adapter

import com.valrevan.gps.bean.FenceManager

sealed class ElectronicFenceItem {
    data class FenceItem(val fence: FenceManager) : ElectronicFenceItem()
    data class GroupHeaderItem(val title: String) : ElectronicFenceItem()
}
