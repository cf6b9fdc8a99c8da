package com.valrevan.gps.listener

/**
 * Logout pages report their action here: the user info page asks for logout, the logout page
 * reports its cancel.
 */
fun interface LogoutListener {
    fun onLogout(type: Int)

    fun onAction(type: Int) = onLogout(type)
}
