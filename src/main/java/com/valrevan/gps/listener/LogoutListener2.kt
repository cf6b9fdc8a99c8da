package com.valrevan.gps.listener

/**
 * Logout confirmed with the linked account, the captcha typed and the captcha's uuid.
 */
fun interface LogoutListener2 {
    fun onLogout(account: String, captcha: String, captchaUuid: String)
}
