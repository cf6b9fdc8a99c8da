/*
 * Describes one geo key entry (key text, id, name, remark, stop flag, amount, client, platform and
 * period codes) and parcels it field by field. Booleans are written as the ints 1 or 0, and the
 * Parcel constructor must read in the same order writeToParcel writes, or every later field
 * shifts.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoKey implements Parcelable {
    public String addTime;
    public String geoKey;
    public String geoKeyId;
    public String name;
    public String remark;
    public boolean stop;
    public int amount;
    /**
     * 客户端類型
     */
    public int clientType;
    public boolean custom;
    /**
     * 地址解析平台
     */
    public int addressParsePlatform;
    public int periodType;
    /**
     * 平台標識
     */
    public int platformCode;

    public GeoKey() {
    }

    /**
     * Reads a boolean as true only for exactly 1, e.g. a stored 1 gives true, while 0 or 2 give
     * false.
     */
    public GeoKey(Parcel in) {
        addTime = in.readString();
        geoKey = in.readString();
        geoKeyId = in.readString();
        name = in.readString();
        remark = in.readString();
        stop = in.readInt() == 1;
        amount = in.readInt();
        clientType = in.readInt();
        custom = in.readInt() == 1;
        addressParsePlatform = in.readInt();
        periodType = in.readInt();
        platformCode = in.readInt();
    }

    /**
     * Writes twelve values in fixed order: five strings, then seven ints, two of which encode stop
     * and custom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeString(geoKey);
        dest.writeString(geoKeyId);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeInt(stop ? 1 : 0);
        dest.writeInt(amount);
        dest.writeInt(clientType);
        dest.writeInt(custom ? 1 : 0);
        dest.writeInt(addressParsePlatform);
        dest.writeInt(periodType);
        dest.writeInt(platformCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GeoKey> CREATOR = new Parcelable.Creator<GeoKey>() {
        @Override
        public GeoKey createFromParcel(Parcel in) {
            return new GeoKey(in);
        }

        @Override
        public GeoKey[] newArray(int size) {
            return new GeoKey[size];
        }
    };
}
