/*
 * Carries a latitude and longitude pair as two doubles, parcelled lat first and then lng, and
 * serves as the location nested inside Geometry.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GLocation implements Parcelable {
    public double lat;
    public double lng;

    public GLocation() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping the two reads would exchange the
     * coordinates without any error.
     */
    public GLocation(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GLocation> CREATOR = new Parcelable.Creator<GLocation>() {
        @Override
        public GLocation createFromParcel(Parcel in) {
            return new GLocation(in);
        }

        @Override
        public GLocation[] newArray(int size) {
            return new GLocation[size];
        }
    };
}
