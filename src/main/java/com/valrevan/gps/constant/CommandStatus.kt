/*
 * Five integer states, 1 to 5, for a command's progress through init, loading, fail, success and
 * switch.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class CommandStatus {
    companion object {
        const val INIT = 1
        const val LOADING = 2
        const val FAIL = 3
        const val SUCCESS = 4
        const val SWITCH = 5
    }
}
