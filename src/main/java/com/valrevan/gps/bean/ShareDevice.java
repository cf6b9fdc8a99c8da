/*
 * Plain holder for one shareable device's ids, pet details and int status flags.
 */
package com.valrevan.gps.bean;

public class ShareDevice {
    public String carId;
    public String imei;
    public int choose;
    public String petName;
    public int isActive;
    public int isExpired;
    public int petType;
    public int machineType;
    public String petImg;
    public String fileId;
}
