/*
 * Response wrapper for the ignition on/off statistics: the count of ACC-on events, the array of
 * OperationAccStatics points, the total and the return code, sent as a Parcelable.
 */
package com.valrevan.gps.bean.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OprattionAcc implements Parcelable {
    public int accOnCount;      //打开ACC的次数
    public OperationAccStatics[] data;       //启动熄火统计数据
    public int total;           //总条数
    public String ret;          //返回码

    public OprattionAcc() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads in this same order: count, typed array, total, return code.
        // Here total is an int, unlike the string totals of the other wrappers.
        parcel.writeInt(accOnCount);
        parcel.writeTypedArray(data, i);
        parcel.writeInt(total);
        parcel.writeString(ret);
    }

    public static final Creator<OprattionAcc> CREATOR = new Creator<OprattionAcc>() {
        @Override
        public OprattionAcc createFromParcel(Parcel in) {
            return new OprattionAcc(in);
        }

        @Override
        public OprattionAcc[] newArray(int size) {
            return new OprattionAcc[size];
        }
    };

    public OprattionAcc(Parcel parcel) {
        accOnCount = parcel.readInt();
        data = parcel.createTypedArray(OperationAccStatics.CREATOR);
        total = parcel.readInt();
        ret = parcel.readString();
    }
}
