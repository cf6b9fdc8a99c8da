package com.valrevan.gps.listener

/**
 * Result of a command dialog. The code is the dialog's result code (4 success, 3 failure, 0 sent)
 * or the value the user picked.
 */
fun interface CommandResultListener {
    fun onResult(code: Int)

    /** Same result, reported by the dialogs that track the command state. */
    fun onCommandResult(code: Int) = onResult(code)
}
