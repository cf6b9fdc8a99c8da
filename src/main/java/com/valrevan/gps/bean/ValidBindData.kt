package com.valrevan.gps.bean

/**
 * Whether the account has a bound device; only "0" means none.
 */
data class ValidBindData(
    val boundFlag: String? = null,
)
