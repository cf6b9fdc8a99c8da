/*
 * Holds an array of GResults and parcels it as a generic object array, copying the Object[] from
 * readArray back into a GResults[]; a null array stays null.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GoogleGEO implements Parcelable {
    public GResults[] results;

    public GoogleGEO() {
    }

    /**
     * Elements that are not GResults make Arrays.copyOf throw ArrayStoreException.
     */
    public GoogleGEO(Parcel in) {
        Object[] array = in.readArray(getClass().getClassLoader());
        results = array == null ? null : Arrays.copyOf(array, array.length, GResults[].class);
    }

    @Override
    public String toString() {
        return "GoogleGEO{" +
                "results=" + results +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoogleGEO> CREATOR = new Parcelable.Creator<GoogleGEO>() {
        @Override
        public GoogleGEO createFromParcel(Parcel in) {
            return new GoogleGEO(in);
        }

        @Override
        public GoogleGEO[] newArray(int size) {
            return new GoogleGEO[size];
        }
    };
}
