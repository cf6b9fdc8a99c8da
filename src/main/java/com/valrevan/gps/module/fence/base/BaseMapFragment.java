/*
 * Puts a map into a container chosen by the subclass and ties the map's lifecycle and event
 * listeners to the fragment's. onViewCreated builds the MapController through MapFactory and waits
 * for the map's load callback before calling onMapViewReady. onResume and onPause attach and
 * detach this fragment as the marker, map-click, map-status and location listener. onDestroy
 * destroys the controller.
 */
package com.valrevan.gps.module.fence.base;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.callback.MapEventMarker;
import com.valrevan.gps.map.callback.MapStateMarker;
import com.valrevan.gps.map.callback.OnLocationChangeListener;
import com.valrevan.gps.map.callback.OnMapClickListener;
import com.valrevan.gps.map.callback.OnMarkerClickListener;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.MapFactory;
import com.valrevan.gps.map.overlay.MarkerOverlay;

import org.jetbrains.annotations.Nullable;

public abstract class BaseMapFragment extends BaseFragment implements OnMarkerClickListener, OnMapClickListener, MapEventMarker, MapStateMarker, OnLocationChangeListener {

    public MapController mapController;
    /**
     * Id of the view inside this fragment's layout that receives the map.
     */
    public abstract int getMapContainerId();

    /**
     * Runs only after the map has loaded, not as soon as the view exists; the default does
     * nothing.
     */
    public void onMapViewReady(MapController mapController, View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onMarkerClick(@Nullable MarkerOverlay marker) {
        return false;
    }

    @Override
    public void onLocationChanged(Location location, boolean moveMap) {
        LogUtils.e("onMapLocation");
    }

    @Override
    public void onMapClick(@Nullable LatLng latlng) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapController != null) {
            mapController.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapController != null) {
            mapController.pause();
            // Clearing these four listeners while paused keeps map events from reaching this
            // fragment. The load listener set in onViewCreated stays in place.
            mapController.getListenerManager().markerClickListener = null;
            mapController.getListenerManager().mapClickListener = null;
            mapController.getListenerManager().mapStatusListener = null;
            mapController.getListenerManager().locationListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapController != null) {
            mapController.resume();
            // onViewCreated runs before onResume, so the controller exists here whenever the
            // factory returned one. The listeners come back each time the fragment resumes.
            mapController.getListenerManager().markerClickListener = this;
            mapController.getListenerManager().mapClickListener = this;
            mapController.getListenerManager().mapStatusListener = this;
            mapController.getListenerManager().locationListener = this;
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapController = MapFactory.Companion.createMapWithView(getChildFragmentManager(), view, getMapContainerId());
        // Subclasses are notified once the map has finished loading.
        mapController.getListenerManager().mapLoadedListener = () -> {
            initMapView(view, savedInstanceState);
        };
    }

    public final void initMapView(View view, @Nullable Bundle savedInstanceState) {
        onMapViewReady(mapController, view, savedInstanceState);
    }

}
