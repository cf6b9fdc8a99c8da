// Stands in for the Baidu map SDK, which no registry serves (no map is drawn): the map object of a
// TextureMapView. It keeps what the app sets - overlays (until removed or cleared), centre and
// zoom, map type, traffic, location layer, UI settings and listeners - and calls the listeners the
// way the app expects: "map loaded" once the view is attached, status-change start/change/finish
// for the status it opens with and after each animateMapStatus (the change is applied at once, the
// callbacks follow on the main thread) and while the view is dragged, map or marker clicks when the
// view is tapped.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    private final TextureMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);

    /** Until the app moves it, the map looks at the centre of Beijing. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    /** 1 normal, 2 satellite. */
    private int mapType = 1;
    private boolean trafficEnabled;
    private boolean indoorEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMyLocationClickListener myLocationClickListener;

    private boolean loaded;
    private boolean destroyed;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null || destroyed) return null;
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            removeOverlay(overlay);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || destroyed) return;
        final MapStatus before = status;
        status = update.applyTo(status, density());
        view.invalidate();
        final MapStatus after = status;
        handler.post(() -> reportStatus(before, after));
    }

    /** Tells the status-change listener of a move from before to after: start, change, finish. */
    private void reportStatus(MapStatus before, MapStatus after) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (destroyed || listener == null) return;
        listener.onMapStatusChangeStart(before);
        listener.onMapStatusChangeStart(before, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        listener.onMapStatusChange(after);
        listener.onMapStatusChangeFinish(after);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.showMapType(mapType);
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setIndoorEnable(boolean enabled) {
        this.indoorEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /** Called once, when the map has loaded; a callback set after that is not called. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        this.myLocationClickListener = listener;
    }

    // ---- called by TextureMapView ----

    void onViewAttached() {
        if (loaded || destroyed) return;
        loaded = true;
        // As the SDK does, the status the map opens with is reported like a move to it.
        reportStatus(status, status);
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** A tap: the topmost marker under it gets a marker click, otherwise the map gets a click. */
    void onTap(float x, float y) {
        if (destroyed) return;
        float density = density();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker)) continue;
            Marker marker = (Marker) overlay;
            if (marker.position == null) continue;
            Point p = projection.toScreenLocation(marker.position);
            float w = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getWidth() : 32 * density;
            float h = marker.icon != null && marker.icon.bitmap != null ? marker.icon.bitmap.getHeight() : 32 * density;
            float left = p.x - marker.anchorX * w;
            float top = p.y - marker.anchorY * h - marker.yOffset;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    boolean scrollEnabled() {
        return uiSettings.scrollGesturesEnabled();
    }

    void onDragStart() {
        if (destroyed || statusChangeListener == null) return;
        statusChangeListener.onMapStatusChangeStart(status);
        statusChangeListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
    }

    /** Moves the centre so that the map follows a finger moved by (dx, dy) pixels. */
    void onDrag(float dx, float dy) {
        if (destroyed) return;
        double world = Projection.worldSize(status.zoom, density());
        double x = Projection.mercatorX(status.target.longitude) - dx / world;
        double y = Projection.mercatorY(status.target.latitude) - dy / world;
        y = Math.max(0, Math.min(1, y));
        status = new MapStatus(new LatLng(Projection.latitudeOf(y), Projection.longitudeOf(x)), status.zoom);
        view.invalidate();
        if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
    }

    void onDragEnd() {
        if (destroyed || statusChangeListener == null) return;
        statusChangeListener.onMapStatusChangeFinish(status);
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        clear();
        mapClickListener = null;
        markerClickListener = null;
        statusChangeListener = null;
        loadedCallback = null;
        myLocationClickListener = null;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }
}
