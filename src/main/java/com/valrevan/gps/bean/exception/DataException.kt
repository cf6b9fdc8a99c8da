/*
 * Unchecked exception carrying only a message, created solely through of().
 */
package com.valrevan.gps.bean.exception

class DataException private constructor(message: String) : RuntimeException(message) {
    /**
     * Prints a fixed label before the message instead of the default class-name prefix.
     */
    open override fun toString(): String {
        return "exception msg is $message"
    }

    companion object {
        fun of(message: String): DataException {
            return DataException(message)
        }
    }
}
