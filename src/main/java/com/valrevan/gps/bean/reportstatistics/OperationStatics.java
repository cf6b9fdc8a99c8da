/*
 * Holds the parameters of the operation statistics pages: user and car identity, a coordinate pair
 * in raw and offset form, and a set of independent boolean flags. One shared instance is kept
 * through instance(). The Parcel constructor and writeToParcel rebuild separate copies using the
 * same field order.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 运营统计的相关参数数据
 */

public class OperationStatics implements Parcelable {

    public Long userId;
    public String userName;
    public String currentName;
    public String underNum;
    public Long carId;
    public boolean isMileage;
    public boolean isSpeeding;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public boolean isMoveAlarmMap;
    public boolean isStaying;
    public boolean isAccStatics;
    public boolean isSingleCar;
    public boolean isBarCode;
    public boolean isAlarmOverviewDetail;
    public boolean isOilStatistics;
    public boolean isTileTrack;
    public boolean isBaiduTrack;
    public boolean isTileReplay;
    public boolean isBaiduReplay;
    public boolean isPageStatistic;

    public OperationStatics() {

    }

    /**
     * Created eagerly when the class loads. Every caller of instance() gets this same object, so a
     * value set by one screen is seen by any other screen that reads it.
     */
    private static final OperationStatics mInstance = new OperationStatics();
    public static final OperationStatics instance() {
        return mInstance;
    }

    /**
     * Reads must follow writeToParcel exactly. Adding a field means inserting it at the same
     * position in both methods; otherwise every later value is read from the wrong slot.
     */
    public OperationStatics(Parcel parcel) {
        userId = parcel.readLong();
        userName = parcel.readString();
        currentName = parcel.readString();
        underNum = parcel.readString();
        carId = parcel.readLong();
        // Booleans are stored as ints, 1 for true and 0 for false, and any value other than 1
        // reads back as false.
        isMileage = parcel.readInt() == 1;
        isSpeeding = parcel.readInt() == 1;
        lat = parcel.readDouble();
        lon = parcel.readDouble();
        latc = parcel.readDouble();
        lonc = parcel.readDouble();
        isMoveAlarmMap = parcel.readInt() == 1;
        isStaying = parcel.readInt() == 1;
        isAccStatics = parcel.readInt() == 1;
        isSingleCar = parcel.readInt() == 1;
        isBarCode = parcel.readInt() == 1;
        isAlarmOverviewDetail = parcel.readInt() == 1;
        isOilStatistics = parcel.readInt() == 1;
        isTileTrack = parcel.readInt() == 1;
        isBaiduTrack = parcel.readInt() == 1;
        isTileReplay = parcel.readInt() == 1;
        isBaiduReplay = parcel.readInt() == 1;
        isPageStatistic = parcel.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeLong takes a primitive, so userId and carId are unboxed here and must be set before
        // the object is parceled. On reading, they come back as non-null Longs.
        parcel.writeLong(userId);
        parcel.writeString(userName);
        parcel.writeString(currentName);
        parcel.writeString(underNum);
        parcel.writeLong(carId);
        parcel.writeInt(isMileage ? 1 : 0);
        parcel.writeInt(isSpeeding ? 1 : 0);
        parcel.writeDouble(lat);
        parcel.writeDouble(lon);
        parcel.writeDouble(latc);
        parcel.writeDouble(lonc);
        parcel.writeInt(isMoveAlarmMap ? 1 : 0);
        parcel.writeInt(isStaying ? 1 : 0);
        parcel.writeInt(isAccStatics ? 1 : 0);
        parcel.writeInt(isSingleCar ? 1 : 0);
        parcel.writeInt(isBarCode ? 1 : 0);
        parcel.writeInt(isAlarmOverviewDetail ? 1 : 0);
        parcel.writeInt(isOilStatistics ? 1 : 0);
        parcel.writeInt(isTileTrack ? 1 : 0);
        parcel.writeInt(isBaiduTrack ? 1 : 0);
        parcel.writeInt(isTileReplay ? 1 : 0);
        parcel.writeInt(isBaiduReplay ? 1 : 0);
        parcel.writeInt(isPageStatistic ? 1 : 0);
    }
    public static final Creator<OperationStatics> CREATOR = new Creator<OperationStatics>() {
        @Override
        public OperationStatics createFromParcel(Parcel in) {
            return new OperationStatics(in);
        }

        @Override
        public OperationStatics[] newArray(int size) {
            return new OperationStatics[size];
        }
    };
}
