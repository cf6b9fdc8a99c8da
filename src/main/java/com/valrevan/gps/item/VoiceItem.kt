package com.valrevan.gps.item

import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.module.record.player.Voice

/**
 * Wraps one Voice as list view data for an item binder.
 */
class VoiceItem(data: Voice) : ViewData<Voice>(data) {
    /** The sort order of the list this item was fetched for (the latest-voice item). */
    var sortAscending = false

    fun setAscending(ascending: Boolean) {
        sortAscending = ascending
    }
}
