/*
 * Holds one alarm type and its count, kept as a string, and moves both through an Android Parcel
 * so it can travel inside overview arrays.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

// 报警次数
public class AlarmCounts implements Parcelable {
    public String alarmCount;//报警次数
    public int alarmType;//报警类型

    /**
     * Reads alarmCount and then alarmType, the same order writeToParcel writes them. Changing one
     * order without the other shifts every field.
     */
    public AlarmCounts(Parcel in) {
        alarmCount = in.readString();
        alarmType = in.readInt();
    }

    public static final Creator<AlarmCounts> CREATOR = new Creator<AlarmCounts>() {
        @Override
        public AlarmCounts createFromParcel(Parcel in) {
            return new AlarmCounts(in);
        }

        @Override
        public AlarmCounts[] newArray(int size) {
            return new AlarmCounts[size];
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

    public AlarmCounts() {
    }
}
