package com.valrevan.gps.map.base

/**
 * Provides some kind of object.
 */
interface ValueProvider {
    /**
     * Returns a non-null value of any type; callers cast it themselves.
     */
    fun provide(): Any
}
