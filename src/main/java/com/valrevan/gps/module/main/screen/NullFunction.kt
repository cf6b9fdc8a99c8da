/*
 * Ignores its argument and always returns null.
 */
package com.valrevan.gps.module.main.screen

private object NullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
