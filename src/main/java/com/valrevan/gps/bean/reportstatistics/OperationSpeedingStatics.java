/*
 * A page of speeding-type report points, with the server return code and total count, passed
 * between components as a Parcelable.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationSpeedingStatics implements Parcelable {
    public SpeedingStatics[] data;
    public String ret;                                  //返回码
    public String total;                                //总条数

    public OperationSpeedingStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedArray also accepts a null array, and createTypedArray in the Parcel
        // constructor reads it back as null, so an empty response survives the round trip. The
        // three fields must stay in this order on both sides.
        parcel.writeTypedArray(data, i);
        parcel.writeString(ret);
        parcel.writeString(total);
    }

    public static final Creator<OperationSpeedingStatics> CREATOR = new Creator<OperationSpeedingStatics>() {
        @Override
        public OperationSpeedingStatics createFromParcel(Parcel in) {
            return new OperationSpeedingStatics(in);
        }

        @Override
        public OperationSpeedingStatics[] newArray(int size) {
            return new OperationSpeedingStatics[size];
        }
    };

    public OperationSpeedingStatics(Parcel parcel) {
        data = parcel.createTypedArray(SpeedingStatics.CREATOR);
        ret = parcel.readString();
        total = parcel.readString();
    }
}
