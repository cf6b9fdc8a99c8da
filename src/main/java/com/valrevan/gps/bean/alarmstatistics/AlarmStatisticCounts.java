/*
 * Same shape as AlarmCounts, a count string and an int type, but used as the element type of
 * AlarmStatistic arrays. The two classes are not interchangeable in a parcel because writeArray
 * records the concrete class of each element.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

//统计列表折线图
public class AlarmStatisticCounts implements Parcelable {
    public String alarmCount;//报警次数
    public int alarmType;//报警类型

    /**
     * Reads alarmCount before alarmType, the order writeToParcel uses.
     */
    public AlarmStatisticCounts(Parcel in) {
        alarmCount = in.readString();
        alarmType = in.readInt();
    }

    public static final Creator<AlarmStatisticCounts> CREATOR = new Creator<AlarmStatisticCounts>() {
        @Override
        public AlarmStatisticCounts createFromParcel(Parcel in) {
            return new AlarmStatisticCounts(in);
        }

        @Override
        public AlarmStatisticCounts[] newArray(int size) {
            return new AlarmStatisticCounts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarmCount);
        dest.writeInt(alarmType);
    }

    public AlarmStatisticCounts() {
    }
}
