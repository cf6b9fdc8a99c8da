/*
 * One day's alarm statistics: the date string, the total number and a per-type
 * AlarmStatisticCounts array, parcelled in the order array, day, number. It follows the same
 * nested-array pattern as the overview classes, with AlarmStatisticCounts as the element type.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmStatistic implements Parcelable {
    public AlarmStatisticCounts[] alarmCounts;//报警次数json
    public String day;//日期
    public int number;//报警总总数

    /**
     * The AlarmStatisticCounts class loader lets readArray find that element's CREATOR.
     * Arrays.copyOf throws ArrayStoreException if any element is not AlarmStatisticCounts, and a
     * null array stays null.
     */
    public AlarmStatistic(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] items = in.readArray(AlarmStatisticCounts.class.getClassLoader());
        alarmCounts = items == null ? null : Arrays.copyOf(items, items.length, AlarmStatisticCounts[].class);
        day = in.readString();
        number = in.readInt();
    }

    public static final Creator<AlarmStatistic> CREATOR = new Creator<AlarmStatistic>() {
        @Override
        public AlarmStatistic createFromParcel(Parcel in) {
            return new AlarmStatistic(in);
        }

        @Override
        public AlarmStatistic[] newArray(int size) {
            return new AlarmStatistic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(alarmCounts);
        dest.writeString(day);
        dest.writeInt(number);
    }

    public AlarmStatistic() {
    }
}
