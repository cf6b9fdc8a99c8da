/*
 * Process-wide fused-location tracker. It asks for high-accuracy updates and forwards each new fix
 * to one listener, together with the follow-mode flag, after converting it to the app's own
 * location type with its bearing. startTracking first delivers the last known fix, then registers
 * this object as the callback for periodic updates.
 */
package com.valrevan.gps.util;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.map.callback.OnLocationChangeListener;

public class LocationTracker extends LocationCallback {

    public boolean followMode = false;
    public FusedLocationProviderClient locationClient;
    public OnLocationChangeListener callback;
    public LocationRequest locationRequest;
    public Location lastLocation;

    /**
     * The holder creates the instance on first access through getInstance, and JVM class
     * initialization makes that creation happen once.
     */
    public static class SingletonHolder {
        public static final LocationTracker instance = new LocationTracker();

        public static LocationTracker get() {
            return instance;
        }
    }

    public LocationTracker() {
        locationClient = LocationServices.getFusedLocationProviderClient(MyApplication.instance);

        // 创建位置请求
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000); // 10秒
        locationRequest.setFastestInterval(5000); // 最快5秒
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static LocationTracker getInstance() {
        return LocationTracker.SingletonHolder.get();
    }

    private void updateLocation(Location location) {
        // The reference comparison skips only the very same Location object delivered again; a new
        // object with equal coordinates is still forwarded.
        if (location != null && lastLocation != location) {
            lastLocation = location;

            if (callback != null) {
                com.valrevan.gps.map.base.Location location1 = new com.valrevan.gps.map.base.Location(location.getLatitude(), location.getLongitude());
                location1.setDirection(location.getBearing());
                callback.onLocationChanged(location1, followMode);
            }
        }
    }

    /**
     * The lint suppression only hides the check; the caller must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    public void startTracking(OnLocationChangeListener callback, boolean followMode) {
        this.callback = callback;
        this.followMode = followMode;

        // 获取最后已知位置
        locationClient.getLastLocation().addOnSuccessListener(this::updateLocation);

        requestUpdates();
    }

    @SuppressLint("MissingPermission")
    public void requestUpdates() {
        // Updates are delivered on the looper of the thread that calls this method.
        locationClient.requestLocationUpdates(locationRequest, this, Looper.myLooper());
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        updateLocation(locationResult.getLastLocation());
    }

}
