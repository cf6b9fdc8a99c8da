/*
 * Wraps a set of alarm records, which is the AlarmList array plus ret and total, and parcels it.
 * Each element is handled by AlarmList's own Parcelable methods through writeArray and readArray.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmListStatics implements Parcelable {//报警列表总实体
    public AlarmList[] data;
    public int ret;
    public String total;

    /**
     * A null data array is written as a null marker and read back as null, and an empty array
     * stays empty. Arrays.copyOf throws ArrayStoreException if any element is not an AlarmList.
     */
    public AlarmListStatics(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] items = in.readArray(AlarmList.class.getClassLoader());
        data = items == null ? null : Arrays.copyOf(items, items.length, AlarmList[].class);
        ret = in.readInt();
        total = in.readString();
    }

    public static final Creator<AlarmListStatics> CREATOR = new Creator<AlarmListStatics>() {
        @Override
        public AlarmListStatics createFromParcel(Parcel in) {
            return new AlarmListStatics(in);
        }

        @Override
        public AlarmListStatics[] newArray(int size) {
            return new AlarmListStatics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeArray stores each element with its class name, so the reader needs AlarmList's
        // class loader, which the constructor passes in.
        dest.writeArray(data);
        dest.writeInt(ret);
        dest.writeString(total);
    }

    public AlarmListStatics() {
    }
}
