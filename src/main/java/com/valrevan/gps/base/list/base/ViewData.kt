/*
 * Wraps a display value with an enabled flag. Two instances are equal when their values are equal,
 * whatever their subclass or flag.
 */
package com.valrevan.gps.base.list.base

import com.valrevan.gps.item.CarLogoBlankItem
import com.valrevan.gps.item.FunctionDefaultItem

open class ViewData<T>(var value: T) {

    var enabled: Boolean = true

    fun isSpecial(): Boolean = this is FunctionDefaultItem
            || this is CarLogoBlankItem

    override fun equals(other: Any?): Boolean =
        other is ViewData<*> && value?.equals(other.value) ?: false

    /**
     * A null value hashes to 0; under equals, a null value never equals anything, not even another
     * null value.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

}
