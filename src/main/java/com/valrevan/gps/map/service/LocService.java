/*
 * Holds a Baidu LocationClient and its option in static fields shared by every LocService
 * instance. The constructor creates the client only when none exists yet, then applies the cached
 * option from createOption.
 */
package com.valrevan.gps.map.service;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 全局百度GPS
 *
 */
public class LocService {

    public Object lock = new Object();
    public static LocationClient client;
    public static LocationClientOption clientOption;

    public LocService(Context context) {
        synchronized (lock) {
            if (null == client) {
                // If construction throws, the stack trace is printed and client stays null, so no
                // option is applied.
                try {
                    client = new LocationClient(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != client) {
                client.setLocOption(createOption());
            }
        }
    }

    public LocationClientOption createOption() {
        // Built once and cached statically, so later calls return the same object unchanged; it
        // uses bd09ll coordinates, a scan span of 1000 and high-accuracy mode.
        if (clientOption == null) {
            clientOption = new LocationClientOption();
            clientOption.setCoorType("bd09ll");
            clientOption.setScanSpan(1000);
            clientOption.setIsNeedAddress(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setNeedDeviceDirect(true);
            clientOption.setLocationNotify(false);
            clientOption.setIgnoreKillProcess(true);
            clientOption.setIsNeedLocationDescribe(true);
            clientOption.setIsNeedLocationPoiList(true);
            clientOption.SetIgnoreCacheException(false);
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            clientOption.setIsNeedAltitude(true);
        }
        return clientOption;
    }
}
