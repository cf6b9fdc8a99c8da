/*
 * One row of the report statistics for a car: identifier, machine name, fuel consumption, mileage,
 * overspeed count and stop count, passed between components as a Parcelable.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportStatistics implements Parcelable {
    public String carId;                        //车辆ID
    /**
     * Fuel consumption is the only numeric field; mileage and the counts are strings, so any
     * arithmetic on them needs parsing first.
     */
    public int fuelConsumptionSum;              //油耗量
    public String machineName;                  //机器名
    public String mileage;                      //里程
    public String overSpeedCount;               //超速数量
    public String stopCount;                    //停车数量

    public ReportStatistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Six fields are written in declaration order, and the Parcel constructor reads them back
        // in that order with the same types.
        parcel.writeString(carId);
        parcel.writeInt(fuelConsumptionSum);
        parcel.writeString(machineName);
        parcel.writeString(mileage);
        parcel.writeString(overSpeedCount);
        parcel.writeString(stopCount);
    }

    public static final Creator<ReportStatistics> CREATOR = new Creator<ReportStatistics>() {
        @Override
        public ReportStatistics createFromParcel(Parcel in) {
            return new ReportStatistics(in);
        }

        @Override
        public ReportStatistics[] newArray(int size) {
            return new ReportStatistics[size];
        }
    };

    public ReportStatistics(Parcel parcel) {
        carId = parcel.readString();
        fuelConsumptionSum = parcel.readInt();
        machineName = parcel.readString();
        mileage = parcel.readString();
        overSpeedCount = parcel.readString();
        stopCount = parcel.readString();
    }
}
