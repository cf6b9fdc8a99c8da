/*
 * Outer container for daily statistics: an AlarmStatistic array plus ret, parcelled as array then
 * ret. Unlike the other containers it has no total field, so its parcel layout is shorter.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmStatisticAll implements Parcelable {//统计接口总实体
    public AlarmStatistic[] data;//总报警列表json
    public int ret;

    /**
     * Reads the array before ret, matching writeToParcel. Each element is rebuilt by
     * AlarmStatistic, which in turn rebuilds its own AlarmStatisticCounts array.
     */
    public AlarmStatisticAll(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] items = in.readArray(AlarmStatistic.class.getClassLoader());
        data = items == null ? null : Arrays.copyOf(items, items.length, AlarmStatistic[].class);
        ret = in.readInt();
    }

    public static final Creator<AlarmStatisticAll> CREATOR = new Creator<AlarmStatisticAll>() {
        @Override
        public AlarmStatisticAll createFromParcel(Parcel in) {
            return new AlarmStatisticAll(in);
        }

        @Override
        public AlarmStatisticAll[] newArray(int size) {
            return new AlarmStatisticAll[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(data);
        dest.writeInt(ret);
    }

    public AlarmStatisticAll() {
    }
}
