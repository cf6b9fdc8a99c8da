/*
 * Runs a map screen for listing, drawing, creating, editing and deleting circle and polygon
 * fences. Two fields steer it: mode (0 to 3) decides which panels show and what the edit button
 * does, and fenceType (0 circle, 1 polygon) decides which shape is built. Once the map reports
 * loaded, onMapLoaded routes map taps, overlay clicks and camera moves back into this activity.
 * Camera moves keep mapCenter current and drag the edited circle in modes 2 and 3, while map taps
 * add polygon vertices. A fence list passed to onFencesLoaded is drawn once per load, with each
 * shape tagged so a click finds its fence. Saves, updates and deletes send a parameter map through
 * Retrofit and, when ret is 1, call resetMapState, which releases every overlay and reloads the
 * list of the tab shown.
 */
package com.valrevan.gps.module.fence;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Polygon;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.databinding.ActivityFenceHomeBinding;
import com.valrevan.gps.map.CarIcon;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.MapFactory;
import com.valrevan.gps.map.base.DerivedValueProvider;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.callback.MapLoadedCallback;
import com.valrevan.gps.map.callback.OnLocationChangeListener;
import com.valrevan.gps.map.callback.OnMapClickListener;
import com.valrevan.gps.map.callback.OnMarkerClickListener;
import com.valrevan.gps.map.callback.CircleClickListener;
import com.valrevan.gps.map.callback.OverlayListener;
import com.valrevan.gps.map.overlay.CircleOverlay;
import com.valrevan.gps.map.overlay.MarkerOverlay;
import com.valrevan.gps.map.overlay.options.IMarkerOptions;
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase;
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppSession;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.LocationTracker;
import com.valrevan.gps.util.MapConverters;
import com.valrevan.gps.util.MapGeoUtils;
import com.valrevan.gps.util.TextFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valrevan.gps.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 围栏
 * 安全围栏和危险围栏可以存在多个
 */
public class FenceActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener, MapLoadedCallback, OnMapClickListener, OnMarkerClickListener,
        OverlayListener, CircleClickListener, CompoundButton.OnCheckedChangeListener, OnLocationChangeListener {

    /**
     * onResume only checks these two permissions and starts tracking when both are already
     * granted; this screen never asks for them itself.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * onClick reads this to decide what btEdit does, and updateCenter and onMapClick read it to
     * allow edits; change it through setMode so the panels stay in step with it.
     */
    public int mode = 0; // 0 初始模式  1 编辑模式  2 新建模式 3 修改模式
    public BottomSheetBehavior<LinearLayout> bottomSheet;
    /**
     * Set by ibCircle or ibPolygon, or copied from currentFence when editing. saveFence and
     * updateFence send it as type and use it to choose how the points string is built.
     */
    public int fenceType = 0; // 0圆形  1多边形
    @Nullable
    public MapController mapController;
    public ActivityFenceHomeBinding binding;
    /**
     * Overlays of saved circle fences added by drawCircleFence. selectCircleByFence searches this
     * list and resetMapState releases and empties it.
     */
    public final List<CircleOverlay> circleOverlays = new ArrayList<>();
    /**
     * Set only after a non-empty list has been drawn and cleared by resetMapState, so
     * onFencesLoaded draws at most once per load.
     */
    public boolean fencesLoaded = false; // 围栏加载完成
    /**
     * Created with newInstance(1) in initDataFragments and shown first.
     */
    @Nullable
    public FenceDataFragment insideFragment; // 安全区域
    /**
     * Created with newInstance(2) and shown when the dangerous data tab is picked.
     */
    @Nullable
    public FenceDataFragment outsideFragment; // 危险区域
    /**
     * Follows the data tab radio. resetMapState reloads only this tab's fragment, and
     * showFenceData compares against it to decide whether to switch tabs.
     */
    public boolean insideSelected = true; // 安全区域选中
    /**
     * True while rbSecure is checked. New and edited shapes take color k0 when true and i0
     * otherwise, and the value is sent as outSwitch.
     */
    public boolean outSwitchOn = true; // 出围栏 默认
    /**
     * Last camera center, from updateCenter or createCircleAtCenter. A circle fence is saved at
     * this point, not at the circle overlay's own center.
     */
    public LatLng mapCenter = null;
    /**
     * The circle that follows the camera in modes 2 and 3 and takes radius changes. It is either a
     * new circle or a saved one chosen by click, by list or by the session address.
     */
    @Nullable
    public CircleOverlay selectedCircle = null;
    /**
     * Saved fence last chosen by an overlay click, a list call or the session address. btEdit,
     * ibDelete and updateFence act on it.
     */
    @Nullable
    public FenceManager currentFence;
    /**
     * Either the polygon being drawn by map taps or a saved polygon chosen by click or by the
     * session address. Its polygon field holds the shape on the map.
     */
    @Nullable
    public FenceData selectedPolygon = null;
    /**
     * Replaced on each location update. It is not in markerOverlays, so resetMapState and
     * drawPolygonOverlay leave it on the map.
     */
    @Nullable
    public MarkerOverlay locationMarker;
    /**
     * Meters. The seek bar moves it in 200 m steps from 200 to 10000.
     */
    public int radius = 200;
    /**
     * Computed once from the 200 m default, then recomputed on every radius change. onMapLoaded
     * and the first location fix use it as the zoom.
     */
    public float radiusZoom = MapGeoUtils.getZoomByDistanceFallback(radius);
    /**
     * Saved polygons wrapped by drawPolygonFence. selectPolygonByFence searches this list.
     */
    public final List<FenceData> polygonFences = new ArrayList<>();
    /**
     * Vertex icon built by showCenterMarkerView when polygon mode is picked. While it is null,
     * createMarker sets no icon on the options.
     */
    @Nullable
    public DerivedValueProvider markerIcon = null;

    /**
     * Map shapes of saved polygons, kept so that resetMapState can remove them.
     */
    public final List<Polygon> polygonShapes = new ArrayList<>();
    /**
     * Vertex markers of the polygon being drawn. drawPolygonOverlay rebuilds them on every tap.
     */
    public final List<MarkerOverlay> markerOverlays = new ArrayList<>();
    /**
     * Recolored by the status radio and removed and emptied by resetMapState.
     */
    public final List<Polygon> selectedPolygons = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        binding = ActivityFenceHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs before the map exists, so nothing it triggers may use mapController. Setup
        // that needs the map waits for onMapLoaded.
        initView();
        initMapFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the session address means the next visit picks a default fence again in
        // pickDefaultFence.
        AppSession.Companion.setAddress(null);
        // Location updates keep coming after this screen is gone; they stop reaching it here.
        LocationTracker tracker = LocationTracker.getInstance();
        if (tracker.callback == this) {
            tracker.locationClient.removeLocationUpdates(tracker);
            tracker.callback = null;
        }
    }

    private void initMapFragment() {
        mapController = MapFactory.Companion.createMapWithView(getSupportFragmentManager(), binding.getRoot(), R.id.X9);
        // Only the loaded callback is registered here. Tap, click and camera listeners are
        // attached in onMapLoaded, once the map can serve them.
        mapController.getListenerManager().mapLoadedListener = this;
    }

    private void initView() {
        // 初始化 BottomSheetBehavior
        bottomSheet = BottomSheetBehavior.from(binding.clData);
        binding.ivBack.setOnClickListener(this);
        binding.btNew.setOnClickListener(this);
        binding.btEdit.setOnClickListener(this);
        binding.ibCircle.setOnClickListener(this);
        binding.ibPolygon.setOnClickListener(this);
        binding.imageZoomOut.setOnClickListener(this);
        binding.imageZoomIn.setOnClickListener(this);
        binding.ibDelete.setOnClickListener(this);

        // 设置初始进度0-49，对应200-10000米范围
        binding.seekbarRadius.setMax(49);
        binding.seekbarRadius.setOnSeekBarChangeListener(this);
        // The status listener is attached before the check below. If that check changes the
        // selection, the listener runs during initView.
        binding.rgStatus.setOnCheckedChangeListener(this);
        binding.cbSatellite.setOnCheckedChangeListener(this);
        // When this check fires the status listener, that listener shows the circle controls for
        // fenceType 0. setMode(1), which runs next, hides them again.
        binding.rgStatus.check(binding.rbSecure.getId());
        refreshDeviceStatus();
        setMode(1);
        // Runs after setMode, and attaches the data tab listener only after its own first check,
        // so that check does not replace the fragment a second time.
        initDataFragments();

        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only logs two sheet states. Nothing else on the screen reacts to sheet moves.
                if (6 == newState) {
                    LogUtils.e("state-->" + newState);
                } else if (4 == newState) {
                    LogUtils.e("state-->" + newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so tracking starts once permission has been granted, even if it
        // was granted while the screen was away. No prompt is shown here.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            //已经打开权限
            LocationTracker.getInstance().startTracking(this, false);
        }
    }

    /**
     * Used for radius changes that come from code, such as a new fence or editing a saved circle.
     * The value is stepped by clampRadius: 1150 becomes 1000, and the seek bar goes to progress 4.
     * If that moves the bar, onProgressChanged calls applyRadiusProgress with progressToRadius(4)
     * = 1000, the same radius.
     */
    private void applyRadius(int value) {
        int r = clampRadius(value);
        this.radius = r;
        if (selectedCircle != null) selectedCircle.setRadius(r);
        binding.flag.textRaduis.setText(String.format(Locale.US, "%dm", r));
        binding.seekbarRadius.setProgress(radiusToProgress(value));
        this.radiusZoom = MapGeoUtils.getZoomByDistanceFallback(r);
        mapController.zoomTo(radiusZoom);
    }


    @Override
    public void onLocationChanged(Location location, boolean isFirstFix) {
        // The old marker is released before a new one is made, so only one location marker shows.
        if (null != locationMarker) {
            locationMarker.releaseState();
        }
        locationMarker = createLocationMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        if (null != locationMarker) {
            locationMarker.setRotation(location.getDirection());
        }
        // Only the first fix moves the camera, so later fixes do not pull the map away while a
        // fence is being edited.
        if (isFirstFix) {
            mapController.moveTo(new LatLng(location.getLatitude(), location.getLongitude()), radiusZoom);
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Taps count only while a polygon is being drawn in new or modify mode. In modify mode,
        // selectedPolygon is the saved polygon picked earlier, so taps extend its point list.
        if (fenceType == 1 && (mode == 2 || mode == 3)) {
            if (latLng != null) {
                // The point is added before the size check. Once there are more than ten points, a
                // tip is shown, the extra point is taken back and the shape is not redrawn.
                selectedPolygon.points.add(latLng);
                if (selectedPolygon.points.size() > 10) {
                    selectedPolygon.points.remove(selectedPolygon.points.size() - 1);
                    showToast(getString(R.string.hd));
                    return;
                }
                drawPolygonOverlay(selectedPolygon);
            }
        }
    }

    /**
     * 添加围栏
     *
     * @param type       0 圆形  1 多边形
     * @param bindNum    半径（米）
     * @param latlng     圆心位置     114.055230,22.557200
     * @param name       围栏名称
     * @param outSwitch 是否在区域外报警 安全 危险
     */
    public void addFence(int type, int bindNum, String latlng, String name, boolean outSwitch) {
        showProgress();
        // Keys and values form the request body for the add call.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("radius", bindNum);
        map.put("points", latlng);
        map.put("name", name);
        map.put("inSwitch", !outSwitch);// 入围栏是出围栏的非
        map.put("outSwitch", outSwitch);
        map.put("mapType", AppSession.getAppVersion());
        // fenceType is always 0 in this request; the circle or polygon shape goes under type.
        map.put("fenceType", 0);
        // The call runs asynchronously, and both callbacks hide the progress shown above.
        PosClient.getPosUrl().addSettingFenceByUser(map).enqueue(new Callback<BaseResponse<CreateFence>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.k5));
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<CreateFence>> call, @NonNull Response<BaseResponse<CreateFence>> response) {
                hideProgress();
                // A missing body, missing data or a ret other than 1 ends with no message and no
                // reload. Only success shows a toast and rebuilds the map.
                if (response.body() == null || response.body().getData() == null || response.body().getRet() != 1) {
                    return;
                }
                showToast(getString(R.string.cg));
                clearAndReload(FenceActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (binding.ivBack.getId() == view.getId()) {
            finish();
        } else if (binding.ibCircle.getId() == view.getId()) { // 圆模式
            fenceType = 0;
            binding.llCircleOperate.setVisibility(View.VISIBLE);
            binding.flag.circleLocatorLayout.setVisibility(View.VISIBLE);
            // Resets radius to 200 without moving the seek bar or label. createCircleAtCenter uses
            // this value when no circle is selected.
            radius = 200;
            if (selectedPolygon != null) selectedPolygon = null;
            // After polygon mode has released the circle, a fresh one is made here at the map
            // center.
            if (selectedCircle == null) createCircleAtCenter();
        } else if (binding.ibPolygon.getId() == view.getId()) { // 多边形模式
            binding.llCircleOperate.setVisibility(View.GONE);
            binding.flag.circleLocatorLayout.setVisibility(View.GONE);
            radius = 200;
            fenceType = 1;
            // The circle is released from the map, so a later ibCircle builds a new one instead of
            // reusing it.
            if (selectedCircle != null) {
                selectedCircle.releaseState();
                selectedCircle = null;
            }
            if (selectedPolygon == null) selectedPolygon = new FenceData();
            // Builds the vertex icon now, so the markers for the next taps use it.
            showCenterMarkerView();
        } else if (binding.imageZoomIn.getId() == view.getId()) { // 加按钮
            // One progress step is 200 m. setProgress fires onProgressChanged, which applies the
            // new radius and zoom.
            if (binding.seekbarRadius.getProgress() < binding.seekbarRadius.getMax()) {
                binding.seekbarRadius.setProgress(binding.seekbarRadius.getProgress() + 1);
            }
        } else if (binding.imageZoomOut.getId() == view.getId()) { // 减按钮
            if (binding.seekbarRadius.getProgress() > 0) {
                binding.seekbarRadius.setProgress(binding.seekbarRadius.getProgress() - 1);
            }
        } else if (binding.ibDelete.getId() == view.getId()) { // 删除按钮
            // confirmDelete returns at once when no fence is selected.
            confirmDelete(currentFence);
        } else if (binding.btNew.getId() == view.getId()) { // 新建按钮
            fenceType = 0;
            radius = 200;
            // applyRadius(200) puts the seek bar at 0 and the label at 200m before the circle is
            // made.
            applyRadius(radius);
            setMode(2);
            // The default name is the push token followed by today's date string with its dashes
            // removed. The user can edit it before saving.
            String name = AppSession.Companion.getPushToken() + DateUtils.getTodayDateString().replace("-", "");
            binding.etName.setText(name);
            // mode is already 2, so from now on the new circle follows the camera through
            // updateCenter.
            createCircleAtCenter(); // 自动创建圆形
        } else if (binding.btEdit.getId() == view.getId()) {
            // From the empty state the form opens without a shape. ibCircle or ibPolygon creates
            // one.
            if (mode == 0) setMode(2); // 切换模式
            else if (1 == mode) { // 编辑模式 点击修改围栏
                // The form is filled from currentFence, and the mode changes to 3, only when one is
                // selected.
                if (currentFence != null) {
                    fenceType = currentFence.type;
                    String name = currentFence.name;
                    if (!StringUtils.isEmpty(name)) {
                        binding.etName.setText(name);
                    }
                    if (fenceType == 0) {
                        // Only circles load their radius into the seek bar and label.
                        applyRadius(currentFence.radius);
                    }
                    outSwitchOn = currentFence.outSwitch;
                    updateTypeIcons();
                    // Checking the status radio runs the status listener, which recolors the
                    // selected shape to match the loaded fence.
                    binding.rgStatus.check(outSwitchOn ? binding.rbSecure.getId() : binding.rbDangerous.getId());
                    setMode(3);
                }
            } else if (2 == mode) { // 新增模式 点击保存围栏
                saveFence();
            } else if (3 == mode) { // 修改围栏
                updateFence();
            }
        }
    }

    public final void refreshDeviceStatus() {
        AppSession.Companion.getDeviceStatus();
    }

    public final MarkerOverlay createMarker(LatLng latLng, DerivedValueProvider icon) {
        IMarkerOptions location = mapController.getOptionsFactory().markerOptions();
        // When icon is null, no icon is set on the options.
        if (null != icon) location.setIcon(icon);
        location.setPosition(latLng);
        location.setAnchor(0.5f, 1f);
        return mapController.createMarker(location);
    }

    public MarkerOverlay createLocationMarker(LatLng latLng) {
        // Location markers use the icon held by the CarIcon singleton.
        DerivedValueProvider icon = CarIcon.getInstance().getIcon();
        return createMarker(latLng, icon);
    }

    /**
     * 在地图中心创建圆形
     */
    public final void createCircleAtCenter() {
        // Returns without creating anything until the map exists.
        if (mapController == null) return;
        PolylineStyleOptions circle = mapController.getOptionsFactory().circleOptions();
        circle.setRadius(radius);
        circle.setStroke(2, ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
        circle.setFillColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
        // When the map has no center yet, the circle is created without one. mapCenter is then
        // stored as null, and saveFence sends nothing for a circle.
        LatLng mapCenter = mapController.getMapCenter();
        if (mapCenter != null) {
            circle.setCenter(mapCenter);
        }
        // The new circle is not added to circleOverlays; resetMapState releases it through
        // selectedCircle.
        selectedCircle = mapController.createCircle(circle);
        this.mapCenter = mapController.getMapCenter();
    }

    /**
     * Chooses the first fence with outSwitch set, or else the first fence without it, and stores
     * that fence's carFenceId as the session address only when none is stored yet, so an earlier
     * choice wins. For [A(out false), B(out true)], B is chosen; for [A(false), C(false)], A is
     * chosen. The draw methods then select and frame the fence whose id matches.
     */
    public final void pickDefaultFence(List<FenceManager> fences) {
        if (CollectionUtils.isEmpty(fences)) return;
        FenceManager outside = null;
        for (FenceManager f : fences) {
            if (f.outSwitch) {
                outside = f;
                break;
            }
        }
        if (outside == null) {
            for (FenceManager f : fences) {
                if (!f.outSwitch) {
                    outside = f;
                    break;
                }
            }
        }
        AppSession.Companion session = AppSession.Companion;
        String selected = session.getAddress();
        if (null != outside && StringUtils.isEmpty(selected)){
            session.setAddress(outside.carFenceId);
        }
    }

    /**
     * Synchronized together with the fencesLoaded flag, so only the first list after a reset is
     * drawn and later calls return at once. A null or empty list switches to the empty state. Null
     * entries and types other than 0 and 1 are skipped. Any exception is printed and leaves
     * fencesLoaded false, so a later list can still be drawn.
     */
    public synchronized void onFencesLoaded(List<FenceManager> fences) {
        try {
            if (fencesLoaded) return;
            if (CollectionUtils.isEmpty(fences)) {
                setMode(0);
                return;
            }
            setMode(1);
            // The default pick must come before drawing, because drawCircleFence and
            // drawSavedPolygon compare each fence id with the session address.
            pickDefaultFence(fences);
            // 绘制所有围栏
            for (int i = 0; i < fences.size(); i++) {
                FenceManager fence = fences.get(i);
                if (fence == null) continue;
                if (fence.type == 0) { // 圆形围栏
                    drawCircleFence(fence);
                } else if (1 == fence.type) { // 多边形围栏
                    drawPolygonFence(fence);
                }
            }
            fencesLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reset basic data and redraw map overlays
     */
    public final void resetMapState() {
        // Overlays are released from the map and the lists emptied, so the reload holds only the
        // overlays and polygon fences it draws.
        if (CollectionUtils.isNotEmpty(circleOverlays)) {
            for (CircleOverlay overlay : circleOverlays) {
                overlay.releaseState();
            }
            circleOverlays.clear();
        }
        if (CollectionUtils.isNotEmpty(markerOverlays)) {
            for (MarkerOverlay marker : markerOverlays) {
                marker.releaseState();
            }
            markerOverlays.clear();
        }
        if (CollectionUtils.isNotEmpty(polygonShapes)) {
            for (Polygon overlay : polygonShapes) {
                overlay.remove();
            }
            polygonShapes.clear();
        }
        if (CollectionUtils.isNotEmpty(selectedPolygons)) {
            for (Polygon overlay : selectedPolygons) {
                overlay.remove();
            }
            selectedPolygons.clear();
        }
        polygonFences.clear();
        // The circle and polygon under edit are dropped too, so a saved form's shape does not stay
        // on the map after the reload.
        if (null != selectedCircle) {
            selectedCircle.releaseState();
            selectedCircle = null;
        }
        if (null != selectedPolygon) {
            if (selectedPolygon.polygon != null) {
                selectedPolygon.polygon.remove();
            }
            selectedPolygon = null;
        }
        // Clearing the address lets pickDefaultFence choose again from the reloaded list, and a
        // false fencesLoaded lets onFencesLoaded draw that list.
        AppSession.Companion.setAddress(null);
        fencesLoaded = false;
        showProgress();
        // Only the list of the tab shown reloads: a tab never shown has no host to hand the list
        // to or hide the progress; the other tab loads afresh when it is shown.
        if (insideSelected) {
            if (null != insideFragment) {
                insideFragment.loadFences();
            }
        } else {
            if (null != outsideFragment) {
                outsideFragment.loadFences();
            }
        }
    }

    /**
     * Called from onProgressChanged with an already stepped radius. It never touches the seek bar,
     * so no listener loop arises. Progress 9 gives 2000 m, the label 2000m and the zoom from
     * getZoomByDistanceFallback(2000).
     */
    public final void applyRadiusProgress(int p) {
        this.radius = p;
        binding.flag.textRaduis.setText(String.format(Locale.US, "%dm", p));
        if (selectedCircle != null) selectedCircle.setRadius(p);
        this.radiusZoom = MapGeoUtils.getZoomByDistanceFallback(p);
        mapController.zoomTo(radiusZoom);
    }

    public final void initDataFragments() {
        insideFragment = FenceDataFragment.Companion.newInstance(1);
        outsideFragment = FenceDataFragment.Companion.newInstance(2);
        // The secure list is placed first, and its radio is checked before the listener is
        // attached.
        showFragment(binding.viewPager.getId(), insideFragment);
        binding.rgData.check(binding.rbDataSecure.getId());
        binding.rgData.setOnCheckedChangeListener(this);
    }

    /**
     * Camera listener. Every center is stored, but the selected circle moves only in modes 2 and
     * 3, so browsing saved circles in mode 1 leaves them where they are.
     */
    public final void updateCenter(LatLng center) {
        this.mapCenter = center;
        if (2 == mode || 3 == mode) {
            if (selectedCircle != null) selectedCircle.setCenter(center);
        }
    }

    // 绘制围栏管理方法区
    private void drawCircleFence(FenceManager fence) {
        // 绘制围栏
        PolylineStyleOptions circle = mapController.getOptionsFactory().circleOptions();
        // Color follows the saved fence's own outSwitch, not the current status radio.
        circle.setRadius(fence.radius);
        circle.setStroke(2, ColorUtils.getColor(fence.outSwitch ? R.color.k0 : R.color.i0));
        circle.setFillColor(ColorUtils.getColor(fence.outSwitch ? R.color.k0 : R.color.i0));
        // The circle starts at the map center and is moved to the saved point below once that
        // point parses.
        LatLng center = mapController.getMapCenter();
        if (null != center) {
            circle.setCenter(center);
        }
        CircleOverlay overlay = mapController.createCircle(circle);
        LatLng p = null;
        // 当前选中的围栏移动到视野中并设为选中
        if (!TextUtils.isEmpty(fence.points)) {
            p = MapConverters.parseLatLng(fence.points);
            if (null != p) {
                String car = AppSession.Companion.getAddress();
                // The fence whose id equals the session address is shown at zoom 16 and becomes
                // the selected circle and current fence.
                if (fence.carFenceId.equals(car)) {
                    mapController.moveTo(p, 16);
                    selectedCircle = overlay;
                    currentFence = fence;
                }
            }

        }
        if (null != overlay) {
            if (null != p) overlay.setCenter(p);
            overlay.setFence(fence);
            Object area = overlay.provide();
            // Tagging the map Circle with its overlay lets onCircleClick find the fence again.
            if (area instanceof Circle) {
                ((Circle) area).setTag(overlay);
                ((Circle) area).setClickable(true);
            }
            // The contains check keeps one overlay from being listed twice.
            if (!circleOverlays.contains(overlay)) {
                circleOverlays.add(overlay);
            }
        }
    }

    /**
     * Draws the polygon being edited from its points, colored by the current status choice. Unlike
     * drawSavedPolygon, the shape is not tagged, made clickable or kept in polygonShapes.
     */
    public final void drawPolygonOverlay(FenceData fence) {
        // Nothing is drawn before the map exists or while there are no points.
        if (null == mapController) return;
        List<LatLng> steps = fence.points;
        if (CollectionUtils.isEmpty(steps)) return;
        // The markers and shape drawn for the earlier taps go first, so each tap leaves one marker
        // per vertex and one shape.
        for (MarkerOverlay marker : markerOverlays) {
            marker.releaseState();
        }
        markerOverlays.clear();
        if (null != fence.polygon) fence.polygon.remove();
        for (LatLng point : steps) {
            markerOverlays.add(createMarker(point, markerIcon));
        }

        PolylineOptionsBase polygon = mapController.getOptionsFactory().polylineOptions();
        polygon.setColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
        polygon.setStroke(2, ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
        polygon.setPositions(steps);
        Object shape = mapController.createPolygonReturn(polygon);
        // Stored on the FenceData, so the next tap, resetMapState and the status listener can
        // reach the shape.
        fence.polygon = shape instanceof Polygon ? (Polygon) shape : null;
    }

    /**
     * Wraps a saved polygon fence in a FenceData linked to it. Fences whose points are empty or
     * parse to no points are neither drawn nor listed in polygonFences.
     */
    private void drawPolygonFence(FenceManager fence) {
        if (TextUtils.isEmpty(fence.points)) return;
        FenceData localFence = new FenceData();
        localFence.fenceManager = fence;
        List<LatLng> steps = MapConverters.parseLatLngList(fence.points);
        if (CollectionUtils.isEmpty(steps)) return;
        localFence.points.addAll(steps);
        drawSavedPolygon(localFence);
        polygonFences.add(localFence);
    }

    /**
     * Draws a saved polygon colored by its fence's outSwitch. A FenceData with no linked fence is
     * colored k0.
     */
    public final void drawSavedPolygon(FenceData fence) {
        if (null != mapController) {
            List<LatLng> steps = fence.points;
            if (CollectionUtils.isEmpty(steps)) {
                return;
            }
            PolylineOptionsBase polygon = mapController.getOptionsFactory().polylineOptions();
            FenceManager fenceManager = fence.fenceManager;
            if (null != fenceManager) {
                polygon.setColor(ColorUtils.getColor(fenceManager.outSwitch ? R.color.k0 : R.color.i0));
                polygon.setStroke(2, ColorUtils.getColor(fenceManager.outSwitch ? R.color.k0 : R.color.i0));
            } else {
                polygon.setColor(ColorUtils.getColor(R.color.k0));
                polygon.setStroke(2, ColorUtils.getColor(R.color.k0));
            }
            polygon.setPositions(steps);
            // The Polygon is tagged with its FenceData so onPolygonClick can get it back, and kept
            // in polygonShapes so resetMapState can remove it.
            Object shape = mapController.createPolygonReturn(polygon);
            // Only a real Polygon is tagged and kept; any other return value leaves fence.polygon
            // unchanged.
            if (shape instanceof Polygon) {
                fence.polygon = (Polygon) shape;
                fence.polygon.setTag(fence);
                fence.polygon.setClickable(true);
                polygonShapes.add(fence.polygon);
            }
            String car = AppSession.Companion.getAddress();
            // As with circles, the session-selected fence is framed to all of its points and
            // becomes the selection.
            if (null != fenceManager && fenceManager.carFenceId.equals(car)) {
                mapController.bounds(steps);
                selectedPolygon = fence;
                currentFence = fenceManager;
            }
        }
    }

    /**
     * Checks the form and sends a new fence. A circle's points are the longitude and then the
     * latitude of mapCenter, joined by a comma, each rounded by roundToSixDecimals. A polygon's
     * points come from formatCoordinates over the tapped vertices. An empty name shows a tip; a
     * null mapCenter returns with no message. radius is sent for both shapes.
     */
    public final void saveFence() {
        String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showInfoTip(getString(R.string.k9));
            return;
        } else {
            String points;
            if (fenceType == 0) {
                if (mapCenter != null) {
                    // Rejects a center where both longitude and latitude are within 0.15 of zero,
                    // such as an unset 0,0 position.
                    if (Math.abs(mapCenter.getLongitude()) < 0.15 && Math.abs(mapCenter.getLatitude()) < 0.15) {
                        ToastUtils.showShort(R.string.Vf);
                        return;
                    }
                    points = TextFormatter.roundToSixDecimals(mapCenter.getLongitude()) + "," + TextFormatter.roundToSixDecimals(mapCenter.getLatitude());
                } else {
                    return;
                }
            } else {
                // For a polygon, selectedPolygon holds the vertices tapped since polygon mode was
                // picked.
                points = TextFormatter.formatCoordinates(selectedPolygon.points);
            }
            addFence(fenceType, radius, points, name, outSwitchOn);
        }
    }

    /**
     * 显示确认删除弹窗
     */
    public final void confirmDelete(FenceManager fence) {
        if (fence == null) return;
        
        // With carNum 0, the prompt is one string followed by the fence name. Otherwise carNum
        // sits between two other strings.
        String name = fence.carNum == 0
                ? getString(R.string.Rh) + fence.name
                : getString(R.string.n5) + fence.carNum + getString(R.string.m5);
        
        new CommonDialog(this).setTipsText(name).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Deletion starts only from the dialog's positive button.
                deleteFence(FenceActivity.this, fence.carFenceId);
            }

            @Override
            public void onCancel() {
                hideProgress();
            }
        }).show();
    }
    
    /**
     * 删除围栏
     */
    public static void deleteFence(FenceActivity activity, String fenceId) {
        activity.deleteFenceRequest(fenceId);
    }

    /**
     * Static entry point used by the request callbacks to reset and reload the map.
     */
    public static void clearAndReload(FenceActivity activity) {
        activity.resetMapState();
    }

    /**
     * Sends the single id under carFenceIds. Unlike addFence, success needs only ret 1, not data.
     */
    public final void deleteFenceRequest(String fenceId) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carFenceIds", fenceId);
        PosClient.getPosUrl().delSettingFence(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.k5));
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                hideProgress();
                if (response.body() == null || response.body().getRet() != 1) {
                    return;
                }
                showToast(getString(R.string.Q3));
                clearAndReload(FenceActivity.this);
            }
        });
    }

    /**
     * 修改围栏
     */
    public final void updateFence() {
        String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showInfoTip(getString(R.string.k9));
            return;
        } else {
            String points;
            if (fenceType == 0) {
                if (mapCenter != null) {
                    if (Math.abs(mapCenter.getLongitude()) < 0.15 && Math.abs(mapCenter.getLatitude()) < 0.15) {
                        ToastUtils.showShort(R.string.Vf);
                        return;

                    }
                    points = TextFormatter.roundToSixDecimals(mapCenter.getLongitude()) + "," + TextFormatter.roundToSixDecimals(mapCenter.getLatitude());
                } else {
                    return;
                }
            } else {
                points = TextFormatter.formatCoordinates(selectedPolygon.points);
            }
            updateFenceRequest(currentFence.carFenceId, fenceType, radius, points, name, outSwitchOn);
        }
    }

    /**
     * Same keys as addFence plus carFenceId, and the same progress and reload handling.
     */
    public final void updateFenceRequest(String fenceId, int fenceType, int radius, String points, String name, boolean outSwitch) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carFenceId", fenceId);
        map.put("type", fenceType);
        map.put("radius", radius);
        map.put("points", points);
        map.put("name", name);
        map.put("inSwitch", !outSwitch);
        map.put("outSwitch", outSwitch);
        map.put("mapType", AppSession.getAppVersion());
        map.put("fenceType", 0);
        PosClient.getPosUrl().updateSettingFenceByUser(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.k5));
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                // As in deleteFenceRequest, only a body with ret equal to 1 counts as updated.
                hideProgress();
                if (response.body() == null || response.body().getRet() != 1) {
                    return;
                }
                showToast(getString(R.string.cg));
                clearAndReload(FenceActivity.this);
            }
        });
    }

    /**
     *
     * @param mode 0 初始模式  1 编辑模式  2 新建模式 3 修改模式
     */
    public final void setMode(int mode) {
        // Every panel is hidden first, so each case below lists only what that mode shows, and a
        // mode change never leaves an earlier panel visible.
        this.mode = mode;
        // 隐藏所有 操作进度的view 包括圆形 路径
        binding.tvEmptyHint.setVisibility(View.GONE); // 空提示
        binding.clEdit.setVisibility(View.GONE); // 编辑保存取消 操作栏
        binding.btNew.setVisibility(View.GONE); // 新建按钮
        binding.llCircleOperate.setVisibility(View.GONE); // 圆形操作按钮 距离调节器
        binding.clData.setVisibility(View.GONE); // 围栏数据展示page
        binding.clBottom.setVisibility(View.GONE); // 覆盖整个view的 底部面板
        binding.clView.setVisibility(View.GONE); // 显示 新建和编辑按钮的 顶部操作区域
        binding.ibDelete.setVisibility(View.GONE); // 垃圾桶
        binding.flag.circleLocatorLayout.setVisibility(View.GONE); // 跟位于地图中央的图标
        switch (mode) {
            case 0:
                binding.clBottom.setVisibility(View.VISIBLE); // 底部覆盖view
                binding.tvEmptyHint.setVisibility(View.VISIBLE);
                // btEdit's text changes with each mode, to match the action its next click takes
                // in onClick.
                binding.btEdit.setText(R.string.h3);
                binding.btEdit.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.clView.setVisibility(View.VISIBLE);
                binding.btNew.setVisibility(View.VISIBLE);
                binding.btEdit.setVisibility(View.VISIBLE);
                binding.btEdit.setText(R.string.G4);
                binding.clData.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.clBottom.setVisibility(View.VISIBLE); //bottom operate
                binding.btEdit.setText(R.string.Q2);
                binding.btEdit.setVisibility(View.VISIBLE);
                binding.clEdit.setVisibility(View.VISIBLE);
                binding.llCircleOperate.setVisibility(View.VISIBLE);// circle button
                binding.ibDelete.setVisibility(View.VISIBLE);
                // The map-center locator and radius controls are shown only for circles.
                if (fenceType == 0) {
                    binding.flag.circleLocatorLayout.setVisibility(View.VISIBLE);
                    binding.llCircleOperate.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                binding.clBottom.setVisibility(View.VISIBLE); //bottom operate
                binding.btEdit.setText(R.string.F4);
                binding.btEdit.setVisibility(View.VISIBLE);
                binding.clEdit.setVisibility(View.VISIBLE);
                binding.ibDelete.setVisibility(View.VISIBLE);
                if (fenceType == 0) {
                    binding.flag.circleLocatorLayout.setVisibility(View.VISIBLE);
                    binding.llCircleOperate.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Inflates the L0 layout, sets the a4 image on it and turns the view into a marker icon with
     * MapFactory.fromView. The icon is stored in markerIcon for vertex markers.
     */
    public final void showCenterMarkerView() {
        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(this).inflate(R.layout.L0, null, false);
        ImageView imgCar = root.findViewById(R.id.W4);
        imgCar.setImageResource(R.drawable.a4);
        markerIcon = MapFactory.Companion.fromView(root);
    }

    /**
     * Takes a circle fence's single point and zooms to 16, as drawCircleFence does. A parse error
     * is printed and ignored, and currentFence stays set.
     */
    public void moveToFence(@Nullable FenceManager v) {
        try {
            if (null != v) {
                currentFence = v;
                LatLng position = MapConverters.parseLatLng(v.points);
                if (null != position) {
                    mapController.moveTo(position, 16f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the camera to every parsed point of a polygon fence. When parsing gives no points,
     * currentFence is still set and the camera stays put.
     */
    public void boundsToFence(@Nullable FenceManager fence) {
        if (null != fence) {
            currentFence = fence;
            List<LatLng> v = MapConverters.parseLatLngList(fence.points);
            if (!CollectionUtils.isEmpty(v)) {
                mapController.bounds(v);
            }
        }
    }

    /**
     * Matches by carFenceId and selects the first matching overlay. currentFence is left
     * unchanged, and a null fenceManager selects nothing.
     */
    public void selectCircleByFence(FenceManager fenceManager) {
        if (!CollectionUtils.isEmpty(circleOverlays)) {
            CircleOverlay circleOverlay;
            for (CircleOverlay overlay : circleOverlays) {
                if (null != fenceManager && null != overlay.getFence() && fenceManager.carFenceId.equals(overlay.getFence().carFenceId)) {
                    circleOverlay = overlay;
                    selectedCircle = circleOverlay;
                    break;
                }
            }
        }
    }

    /**
     * Same matching as selectCircleByFence, over the saved polygons.
     */
    public void selectPolygonByFence(FenceManager fenceManager) {
        if (!CollectionUtils.isEmpty(polygonFences)) {
            // 遍历所有多边形围栏，找到匹配的进行选中
            for (FenceData f : polygonFences) {
                if (null != fenceManager && null != f.fenceManager && fenceManager.carFenceId.equals(f.fenceManager.carFenceId)) {
                    selectedPolygon = f;
                    return;
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        // In the shown code, cbSatellite is the only compound button given this listener. Checked
        // shows the satellite map type; unchecked shows the normal type.
        mapController.setMapType(on ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }

    // map listener  below

    @Override
    public boolean onMarkerClick(MarkerOverlay marker) {
        // Every marker click returns true and does nothing else here.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Handles user drags and setProgress calls alike, because fromUser is not checked.
        // Progress p maps to (p + 1) * 200 m: 0 gives 200 and 49 gives 10000.
        applyRadiusProgress(progressToRadius(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 checks the secure data radio and any other page the dangerous one; that check
        // then swaps the fragment through onCheckedChanged.
        binding.rgData.check(position == 0 ? binding.rbDataSecure.getId() : binding.rbDataDangerous.getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Serves two groups. rgData swaps the list fragment, and any other group, rgStatus in
        // initView, sets outSwitchOn and recolors the shape being edited.
        if (binding.rgData.getId() == group.getId()) {
            insideSelected = checkedId == binding.rbDataSecure.getId();
            showFragment(binding.viewPager.getId(), insideSelected ? insideFragment : outsideFragment);
        } else {
            outSwitchOn = checkedId == binding.rbSecure.getId();
            updateTypeIcons();
            // Control visibility is also set here by fenceType, so a status change shows or hides
            // the circle controls.
            if (fenceType == 0) { // 圆形模式
                if (selectedCircle != null) {
                    Object val = selectedCircle.provide();
                    if (val instanceof Circle) {
                        Circle circle = (Circle) val;
                        circle.setFillColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                        circle.setStrokeColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                    }
                }
                binding.llCircleOperate.setVisibility(View.VISIBLE);
                binding.flag.circleLocatorLayout.setVisibility(View.VISIBLE);
            } else { //多边形模式
                binding.llCircleOperate.setVisibility(View.GONE);
                binding.flag.circleLocatorLayout.setVisibility(View.GONE);
                // The edited polygon and every shape in selectedPolygons take the new colors;
                // vertex markers keep their icon.
                if (null != selectedPolygon) {
                    Polygon polygon = selectedPolygon.polygon;
                    if (null != polygon) {
                        polygon.setFillColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                        polygon.setStrokeColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                    }
                }
                if (CollectionUtils.isNotEmpty(selectedPolygons)) {
                    for (Polygon polygon : selectedPolygons) {
                        polygon.setFillColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                        polygon.setStrokeColor(ColorUtils.getColor(outSwitchOn ? R.color.k0 : R.color.i0));
                    }
                }
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Listeners are attached only once the map has loaded, so taps and camera moves before
        // then do not reach this activity. The camera listener feeds updateCenter.
        mapController.setPadding(0, 0, 0, SizeUtils.dp2px(260f));
        mapController.getListenerManager().mapClickListener = this;
        mapController.getListenerManager().markerClickListener = this;
        mapController.getListenerManager().overlayListener = this;
        mapController.getListenerManager().myLocationClickListener = this;
        mapController.getListenerManager().cameraListener = this::updateCenter;
        mapController.zoomTo(radiusZoom);
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        // In this class only drawSavedPolygon tags shapes with a FenceData, so clicks on the
        // polygon being drawn do nothing. A tag with no linked fence changes selectedPolygon and
        // currentFence but moves nothing.
        Object tag = polygon.getTag();
        if (tag instanceof FenceData) {
            selectedPolygon = (FenceData) tag;
            currentFence = selectedPolygon.fenceManager;
            if (null != currentFence) {
                boundsToFence(currentFence);
                showFenceData();
            }
        }
    }

    @Override
    public void onCircleClick(Circle circle) {
        // Circles tagged in drawCircleFence lead back to their overlay and fence. The circle from
        // createCircleAtCenter gets no tag in this class, so clicks on it do nothing.
        Object tag = circle.getTag();
        if (tag instanceof CircleOverlay) {
            selectedCircle = (CircleOverlay) tag;
            currentFence = selectedCircle.getFence();
            if (null != currentFence) {
                moveToFence(currentFence);
                showFenceData();
            }
        }
    }

    // 工具

    public void showFragment(int layout, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the swap run even after the activity state was saved,
        // though the swap is then not kept in that saved state.
        ft.replace(layout, fragment).commitAllowingStateLoss();
    }

    public final void updateTypeIcons() {
        // Icons pair with the status: A6 and Z5 when outSwitchOn is true, B6 and a6 otherwise.
        binding.ibCircle.setImageResource(outSwitchOn ? R.drawable.A6 : R.drawable.B6);
        binding.ibPolygon.setImageResource(outSwitchOn ? R.drawable.Z5 : R.drawable.a6);
    }

    public final int progressToRadius(int progress) {
        // Inverse of radiusToProgress over 200 to 10000 in 200 m steps.
        return (progress + 1) * 200;
    }

    public final int radiusToProgress(int radius) {
        // A radius of 1000 gives 4. Values are clamped first, so 12000 gives 49 and 1150 gives 4.
        return clampRadius(radius) / 200 - 1;
    }

    public final int clampRadius(int val) {
        // Above 10000 gives 10000. From 200 to 10000 the value rounds down to a multiple of 200,
        // so 350 gives 200 and 9999 gives 9800. Below 200 the value is returned unchanged.
        if (val < 200) return val;
        if (val > 10000) return 10000;
        return (val / 200) * 200;
    }

    public final void showFenceData() {
        // Needs currentFence set; both click handlers check it first. Fences with outSwitch are
        // scrolled to in the secure list, others in the dangerous list. performClick switches tab
        // first when needed, which replaces the fragment through the data radio listener, and then
        // scrollToItem is called with bottomSheet.
        boolean outSwitch = currentFence.outSwitch;
        if (outSwitch) {
            if (!insideSelected) {
                binding.rbDataSecure.performClick();
            }
            insideFragment.scrollToItem(currentFence, bottomSheet);
        }
        // 跳转到对应的数据项
        else {
            if (insideSelected) {
                binding.rbDataDangerous.performClick();
            }
            outsideFragment.scrollToItem(currentFence, bottomSheet);
        }
    }
}
