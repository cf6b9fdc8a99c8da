/*
 * Parcelable trio of Int values for an image, title and description.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationStatus(val image: Int, val title: Int, val description: Int) : Parcelable
