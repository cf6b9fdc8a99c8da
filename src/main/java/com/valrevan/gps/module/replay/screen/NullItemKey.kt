/*
 * Key function that returns null for every index, though an index outside items still throws on
 * the read.
 */
package com.valrevan.gps.module.replay.screen

class NullItemKey(
    val items: List<*>
) : (Int) -> Any? {

    fun itemKey(index: Int): Any? {
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return itemKey(index)
    }
}
