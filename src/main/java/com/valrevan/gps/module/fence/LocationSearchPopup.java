/*
 * Shows a popup list of places matching a keyword near the currently selected device and reports
 * the chosen place's coordinates to a caller. The constructor inflates the layout, sends list taps
 * to onLocationSelected and starts a Baidu nearby search whose answer arrives in onGetPoiResult.
 * That callback fills the adapter, marks and reports the first hit, then signals completion. A
 * later tap re-marks the checked row, reports it and dismisses the popup. Both reporting paths
 * pass coordinates through CoordinateConverter.convert unless useDirectCoords is set.
 */
package com.valrevan.gps.module.fence;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.SearchLocation;
import com.valrevan.gps.map.base.CoordinateConverter;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.module.fence.adapter.SearchLocationAdapter;
import com.valrevan.gps.module.fence.base.BasePopupWindow;
import com.valrevan.gps.persistence.AppSession;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchPopup extends BasePopupWindow implements OnGetPoiSearchResultListener {

    public ListView listView;
    public SearchLocationAdapter adapter;

    public PoiSearch poiSearch;
    public LocationSearchListener listener;

    /**
     * When false, picked coordinates go through CoordinateConverter.convert before reaching the
     * listener.
     */
    public boolean useDirectCoords;

    public LocationSearchPopup(Activity context, String keyword, LocationSearchListener locationSearchListener, boolean useDirectCoords) {
        super(context);
        this.useDirectCoords = useDirectCoords;
        inflateLayout(R.layout.X4);
        // inflateLayout has already run applyPopupConfig, which set a full-screen height and a
        // translucent dark background. These two lines must come after it, replacing those with a
        // 380dp height and a fully transparent background.
        setHeight(SizeUtils.dp2px(380));
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        this.listener = locationSearchListener;

        listView = contentView.findViewById(R.id.R7);
        adapter = new SearchLocationAdapter(context);
        listView.setAdapter(adapter);
        // Taps are routed with the constructor's arguments, so each tap uses the listener and
        // coordinate mode passed in here.
        listView.setOnItemClickListener((parent, view, position, id) ->
                onLocationSelected(locationSearchListener, useDirectCoords, parent, view, position, id));

        LatLng cur = AppSession.companion.getSelectedDevice();
        // Without a selected device no search runs and poiSearch stays null. The listener then
        // never gets onStart, onSearchDone or any location.
        if (cur == null) return;

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(keyword);
        // Results are sorted nearest first within a radius of 100000 around the device, so the
        // first hit, which onGetPoiResult auto-selects, is the closest match.
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far)
                .location(new com.baidu.mapapi.model.LatLng(cur.getLatitude(), cur.getLongitude()))
                .radius(100000);
        poiSearch.searchNearby(poiNearbySearchOption);
        listener.onStart();
    }

    /**
     * Marks the tapped row as the active location and forwards it to listeners.
     *
     * @param locationSearchListener callback informed about the chosen coordinates
     * @param useDirectCoords     avoid converting to another coordinate system
     * @param parent         list view triggering the callback
     * @param view           tapped child view
     * @param position       position of the tapped item
     * @param id             row id associated with the tap
     */
    public final void onLocationSelected(LocationSearchListener locationSearchListener, boolean useDirectCoords, AdapterView parent, View view, int position, long id) {
        // Walks every row, setting check to true only at the tapped position and false elsewhere.
        // With three rows and position 1 the flags become false, true, false. Only the tapped
        // row's coordinates are reported.
        if (adapter != null && adapter.getLocations() != null) {
            for (int i = 0; i < adapter.getLocations().size(); i++) {
                if (i == position) {
                    adapter.getLocations().get(i).check = true;
                    if (locationSearchListener != null) {
                        double lat = adapter.getLocations().get(i).latitude;
                        double lon = adapter.getLocations().get(i).longitude;
                        if (useDirectCoords) {
                            locationSearchListener.onLocationFound(lat, lon);
                        } else {
                            Location location = CoordinateConverter.convert(lat, lon);
                            locationSearchListener.onLocationFound(location.getLatitude(), location.getLongitude());
                        }
                    }
                } else {
                    adapter.getLocations().get(i).check = false;
                }
            }
            adapter.notifyDataSetChanged();
            // dismiss plays the base class's closing animation before the window actually closes.
            dismiss();
        }
    }

    public final void notifySearchFinished() {
        if (listener != null) listener.onSearchDone();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        try {
            // A null result or POI list leaves the adapter untouched and skips
            // notifySearchFinished.
            if (poiResult != null && poiResult.getAllPoi() != null) {
                List<SearchLocation> locationList = new ArrayList<>();
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    SearchLocation loc = new SearchLocation();
                    loc.title = poiResult.getAllPoi().get(i).name;
                    loc.detail = poiResult.getAllPoi().get(i).address;
                    loc.latitude = poiResult.getAllPoi().get(i).location.latitude;
                    loc.longitude = poiResult.getAllPoi().get(i).location.longitude;
                    // The first result is checked and reported straight away, so the caller
                    // receives a location before the user taps anything.
                    if (i == 0) {
                        loc.check = true;

                        if (CollectionUtils.isNotEmpty(poiResult.getAllPoi()) && listener != null) {
                            double lat = poiResult.getAllPoi().get(i).location.latitude;
                            double lon = poiResult.getAllPoi().get(i).location.longitude;
                            if (useDirectCoords) {
                                listener.onLocationFound(lat, lon);
                            } else {
                                Location location = CoordinateConverter.convert(lat, lon);
                                listener.onLocationFound(location.getLatitude(), location.getLongitude());
                            }
                        }
                    } else {
                        loc.check = false;
                    }
                    locationList.add(loc);
                }
                // updateLocations only replaces rows for a non-empty list, so an empty result
                // keeps the previous rows while onSearchDone still fires.
                adapter.updateLocations(locationList);
                notifySearchFinished();
            }
        } catch (Exception e) {
            // An exception while building rows is only logged. The adapter keeps its old rows, and
            // onSearchDone is not sent because notifySearchFinished is skipped.
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface and are ignored here.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * onStart follows the search request, and onSearchDone follows a non-null result being
     * applied. onLocationFound receives the first result and then each tapped row.
     */
    public interface LocationSearchListener {

        void onStart();

        void onSearchDone();

        void onLocationFound(double latitude, double longitude);

    }

}
