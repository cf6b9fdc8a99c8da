/*
 * Turns mapper into an index function, calling it with each index and the item items holds there.
 */
package com.valrevan.gps.module.replay.screen

class IndexedItemMapper(
    val mapper: (Int, Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {

    fun mapItem(i: Int): Any {
        return mapper(i, items[i])
    }

    override fun invoke(index: Int): Any {
        return mapItem(index)
    }
}
