/*
 * Parcelable bundle of a display name, a Locale and a language string.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Locale

@Parcelize
data class Language(val name: String, val locale: Locale, val language: String) : Parcelable
