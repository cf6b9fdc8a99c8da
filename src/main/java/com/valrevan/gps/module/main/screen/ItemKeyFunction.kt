/*
 * Maps a list index to the key the selector returns for that item.
 */
package com.valrevan.gps.module.main.screen

private class ItemKeyFunction<T>(
    private val keySelector: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keySelector(items[index])
    }
}
