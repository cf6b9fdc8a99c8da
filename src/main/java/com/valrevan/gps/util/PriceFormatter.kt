/*
 * Rounds half up to two decimals from the Double's decimal text, for example 2.675 to 2.68.
 */
package com.valrevan.gps.util

import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatter {
    fun formatTwoDecimals(value: Double): String {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toString()
    }
}
