/*
 * One stay segment of the operation stay statistics, with start and end times, raw and offset
 * coordinates, a separate start coordinate pair and status text. Segments sort by start time
 * through compareTo. They are sent as Parcelables inside OperationStayStatics, whose typed array
 * uses CREATOR to rebuild each one.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//运营页面 停留统计的单个停留段
public class OperationStay implements Parcelable, Comparable<OperationStay> {
    public String carId;            //车辆ID
    public String startTime;        //开始时间
    public String endTime;          //结束时间
    public double lat;              //原始纬度
    public double lon;              //原始经度
    public double latc;             //偏移纬度
    public double lonc;             //偏移经度
    public double startLonC;        //开始偏移经度
    public double startLatC;        //开始偏移纬度
    public String status;           //状态
    public String stopTime;         //停留时间
    public long duration;           //持续时间
    public String exData;           //拓展数据
    public int number;
    public String address;          //地址

    public double startLat;
    public double startLon;

    public OperationStay() {
    }

    // 按开始时间排序，解析失败时按当前时间比较
    @Override
    public int compareTo(OperationStay operationStay) {
        // Uses the same pattern and locale as OperationAccStatics, so startTime must be in that
        // form for the ordering to follow real time.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date dt1 = new Date();
        Date dt2 = new Date();
        // If the first parse fails, both dates stay at the time of this call and compare as 0 or
        // -1, since dt1 is created first. If only the second parse fails, the other segment is
        // treated as starting now.
        try {
            dt1 = simpleDateFormat.parse(startTime);
            dt2 = simpleDateFormat.parse(operationStay.startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the sign of the difference matters. A segment starting one minute after the other
        // gives diff 60000 and returns 1.
        long diff = dt1.getTime() - dt2.getTime();
        if (diff == 0) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carId);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeDouble(lat);
        parcel.writeDouble(lon);
        parcel.writeDouble(latc);
        parcel.writeDouble(lonc);
        parcel.writeString(status);
        parcel.writeString(stopTime);
        parcel.writeInt(number);
        parcel.writeString(exData);
        // The start offset coordinates come last, longitude before latitude, and the Parcel
        // constructor reads them in that same order.
        parcel.writeDouble(startLonC);
        parcel.writeDouble(startLatC);
    }

    public static final Creator<OperationStay> CREATOR = new Creator<OperationStay>() {
        @Override
        public OperationStay createFromParcel(Parcel in) {
            return new OperationStay(in);
        }

        @Override
        public OperationStay[] newArray(int size) {
            return new OperationStay[size];
        }
    };

    public OperationStay(Parcel parcel) {
        carId = parcel.readString();
        startTime = parcel.readString();
        endTime = parcel.readString();
        lat = parcel.readDouble();
        lon = parcel.readDouble();
        latc = parcel.readDouble();
        lonc = parcel.readDouble();
        status = parcel.readString();
        stopTime = parcel.readString();
        number = parcel.readInt();
        exData = parcel.readString();
        startLonC = parcel.readDouble();
        startLatC = parcel.readDouble();
    }
}
