package com.valrevan.gps.util

import android.util.Patterns

/**
 * Input checks of the account screens. A password is 6 to 20 characters without spaces.
 */
object PasswordValidator {
    private val passwordPattern = Regex("^\\S{6,20}$")

    fun isValid(password: String): Boolean = passwordPattern.matches(password)

    fun isValidPassword(password: String): Boolean = isValid(password)

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Free text is accepted once it holds more than spaces. */
    fun isValidInput(input: String): Boolean = input.isNotBlank()
}
