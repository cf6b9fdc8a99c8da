/*
 * Paging parameters for a personal car's trip list: a time range and the index of the last trip on
 * the current page, all kept as strings and passed as a Parcelable.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCar implements Parcelable{
    public String startTime;    //起始行程时间
    public String endTime;      //结束行程时间
    public String index;        //当页最后一条行程索引

    public PersonalCar() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The three strings are written and read back in the same order. writeString allows null
        // values, and they return as null.
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(index);
    }

    public static final Creator<PersonalCar> CREATOR = new Creator<PersonalCar>() {
        @Override
        public PersonalCar createFromParcel(Parcel in) {
            return new PersonalCar(in);
        }

        @Override
        public PersonalCar[] newArray(int size) {
            return new PersonalCar[size];
        }
    };

    public PersonalCar(Parcel parcel) {
        startTime = parcel.readString();
        endTime = parcel.readString();
        index = parcel.readString();
    }
}
