/*
 * Summary statistics for a personal car over a time range: drive count, distance and running time,
 * stop count and duration, total mileage and average speed, passed between components as a
 * Parcelable.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCarStatistics implements Parcelable {
    public int driveCount;      //行驶次数
    /**
     * driveMeter is a float while mileage below is a double, and each is parceled with the writer
     * for its own type.
     */
    public float driveMeter;    //总里程

    public int driveSecond;     //运行时间

    public String endTime;      //结束时间
    public String index;

    public String startTime;    //开始时间

    public long stopDuration;   //停留时间
    public String stopCount;    //停留次数

    public double mileage;       //行驶总里程

    public double averageSpeed;  //平均速度

    public PersonalCarStatistics() {
        // stopCount starts as the string "0" so a default instance shows zero stops instead of
        // null; the other fields keep Java defaults.
        stopCount = "0";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor, and each field uses the writer for its
        // own type, so changing a field's type means changing both sides.
        parcel.writeInt(driveCount);
        parcel.writeFloat(driveMeter);
        parcel.writeInt(driveSecond);
        parcel.writeString(endTime);
        parcel.writeString(index);
        parcel.writeString(startTime);
        parcel.writeLong(stopDuration);
        parcel.writeString(stopCount);
        parcel.writeDouble(mileage);
        parcel.writeDouble(averageSpeed);
    }

    public static final Creator<PersonalCarStatistics> CREATOR = new Creator<PersonalCarStatistics>() {
        @Override
        public PersonalCarStatistics createFromParcel(Parcel in) {
            return new PersonalCarStatistics(in);
        }

        @Override
        public PersonalCarStatistics[] newArray(int size) {
            return new PersonalCarStatistics[size];
        }
    };

    public PersonalCarStatistics(Parcel parcel) {
        driveCount = parcel.readInt();
        driveMeter = parcel.readFloat();
        driveSecond = parcel.readInt();
        endTime = parcel.readString();
        index = parcel.readString();
        startTime = parcel.readString();
        stopDuration = parcel.readLong();
        stopCount = parcel.readString();
        mileage = parcel.readDouble();
        averageSpeed = parcel.readDouble();
    }
}
