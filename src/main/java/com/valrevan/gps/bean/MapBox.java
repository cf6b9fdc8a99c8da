/*
 * Holds one place result's id, type and place name. The parcel order is id, type, place_name,
 * which differs from the order of the field declarations; the Parcel constructor and writeToParcel
 * must keep that same sequence, or the strings land in the wrong fields.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MapBox implements Parcelable {

    /** 地址详情 */
    public String place_name;
    public String id;
    public String type;

    public MapBox() {
    }

    public MapBox(Parcel in) {
        id = in.readString();
        type = in.readString();
        place_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(place_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MapBox> CREATOR = new Parcelable.Creator<MapBox>() {
        @Override
        public MapBox createFromParcel(Parcel in) {
            return new MapBox(in);
        }

        @Override
        public MapBox[] newArray(int size) {
            return new MapBox[size];
        }
    };
}
