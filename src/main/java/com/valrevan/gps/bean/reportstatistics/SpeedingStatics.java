/*
 * A single report data point for speeding, acceleration or braking, with the alarm type, position
 * in raw and offset form, time, speed and status text. Arrays of these points form the data of
 * OperationSpeedingStatics, which rebuilds each point through CREATOR when it is unparceled. Most
 * values are strings as received; the coordinates are doubles and isStop is a boolean.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个报表数据点的响应（包括超速 加速 刹车）
 */
public class SpeedingStatics implements Parcelable {
    public String alarm;                            //报警类型
    public String altitude;                         //海拔
    public String dir;                              //方向
    public String exData;                           //扩展序列
    public String imei;                             //机器名
    public boolean isStop;                          //是否停止
    public double lat;                              //纬度
    public double lon;                              //经度
    public double latc;                             //偏移纬度
    public double lonc;                             //偏移经度
    public String pointDt;                          //定位时间
    public String pointType;                        //定位解析方式
    public String remark;                           //备注
    public String signalMile;                       //信号里程
    /**
     * Speed is held as a string, so any comparison against a numeric limit needs parsing first.
     */
    public String speed;                            //速度
    public String status;                           //状态
    public String stopTime;                         //停车时长

    /**
     * number is parceled last, after stopTime, on both sides.
     */
    public int number;

    public SpeedingStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Eighteen fields go out in declaration order. The Parcel constructor must read them in
        // exactly this order, so a new field has to be added at the same position in both methods.
        parcel.writeString(alarm);
        parcel.writeString(altitude);
        parcel.writeString(dir);
        parcel.writeString(exData);
        parcel.writeString(imei);
        // The boolean is written as 1 or 0 and read back by comparing with 1, so only 1 restores
        // true.
        parcel.writeInt(isStop ? 1 : 0);
        parcel.writeDouble(lat);
        parcel.writeDouble(lon);
        parcel.writeDouble(latc);
        parcel.writeDouble(lonc);
        parcel.writeString(pointDt);
        parcel.writeString(pointType);
        parcel.writeString(remark);
        parcel.writeString(signalMile);
        parcel.writeString(speed);
        parcel.writeString(status);
        parcel.writeString(stopTime);
        parcel.writeInt(number);
    }

    public static final Creator<SpeedingStatics> CREATOR = new Creator<SpeedingStatics>() {
        @Override
        public SpeedingStatics createFromParcel(Parcel in) {
            return new SpeedingStatics(in);
        }

        @Override
        public SpeedingStatics[] newArray(int size) {
            return new SpeedingStatics[size];
        }
    };

    public SpeedingStatics(Parcel parcel) {
        alarm = parcel.readString();
        altitude = parcel.readString();
        dir = parcel.readString();
        exData = parcel.readString();
        imei = parcel.readString();
        isStop = parcel.readInt() == 1;
        lat = parcel.readDouble();
        lon = parcel.readDouble();
        latc = parcel.readDouble();
        lonc = parcel.readDouble();
        pointDt = parcel.readString();
        pointType = parcel.readString();
        remark = parcel.readString();
        signalMile = parcel.readString();
        speed = parcel.readString();
        status = parcel.readString();
        stopTime = parcel.readString();
        number = parcel.readInt();
    }
}
