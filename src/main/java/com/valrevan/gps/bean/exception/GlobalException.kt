/*
 * Unchecked exception carrying only a message; the private constructor leaves of() as the sole way
 * to build one.
 */
package com.valrevan.gps.bean.exception

class GlobalException private constructor(message: String) : RuntimeException(message) {
    companion object {
        fun of(message: String): GlobalException {
            return GlobalException(message)
        }
    }
}
