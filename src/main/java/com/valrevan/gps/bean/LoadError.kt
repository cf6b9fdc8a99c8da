/*
 * A single shared ArrayList of ViewData that starts empty; every reference is the same instance,
 * so it can be told apart by identity.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.base.list.base.ViewData

object LoadError : ArrayList<ViewData<*>>() {
}
