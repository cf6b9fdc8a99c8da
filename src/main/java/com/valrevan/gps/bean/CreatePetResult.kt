/*
 * Plain data holder whose three nullable fields all default to null.
 */
package com.valrevan.gps.bean

data class CreatePetResult(
    val petId: String? = null,
    val reqId: String? = null,
    val ret: Int? = null
)
