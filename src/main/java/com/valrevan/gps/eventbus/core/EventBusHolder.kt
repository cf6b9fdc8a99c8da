/*
 * Declares a singleton object with no members and no state.
 */
package com.valrevan.gps.eventbus.core

object EventBusHolder
