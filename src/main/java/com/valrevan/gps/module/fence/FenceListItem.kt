/*
 * Models fence list rows as either a group title or a fence card.
 */
package com.valrevan.gps.module.fence

import com.valrevan.gps.bean.FenceManager

sealed class FenceListItem {
    data class GroupTitle(val title: String) : FenceListItem()
    data class FenceCard(val fence: FenceManager, val displayAddress: String?) : FenceListItem()
}
