/*
 * Carries one trip's speeds, car id, coordinates, mileage, times and addresses, and passes it
 * between Android components as a Parcelable. A Parcel stores values by position, not by name. So
 * writeToParcel, the Parcel constructor and readFromParcel must read and write the same types in
 * the same order, and any new field must be added to all three together.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TripRecordBean implements Parcelable {
    public int maxSpeed;
    public int averageSpeed;
    public long carId;
    public double startLat;
    public double startLon;
    public double endLat;
    public double endLon;
    public long mileage;
    public String startTime;
    public String endTime;
    public String startAddress;
    public String endAddress;
    public double startLatC;
    public double startLonC;
    public double endLatC;
    public double endLonC;

    /**
     * Reads in the exact order writeToParcel writes: two ints, a long, four doubles, a long, four
     * strings, then four doubles.
     */
    public TripRecordBean(Parcel in) {
        maxSpeed = in.readInt();
        averageSpeed = in.readInt();
        carId = in.readLong();
        startLat = in.readDouble();
        startLon = in.readDouble();
        endLat = in.readDouble();
        endLon = in.readDouble();
        mileage = in.readLong();
        startTime = in.readString();
        endTime = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startLatC = in.readDouble();
        startLonC = in.readDouble();
        endLatC = in.readDouble();
        endLonC = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<TripRecordBean> CREATOR = new Creator<TripRecordBean>() {
        @Override
        public TripRecordBean createFromParcel(Parcel in) {
            return new TripRecordBean(in);
        }

        @Override
        public TripRecordBean[] newArray(int size) {
            return new TripRecordBean[size];
        }
    };

    /**
     * Repeats the constructor's read sequence to refill an existing object in place; keep it
     * identical to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        maxSpeed = in.readInt();
        averageSpeed = in.readInt();
        carId = in.readLong();
        startLat = in.readDouble();
        startLon = in.readDouble();
        endLat = in.readDouble();
        endLon = in.readDouble();
        mileage = in.readLong();
        startTime = in.readString();
        endTime = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startLatC = in.readDouble();
        startLonC = in.readDouble();
        endLatC = in.readDouble();
        endLonC = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxSpeed);
        dest.writeInt(averageSpeed);
        dest.writeLong(carId);
        dest.writeDouble(startLat);
        dest.writeDouble(startLon);
        dest.writeDouble(endLat);
        dest.writeDouble(endLon);
        dest.writeLong(mileage);
        // Parcel.writeString accepts null and readString returns it as null, so null times and
        // addresses survive the round trip.
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeDouble(startLatC);
        dest.writeDouble(startLonC);
        dest.writeDouble(endLatC);
        dest.writeDouble(endLonC);
    }

    /**
     * Leaves the numbers at 0 and the strings at null.
     */
    public TripRecordBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }
}
