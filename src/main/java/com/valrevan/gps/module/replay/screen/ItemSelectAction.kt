/*
 * Zero-argument action that passes item, cast to RecordItem.TripRecord, to callback; any other
 * record type makes the cast throw.
 */
package com.valrevan.gps.module.replay.screen

import com.valrevan.gps.module.replay.RecordItem

class ItemSelectAction(
    val callback: (RecordItem.TripRecord) -> Unit,
    val item: RecordItem
) : () -> Unit {

    fun invokeCallback() {
        callback(item as RecordItem.TripRecord)
    }

    override fun invoke() {
        invokeCallback()
    }
}
