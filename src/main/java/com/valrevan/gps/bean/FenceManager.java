/*
 * Describes a fence (radius in metres and feet, point strings, in and out switches, bound-car
 * count, binding mode) and passes it between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and position is
 * left out of both. Equality and hashing use only carFenceId, so two instances with the same id
 * count as one in sets and in list lookups, whatever their other fields hold. The radius getters
 * report values rounded to steps of 50.
 */
package com.valrevan.gps.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.gps.map.base.LatLng;

import java.util.Objects;

public class FenceManager implements Parcelable {
    public String carFenceId;
    public String userId;
    public String name;
    public int type;
    public int label;
    /** 围栏半径-米 */
    public int radius;
    /** 围栏半径-英尺 */
    public int radiusFt;
    public boolean inSwitch;
    public boolean outSwitch;
    public String points;
    public String remark;
    public boolean isCheck;
    /** 绑定车辆数量 */
    public int carNum;
    /** 是否已經綁定車輛 */
    public boolean boundCar;
    /** 是否推送订阅 */
    public boolean pushSubFlag;
    /** 围栏类型 */
    public int fenceType;
    /** 围栏绑定方式 */
    public int bindType = 0;
    public String areaName;
    /** 原始数据 */
    public String sourcePoints;
    private LatLng position = null;

    public FenceManager() {
    }

    /**
     * Reads booleans as bytes, where any nonzero byte means true; a new field must go at the same
     * position here and in writeToParcel, or every later field is read into the wrong slot.
     */
    public FenceManager(Parcel in) {
        carFenceId = in.readString();
        userId = in.readString();
        name = in.readString();
        type = in.readInt();
        label = in.readInt();
        radius = in.readInt();
        radiusFt = in.readInt();
        inSwitch = in.readByte() != 0;
        outSwitch = in.readByte() != 0;
        points = in.readString();
        remark = in.readString();
        isCheck = in.readByte() != 0;
        carNum = in.readInt();
        boundCar = in.readByte() != 0;
        pushSubFlag = in.readByte() != 0;
        fenceType = in.readInt();
        bindType = in.readInt();
        areaName = in.readString();
        sourcePoints = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carFenceId);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(label);
        dest.writeInt(radius);
        dest.writeInt(radiusFt);
        dest.writeByte((byte) (inSwitch ? 1 : 0));
        dest.writeByte((byte) (outSwitch ? 1 : 0));
        dest.writeString(points);
        dest.writeString(remark);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(carNum);
        dest.writeByte((byte) (boundCar ? 1 : 0));
        dest.writeByte((byte) (pushSubFlag ? 1 : 0));
        dest.writeInt(fenceType);
        dest.writeInt(bindType);
        dest.writeString(areaName);
        dest.writeString(sourcePoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FenceManager> CREATOR = new Creator<FenceManager>() {
        @Override
        public FenceManager createFromParcel(Parcel in) {
            return new FenceManager(in);
        }

        @Override
        public FenceManager[] newArray(int size) {
            return new FenceManager[size];
        }
    };

    /**
     * Rounds metres to the nearest multiple of 50 through float division, e.g. 120 gives 2.4, then
     * 2, then 100, and 125 gives 2.5, which Math.round takes up to 3, then 150.
     */
    public int getRadius() {
        return Math.round(radius / 50.f) * 50;
    }

    /**
     * Same rounding for feet, e.g. 330 gives 6.6, then 7, then 350.
     */
    public int getRadiusFt() {
        return Math.round(radiusFt / 50.f) * 50;
    }

    /**
     * Identity is carFenceId alone, so two fences whose ids are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FenceManager)) return false;
        FenceManager that = (FenceManager) o;
        return Objects.equals(carFenceId, that.carFenceId);
    }

    /**
     * Hashes only carFenceId, matching equals, so equal fences land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(carFenceId);
    }
}
