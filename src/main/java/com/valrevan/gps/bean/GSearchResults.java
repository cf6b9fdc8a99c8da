/*
 * Holds an array of GSearchResult and a status string, parcelled as a generic object array
 * followed by the status. Because readArray yields Object[], the constructor copies it into a
 * GSearchResult[] with Arrays.copyOf; a null array stays null, and an element of any other type
 * makes the copy throw ArrayStoreException.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GSearchResults implements Parcelable {
    public GSearchResult[] results;
    /** 结果的状态码 */
    public String status;

    public GSearchResults() {
    }

    public GSearchResults(Parcel in) {
        Object[] array = in.readArray(getClass().getClassLoader());
        results = array == null ? null : Arrays.copyOf(array, array.length, GSearchResult[].class);
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(results);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GSearchResults> CREATOR = new Parcelable.Creator<GSearchResults>() {
        @Override
        public GSearchResults createFromParcel(Parcel in) {
            return new GSearchResults(in);
        }

        @Override
        public GSearchResults[] newArray(int size) {
            return new GSearchResults[size];
        }
    };
}
