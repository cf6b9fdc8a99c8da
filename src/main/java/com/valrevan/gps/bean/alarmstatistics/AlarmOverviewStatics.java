/*
 * One car's row in the overview: its id, plate name, total alarm number and the per-type
 * AlarmCounts array, all round-tripped through an Android Parcel. The nested array goes through
 * writeArray, which parcels every AlarmCounts element with that element's own writeToParcel. The
 * parcel layouts of the two classes therefore combine, and a change in either affects this one.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 总览折线统计
 */
public class AlarmOverviewStatics implements Parcelable {
    public AlarmCounts[] alarmCounts;//报警次数json
    public String carId;//车辆id
    public String machineName;//车牌号
    public int number;//报警总总数

    /**
     * The order is array, carId, machineName, number, matching writeToParcel. A null alarmCounts
     * reads back as null, not as an empty array.
     */
    public AlarmOverviewStatics(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] items = in.readArray(AlarmCounts.class.getClassLoader());
        alarmCounts = items == null ? null : Arrays.copyOf(items, items.length, AlarmCounts[].class);
        carId = in.readString();
        machineName = in.readString();
        number = in.readInt();
    }

    public static final Creator<AlarmOverviewStatics> CREATOR = new Creator<AlarmOverviewStatics>() {
        @Override
        public AlarmOverviewStatics createFromParcel(Parcel in) {
            return new AlarmOverviewStatics(in);
        }

        @Override
        public AlarmOverviewStatics[] newArray(int size) {
            return new AlarmOverviewStatics[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(alarmCounts);
        dest.writeString(carId);
        dest.writeString(machineName);
        dest.writeInt(number);
    }

    /**
     * Leaves alarmCounts null, so code that reads it must allow for null.
     */
    public AlarmOverviewStatics() {
    }
}
