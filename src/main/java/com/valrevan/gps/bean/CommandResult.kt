/*
 * Plain value, not Parcelable, holding an order value, key-value parameters and a search value.
 */
package com.valrevan.gps.bean

/**
 * All three fields may be null, and only searchValue can be reassigned.
 */
data class CommandResult(
    val orderValue: String?,
    val paramKv: Map<String, String>?,
    var searchValue: String?,
)
