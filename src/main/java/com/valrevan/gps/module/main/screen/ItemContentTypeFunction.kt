/*
 * Maps a list index to the content type the selector gives for that item.
 */
package com.valrevan.gps.module.main.screen

private class ItemContentTypeFunction<T>(
    private val contentTypeSelector: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeSelector(items[index])
    }
}
