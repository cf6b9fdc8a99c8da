/*
 * Integer ACC states under a source-only annotation; -1 marks NO.
 */
package com.valrevan.gps.constant

@Retention(AnnotationRetention.SOURCE)
annotation class AccStatus{
    companion object{
        const val NO = -1
        const val ON = 1
        const val OFF = 0
    }
}
