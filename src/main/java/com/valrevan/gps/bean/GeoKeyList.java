/*
 * Holds an array of GeoKey plus an int result code, parcelled as a generic array and then the int.
 * readArray returns Object[], so the constructor copies it into GeoKey[] using GeoKey's class
 * loader; a null array stays null, and elements of other types make Arrays.copyOf throw.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GeoKeyList implements Parcelable {
    public GeoKey[] data;
    /** 返回标识 */
    public int ret;

    public GeoKeyList() {
    }

    public GeoKeyList(Parcel in) {
        Object[] array = in.readArray(GeoKey.class.getClassLoader());
        data = array == null ? null : Arrays.copyOf(array, array.length, GeoKey[].class);
        ret = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(data);
        dest.writeInt(ret);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GeoKeyList> CREATOR = new Parcelable.Creator<GeoKeyList>() {
        @Override
        public GeoKeyList createFromParcel(Parcel in) {
            return new GeoKeyList(in);
        }

        @Override
        public GeoKeyList[] newArray(int size) {
            return new GeoKeyList[size];
        }
    };
}
