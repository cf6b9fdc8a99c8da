/*
 * Unchecked exception pairing an integer code with a message; of() is the only way to build one.
 */
package com.valrevan.gps.bean.exception

class NetworkException private constructor(val code: Int, message: String) : RuntimeException(message) {
    /**
     * Code 404 with message "Not Found" prints "exception code is 404 msg is Not Found".
     */
    open override fun toString(): String {
        return "exception code is $code msg is $message"
    }

    companion object {
        fun of(code: Int, message: String): NetworkException {
            return NetworkException(code, message)
        }
    }
}
