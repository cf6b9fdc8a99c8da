package com.valrevan.gps.module.main

/**
 * Where the weight setting screen goes once the pet's data is complete; its ordinal travels
 * in the "JUMP_TYPE" extra.
 */
enum class JumpTarget {
    ACTIVE,
    SLEEP,
    RECORD,
    Data
}
