/*
 * Maps the integer marker codes 0–2 to the ORDINARY, HOME and DANGEROUS labels and back again.
 */
package com.valrevan.gps.constant

/**
 *
 * 定义标志
 */
enum class Label(val value: Int) {
    ORDINARY(0), //普通标志
    HOME(1), //家标志
    DANGEROUS(2); //危险标志

    companion object {
        /**
         * Scans the entries in order; an unknown code such as 3 returns null rather than throwing.
         */
        fun fromValue(value: Int): Label? {
            for (label in Label.values()) {
                if (label.value == value) {
                    return label
                }
            }
            return null
        }
    }
}
