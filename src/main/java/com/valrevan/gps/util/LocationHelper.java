package com.valrevan.gps.util;

import android.content.Context;

import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.google.FusedLocationHelper;

import io.reactivex.Observable;

/**
 * The phone's own location for the fence screens, as an Observable that emits each fix from
 * FusedLocationHelper (the caller takes the first). Needs location permission; without it the
 * Observable ends in an error.
 */
public class LocationHelper {

    public static final Provider provider = new Provider();

    public static final Provider LocationProvider = provider;

    public static class Provider {

        private boolean started;

        public boolean isStarted() {
            return started;
        }

        public void start(Context context) {
            started = true;
        }

        public Provider getLocationSource() {
            return this;
        }

        public Provider getLocator() {
            return this;
        }

        public Observable<Location> requestLocation() {
            return Observable.create(emitter -> FusedLocationHelper.getInstance()
                    .requestLastLocation((location, single) -> emitter.onNext(location), true));
        }

        public Observable<Location> getObservable() {
            return requestLocation();
        }
    }
}
