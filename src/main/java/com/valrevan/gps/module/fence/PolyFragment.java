/*
 * Lets the user draw a polygon fence on a Baidu map by tapping vertices, then create it, update a
 * stored one, or create it and bind cars to it. onCreate reads the arguments set in newInstance.
 * onMapViewCreated then reads the host flag, binds the views, picks a mode from whether a fence
 * was passed, and draws the starting state. Each tap appends to points and redraws the whole
 * overlay, and the save buttons accept 3 to 10 vertices before passing the serialized string to
 * the base class's add or update calls, followed where needed by a batch car-binding request. A
 * Baidu LocationClient started in initMap feeds the my-location dot and is restarted and stopped
 * with resume and pause.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.FenceUserType;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.MapFactory;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.base.MapMarker;
import com.valrevan.gps.map.overlay.options.MarkerOptions;
import com.valrevan.gps.map.overlay.options.PolygonOptions;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.CoordConverter;
import com.valrevan.gps.util.LocationHelper;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 多边形围栏添加与编辑
 */

public class PolyFragment extends FenceBaseFragment implements View.OnClickListener, SensorEventListener, PositionItselfView.OnPositionItselfListener, PositionCarView.OnPositionCarListener, ZoomView.OnZoomListener {

    /**
     * Shown instead of itselfModeLayout when the host reports a single car, and in mode 3. In that
     * layout the name comes from edAddress and the switch states from checkBoxIn and checkBoxOut,
     * not from nameText and inSwitchIv/outSwitchIv.
     */
    private LinearLayout carModeLayout;
    private LinearLayout itselfModeLayout;
    private EditText edAddress;
    private CheckBox checkBoxIn, checkBoxOut;

    private TextView textView;


    private TextureMapView mapView;
    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    /**
     * Position and accuracy used when a compass reading rebuilds the my-location data in
     * onSensorChanged; LocationReceiver builds its data straight from each fix and does not write
     * these fields.
     */
    private double longitude = 0.0D;
    private double latitude = 0.0D;
    private float accuracy;
    /**
     * Heading from the previous sensor event, compared with the next one to skip redraws for
     * changes of one degree or less.
     */
    private Double lastHeading = 0.0D;
    private int direction = 0;

    private EditText nameText;
    private CheckBox inSwitchIv;
    private CheckBox outSwitchIv;

    private TextView fenceMsgTv; //显示车辆数量
    private TextView tvPermissionHint;
    private LinearLayout clearLl;
    private CheckBox pushCb; //推送
    private CheckBox subPushCb; //子账号订阅推送

    private MapMarker carMarker = null;
    /**
     * Vertices in tap order; the polygon is drawn through them in this order, and the save paths
     * accept 3 to 10 of them.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Map centre at the latest tap, reset to null whenever the vertices are cleared.
     */
    private LatLng center = null;
    private FenceManager geoFence;
    private Device device;
    /**
     * Set by setCarCount, which also shows it in fenceType as, for example, "[3]".
     */
    private int carCount; //车辆的数量
    /**
     * True in modes 2 and 4, where a stored fence is loaded; the save button then calls
     * updateFence with that fence's carFenceId instead of addFence.
     */
    private boolean isEditing;

    private LinearLayout addFenceLl;

    private PositionCarView positionCar;
    private PositionItselfView positionItself;
    private ZoomView zoomControl;

    private TextView fenceType;//围栏绑定的车的数量
    private LinearLayout pushLl; //推送和子账号订阅布局
    private LinearLayout pushSubLl; //子账号订阅布局

    /**
     * 围栏功能的模式判断
     * 1:新建围栏 2:修改围栏
     */
    private int fenceMode;
    /**
     * Coarse and fine location, checked together both when asking at runtime and before locating
     * without asking.
     */
    public static final String[] PERMISSION_LOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null)
            return null;
        View view = inflater.inflate(R.layout.w3, container, false);
        return view;
    }

    @Override
    public void onMapViewCreated(MapController mapController, View view, @Nullable Bundle savedInstanceState) {
        super.onMapViewCreated(mapController, view, savedInstanceState);
        // Order matters here. readActivityFlag sets isFromActivity, which initView reads, and
        // initView sets fenceMode and the views that initFenceMode fills. addCarOverlay must run
        // before initFenceMode because drawFence uses carMarker as the vertex icon.
        readActivityFlag();
        initView(view);
        addCarOverlay();
        initFenceMode();
        updateFenceControls();
        initMap();
        initUnused(view);
        // Registered last, once the views, overlays and starting fence exist.
        mapController.getListenerManager().addListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys match newInstance. geoFence is null when no fence was passed, which initView turns
        // into mode 1, a new fence; otherwise it sets mode 2.
        geoFence = getArguments().getParcelable("geo_id");
        device = getArguments().getParcelable("device");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client exists only after initMap has run and is not cleared on pause, so a resume
        // after a pause re-registers the listener and restarts the periodic fixes that onPause
        // stopped.
        if (locationClient != null) {
            locationClient.registerLocationListener(this.locationListener);
            locationClient.restart();
        }

    }

    @Override
    public void onDestroy() {
        // Once the client is stopped and dropped here, a later onResume on this instance finds
        // null and skips the restart.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onPositionCar() {
        // Recentres on the device at the current zoom, unlike moveToCar, which forces level 16.
        mapController.moveTo(getDeviceLatLng(device), mapController.getZoomLevel());
    }

    @Override
    public void onPositionItself() {
        // The first lambda runs once the location permissions are granted; otherwise
        // showPermissionDialog receives the granted and denied lists.
        requestPermission(
                () -> {
                    locateAndMoveItself();
                },
                this::showPermissionDialog, PERMISSION_LOCATION
        );
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    public void zoomInMap() {
        mapController.zoomIn();
    }

    public void zoomOutMap() {
        mapController.zoomOut();
    }

    private void moveToCar(Device device) {
        // Fixed zoom 16 for centring on the car; moveToPoint below uses 14 for a fence's first
        // vertex.
        mapController.moveTo(getDeviceLatLng(device), 16f);
    }

    public final void moveToPoint(LatLng center) {
        mapController.moveTo(center, 14f);
    }

    /**
     * CoordConverter.toLatLng is declared to throw, so this method can be passed directly as the
     * RxJava success handler, whose accept method may throw Exception.
     */
    private void moveToLocation(Location location) throws Exception {
        mapController.moveTo(CoordConverter.toLatLng(location));
    }

    private void moveToLocationZoomed(Location location) throws Exception {
        mapController.moveTo(CoordConverter.toLatLng(location), 16f);
    }

    /**
     * 获取自己位置并移动至该位置
     */
    @SuppressLint("CheckResult")
    private void locateAndMoveItself() {
        // The shared provider is started on first use, so the locator below has a source to emit
        // from.
        if (!LocationHelper.LocationProvider.isStarted()) {
            LocationHelper.LocationProvider.start(getContext());
        }
        // Only the first fix is taken, delivered on the main thread for the map call, after
        // passing through the base class's bindLifecycle transformer.
        LocationHelper.LocationProvider.getLocator()
                .getObservable().compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).take(1L)
                .subscribe(this::moveToLocation, e -> {
                    // The toast needs resources from an attached fragment, so it is skipped once
                    // the fragment is detached.
                    if (isAdded()) {
                        showErrorToast(getString(R.string.h4));
                    }
                });

    }

    /**
     * 获取自己位置并以16级缩放移动至该位置
     */
    @SuppressLint("CheckResult")
    private void locateAndMoveToPoint() {
        // Same flow as locateAndMoveItself, except that the success handler moves with zoom 16
        // instead of keeping the current zoom.
        if (!LocationHelper.LocationProvider.isStarted()) {
            LocationHelper.LocationProvider.start(getContext());
        }
        LocationHelper.LocationProvider.getLocator()
                .getObservable().compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).take(1L)
                .subscribe(this::moveToLocationZoomed, e -> {
                    if (isAdded()) {
                        showErrorToast(getString(R.string.h4));
                    }
                });

    }

    private void drawCarMarker(MapController mapController) {
        MarkerOptions markerOptions = mapController.getOptionsFactory().createMarker();
        // The icon is built from the current device. Anchor (0.5, 1) puts the bottom centre of the
        // icon on the device position.
        markerOptions.icon(buildDeviceMarker(device));
        // 设置对齐方式
        markerOptions.anchor(0.5f, 1f);
        // 设置位置
        markerOptions.position(getDeviceLatLng(device));
        mapController.createMarker(markerOptions);
    }

    private void initFenceMode() {
        // fenceMode 1 is a new fence around the device, and 2 edits a stored fence with the device
        // shown. 3 opens the single-car layout without a stored fence, and 4 edits a stored fence
        // without a car marker.
        switch (fenceMode) {
            case 1:
                setCarCount(0);
                drawCarMarker(mapController);
                moveToCar(device);
                // The default name is the stored prefix followed by the date string with its
                // dashes removed.
                setName(AppStore.instance.getNamePrefix() + TimeUtils.getDateString().replace("-", ""));
                setSwitches(true, true);
                tvPermissionHint.setText(StringUtils.getString(R.string.N0));
                tvPermissionHint.setTextColor(ColorUtils.getColor(R.color.G));
                break;
            case 2:
                isEditing = true;
                // With an empty points string the rest of this mode's setup is skipped, so the
                // name, switches and car count keep their layout defaults while isEditing is
                // already true.
                if (!TextUtils.isEmpty(geoFence.points)) {
                    points.addAll(parsePoints(geoFence.points));
                    drawFence();
                    if (points != null && points.size() > 0)
                        moveToPoint(points.get(0));
                    // moveToCar is issued after moveToPoint, so the last camera request targets
                    // the device at zoom 16.
                    moveToCar(device);
                    setName(geoFence.name);
                    setSwitches(geoFence.inSwitch, geoFence.outSwitch);
                    drawCarMarker(mapController);
                    setCarCount(geoFence.carNum);
                }
                break;
            case 3:
                itselfModeLayout.setVisibility(View.GONE);
                carModeLayout.setVisibility(View.VISIBLE);
                String currTime = TimeUtils.getDateString().replace("-", "");
                edAddress.setText(currTime);
                // Locating without asking is tried only when both permissions are already held;
                // otherwise the map stays where it starts.
                if (EasyPermissions.hasPermissions(getContext(), PERMISSION_LOCATION)) {
                    locateAndMoveToPoint();
                }

                break;
            case 4:
                isEditing = true;
                if (!TextUtils.isEmpty(geoFence.points)) {
                    points.addAll(parsePoints(geoFence.points));
                    drawFence();
                    // This mode centres on the first vertex and falls back to the user's own
                    // position only when the parsed list is empty and the permissions are held.
                    if (points != null && points.size() > 0) {
                        moveToPoint(points.get(0));
                    } else if (EasyPermissions.hasPermissions(getContext(), PERMISSION_LOCATION)) {
                        locateAndMoveToPoint();
                    }
                    setName(geoFence.name);
                    setSwitches(geoFence.inSwitch, geoFence.outSwitch);
                    setCarCount(geoFence.carNum);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Pairs with onCreate: a null geoFence gives the new-fence mode, and a non-null one gives the
     * edit mode.
     */
    public static PolyFragment newInstance(FenceManager geoFence, Device device) {
        PolyFragment geoFenceFragment = new PolyFragment();
        Bundle args = new Bundle();
        args.putParcelable("geo_id", geoFence);
        args.putParcelable("device", device);
        geoFenceFragment.setArguments(args);
        return geoFenceFragment;
    }


    private void initView(View view) {
        carModeLayout = view.findViewById(R.id.fc);
        itselfModeLayout = view.findViewById(R.id.hc);
        edAddress = view.findViewById(R.id.cc);
        checkBoxIn = view.findViewById(R.id.bc);
        checkBoxOut = view.findViewById(R.id.dc);
        textView = view.findViewById(R.id.ec);

        positionCar = view.findViewById(R.id.cr);
        positionItself = view.findViewById(R.id.dr);
        zoomControl = view.findViewById(R.id.er);
        mapView = view.findViewById(R.id.Jb);
        clearLl = view.findViewById(R.id.ma);
        fenceMsgTv = view.findViewById(R.id.Zh);
        inSwitchIv = view.findViewById(R.id.G4);
        outSwitchIv = view.findViewById(R.id.Zb);
        nameText = view.findViewById(R.id.Kb);

        fenceType = view.findViewById(R.id.Yf);
        pushCb = view.findViewById(R.id.V3);
        subPushCb = view.findViewById(R.id.e);
        pushLl = view.findViewById(R.id.hf);
        pushSubLl = view.findViewById(R.id.f);
        tvPermissionHint = view.findViewById(R.id.Zf);


        view.findViewById(R.id.bg).setOnClickListener(this);
        view.findViewById(R.id.cg).setOnClickListener(this);
        tvPermissionHint.setOnClickListener(this);
        // V3 is the push checkbox pushCb. A CheckBox toggles before its click listener runs, so
        // onClick sees the new checked state.
        view.findViewById(R.id.V3).setOnClickListener(this);
        view.findViewById(R.id.ec).setOnClickListener(this);
        addFenceLl = view.findViewById(R.id.j);
        addFenceLl.setOnClickListener(this);


        clearLl.setOnClickListener(this);
        // Shows the number of car ids currently held in AppStore, for example "[2]" for two ids.
        fenceMsgTv.setText("[" + AppStore.instance.getCarIdList().size() + "]");
        // fenceMode is set here, before initFenceMode reads it, only from whether a fence argument
        // was passed.
        if (geoFence != null) {
            fenceMode = 2;
        } else {
            fenceMode = 1;
        }
        // When the host reports a single car, the clear button is hidden. With a device present,
        // the name field is prefilled with the prefix and date string and the cursor is placed at
        // its end.
        if (isFromActivity) {
            itselfModeLayout.setVisibility(View.GONE);
            carModeLayout.setVisibility(View.VISIBLE);
            clearLl.setVisibility(View.GONE);
            if (device != null) {
                String currTime = AppStore.instance.getNamePrefix() + TimeUtils.getDateString().replace("-", "");
                edAddress.setText(currTime);
                edAddress.setSelection(currTime.length());
            }
        }
        positionCar.setMListener(this);
        positionItself.setMListener(this);
        zoomControl.setMListener(this);
        positionItself.setOnClickListener(v -> onItselfClicked(v));
        positionCar.setOnClickListener(v -> onCarClicked(v));

    }

    private void onItselfClicked(View v) {
        positionItself.setPositionItselfStatus();
        positionItself.resetPositionItselfStatus();
    }

    private void onCarClicked(View v) {
        positionCar.setPositionCarStatus();
    }

    private void initMap() {
        // Baidu's own zoom buttons and compass are turned off; zooming goes through ZoomView and
        // mapController instead.
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        // My-location display is switched on only after the map has finished loading.
        this.baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            public void onMapLoaded() {
                baiduMap.setMyLocationEnabled(true);
            }
        });
        // The direction arrow is enabled so compass headings show, and a null icon keeps the SDK's
        // default marker.
        this.baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        startLocationClient();
    }

    private void startLocationClient() {
        // The client needs a live activity as its context. Without one, a long toast is shown and
        // locationClient stays null, so onResume, onPause and onDestroy skip it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            this.locationClient = new LocationClient(getActivity());
            this.locationClient.registerLocationListener(this.locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll"); // 设置坐标系类型
            // Requests a fix every 3000 ms, that is about every three seconds while the client is
            // started.
            option.setScanSpan(3000);
            this.locationClient.setLocOption(option);
            this.locationClient.start();
        } else {
            Toast.makeText(getActivity(), getString(R.string.Ka), Toast.LENGTH_LONG).show();
        }
    }

    private void initUnused(View view) {
    }

    /**
     * Each tap appends one vertex and rebuilds every overlay from points; a null position adds
     * nothing.
     */
    @Override
    public void onMapClick(@Nullable LatLng latLng) {
        super.onMapClick(latLng);
        if (latLng == null)
            return;
        // Vertices are only appended, so the outline follows tap order; removing one means
        // clearing all with the reset button.
        points.add(latLng);
        center = mapController.getMapCenter();
        // The map is cleared, and the car marker put back where this mode shows it, so each tap
        // redraws one fence and its vertices instead of stacking a new copy over the old ones.
        mapController.clear();
        if (fenceMode == 1 || fenceMode == 2) {
            drawCarMarker(mapController);
        }
        drawFence();
    }

    /**
     * Draws one marker per vertex with the carMarker icon, then a filled polygon through all
     * vertices with a stroke width of 2 and the outline colour.
     */
    private void drawFence() {
        // Returns before drawing while the controller is not yet set.
        if (mapController == null) return;
        for (LatLng point : points) {
            addPointMarker(point, carMarker);
        }
        PolygonOptions polygonOptions = mapController.getOptionsFactory().createPolygon();
        polygonOptions.setFillColor(ContextCompat.getColor(getContext(), R.color.y0));
        polygonOptions.setPoints(points);
        polygonOptions.setStroke(2, ContextCompat.getColor(getContext(), R.color.t0));
        mapController.addPolygon(polygonOptions);
    }

    /**
     * Inflates a small layout with a fixed image and turns it into the icon held in carMarker,
     * which drawFence reuses for every vertex.
     */
    private void addCarOverlay() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.t1, null, false);
        ImageView imageView = view.findViewById(R.id.N5);
        imageView.setImageResource(R.drawable.h3);
        carMarker = MapFactory.Companion.fromView(view);
    }

    /**
     * When the base class reports a changed fence list, the drawn state is dropped and the host
     * activity is closed.
     */
    @Override
    public void onFenceListChanged() {
        super.onFenceListChanged();
        points.clear();
        center = null;
        if (getActivity() != null)
            getActivity().finish();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.bg) {
            // With a stored fence, reset rebuilds from geoFence.points through initFenceMode, so
            // the saved shape comes back instead of an empty map. Without one, the map returns to
            // just the car marker, an empty name and both switches off.
            if (geoFence != null) {//清空点并重新初始化
                points.clear();
                center = null;
                mapController.clear();
                initFenceMode();
            } else {
                points.clear();
                center = null;
                mapController.clear();
                drawCarMarker(mapController);
                // The vertex icon is rebuilt as well, after the car marker is redrawn.
                addCarOverlay();
                setName("");
                setSwitches(false, false);
            }

        } else if (v.getId() == R.id.cg) {
            // Accepts 3 to 10 vertices inclusive: two taps show the too-few message, and eleven
            // show the too-many one.
            if (points.size() < 3) {
                showToast(getString(R.string.hf));
                return;
            }
            if (points.size() > 10) {
                showToast(getString(R.string.Oa));
                return;
            }
            String name = nameText.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showWarningToast(getString(R.string.h7));
                return;
            }
            // Points are serialized with ClipboardUtils.toPointString before any request is made.
            String latLngs = ClipboardUtils.toPointString(points);
            // The switch states are written onto the passed fence object as well as sent in the
            // request.
            if (geoFence != null) {
                geoFence.inSwitch = inSwitchIv.isChecked();
                geoFence.outSwitch = outSwitchIv.isChecked();
            }
            // New fences go through addFence and stored ones through updateFence keyed by
            // carFenceId. On success both leave the screen with onBackPressed unless the activity
            // is gone or finishing.
            if (!isEditing) {
                addFence(1, 200, latLngs, name, inSwitchIv.isChecked(), outSwitchIv.isChecked(), pushCb.isChecked(), subPushCb.isChecked(), null, null, new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int code, int carFenceId) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;

                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onFail() {

                    }
                });

            } else {
                updateFence(geoFence.carFenceId, 1, 200, latLngs, name, inSwitchIv.isChecked(), outSwitchIv.isChecked(), pushCb.isChecked(), subPushCb.isChecked(), new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int code, int carFenceId) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;

                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

        } else if (v.getId() == R.id.Zf) {
            // Tapping the hint text deletes the stored fence after confirmation, or simply closes
            // the screen while a new fence is being created.
            if (geoFence != null) {
                confirmDeleteFence(geoFence);
            } else {
                getActivity().finish();
            }

        } else if (v.getId() == R.id.j) {
            // With push checked this button does nothing. Otherwise a stored fence sets the shared
            // FenceUserType.association flag, and a new one shows an error toast.
            if (pushCb.isChecked()) {
                return;
            }

            if (geoFence != null) {
                FenceUserType.association = true;
            } else {
                showErrorToast(getString(R.string.E7));
            }

        } else if (v.getId() == R.id.V3) {
            // Turning push off also clears sub-account push, hides its row (INVISIBLE keeps its
            // space) and gives fenceType the drawable background. Turning it on checks sub-account
            // push again and uses the colour background, matching updateFenceControls.
            if (!pushCb.isChecked()) {
                subPushCb.setChecked(false);
                pushSubLl.setVisibility(View.INVISIBLE);
                fenceType.setBackground(getResources().getDrawable(R.drawable.N0));
            } else {
                subPushCb.setChecked(true);
                pushSubLl.setVisibility(View.VISIBLE);
                fenceType.setBackgroundResource(R.color.u0);
            }
        } else if (v.getId() == R.id.ec) {
            // The single-car path creates the fence with addFenceByTest and then binds the
            // AppStore car ids to the returned fence id. The name comes from edAddress and the
            // switch states from checkBoxIn and checkBoxOut.
            if (isFromActivity) {
                if (points.size() < 3) {
                    showToast(getString(R.string.hf));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.Oa));
                    return;
                }
                String name = edAddress.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showWarningToast(getString(R.string.h7));
                    return;
                }
                String latLngs = ClipboardUtils.toPointString(points);
                if (geoFence != null) {
                    geoFence.inSwitch = inSwitchIv.isChecked();
                    geoFence.outSwitch = outSwitchIv.isChecked();
                }

                addFenceByTest(1, 200, latLngs, name, checkBoxIn.isChecked(), checkBoxOut.isChecked(), pushCb.isChecked(), subPushCb.isChecked(), null, null, new FenceAddCallback() {
                    @Override
                    public void onSuccess(int fenceId) {

                        showLoading();
                        // Same request and handling as boundBatchRequest, but the car ids come
                        // from AppStore's ready-made string instead of being joined here.
                        PosClient.getPosUrl().boundBatch("" + fenceId, AppStore.instance.getCarIdString(), AppStore.getToken()).enqueue(new Callback<BaseResponse<String>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                hideLoading();
                                // Only a ret of 1 counts as bound; any other reply hides the
                                // loading view and leaves the screen open.
                                if (response.body() != null && response.body().getRet() == 1) {
                                    showToast(getString(R.string.Bd));
                                    finishHost();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                                hideLoading();
                                showToast(getString(R.string.T3));
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                // This path creates the fence with addFence and binds the cars stored in AppStore
                // only when there is at least one; with none it closes the host right after
                // creating.
                if (points.size() < 3) {
                    showToast(getString(R.string.hf));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.Oa));
                    return;
                }
                String name = edAddress.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showWarningToast(getString(R.string.h7));
                    return;
                }
                String latLngs = ClipboardUtils.toPointString(points);
                addFence(1, 200, latLngs, name, checkBoxIn.isChecked(), checkBoxOut.isChecked(), pushCb.isChecked(), subPushCb.isChecked(), null, null, new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int code, int carFenceId) {

                        // The callback can arrive after the user has left; with no activity or a
                        // finishing one, neither binding nor closing is attempted.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        //绑定车
                        if (AppStore.instance.getCarIdList().size() > 0) {
                            submitBoundCars(carFenceId);
                        } else {
                            //(不选车的时候)
                            finishHost();
                        }

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

        } else if (v.getId() == R.id.ma) {
            pushCb.isChecked();
        }
    }

    /**
     * Updates both carCount and the "[n]" label. For a supplier user the label background depends
     * on FenceUserType.newFence.
     */
    public void setCarCount(int count) {
        this.carCount = count;
        fenceType.setText("[" + count + "]");
        if (FenceUserType.isSupplier) {
            if (FenceUserType.newFence) {
                fenceType.setBackgroundResource(R.color.u0);
            } else {
                fenceType.setBackground(getResources().getDrawable(R.drawable.N0));
            }
        }
    }

    private void setName(String name) {
        nameText.setText(name);
    }

    private void setSwitches(boolean inSwitch, boolean outSwitch) {
        inSwitchIv.setChecked(inSwitch);
        outSwitchIv.setChecked(outSwitch);
    }

    /**
     * values[0] is read as the heading. A change of more than one from the previous event rebuilds
     * the my-location data with the cached position and accuracy.
     */
    public void onSensorChanged(SensorEvent event) {
        double d = event.values[0];
        if (Math.abs(d - this.lastHeading) > 1.0D) {
            this.direction = (int) d;
            this.myLocationData = (new MyLocationData.Builder()).accuracy(this.accuracy).direction((float) this.direction).latitude(this.latitude).longitude(this.longitude).build();
            this.baiduMap.setMyLocationData(this.myLocationData);
        }

        // lastHeading is updated on every event, so the threshold compares consecutive readings.
        // 90.0 then 90.5 triggers nothing, while 90.0 then 91.5 redraws with direction 91, since
        // the int cast drops the fraction.
        this.lastHeading = d;
    }

    /**
     * Shows a confirm dialog built from the granted list; its action only dismisses the dialog.
     */
    private void showPermissionDialog(List granted, List denied) {
        this.showConfirmDialog(granted, (dialog, index) -> {
            dismissDialog(dialog, index);
        });
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    /**
     * Sets the push checkboxes from the user type and the fence. Non-supplier users get both boxes
     * off and the row hidden, and suppliers creating a fence get both on. For a stored fence,
     * fenceType 0 hides push, 1 shows it with sub-account push following pushSubFlag, and any
     * other value leaves the controls as laid out.
     */
    private void updateFenceControls() {
        if (FenceUserType.isSupplier) {
            if (geoFence != null) {
                if (geoFence.fenceType == 0) {
                    pushLl.setVisibility(View.GONE);
                    pushCb.setChecked(false);
                    subPushCb.setChecked(false);
                    fenceType.setBackground(getResources().getDrawable(R.drawable.N0));
                } else if (geoFence.fenceType == 1) {
                    pushLl.setVisibility(View.VISIBLE);
                    pushCb.setChecked(true);

                    if (geoFence.pushSubFlag) {
                        subPushCb.setChecked(true);
                    } else {
                        subPushCb.setChecked(false);
                    }
                    fenceType.setBackgroundResource(R.color.u0);
                }
            } else {
                pushLl.setVisibility(View.VISIBLE);
                pushCb.setChecked(true);
                subPushCb.setChecked(true);
            }
        } else {
            pushCb.setChecked(false);
            subPushCb.setChecked(false);
            pushLl.setVisibility(View.GONE);
        }
    }

    /**
     * Splits on ";" into pairs and on "," within each pair, passing the second number of a pair
     * first to LatLng: "1.5,2.5;3.5,4.5" gives LatLng(2.5, 1.5) and LatLng(4.5, 3.5).
     */
    public List<LatLng> parsePoints(String data) {
        String[] splits = data.split(";");
        // A string with no ";" separator, such as a lone "1.5,2.5", returns null instead of a
        // one-element list.
        if (splits.length < 2)
            return null;
        List<LatLng> list = new ArrayList<>();
        for (String split : splits) {
            String[] latlngSplits = split.split(",");
            // A pair without exactly two comma-separated parts, such as "1,2,3", is skipped; a
            // non-numeric part makes Double.parseDouble throw NumberFormatException.
            if (latlngSplits.length == 2) {
                list.add(new LatLng(Double.parseDouble(latlngSplits[1]), Double.parseDouble(latlngSplits[0])));
            }
        }
        return list;
    }

    /**
     * 清空地图并移动至指定位置
     */
    public void resetMapTo(LatLng latLng) {
        // Only the overlays and the name are reset. points keeps its vertices, so the next tap
        // redraws them.
        this.mapController.clear();
        this.setName("");
        mapController.moveTo(latLng, this.mapController.getZoomLevel());
    }

    /**
     * Receives each fix from the LocationClient and pushes it to the map's my-location layer,
     * using the fix's radius as accuracy and the compass-derived direction.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes, and fixes that arrive before the map view is bound, are ignored.
            if (location != null && PolyFragment.this.mapView != null) {
                PolyFragment.this.myLocationData = (new MyLocationData.Builder()).accuracy(location.getRadius()).direction(PolyFragment.this.direction).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                PolyFragment.this.baiduMap.setMyLocationData(PolyFragment.this.myLocationData);
            }

        }
    }
    /**
     * A single listener instance, so the register calls in startLocationClient and onResume attach
     * the same object.
     */
    private LocationReceiver locationListener = new LocationReceiver();

    private boolean isFromActivity;

    /**
     * Reads whether the host is in single-car mode. The host must be a FenceBaiDuActivity for the
     * cast, and isFromActivity stays false when there is no live activity.
     */
    private void readActivityFlag() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            isFromActivity = ((FenceBaiDuActivity) getActivity()).isSingleCar();
        }
    }

    /**
     * Sends one batch binding request for the fence id and the comma-joined car ids. Both outcomes
     * hide the loading view, and a ret of 1 shows the success toast and closes the host.
     */
    private void boundBatchRequest(int carFenceId, String carIds) {
        PosClient.getPosUrl().boundBatch("" + carFenceId, carIds, AppStore.getToken()).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getRet() == 1) {
                    showToast(getString(R.string.Bd));
                    finishHost();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.T3));
            }
        });
    }

    /**
     * Joins the AppStore car ids with commas and drops the trailing comma: ids "7" and "9" build
     * "7,9," and send "7,9". It relies on the caller having checked that the list is not empty.
     */
    private void submitBoundCars(int carFenceId) {
        StringBuilder carIdBuilder = new StringBuilder();
        for (String carId : AppStore.instance.getCarIdList()) {
            carIdBuilder.append(carId).append(",");
        }
        String carIdsTemp = carIdBuilder.toString();
        String carIds = carIdsTemp.substring(0, carIdsTemp.length() - 1);
        boundBatchRequest(carFenceId, carIds);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    private void finishHost() {
        requireActivity().finish();
    }

}
