/*
 * Identifies a user by required id and integer type, with an optional lang.
 */
package com.valrevan.gps.bean

data class StsUser(
    val lang: String? = null,
    val userId: String,
    val userType: Int
)
