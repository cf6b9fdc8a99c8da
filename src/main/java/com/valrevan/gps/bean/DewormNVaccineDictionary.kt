/*
 * Pairs a nullable code with a nullable name, both null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DewormNVaccineDictionary(val code: Int? = null, val name: String? = null) : Parcelable {

}
