package com.valrevan.gps.util

object RateFormatter {

    /**
     * Two decimals, half up, e.g. 0.35 and 1.00.
     */
    fun format(value: Double): String = PriceFormatter.formatTwoDecimals(value)
}
