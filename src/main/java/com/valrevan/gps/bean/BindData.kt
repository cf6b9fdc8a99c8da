package com.valrevan.gps.bean

/**
 * Result of binding or checking a device: the id of the bound device.
 */
data class BindData(
    val carId: String? = null,
)
