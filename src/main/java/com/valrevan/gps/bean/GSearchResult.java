/*
 * Describes one place-search hit: a name, a vicinity text and a Geometry holding its coordinates,
 * parcelled in the order geometry, name, vicinity. The nested Geometry is written with
 * writeParcelable and read back with Geometry's class loader, so a null geometry comes back as
 * null.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GSearchResult implements Parcelable {
    public Geometry geometry;
    /** 地址名称 */
    public String name;
    /** 地址详情 */
    public String vicinity;

    public GSearchResult() {
    }

    public GSearchResult(Parcel in) {
        geometry = in.readParcelable(Geometry.class.getClassLoader());
        name = in.readString();
        vicinity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(geometry, flags);
        dest.writeString(name);
        dest.writeString(vicinity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GSearchResult> CREATOR = new Parcelable.Creator<GSearchResult>() {
        @Override
        public GSearchResult createFromParcel(Parcel in) {
            return new GSearchResult(in);
        }

        @Override
        public GSearchResult[] newArray(int size) {
            return new GSearchResult[size];
        }
    };
}
