// Stands in for the Baidu location SDK, which no registry serves: Baidu's positioning service is
// not here, so the client hands on to Android's LocationManager. On start(), restart() and
// requestLocation() it delivers the newest last-known fix of the device (GPS, network or passive
// provider) to the registered listeners on the main thread, in bd09ll when that type was asked for
// (other types get the WGS-84 position as it is). With no fix on the device, or no location
// permission, no fix is delivered.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void start() {
        started = true;
        deliverLastKnown();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when the request was taken, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        deliverLastKnown();
        return 0;
    }

    private void deliverLastKnown() {
        final Location fix = lastKnownFix();
        if (fix == null) return;
        handler.post(() -> {
            if (!started) return;
            BDLocation location = toBDLocation(fix);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(location);
        });
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            } catch (RuntimeException ignored) {
                // no permission or no such provider
            }
        }
        return newest;
    }

    private BDLocation toBDLocation(Location fix) {
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        if ("bd09ll".equalsIgnoreCase(option.getCoorType())) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        }
        BDLocation location = new BDLocation();
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setRadius(fix.getAccuracy());
        location.setDirection(fix.getBearing());
        return location;
    }
}
