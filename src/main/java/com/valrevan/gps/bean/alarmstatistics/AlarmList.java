/*
 * Carries one alarm record for a car: time, type, direction, lat/lon plus the latc/lonc and
 * latC/lonC pairs, report time, speed, remark and address. It flattens the record to an Android
 * Parcel field by field. The Parcel constructor and writeToParcel form a pair that must list the
 * sixteen fields in the same order with matching read and write types.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmList implements Parcelable {
    public String alarmTime;//报警时间
    /**
     * The 0 default only matters for objects built with the no-argument constructor, because the
     * Parcel constructor overwrites it.
     */
    public int alarmType = 0;//报警类型
    public String carId;//车辆id
    public String dir;//方向
    public double lat;//纬度
    public double lon;//经度
    public double latc;
    public double lonc;
    public double latC;
    public double lonC;
    public String pointTime;//位置上报时间
    public String pointType;//定位类型
    public String remark;//报警描述
    public String speed;//速度
    public int number;
    public String address;//报警地址

    /**
     * Each read consumes exactly what the matching write produced: two ints, six doubles and eight
     * strings. A new field must go at the same position in both methods.
     */
    public AlarmList(Parcel in) {
        alarmTime = in.readString();
        alarmType = in.readInt();
        carId = in.readString();
        dir = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        latc = in.readDouble();
        lonc = in.readDouble();
        latC = in.readDouble();
        lonC = in.readDouble();
        pointTime = in.readString();
        pointType = in.readString();
        remark = in.readString();
        speed = in.readString();
        number = in.readInt();
        address = in.readString();
    }

    public static final Creator<AlarmList> CREATOR = new Creator<AlarmList>() {
        @Override
        public AlarmList createFromParcel(Parcel in) {
            return new AlarmList(in);
        }

        @Override
        public AlarmList[] newArray(int size) {
            return new AlarmList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarmTime);
        dest.writeInt(alarmType);
        dest.writeString(carId);
        dest.writeString(dir);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(latc);
        dest.writeDouble(lonc);
        dest.writeDouble(latC);
        dest.writeDouble(lonC);
        dest.writeString(pointTime);
        dest.writeString(pointType);
        dest.writeString(remark);
        dest.writeString(speed);
        dest.writeInt(number);
        dest.writeString(address);
    }

    /**
     * Leaves every string null and every number 0.
     */
    public AlarmList() {
    }
}
