/*
 * A single GPS point of the ignition on/off statistics, with raw and offset coordinates, a
 * position time string and status fields. Points are ordered by position time through compareTo,
 * so arrays of them can be sorted chronologically. They travel between Android components as
 * Parcelables, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//运营页面 启动熄火统计的单个GPS点点信息
public class OperationAccStatics implements Parcelable, Comparable<OperationAccStatics> {
    public String imei;             //设备编码
    public double lat;              //原始纬度
    public double lon;              //原始经度
    public double latc;             //偏移纬度
    public double lonc;             //偏移经度
    public String pointDt;          //定位时间，yyyy-MM-dd HH:mm:ss
    public String remark;           //状态信息
    public int state;               //状态
    public String time;             //时间
    public int number;
    public String address;          //地址

    public OperationAccStatics() {
    }

    // 按定位时间排序，解析失败时按当前时间比较
    @Override
    public int compareTo(OperationAccStatics operationAccStatics) {
        // A new formatter is built on each call. The pattern must match the pointDt strings
        // exactly, and Locale.US keeps parsing independent of the device locale.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Both dates start as the time of this call. If the first parse throws, neither is
        // replaced; if only the second throws, dt1 keeps its parsed value.
        Date dt1 = new Date();
        Date dt2 = new Date();
        try {
            dt1 = simpleDateFormat.parse(pointDt);
            dt2 = simpleDateFormat.parse(operationAccStatics.pointDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The difference is reduced to -1, 0 or 1 rather than cast to int, which would overflow
        // for gaps longer than about 24.8 days. For example, a point 5 seconds later gives diff
        // 5000 and returns 1.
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
        // Each write here matches one read in the Parcel constructor, in the same order and with
        // the same type.
        parcel.writeString(imei);
        parcel.writeDouble(lat);
        parcel.writeDouble(lon);
        parcel.writeDouble(latc);
        parcel.writeDouble(lonc);
        parcel.writeString(pointDt);
        parcel.writeString(remark);
        parcel.writeInt(state);
        parcel.writeString(time);
        parcel.writeInt(number);
        parcel.writeString(address);
    }

    public static final Creator<OperationAccStatics> CREATOR = new Creator<OperationAccStatics>() {
        @Override
        public OperationAccStatics createFromParcel(Parcel in) {
            return new OperationAccStatics(in);
        }

        @Override
        public OperationAccStatics[] newArray(int size) {
            return new OperationAccStatics[size];
        }
    };

    public OperationAccStatics(Parcel parcel) {
        imei = parcel.readString();
        lat = parcel.readDouble();
        lon = parcel.readDouble();
        latc = parcel.readDouble();
        lonc = parcel.readDouble();
        pointDt = parcel.readString();
        remark = parcel.readString();
        state = parcel.readInt();
        time = parcel.readString();
        number = parcel.readInt();
        address = parcel.readString();
    }
}
