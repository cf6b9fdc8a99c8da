/*
 * Holds the current account name, the selected car or group and its number, plus two flags that
 * choose between alarm statistics and the statistics list. It can be passed through a Parcel, and
 * a single shared instance is also exposed through instance().
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmStatisticData implements Parcelable {

    //当前登陆账号
    public String userName;

    //当前的车或者组
    public String currentName;

    //当前车或组的车编号
    public String underNum;

    //是否为报警统计
    public boolean isAlarmStatostics;

    //是否为统计列表
    public boolean isAlarmListStatistics;

    /**
     * The parcel order is userName, underNum, currentName, which is not the declaration order, and
     * writeToParcel uses the same order. Booleans travel as ints: only 1 reads back as true, and
     * any other value reads as false.
     */
    public AlarmStatisticData(Parcel in) {
        userName = in.readString();
        underNum = in.readString();
        currentName = in.readString();
        isAlarmStatostics = in.readInt() == 1 ? true : false;
        isAlarmListStatistics = in.readInt() == 1 ? true : false;
    }

    public static final Creator<AlarmStatisticData> CREATOR = new Creator<AlarmStatisticData>() {
        @Override
        public AlarmStatisticData createFromParcel(Parcel in) {
            return new AlarmStatisticData(in);
        }

        @Override
        public AlarmStatisticData[] newArray(int size) {
            return new AlarmStatisticData[size];
        }
    };

    //单例模式
    private static final AlarmStatisticData mInstance = new AlarmStatisticData();

    /**
     * Returns the same object on every call. Copies created from a Parcel are separate objects,
     * and changes to them don't reach this instance.
     */
    public static final AlarmStatisticData instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(underNum);
        dest.writeString(currentName);
        dest.writeInt(isAlarmStatostics ? 1 : 0);
        dest.writeInt(isAlarmListStatistics ? 1 : 0);
    }

    public AlarmStatisticData() {
    }

}
