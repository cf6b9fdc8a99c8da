/*
 * Describes one Wi-Fi entry for a car: its name, MAC address, two coordinate pairs, address,
 * status and map type, all as public fields. The two-argument constructor fills only the name and
 * MAC, leaving the numbers at 0 and the other strings null.
 */
package com.valrevan.gps.bean;

public class WifiData {
    public long id;
    public int status;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public String carId;
    public String mac;
    public String wifiName;
    public String address;
    public String name;
    public int mapType;

    public WifiData(String wifiName, String mac) {
        this.wifiName = wifiName;
        this.mac = mac;
    }

    public WifiData() {

    }

    /**
     * Prints only the coordinates, MAC and Wi-Fi name; id, status, carId, address, name and
     * mapType are left out.
     */
    @Override
    public String toString() {
        return "WifiData{" +
                "lat=" + lat +
                ", latc=" + latc +
                ", lon=" + lon +
                ", lonc=" + lonc +
                ", mac='" + mac + '\'' +
                ", wifiName='" + wifiName + '\'' +
                '}';
    }
}
