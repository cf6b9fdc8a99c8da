/*
 * Maps an index to a key built from both the index and the item there.
 */
package com.valrevan.gps.module.main.screen

private class IndexedItemFunction<T>(
    private val indexedKey: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return indexedKey(index, items[index])
    }
}
