/*
 * Zero-argument action that passes the key of item, cast to RecordItem.TripRecord, to callback;
 * any other record type makes the cast throw.
 */
package com.valrevan.gps.module.replay.screen

import com.valrevan.gps.module.replay.RecordItem

class ItemTextSelectAction(
    val callback: (String) -> Unit,
    val item: RecordItem
) : () -> Unit {

    fun invokeCallback() {
        callback((item as RecordItem.TripRecord).key)
    }

    override fun invoke() {
        invokeCallback()
    }
}
