/*
 * Returns null as the content type for every list index.
 */
package com.valrevan.gps.module.main.screen

private class ArticleItemTypeFunction<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
