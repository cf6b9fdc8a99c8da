/*
 * Reports a choice as an int type; a lambda can implement it.
 */
package com.valrevan.gps.listener

fun interface VoiceSelectListener {
    fun onSelect(type: Int)
}
