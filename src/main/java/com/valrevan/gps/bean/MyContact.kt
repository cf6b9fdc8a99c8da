/*
 * Carries a contact's phone and name as mutable fields on a Parcelable data class.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyContact(
    val test: String? = null
) : Parcelable {
    /**
     * These fields sit outside the constructor, so parceling, equals and copy carry only test.
     */
    @JvmField
    var phone: String = ""
    @JvmField
    var name: String = ""
}
