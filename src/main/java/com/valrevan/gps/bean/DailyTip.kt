/*
 * Pairs a nullable tip number with nullable text; both default to null.
 */
package com.valrevan.gps.bean

data class DailyTip(
    val tipNumber: Int? = null,
    val content: String? = null
)
