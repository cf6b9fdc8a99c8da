/*
 * Top-level container for overview results: an AlarmOverviewStatics array with ret and total,
 * parcelled in the order array, ret, total. Each element carries its own AlarmCounts array, so
 * parcelling this object walks two levels of nested arrays.
 */
package com.valrevan.gps.bean.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmOverViewStaticsAll implements Parcelable {
    public AlarmOverviewStatics[] data;//总报警列表json
    public int ret;
    public String total;

    /**
     * The class loader passed here lets readArray rebuild each element through
     * AlarmOverviewStatics.CREATOR. Null data stays null, and an element of any other type makes
     * Arrays.copyOf throw ArrayStoreException.
     */
    public AlarmOverViewStaticsAll(Parcel in) {
        // readArray always yields an Object[], so copy it into a typed array
        Object[] items = in.readArray(AlarmOverviewStatics.class.getClassLoader());
        data = items == null ? null : Arrays.copyOf(items, items.length, AlarmOverviewStatics[].class);
        ret = in.readInt();
        total = in.readString();
    }

    public static final Creator<AlarmOverViewStaticsAll> CREATOR = new Creator<AlarmOverViewStaticsAll>() {
        @Override
        public AlarmOverViewStaticsAll createFromParcel(Parcel in) {
            return new AlarmOverViewStaticsAll(in);
        }

        @Override
        public AlarmOverViewStaticsAll[] newArray(int size) {
            return new AlarmOverViewStaticsAll[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor: array first, then ret, then total.
        dest.writeArray(data);
        dest.writeInt(ret);
        dest.writeString(total);
    }

    public AlarmOverViewStaticsAll() {
    }
}
