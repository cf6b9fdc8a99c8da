/*
 * Holds an Acc overview: an on-count, a list of OperationAccStatics entries, a total and a
 * nullable ret string. It is Parcelable, so the Parcel constructor and writeToParcel must handle
 * the four fields in the same order.
 */
package com.valrevan.gps.bean.statistics

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.gps.bean.reportstatistics.OperationAccStatics

/**
 * @Desc      :  Acc 概览
 */
data class AccOverViewBean(
        val accOnCount: Int,
        var data: ArrayList<OperationAccStatics>,
        val total: Int,
        val ret: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and casts the list back unchecked
     * to ArrayList<OperationAccStatics>.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readArrayList(OperationAccStatics::class.java.classLoader) as ArrayList<OperationAccStatics>,
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accOnCount)
        parcel.writeList(data)
        parcel.writeInt(total)
        parcel.writeString(ret)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion by the name CREATOR when it rebuilds the bean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AccOverViewBean> {
        override fun createFromParcel(parcel: Parcel): AccOverViewBean {
            return AccOverViewBean(parcel)
        }

        override fun newArray(size: Int): Array<AccOverViewBean?> {
            return arrayOfNulls(size)
        }
    }
}
