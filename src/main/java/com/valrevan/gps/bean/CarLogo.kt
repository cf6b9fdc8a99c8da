/*
 * Pairs a car type with a resource id; selection and name can change later.
 */
package com.valrevan.gps.bean

data class CarLogo(
    val carType: Int,
    val resId: Int,
    var isSelected: Boolean = false,
    var name: String? = null
)
