/*
 * Provides ten generic business parameter keys, "parameter_key0" to "parameter_key9". The names
 * carry no meaning of their own, so the code that stores a value and the code that reads it must
 * agree on which index holds what.
 */
package com.valrevan.gps.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 一些业务中需要使用到的参数key
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Parameter {
    companion object {
        const val PARAMETER_KEY0 = "parameter_key0"
        const val PARAMETER_KEY1 = "parameter_key1"
        const val PARAMETER_KEY2 = "parameter_key2"
        const val PARAMETER_KEY3 = "parameter_key3"
        const val PARAMETER_KEY4 = "parameter_key4"
        const val PARAMETER_KEY5 = "parameter_key5"
        const val PARAMETER_KEY6 = "parameter_key6"
        const val PARAMETER_KEY7 = "parameter_key7"
        const val PARAMETER_KEY8 = "parameter_key8"
        const val PARAMETER_KEY9 = "parameter_key9"
    }
}
