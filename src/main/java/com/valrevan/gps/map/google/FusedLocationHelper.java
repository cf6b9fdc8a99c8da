/*
 * Wraps the Google Play services fused location client. The constructor builds a high-accuracy
 * request with a 10 second interval and a 5 second fastest interval. Each request method stores
 * one listener and its flags, asks for the last known location and starts updates. That last
 * location and every update result pass through the same identity check against lastLocation. Each
 * accepted one is converted to the app's Location from latitude, longitude and bearing, then
 * handed to the single listener together with singleUpdate. A new request replaces the previous
 * listener and flags, and unless keepUpdating is set, the first update result removes updates
 * again.
 */
package com.valrevan.gps.map.google;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.map.callback.OnLocationChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * google GPS
 *
 */
public class FusedLocationHelper extends LocationCallback {
    public FusedLocationProviderClient fusedClient;
    public LocationRequest locationRequest;
    /**
     * This is the only receiver of results; each request call overwrites it, so a second caller
     * replaces the first.
     */
    public OnLocationChangeListener listener;
    public List<OnLocationChangeListener> listeners = new ArrayList<>();
    public boolean singleUpdate = false;
    public boolean keepUpdating = false;

    /**
     * Holds the last platform Location object that was forwarded; it is compared by reference so
     * the same object is never delivered twice.
     */
    public Location lastLocation;

    public static class Holder {
        /**
         * Created when Holder is first initialized, which the first getInstance call triggers.
         */
        public static final FusedLocationHelper INSTANCE = new FusedLocationHelper();

        public static FusedLocationHelper getInstance() {
            return INSTANCE;
        }
    }

    public FusedLocationHelper() {
        // Uses MyApplication.instance as the context, so the helper must not be built before that
        // field is assigned.
        fusedClient = LocationServices.getFusedLocationProviderClient(MyApplication.instance);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static FusedLocationHelper getInstance() {
        return Holder.getInstance();
    }

    public final void dispatchLocation(Location location) {
        // The check uses reference equality: a distinct object with identical coordinates is still
        // delivered, and a null last location is ignored.
        if (location == null || lastLocation == location) return;
        lastLocation = location;
        if (listener != null) {
            listener.onLocationChanged(new com.valrevan.gps.map.base.Location(location.getLatitude(), location.getLongitude(), location.getBearing()), singleUpdate);
        }
    }

    public final void dispatchLastLocation(Location location) {
        if (location == null || lastLocation == location) return;
        lastLocation = location;
        if (listener != null) {
            listener.onLocationChanged(new com.valrevan.gps.map.base.Location(location.getLatitude(), location.getLongitude(), location.getBearing()), singleUpdate);
        }
    }

    /**
     * 请求位置更新
     */
    @SuppressLint("MissingPermission")
    public void requestLastLocation(OnLocationChangeListener outsideListener, boolean isSingle) {
        // Leaves keepUpdating as it was, which is false unless an earlier
        // requestLastLocationWithUpdates set it, so by default the first update result stops
        // updates.
        listener = outsideListener;
        singleUpdate = isSingle;
        fusedClient.getLastLocation().addOnSuccessListener(location -> dispatchLocation(location));
        startLocationUpdates();
    }

    /**
     * 请求位置更新
     */
    @SuppressLint("MissingPermission")
    public void requestLastLocationWithUpdates(OnLocationChangeListener outsideListener, boolean isSingle, boolean keepUpdating) {
        listener = outsideListener;
        singleUpdate = isSingle;
        this.keepUpdating = keepUpdating;
        fusedClient.getLastLocation().addOnSuccessListener(location -> dispatchLastLocation(location));
        startLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Results arrive on the looper of the calling thread, and this object itself is the
        // registered callback.
        fusedClient.requestLocationUpdates(locationRequest, this, Looper.myLooper());
    }

    public void stopLocationUpdates() {
        if (fusedClient != null) fusedClient.removeLocationUpdates(this);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        if (locationResult != null) {
            Location location = locationResult.getLastLocation();
            // A result is forwarded when it holds a location that is not the same object as
            // lastLocation, and that location then becomes lastLocation.
            if (location != null && lastLocation != location) {
                lastLocation = location;
                if (listener != null) {
                    listener.onLocationChanged(new com.valrevan.gps.map.base.Location(location.getLatitude(), location.getLongitude(), location.getBearing()), singleUpdate);
                }
            }
            // Runs for every non-null result, so updates stop even when the location was skipped
            // as a duplicate.
            if (!keepUpdating) {
                stopLocationUpdates();
            }
        }
    }
}
