/*
 * Wraps a single GLocation so that a search result's coordinates nest as geometry.location; the
 * location is parcelled as a nested Parcelable and read back with GLocation's class loader, which
 * keeps a null location null.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Geometry implements Parcelable {
    public GLocation location;

    public Geometry() {
    }

    public Geometry(Parcel in) {
        location = in.readParcelable(GLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Geometry> CREATOR = new Parcelable.Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel in) {
            return new Geometry(in);
        }

        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };
}
