/*
 * Carries one device record: position, speed, status text and four temperature readings. Gson
 * fills the fields by the JSON keys named in @SerializedName. Parcelable lets an instance be
 * passed between Android components: writeToParcel flattens the fields and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. That shared order is the only link
 * between the two, and Serializable offers Java serialization as a second route.
 */
package com.valrevan.gps.bean.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarTemperature implements Serializable, Parcelable {

    @SerializedName(value = "accStatus")
    public int accStatus;
    @SerializedName(value = "alarm")
    public String alarm;
    @SerializedName(value = "altitude")
    public int altitude;
    @SerializedName(value = "dir")
    public int dir;
    @SerializedName(value = "imei")
    public String imei;
    @SerializedName(value = "isStop")
    public boolean isStop;
    @SerializedName(value = "lat")
    public double lat;
    @SerializedName(value = "latc")
    public double latc;
    @SerializedName(value = "lon")
    public double lon;
    @SerializedName(value = "lonc")
    public double lonc;
    @SerializedName(value = "pointDt")
    public String pointDt;
    @SerializedName(value = "pointType")
    public int pointType;
    @SerializedName(value = "remark")
    public String remark;
    @SerializedName(value = "resistance")
    public int resistance;
    @SerializedName(value = "signalMile")
    public int signalMile;
    @SerializedName(value = "speed")
    public int speed;
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "stopTime")
    public int stopTime;
    @SerializedName(value = "tempCount")
    public int tempCount;
    @SerializedName(value = "temperature0")
    public int temperature0;
    @SerializedName(value = "temperature1")
    public int temperature1;
    @SerializedName(value = "temperature2")
    public int temperature2;
    @SerializedName(value = "temperature3")
    public int temperature3;
    @SerializedName(value = "voltage")
    public int voltage;


    /**
     * Rebuilds an instance by reading each field in exactly the order writeToParcel wrote it.
     * Adding, removing or moving a read here without the same change there misaligns every later
     * read; a missing readString for alarm, for example, would make altitude and all following
     * fields take the wrong bytes.
     */
    public CarTemperature(Parcel in) {
        accStatus = in.readInt();
        alarm = in.readString();
        altitude = in.readInt();
        dir = in.readInt();
        imei = in.readString();
        // A boolean travels as one byte. writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isStop = in.readByte() != 0;
        lat = in.readDouble();
        latc = in.readDouble();
        lon = in.readDouble();
        lonc = in.readDouble();
        pointDt = in.readString();
        pointType = in.readInt();
        remark = in.readString();
        resistance = in.readInt();
        signalMile = in.readInt();
        speed = in.readInt();
        status = in.readString();
        stopTime = in.readInt();
        tempCount = in.readInt();
        temperature0 = in.readInt();
        temperature1 = in.readInt();
        temperature2 = in.readInt();
        temperature3 = in.readInt();
        voltage = in.readInt();
    }

    /**
     * Leaves every field at its Java default (0, false or null) so the fields can be filled
     * afterwards, for example by Gson from the JSON keys.
     */
    public CarTemperature() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors that would need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. String fields may be null,
        // since Parcel.writeString accepts null and readString returns null for it.
        dest.writeInt(accStatus);
        dest.writeString(alarm);
        dest.writeInt(altitude);
        dest.writeInt(dir);
        dest.writeString(imei);
        dest.writeByte((byte) (isStop ? 1 : 0));
        dest.writeDouble(lat);
        dest.writeDouble(latc);
        dest.writeDouble(lon);
        dest.writeDouble(lonc);
        dest.writeString(pointDt);
        dest.writeInt(pointType);
        dest.writeString(remark);
        dest.writeInt(resistance);
        dest.writeInt(signalMile);
        dest.writeInt(speed);
        dest.writeString(status);
        dest.writeInt(stopTime);
        dest.writeInt(tempCount);
        dest.writeInt(temperature0);
        dest.writeInt(temperature1);
        dest.writeInt(temperature2);
        dest.writeInt(temperature3);
        dest.writeInt(voltage);
    }

    public static final Creator<CarTemperature> CREATOR = new Creator<CarTemperature>() {
        @Override
        public CarTemperature createFromParcel(Parcel in) {
            // Android calls CREATOR when unparceling; this delegates to the Parcel constructor,
            // while newArray only allocates an empty array of the requested size.
            return new CarTemperature(in);
        }

        @Override
        public CarTemperature[] newArray(int size) {
            return new CarTemperature[size];
        }
    };
}
