/*
 * Holds one GPS point with its speed, position, alarm and status data. It can cross Android
 * component boundaries through a Parcel, and it sorts chronologically by pointDt. The parcel
 * constructor and writeToParcel must handle the same fields in the same order and types. Only
 * pointDt and address can be reassigned after construction.
 */
package com.valrevan.gps.bean.statistics

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpeedingDetial(
    val alarm: String?,
    val carId: Int,
    val dir: Int,
    val endTime: String?,
    val exData: String?,
    val imei: String?,
    val isStop: Boolean,
    val lat: Double,
    val latc: Double,
    val lon: Double,
    val lonc: Double,
    var pointDt: String?,
    val pointType: Int,
    val signalMile: Int,
    val slat: Double,
    val slatc: Double,
    val slon: Double,
    val slonc: Double,
    val speed: Int,
    val startTime: String?,
    val status: String?,
    var address: String?
) : Parcelable, Comparable<SpeedingDetial> {

    /**
     * Reads fields in exactly the order writeToParcel writes them. isStop is rebuilt from a byte,
     * where any nonzero value means true. A new field must go in at the same position in both
     * places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parses both pointDt values and reduces their millisecond difference to -1, 0 or 1. For
     * example, a pointDt five seconds earlier than other's gives dateDiff -5000, so the result is
     * -1.
     */
    override fun compareTo(other: SpeedingDetial): Int {
        // Locale.US keeps the parsing of the numeric fields independent of the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        var date = Date()
        var date1 = Date()
        // A timestamp that cannot be parsed falls back to the current time
        try {
            // If this parse throws, the next line is skipped and date1 keeps the time it was
            // constructed.
            date = format.parse(pointDt)
            date1 = format.parse(other.pointDt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Only the sign of this Long is returned, so a large gap never overflows the Int result.
        val dateDiff = date.time - date1.time
        return if (dateDiff == 0L) {
            0
        } else {
            if (dateDiff < 0L) {
                -1
            } else {
                if (dateDiff > 0L) 1 else 0
            }
        }
    }

    /**
     * Writes fields in the order the parcel constructor reads them, with isStop as the byte 1 or
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarm)
        parcel.writeInt(carId)
        parcel.writeInt(dir)
        parcel.writeString(endTime)
        parcel.writeString(exData)
        parcel.writeString(imei)
        parcel.writeByte(if (isStop) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(latc)
        parcel.writeDouble(lon)
        parcel.writeDouble(lonc)
        parcel.writeString(pointDt)
        parcel.writeInt(pointType)
        parcel.writeInt(signalMile)
        parcel.writeDouble(slat)
        parcel.writeDouble(slatc)
        parcel.writeDouble(slon)
        parcel.writeDouble(slonc)
        parcel.writeInt(speed)
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and createFromParcel hands the parcel to
     * the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SpeedingDetial> {
        override fun createFromParcel(parcel: Parcel): SpeedingDetial {
            return SpeedingDetial(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<SpeedingDetial?> {
            return arrayOfNulls(size)
        }
    }
}
