/*
 * Lets the user place and size a circular fence on a map and save it to the server, either for an
 * existing fence passed in the arguments or for a new one. Once the map view exists,
 * onMapViewCreated reads the host activity flag, binds the views, draws the circle at the map
 * centre, applies the mode to fill centre, radius, name and switches, sets the push check boxes
 * and starts Baidu location. The centre lives in centerPoint and the radius in mRadius, and both
 * are mirrored on circleOverlay. Map taps, the seek bar, the plus and minus buttons and the
 * position buttons all change them. Saving turns the centre into a "longitude,latitude" string and
 * calls the inherited add or update request, and on success it may bind devices before closing the
 * host activity.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.base.MapEvent;
import com.valrevan.gps.map.callback.MapPointListener;
import com.valrevan.gps.map.overlay.CircleOverlay;
import com.valrevan.gps.map.overlay.options.CircleOptions;
import com.valrevan.gps.map.overlay.options.MarkerOptions;
import com.valrevan.gps.map.base.MapMarker;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.util.CoordConverter;
import com.valrevan.gps.util.LocationHelper;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the seek bar, map taps, clicks, the orientation sensor and the
 * position and zoom widgets, so all these callbacks share the fields below.
 */
public class CircleFragment extends FenceBaseFragment implements SeekBar.OnSeekBarChangeListener, MapPointListener, View.OnClickListener, SensorEventListener, PositionItselfView.OnPositionItselfListener, PositionCarView.OnPositionCarListener, ZoomView.OnZoomListener {

    /**
     * The input layout and the list layout are swapped when PosActivity is set.
     */
    public LinearLayout inputLayout, listLayout,bottomLayout;
    public EditText deviceNameEdit;
    public CheckBox inSwitch, outSwitch,pushCheckBox,pushSubCheckBox;
    public TextView savedTv;

    public SeekBar seekBar;
    public TextView tv_radius;
    public EditText nameTv;
    public CheckBox inSwitch_box;
    public CheckBox outSwitch_box;
    public TextView tv_count;
    /**
     * Existing fence taken from the arguments; when null the screen creates a new fence, and
     * several branches switch on this (the radius in createCircle, delete versus finish, supplier
     * push defaults).
     */
    public FenceManager fenceManager;
    /**
     * Device taken from the arguments; its position seeds the device marker, the centre in the
     * load-for-new-fence mode and the centre used by the car position button.
     */
    public Device device;
    public LinearLayout checkboxLayout;
    public LinearLayout childCheckboxLayout;
    /**
     * Chooses between addFence and updateFence when the save button is pressed; set by applyMode.
     */
    public boolean isNewFence;
    public TextView mBackTv;

    public TextureMapView mapView;//地图
    public BaiduMap baiduMap;//百度地图对象
    /**
     * Heading from the previous sensor event, kept so onSensorChanged can skip changes of one
     * degree or less.
     */
    public Double lastDirection = 0.0; //设备移动的方向角度
    public MyLocationData myLocationData;//位置信息类
    public int direction = 0;//设备移动的方向

    /**
     * Position and accuracy fed into the location layer by onSensorChanged together with each new
     * heading.
     */
    public double lat = 0d, lon = 0d;//设备的实时经纬度
    public float radius;//设备的准确度
    /**
     * One listener instance, so onResume can register the same object again.
     */
    public CircleFragment.LocateChangeListener locateChangeListener = new CircleFragment.LocateChangeListener();

    /**
     * Centre that gets saved; null until createCircle or a mode sets it, and save returns silently
     * while it is null.
     */
    public LatLng centerPoint = null;   //中心点

    /**
     * Circle drawn on the map; created in createCircle, and every later centre or radius change is
     * applied to it, so createCircle must run before applyMode.
     */
    public CircleOverlay circleOverlay = null;
    /**
     * Current radius in metres, 200 by default; applyMode resets it to 200 before each mode fills
     * it, and it is the value sent on save.
     */
    public int mRadius = 200;

    /**
     * Packs the fence under key "geo_id" and the device under "device"; onCreate reads them back
     * under the same keys.
     */
    public static CircleFragment newInstance(FenceManager fenceManager, Device device) {
        CircleFragment fragment = new CircleFragment();
        Bundle args = new Bundle();
        args.putParcelable("geo_id", fenceManager);
        args.putParcelable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    public PositionCarView positionCar;
    public PositionItselfView positionItself;
    public ZoomView mZoomView;
    public TextView tvCount;

    /**
     * Restores the two parcelables written by newInstance; getArguments must be non-null, so the
     * fragment is expected to be built through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fenceManager = getArguments().getParcelable("geo_id");
        device = getArguments().getParcelable("device");
    }

    /**
     * Inflates the layout without attaching it; the views are bound later in initView from
     * onMapViewCreated, not here.
     */
    @Override
    @androidx.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
            @androidx.annotation.Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.v3, container, false);
    }

    /**
     * Binds every view, wires click handlers, picks the mode and shows the saved-device count; for
     * example, three saved devices show "[3]". readActivityFlag must run first, because
     * PosActivity decides whether the list layout is swapped for the input layout with a generated
     * default name.
     */
    private void initView(View view) {
        inputLayout = view.findViewById(R.id.fc);
        listLayout = view.findViewById(R.id.hc);
        deviceNameEdit = view.findViewById(R.id.cc);
        inSwitch = view.findViewById(R.id.bc);
        outSwitch = view.findViewById(R.id.dc);
        savedTv = view.findViewById(R.id.ec);
        mapView = view.findViewById(R.id.Jb);
        bottomLayout = view.findViewById(R.id.ma);
        tvCount =view.findViewById(R.id.Zh);
        positionCar = view.findViewById(R.id.cr);
        positionItself = view.findViewById(R.id.dr);
        mZoomView = view.findViewById(R.id.er);

        tv_radius = view.findViewById(R.id.zf);
        inSwitch_box = view.findViewById(R.id.G4);
        outSwitch_box = view.findViewById(R.id.Zb);
        tv_count = view.findViewById(R.id.Yf);
        seekBar = view.findViewById(R.id.Ue);
        nameTv = view.findViewById(R.id.Kb);
        pushCheckBox = view.findViewById(R.id.V3);
        pushSubCheckBox = view.findViewById(R.id.e);
        checkboxLayout = view.findViewById(R.id.hf);
        childCheckboxLayout = view.findViewById(R.id.f);
        mBackTv = view.findViewById(R.id.Zf);

        view.findViewById(R.id.F4).setOnClickListener(this);
        view.findViewById(R.id.E4).setOnClickListener(this);
        view.findViewById(R.id.cg).setOnClickListener(this);
        mBackTv.setOnClickListener(this);
        view.findViewById(R.id.bg).setOnClickListener(this);
        view.findViewById(R.id.V3).setOnClickListener(this);
        view.findViewById(R.id.ec).setOnClickListener(this);
        view.findViewById(R.id.e).setOnClickListener(this);
        bottomLayout.setOnClickListener(this);

        tvCount.setText("[" + AppStore.Companion.getSavedDevices().size() + "]");

        // Only the two load modes are picked here: an incoming fence selects the load-existing
        // mode and its absence the load-new mode. applyMode later fills the screen from this
        // value.
        if (fenceManager!=null){
            mode=CREATE_GEO_FROM_FENCE_FOR_LOAD;
        }else {
            mode=CREATE_GEO_FROM_CAR_FOR_LOAD;
        }

        if (PosActivity){
            listLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);

            if(device!=null){
                // Default name is the name prefix plus the current date with every dash removed;
                // the cursor is then placed after the last character.
                String defaultName = AppStore.Companion.getNamePrefix() + TimeUtils.getCurrentDate().replace("-", "");
                deviceNameEdit.setText(defaultName);
                deviceNameEdit.setSelection(defaultName.length());
            }
        }

        positionCar.setMListener(this);
        positionItself.setMListener(this);
        mZoomView.setMListener(this);

        // The click lambdas only change the buttons' status; the map moves are in onPositionCar
        // and onPositionItself, the listener methods registered above.
        positionCar.setOnClickListener((v) -> onCarClick(v));
        positionItself.setOnClickListener((v) -> onItselfClick(v));
    }


    /**
     * Mirrors the host's isPosActivity; when true, the input layout's save button takes the
     * test-add-and-bind path.
     */
    public boolean PosActivity;
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Skips when detached or finishing, leaving PosActivity false; otherwise it casts the host to
     * FenceBaiDuActivity, so any other host type makes the cast throw ClassCastException.
     */
    private void readActivityFlag(){

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PosActivity =  ((FenceBaiDuActivity) getActivity()).isPosActivity();
    }

    private  void initExtra(View view){

    }

    /**
     * Mode codes read by the switch in applyMode; both FENCE modes read from fenceManager, so they
     * need it non-null.
     */
    private static final int CREATE_GEO_FROM_FENCE = 4;
    private static final int CREATE_GEO_FROM_CAR = 3;
    private static final int CREATE_GEO_FROM_FENCE_FOR_LOAD = 2;
    private static final int CREATE_GEO_FROM_CAR_FOR_LOAD = 1;

    public int mode;
    /**
     * Fills the screen for the current mode and also serves as the restore button's handler, so it
     * must be safe to call again: it reattaches the seek bar and resets mRadius to 200 before each
     * branch. The FENCE modes restore centre, radius, name, switches and car count from
     * fenceManager, but only when its points string is non-empty.
     */
    private void applyMode () {
        initSeekBar();
        mRadius = 200;
        switch (mode) {
            case CREATE_GEO_FROM_FENCE:
                isNewFence = false;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    setCenterPoint(parseLatLng(fenceManager.points));
                    applyRadius(fenceManager.radius);
                    setNameText(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }

                break;
            case CREATE_GEO_FROM_FENCE_FOR_LOAD:
                isNewFence = false;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    setCenterPoint(parseLatLng(fenceManager.points));
                    applyRadius(fenceManager.radius);
                    setNameText(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    addDeviceMarker(mapController);
                    setCarCount(fenceManager.carNum);
                }
                break;
            case CREATE_GEO_FROM_CAR:

                // Builds a new fence from the user's own position: it shows the input layout,
                // names the fence by date and zooms to the location only when both location
                // permissions are already granted.
                isNewFence = true;
                listLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);


                String defaultName = TimeUtils.getCurrentDate().replace("-", "");

                deviceNameEdit.setText(defaultName);
                applyRadius(mRadius);

                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    zoomToLocation();

                }

                break;
            case CREATE_GEO_FROM_CAR_FOR_LOAD:
                // New fence around the device: prefix plus date as the name, both switches on,
                // zero cars, the default radius, a device marker and the centre on the device. The
                // back text and its colour are set from the resources given here.
                isNewFence = true;
                setNameText(AppStore.Companion.getNamePrefix() + TimeUtils.getCurrentDate().replace("-", ""));
                setSwitches(true, true);
                setCarCount(0);
                applyRadius(mRadius);
                addDeviceMarker(mapController);
                moveToDevice(device);
                mBackTv.setText(StringUtils.getString(R.string.N0));
                mBackTv.setTextColor(ColorUtils.getColor(R.color.G));

                break;
            default:
                break;

        }
    }

    /**
     * Starts the shared provider if needed, then takes one location on the main thread, bound to
     * the fragment's lifecycle, and pans the map there without touching centerPoint. An error
     * toast is shown only while the fragment is still added.
     */
    @SuppressLint("CheckResult")
    private void moveToLocation() {
        if (!LocationHelper.provider.isStarted())
            LocationHelper.provider.start(getContext());
        LocationHelper.provider.getLocationSource()
                .requestLocation()
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveMapTo, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (CircleFragment.this.isAdded()) {
                            CircleFragment.this.showError(CircleFragment.this.getString(R.string.h4));
                        }
                    }
                });
    }

    /**
     * Same one-shot request as moveToLocation, but moveMapToZoom also takes the location as the
     * fence centre and zooms to level 16.
     */
    @SuppressLint("CheckResult")
    private void zoomToLocation() {
        if (!LocationHelper.provider.isStarted())
            LocationHelper.provider.start(getContext());
        LocationHelper.provider.getLocationSource()
                .requestLocation()
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveMapToZoom, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (CircleFragment.this.isAdded()) {
                            CircleFragment.this.showError(CircleFragment.this.getString(R.string.h4));
                        }
                    }
                });
    }

    /**
     * Converts the provider's location to the map's LatLng type before moving.
     */
    private void moveMapTo(Location location) throws Exception {
        mapController.moveTo(CoordConverter.toLatLng(location));
    }

    /**
     * Sets centerPoint but not the circle's centre, so the drawn circle stays where it was until
     * another centre change.
     */
    private void moveMapToZoom(Location location) throws Exception {
        centerPoint=CoordConverter.toLatLng(location);
        mapController.moveTo(CoordConverter.toLatLng(location), 16f);
    }

    private void onCarClick(View v) {


        positionCar.setPositionCarStatus();

    }
    private void onItselfClick(View v) {
        //定位开始
        positionItself.setPositionItselfStatus();
        positionItself.resetPositionItselfStatus();

    }

    /**
     * After the inherited delete handling, the centre is cleared and the host activity is closed.
     */
    @Override
    public void onFenceDeleted() {
        super.onFenceDeleted();
        centerPoint = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    //百度地图初始化
    public final void initBaiDu() {
        // Prepares the Baidu map: hidden zoom controls, no compass, and the my-location layer
        // enabled once the map has loaded, shown in NORMAL mode with direction and the default
        // marker. It then starts the location updates that feed that layer.
        mapView.showZoomControls(false);
        //初始化地图
        baiduMap = mapView.getMap();
        //关闭指南针
        baiduMap.getUiSettings().setCompassEnabled(false);
        //地图加载完毕事件
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            //地图加载完成
            @Override
            public void onMapLoaded() {
                //显示定位
                baiduMap.setMyLocationEnabled(true);
            }
        });
        //设置定位图层的显示方式
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        startLocation();


    }

    /**
     * Draws the fence circle at the current map centre and takes that centre as centerPoint; the
     * radius is the fence's radius when editing, else mRadius. It returns early with no overlay
     * when there is no controller or no circle options, and later radius and centre updates all go
     * through circleOverlay.
     */
    public final void createCircle() {
    
        if (mapController == null) {
            return;
        }
        CircleOptions options = mapController.getOptionsFactory().createCircleOptions();
        if (options == null) {
            return;
        }
        if (fenceManager != null) {
            mRadius =fenceManager.radius;
        }
        options.setRadius(mRadius);
        options.setStroke(2, ColorUtils.getColor(R.color.t0));
        options.setFillColor(ColorUtils.getColor(R.color.y0));
        options.setCenter(mapController.getMapCenter());
        circleOverlay = mapController.createCircle(options);

        centerPoint=mapController.getMapCenter();
    }
    

    public LocationClient locationClient;

    /**
     * Creates a fresh LocationClient that reports bd09ll coordinates every 3000 ms with GPS on,
     * all delivered to locateChangeListener; when the activity is gone it shows a toast and
     * returns instead.
     */
    public final void startLocation() {
        if (getActivity() == null || getActivity().isFinishing()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.Ka), Toast.LENGTH_LONG).show();
            return;
        }
        //实例化LocationClient类
        locationClient = new LocationClient(getActivity());
        //注册监听函数
        locationClient.registerLocationListener(locateChangeListener);
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔时间为3000ms
        option.setScanSpan(3000);
        //将配置参数赋值给locationClient
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class LocateChangeListener implements BDLocationListener {
        /**
         * Pushes each fix into the location layer with the latest sensor heading; fixes that
         * arrive after mapView is null are dropped.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mapView != null) {
                myLocationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(direction)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(myLocationData);
            }
        }
    }


    /**
     * The order matters: the activity flag comes before initView, and initView before anything
     * that touches views. createCircle runs before applyMode because applyMode moves and resizes
     * circleOverlay. The push boxes and the Baidu layer follow, and map events are registered
     * last, so taps arrive only once the circle exists.
     */
    @Override
    public void onMapViewCreated(MapController controller, View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onMapViewCreated(controller, view, savedInstanceState);

        readActivityFlag();
        initView(view);
        //创建圆
        createCircle();
        //应用模式
        applyMode();

        updatePushSwitches();
        //百度地图界面初始化
        initBaiDu();
        initExtra(view);

        //地图事件监听
        controller.getListenerManager().register(CircleFragment.this);

    }

    /**
     * Suppliers editing a type-0 fence get the push boxes hidden and unchecked. Type-1 fences get
     * them shown, with the main box on and the sub box following pushSubFlag, and a new fence gets
     * both on. Non-suppliers get them off and hidden, and other fence types leave them untouched.
     */
    private void updatePushSwitches() {
        if (FenceUserType.isSupplier) {
            if (fenceManager != null) {
                int fenceType = fenceManager.fenceType;
                if (fenceType == 0) {
                    checkboxLayout.setVisibility(View.GONE);
                    pushCheckBox.setChecked(false);
                    pushSubCheckBox.setChecked(false);
                    tv_count.setBackground(getResources().getDrawable(R.drawable.N0));
                } else if (fenceType == 1) {
                    checkboxLayout.setVisibility(View.VISIBLE);
                    pushCheckBox.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushSubCheckBox.setChecked(true);
                    } else {
                        pushSubCheckBox.setChecked(false);
                    }
                    tv_count.setBackgroundResource(R.color.u0);
                }
            } else {
                checkboxLayout.setVisibility(View.VISIBLE);
                pushCheckBox.setChecked(true);
                pushSubCheckBox.setChecked(true);
            }
        } else {
            pushCheckBox.setChecked(false);
            pushSubCheckBox.setChecked(false);
            checkboxLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fifty steps of 200 m; the two ends are mapped specially by progressToRadius.
     */
    public final void initSeekBar() {
        seekBar.setMax(50);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Parses a "longitude,latitude" string in that order; for example, "106.943774,29.763230"
     * gives latitude 29.763230 and longitude 106.943774. Empty input gives null, anything that
     * does not split into exactly two parts throws IllegalArgumentException, and non-numbers throw
     * NumberFormatException.
     */
    public LatLng parseLatLng(String points) {
        if (TextUtils.isEmpty(points)) {
            return null;
        }
        String[] strings = points.split(",");
        if (strings == null || strings.length != 2) {
            throw new IllegalArgumentException("wrong format, must be " + "\"106.943774,29.763230\" like string");
        }
        return new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0]));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Plus and minus step the seek bar by one within 0 to max; the radius change then follows
        // through onProgressChanged.
        if (i == R.id.E4) {
            if (seekBar.getProgress() < seekBar.getMax()) {
                seekBar.setProgress(seekBar.getProgress() + 1);
            }
        } else if (i == R.id.F4) {
            if (seekBar.getProgress() > 0) {
                seekBar.setProgress(seekBar.getProgress() - 1);
            }
        } else if (i == R.id.bg) {
            //恢复
            applyMode();
        } else if (i == R.id.cg) {
            //保存
            String content = nameTv.getText().toString();
            // The name comes from nameTv here; an empty name shows a warning and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                showWarning(getString(R.string.h7));
                return;
            }
            // Without a centre the click does nothing.
            if (centerPoint == null) {
                return;
            }
            // A centre with both coordinates within 0.15 of zero is refused as an unset position.
            if (Math.abs(centerPoint.getLatitude()) < 0.15 && Math.abs(centerPoint.getLongitude()) < 0.15) {
                Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();

            } else {
                // The point sent to the server is longitude first, then latitude, each passed
                // through formatDouble.
                String formatString = ClipboardUtils.formatDouble(centerPoint.getLongitude()) + "," + ClipboardUtils.formatDouble(centerPoint.getLatitude());
                // Copies the switches into the fence object before the request, so it matches what
                // is sent.
                if (fenceManager != null) {
                    fenceManager.inSwitch = inSwitch_box.isChecked();
                    fenceManager.outSwitch = outSwitch_box.isChecked();
                }

                // New fences are added with 0 as the first argument and no extra ids, and existing
                // ones are updated by carFenceId. Either way the host closes on success, and a
                // failure leaves the screen as it is.
                if (isNewFence) {
                    addFence(0, mRadius, formatString, content, inSwitch_box.isChecked(), outSwitch_box.isChecked(),
                            pushCheckBox.isChecked(),
                            pushSubCheckBox.isChecked(),null,null,
                            new FenceUpdateCallback() {
                                @Override
                                public void onSuccess(int geofenceId, int carFenceId) {

                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        finishHost();
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                } else {
                    updateFence(fenceManager.carFenceId, 0, mRadius,formatString, content, inSwitch_box.isChecked(), outSwitch_box.isChecked(), pushCheckBox.isChecked(), pushSubCheckBox.isChecked(), new FenceUpdateCallback() {
                        @Override
                        public void onSuccess(int geofenceId, int carFenceId) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                finishHost();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        } else if (i == R.id.Zf) {
            // With an existing fence this asks to confirm deletion; otherwise it just closes the
            // host.
            if (fenceManager != null) {
                confirmDeleteFence(fenceManager);
            } else {
                getActivity().finish();
            }
        } else if (i == R.id.j) {

            // Returns when push is on; otherwise it marks association when editing a fence, or
            // shows an error for a new one.
            if (pushCheckBox.isChecked()) {
                return;
            }

            if (fenceManager != null) {
                FenceUserType.association = true;
            } else {
                showError(getString(R.string.E7));
            }


        } else if (i == R.id.V3) {

            // Turning push off hides the sub-box row. Turning it on checks the sub box, shows it
            // and switches the count's background to the colour.
            if (!pushCheckBox.isChecked()) {
                childCheckboxLayout.setVisibility(View.INVISIBLE);
                tv_count.setBackground(getResources().getDrawable(R.drawable.N0));
            } else {
                pushSubCheckBox.setChecked(true);
                childCheckboxLayout.setVisibility(View.VISIBLE);
                tv_count.setBackgroundResource(R.color.u0);
            }

        } else if (i == R.id.ec) {
            // In the PosActivity flow the fence is added via addFenceByTest with the name and
            // switches from the input layout, then bound to the account string through boundBatch.
            // The activity closes only when the response's ret equals 1.
            if (PosActivity) {
                String contentDeviceName = deviceNameEdit.getText().toString();
                if (TextUtils.isEmpty(contentDeviceName)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                if (Math.abs(centerPoint.getLatitude()) < 0.15 && Math.abs(centerPoint.getLongitude()) < 0.15) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                } else {
                    String formatPointString = ClipboardUtils.formatDouble(centerPoint.getLongitude()) + "," + ClipboardUtils.formatDouble(centerPoint.getLatitude());
                    addFenceByTest(0, mRadius, formatPointString, contentDeviceName, inSwitch.isChecked(), outSwitch.isChecked(), pushCheckBox.isChecked(), pushSubCheckBox.isChecked(),null,null, new FenceAddCallback() {
                        @Override
                        public void onSuccess(int fenceId) {
                            //绑定设备
                            showLoading();
                            PosClient.getPosUrl().boundBatch(fenceId + "", AppStore.Companion.getAccount(), AppStore.getToken()
                            ).enqueue(new Callback<BaseResponse<String>>() {
                                @Override
                                public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                                    hideLoading();
                                    showToast(getString(R.string.T3));
                                }

                                @Override
                                public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                    hideLoading();
                                    if (response.body() != null) {
                                        //绑定成功
                                        if (response.body().getRet() == 1) {
                                            showToast(getString(R.string.Bd));
                                            getActivity().finish();
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                }
            } else {
                // Otherwise the same checks as the main save run on the input field, then addFence
                // is called. On success the saved devices are bound to the returned carFenceId, or
                // the host closes if none are saved.
                String content = deviceNameEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                if (centerPoint == null) {
                    return;
                }
                if (Math.abs(centerPoint.getLatitude()) < 0.15 && Math.abs(centerPoint.getLongitude()) < 0.15) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                    return;
                }
                String string = ClipboardUtils.formatDouble(centerPoint.getLongitude()) + "," + ClipboardUtils.formatDouble(centerPoint.getLatitude());

                 addFence(0, mRadius, string, content, inSwitch.isChecked(), outSwitch.isChecked(), pushCheckBox.isChecked(), pushSubCheckBox.isChecked(), null,null,new FenceUpdateCallback() {
                     @Override
                     public void onSuccess(int geofenceId, int carFenceId) {
                         if (getActivity() != null && !getActivity().isFinishing()) {
                             if (AppStore.Companion.getSavedDevices().size() > 0) {
                                 bindSavedDevices(carFenceId);
                             } else {
                                 finishHost();
                             }
                         }
                     }

                     @Override
                     public void onFail() {

                     }
                 }
                );
            }
        } else if (i == R.id.ma) {
            pushCheckBox.isChecked();
        }
    }

    private void finishHost() {
        requireActivity().finish();
    }

    /**
     * Joins the saved device ids with commas and drops the trailing comma; for example, "a" and
     * "b" give "a,b," and then "a,b". It needs at least one id, since an empty list would make
     * substring(0, -1) throw, and its only caller checks the size first.
     */
    private void bindSavedDevices(int fenceId) {
        StringBuilder deviceId = new StringBuilder();
        for (String s : AppStore.Companion.getSavedDevices()) {
            deviceId.append(s).append(",");
        }
        String string = deviceId.toString();
        String deviceIds = string.substring(0, string.length() - 1);
        requestBindBatch(fenceId, deviceIds);
    }

    /**
     * Binds the comma-separated ids to the fence. A ret of 1 shows a toast and closes the host, a
     * network failure shows an error toast, and any other response only hides the loading state.
     */
    private void requestBindBatch(int fenceId, String deviceIds) {
        PosClient.getPosUrl().boundBatch(fenceId + "", deviceIds, AppStore.getToken()
        ).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.T3));
            }

            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideLoading();
                if (response.body() != null) {
                    //绑定成功
                    if (response.body().getRet() == 1) {
                        showToast(getString(R.string.Bd));
                        finishHost();
                    }
                }
            }
        });
    }

    /**
     * Stops and drops the client, so a later onResume has nothing to restart.
     */
    @Override
    public void onDestroy() {
        LocationClient client = locationClient;
        if (client != null) {
            client.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops location while paused; the client object is kept for onResume.
        super.onPause();
        LocationClient client = locationClient;
        if (client != null) {
            client.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the listener again before restarting the stopped client.
        LocationClient client = locationClient;
        if (client != null) {
            client.registerLocationListener(locateChangeListener);
            locationClient.restart();
        }
    }

    /**
     * Recentres the fence on the device and keeps the current radius.
     */
    @Override
    public void onPositionCar() {
        resetToDevice();
    }

    @Override
    public void onPositionItself() {
        // Moves to the user's location once both location permissions are granted; otherwise it
        // shows the permission dialog.
        requestPermissions(
                this::moveToLocation,
                this::showPermissionDialog,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Lists the granted permissions in a dialog whose item click only dismisses it.
     */
    private void showPermissionDialog(List<String> granted, List<String> denied) {
        showListDialog(granted, (dialog, index) -> dismissDialog(dialog, index));
    }

    /**
     * Skips when there is no marker icon for the device; the anchor 0.5,1 puts the icon's bottom
     * centre on the device position.
     */
    private void addDeviceMarker(MapController controller) {
        MapMarker markerIcon = getDeviceMarker(device);
        if (markerIcon == null) {
            return;
        }
        MarkerOptions options = controller.getOptionsFactory().createMarkerOptions();
        options.setIcon(markerIcon);
        options.setAnchor(0.5f, 1f);
        options.setPosition(getDeviceLatLng(device));
        controller.createMarker(options);
    }

    /**
     * Zooms to level 16 on the device and makes its position the centre for both centerPoint and
     * the circle; does nothing when the device has no position.
     */
    private void moveToDevice(Device device) {
        LatLng deviceLatLng = getDeviceLatLng(device);
        if (deviceLatLng == null) {
            return;
        }
        mapController.moveTo(deviceLatLng, 16f);
        this.centerPoint=getDeviceLatLng(device);
        circleOverlay.setCenter(deviceLatLng);
    }

    public final void resetToDevice() {
        setCenterPoint(getDeviceLatLng(device));
        applyRadius(mRadius);
    }

    /**
     * Converts to steps of 200 m; for example, 400 gives 2 and 10000 gives 50, while anything
     * under 200 gives 0.
     */
    private int radiusToProgress(int radius) {
        return normalizeRadius(radius) / 200;
    }

    /**
     * Leaves radii under 20 as they are, caps at 10000 and otherwise rounds down to a multiple of
     * 200; for example, 450 becomes 400 and 150 becomes 0.
     */
    private int normalizeRadius(int radius) {
        if (radius < 20) {
            return radius;
        }

        if (radius > 10000) {
            return 10000;
        }

        return radius / 200 * 200;
    }

    /**
     * Inverse of radiusToProgress with special ends: 0 gives 25 m and 50 gives 10000 m. In between
     * it is progress times 200, plus 25 when the current radius is 25 over a multiple of 200. So
     * after reaching 25 m, one step up gives 225 m and the next 425 m, because setRadius keeps
     * storing the offset value.
     */
    private int progressToRadius(int progress) {
        if (progress == 0) {
            return 25;
        }
        if (progress == 50) {
            return 10000;
        }
        final int radius = mRadius;

        if (radius % 200 == 25) {
            return progress * 200 + 25;
        } else {
            return progress * 200;
        }
    }

    /**
     * Used for seek-bar changes: it updates the label and the circle without touching the seek
     * bar, so it cannot re-trigger onProgressChanged.
     */
    private void setRadius(int radius) {
        this.mRadius = radius;
        tv_radius.setText(radius + "m");
        circleOverlay.setRadius(radius);
    }

    private void setSwitches(boolean inSwitch, boolean outSwitch) {
        inSwitch_box.setChecked(inSwitch);
        outSwitch_box.setChecked(outSwitch);
    }

    /**
     * Shows the count in brackets. For suppliers, the one-shot newFence flag selects the colour
     * background and is then cleared, so the next call gets the drawable.
     */
    public void setCarCount(int carCount) {
        tv_count.setText("[" + carCount + "]");

        if(FenceUserType.isSupplier){
            if (FenceUserType.newFence) {
                tv_count.setBackgroundResource(R.color.u0);
                FenceUserType.newFence = false;
            }else{
                tv_count.setBackground(getResources().getDrawable(R.drawable.N0));
            }

        }
    }

    private void setNameText(String name) {
        nameTv.setText(name);
    }

    /**
     * Updates the saved centre, the camera at its current zoom and the circle together.
     */
    private void setCenterPoint(LatLng center) {
        this.centerPoint=center;
        mapController.moveTo(center, mapController.getZoomLevel());
        circleOverlay.setCenter(center);
    }

    /**
     * Normalises the radius, then stores it, shows it and moves the seek bar. If the progress
     * changes, onProgressChanged maps it back through progressToRadius and can overwrite mRadius:
     * 450 is stored as 400 and progress 2 gives 400 again, while 15 gives progress 0, which
     * becomes 25 when the bar moves there.
     */
    private void applyRadius(int radius) {
        radius = normalizeRadius(radius);
        this.mRadius = radius;
        tv_radius.setText(radius + "m");
        circleOverlay.setRadius(radius);
        seekBar.setProgress(radiusToProgress(radius));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Uses the X value as the heading and updates the layer only when it differs from the
        // previous event by more than one degree. lastDirection is updated on every event, so a
        // slow turn of under one degree per event is never shown.
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastDirection) > 1.0) {
            direction = (int) x;
            myLocationData = new MyLocationData.Builder().
                    accuracy(radius).direction(direction).
                    latitude(lat).longitude(lon).
                    build();
            baiduMap.setMyLocationData(myLocationData);
        }
        lastDirection = x;
    }

    /**
     * Maps every progress change, from the user or from code, to a radius and applies it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int radius = progressToRadius(progress);
        setRadius(radius);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * A tap moves the fence centre and the circle to the tapped point without moving the camera.
     */
    @Override
    public void onMapTap(MapEvent event) {

        centerPoint = event.latLng;
        circleOverlay.setCenter(event.latLng);
    }


    public void zoomInMap() {
        mapController.zoomIn();
    }

    public void zoomOutMap() {
        mapController.zoomOut();
    }

    /**
     * The zoom widget's buttons step the map zoom through the controller.
     */
    @Override
    public void onZoomIn() {

        zoomInMap();
    }

    @Override
    public void onZoomOut() {

        zoomOutMap();
    }


    /**
     * Same effect as setCenterPoint: sets the saved centre, moves the camera at the current zoom
     * and moves the circle.
     */
    public void setMyLocationData(LatLng latlon) {

        centerPoint=latlon;
        mapController.moveTo(latlon, mapController.getZoomLevel());
        circleOverlay.setCenter(latlon);
    }

}
