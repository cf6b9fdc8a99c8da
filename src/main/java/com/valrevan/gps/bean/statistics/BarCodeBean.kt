/*
 * Holds one bar code record for a device: identifiers, a state, two lat/lon pairs, and editable
 * joinTime, deviceName and address. Parceling handles all eleven fields in one fixed order, and
 * compareTo parses joinTime so lists of these beans sort by that time.
 */
package com.valrevan.gps.bean.statistics

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BarCodeBean(
    val imei: String?,
    var joinTime: String?,
    val barCode: String?,
    val state: Int,
    val lat: Double,
    val lon: Double,
    val barCodeId: String?,
    val latc: Double,
    val lonc: Double,
    var deviceName: String?,
    var address: String?
) : Parcelable, Comparable<BarCodeBean> {
    /**
     * Reads in the order writeToParcel writes. Changing one side alone misaligns every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Orders by joinTime; an unparsable time falls back to the current time
    override fun compareTo(other: BarCodeBean): Int {
        // A new formatter is built on each compare, and Locale.US keeps parsing independent of the
        // device locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var date = Date()
        var date1 = Date()
        try {
            // joinTime must be non-null on both beans. Only ParseException is caught, so a null
            // still throws.
            date = format.parse(this.joinTime!!)!!
            // If only the other bean's time fails to parse, this bean's parsed time is compared
            // against the current time.
            date1 = format.parse(other.joinTime!!)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Only the sign of the millisecond gap is returned, so a gap of 5000 gives 1 and the Long
        // is never narrowed to Int.
        val l = date.time - date1.time
        return when {
            l == 0L -> {
                0
            }
            l < 0 -> {
                -1
            }
            l > 0 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imei)
        parcel.writeString(joinTime)
        parcel.writeString(barCode)
        parcel.writeInt(state)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(barCodeId)
        parcel.writeDouble(latc)
        parcel.writeDouble(lonc)
        parcel.writeString(deviceName)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarCodeBean> {
        override fun createFromParcel(parcel: Parcel): BarCodeBean {
            return BarCodeBean(parcel)
        }

        override fun newArray(size: Int): Array<BarCodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
