/*
 * Response wrapper for a page of stay segments, holding the OperationStay array plus the return
 * code and total count as strings.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationStayStatics implements Parcelable {
    public OperationStay[] data;
    public String ret;
    public String total;

    public OperationStayStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as a typed array so that createTypedArray below can rebuild each element through
        // OperationStay.CREATOR. A null array reads back as null.
        parcel.writeTypedArray(data, i);
        parcel.writeString(ret);
        parcel.writeString(total);
    }

    public static final Creator<OperationStayStatics> CREATOR = new Creator<OperationStayStatics>() {
        @Override
        public OperationStayStatics createFromParcel(Parcel in) {
            return new OperationStayStatics(in);
        }

        @Override
        public OperationStayStatics[] newArray(int size) {
            return new OperationStayStatics[size];
        }
    };

    public OperationStayStatics(Parcel parcel) {
        data = parcel.createTypedArray(OperationStay.CREATOR);
        ret = parcel.readString();
        total = parcel.readString();
    }
}
