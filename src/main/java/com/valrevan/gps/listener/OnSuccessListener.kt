/*
 * Callback without arguments; as a fun interface, a lambda can implement it.
 */
package com.valrevan.gps.listener

fun interface OnSuccessListener {
    fun onSuccess()
}
