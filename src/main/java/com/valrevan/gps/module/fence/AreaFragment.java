/*
 * Edits a polygon area fence on a map for one device, then saves it to the server and binds cars
 * to it. onCreate reads an optional FenceManager (the fence being edited) and a Device from the
 * arguments, and onCreateView finds the main views. onMapReady from the base class then runs the
 * rest of setup in a fixed order: the single-car check, initView (which also picks the mode),
 * initFenceByMode, updateFenceTypeViews and initMap. Polygons live in pointGroups. They are
 * written as point strings joined by "_" and read back the same way. The save and next buttons
 * call the base class's add or update requests, whose callbacks bind cars through boundBatch and
 * finish the activity on success.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.FenceUserType;
import com.valrevan.gps.eventbus.DeviceEvent;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.overlay.options.MarkerOptions;
import com.valrevan.gps.map.overlay.options.PolygonOptions;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.util.CoordConverter;
import com.valrevan.gps.util.LatLngUtils;
import com.valrevan.gps.util.LocationProvider;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 区域围栏
 **/
public class AreaFragment extends FenceBaseFragment implements View.OnClickListener,
        PositionItselfView.OnPositionItselfListener, PositionCarView.OnPositionCarListener, ZoomView.OnZoomListener {
    /**
     * Holds both location permissions. checkLocationPermission locates only when every entry here
     * is already granted.
     */
    public static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION // 获取对应网络定位权限
            , Manifest.permission.ACCESS_FINE_LOCATION // 获取对应GPS定位权限
    };
    public CheckBox inCheckBox;
    public CheckBox outCheckBox;
    public LinearLayout pushLayout;
    public CheckBox pushCheckBox;
    public LinearLayout pushSubLayout;
    public CheckBox pushSubCheckBox;
    /**
     * Assigned in initMap from mapView, so it stays null until onMapReady reaches that step.
     */
    public BaiduMap baiduMap;
    /**
     * Set in onAttach from the attaching context. Used for colors, toasts, the single-car check
     * and finishing the screen.
     */
    public Activity activity;
    // 新建/编辑
    public int mode;
    /**
     * Null when creating a fence; non-null when editing one. Its points string holds polygons
     * separated by "_", and its carFenceId is what updateCarFenceRequest sends.
     */
    public FenceManager fenceManager;
    /**
     * Filled by checkCarMode from the host activity. When true, initView swaps the pick layout for
     * the input layout and the next button takes the single-car branch.
     */
    public boolean isCarFence;
    public Device device;
    public LinearLayout inputLayout;
    public LinearLayout pickLayout;
    public EditText carNumEdit;
    public CheckBox alarmInCheckBox;
    public CheckBox alarmOutCheckBox;
    public TextView nextText;
    public PositionCarView positionCarView;
    public PositionItselfView positionItselfView;
    public ZoomView zoomView;
    public TextureMapView mapView;
    public LinearLayout areaLayout;
    public TextView areaNameText;
    public LinearLayout areaNameLayout;
    public TextView areaNameValueText;
    public LinearLayout extraLayout;
    public TextView countText;
    public EditText nameEdit;
    public TextView carNumberText;
    /**
     * Each inner list holds the vertices of one polygon, kept in drawing order. Save and next
     * refuse to proceed while this is empty, and they serialize the groups in list order.
     */
    public List<List<LatLng>> pointGroups = new ArrayList<>();
    /**
     * Set only in modes 2 and 4. Save and next read it to choose an update request over an add
     * request.
     */
    public boolean isEditMode;//是否是编辑围栏
    /**
     * True exactly when no FenceManager was passed. Only then do the area name views get click
     * listeners.
     */
    public boolean isNewFence = false;//是否是新建围栏
    public String extraParamOne = "";// 扩展参数
    public String extraParamTwo = "";// 扩展参数
    /**
     * Every vertex of every group in one flat list, so that the center and zoom cover all polygons
     * together.
     */
    public List<LatLng> allPoints = new ArrayList<>();//所有点的坐标 根据他计算中心点和缩放

    /**
     * Static forwarders to instance members. The anonymous callbacks below call them with
     * AreaFragment.this.
     */
    public static Activity getActivityOf(AreaFragment fragment) {
        return fragment.activity;
    }

    public static BaiduMap getBaiduMapOf(AreaFragment fragment) {
        return fragment.baiduMap;
    }

    public static void bindFenceDevices(AreaFragment fragment, int fenceId) {
        fragment.requestBindDevice(fenceId);
    }

    public static void bindSelectedCars(AreaFragment fragment, int fenceId) {
        fragment.bindCarsAfterSave(fenceId);
    }

    public static void finishActivity(AreaFragment fragment) {
        fragment.finishFromFragment();
    }

    /**
     * The button index is ignored, so every dialog button simply closes the dialog.
     */
    public static void dismissDialog(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 根据模式初始化围栏
     */
    private void initFenceByMode() {
        // The mode is set in initView: 1 when there is no FenceManager, 2 when there is one. Cases
        // 3 and 4 are handled here as well. The reset button calls this method again, so each case
        // must tolerate running on a map that has just been cleared.
        switch (mode) {
            // New fence: the count shows zero, the device marker is drawn and the map centers on
            // the device at zoom 16. The default name is the account name followed by the current
            // time with its dashes stripped, and both alarm boxes start checked.
            case 1://新建
                updateCarCount(0);
                //先画车
                drawDeviceMarker(mapController);
                //再聚焦到车
                moveToDevice(device);
                setFenceName(AppStore.instance.getAccountName() + TimeUtils.getCurrentTime().replace("-", ""));
                setSwitches(true, true);
                break;
            // Edit: with an empty points string nothing below runs, so the name, switches, marker
            // and car count are left unset.
            case 2://编辑
                isEditMode = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    // A points string "A_B" splits into two groups and gives two polygons. Each
                    // group string is parsed twice: once into its own list and once to extend
                    // allPoints.
                    String[] split = fenceManager.points.split("_");
                    for (String s : split) {
                        //反序列化坐标
                        pointGroups.add(ClipboardUtils.parsePoints(s));
                        allPoints.addAll(ClipboardUtils.parsePoints(s));
                    }
                    // redrawOverlays needs pointGroups filled first, because it draws one polygon
                    // for each group.
                    redrawOverlays();
                    //默认按照服务器的位置进行缩放和移动
                    if (pointGroups != null && pointGroups.size() > 0) {
                        // The camera moves to the center of all vertices, at a zoom that
                        // LatLngUtils derives from those vertices and that center, so every
                        // polygon starts in view.
                        LatLng latLng = LatLngUtils.getCenter(allPoints);
                        mapController.moveTo(latLng, LatLngUtils.getZoom(allPoints, latLng));
                    }
                    //设置围栏名称
                    setFenceName(fenceManager.name);
                    //设置围栏切换
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawDeviceMarker(mapController);
                    updateCarCount(fenceManager.carNum);
                }
                break;
            // Shows the input layout with a time-based name. It loads no polygons and quietly
            // centers on the user if location permission is already held.
            case 3:
                inputLayout.setVisibility(View.VISIBLE);
                pickLayout.setVisibility(View.GONE);
                String name = TimeUtils.getCurrentTime().replace("-", "");
                nameEdit.setText(name);
                checkLocationPermission();
                break;
            // Loads and frames the saved polygons like case 2, but makes no extra drawDeviceMarker
            // call and falls back to a quiet locate in the else branch.
            case 4:
                isEditMode = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    String[] split = fenceManager.points.split("_");
                    for (String s : split) {
                        //反序列化坐标
                        pointGroups.add(ClipboardUtils.parsePoints(s));
                        allPoints.addAll(ClipboardUtils.parsePoints(s));
                    }
                    redrawOverlays();
                    //默认按照服务器的位置进行缩放和移动
                    if (pointGroups != null && pointGroups.size() > 0) {
                        LatLng latLng = LatLngUtils.getCenter(allPoints);
                        mapController.moveTo(latLng, LatLngUtils.getZoom(allPoints, latLng));
                    } else {
                        checkLocationPermission();
                    }
                    //设置围栏名称
                    setFenceName(fenceManager.name);
                    //设置围栏切换
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    updateCarCount(fenceManager.carNum);
                }
                break;
        }
    }

    /**
     * Never prompts for permission. Without both permissions it does nothing, and the map stays
     * where it was.
     */
    public final void checkLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS_LOCATION)) {
            locateQuiet();
        }
    }

    /**
     * Must run after onCreateView has found the layout fields and after checkCarMode has set
     * isCarFence. It decides mode and isNewFence from fenceManager.
     */
    private void initView(View view) {
        inCheckBox = view.findViewById(R.id.G4);
        outCheckBox = view.findViewById(R.id.Zb);
        nameEdit = view.findViewById(R.id.Kb);
        carNumberText = view.findViewById(R.id.Yf);

        pushCheckBox = view.findViewById(R.id.V3);
        pushSubCheckBox = view.findViewById(R.id.e);

        pushLayout = view.findViewById(R.id.hf);
        pushSubLayout = view.findViewById(R.id.f);

        view.findViewById(R.id.bg).setOnClickListener(this);
        view.findViewById(R.id.cg).setOnClickListener(this);
        view.findViewById(R.id.Zf).setOnClickListener(this);
        view.findViewById(R.id.V3).setOnClickListener(this);
        view.findViewById(R.id.ec).setOnClickListener(this);
        extraLayout.setOnClickListener(this);
        // Reads the selected car IDs stored in AppStore when the view is set up; for example,
        // three stored IDs show "[3]".
        countText.setText("[" + AppStore.instance.getSelectedCarIds().size() + "]");
        //差异化数据处理
        if (fenceManager != null) {
            // 编辑
            mode = 2;
            areaNameText.setText(fenceManager.areaName);
            areaNameValueText.setText(fenceManager.areaName);
            isNewFence = false;
        } else {
            // 新建
            mode = 1;
            isNewFence = true;
        }

        // In single-car mode the next-button input layout replaces the pick layout. carNumEdit is
        // prefilled with a time-based name only when a device was passed, and the cursor is placed
        // at its end.
        if (isCarFence) {
            //单车模式 上部分名称页面隐藏
            pickLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
            if (device != null) {
                String name = TimeUtils.getCurrentTime().replace("-", "");
                carNumEdit.setText(name);
                carNumEdit.setSelection(name.length());
            }
        }

        areaLayout.setVisibility(View.VISIBLE);
        areaNameLayout.setVisibility(View.VISIBLE);
        if (isNewFence) {
            //新建模式
            areaNameText.setOnClickListener(this);
            areaNameValueText.setOnClickListener(this);
        }


        // These listeners receive the view callbacks onPositionCar, onPositionItself, onZoomIn and
        // onZoomOut. The click listeners below add a separate reset of each view's own state.
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);

        positionItselfView.setOnClickListener(view1 -> {
            resetItselfPosition(view1);
        });
        positionCarView.setOnClickListener(view12 -> {
            resetCarPosition(view12);
        });

    }


    /**
     * Either argument may be null; a null geoId means a new fence. The keys must match the ones
     * onCreate reads.
     */
    public static AreaFragment newInstance(FenceManager geoId, Device device) {
        final AreaFragment fragment = new AreaFragment();
        final Bundle args = new Bundle();
        args.putParcelable("geo_id", geoId);
        args.putParcelable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            fenceManager = (FenceManager) arguments.getParcelable("geo_id");
            device = (Device) arguments.getParcelable("device");
        }
        // Registered here in onCreate and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Finds only the fields needed before map setup. initView, run later from onMapReady,
        // finds the rest.
        View view = inflater.inflate(R.layout.u3, container, false);
        inputLayout = view.findViewById(R.id.fc);
        pickLayout = view.findViewById(R.id.hc);
        carNumEdit = view.findViewById(R.id.cc);
        alarmInCheckBox = view.findViewById(R.id.bc);
        alarmOutCheckBox = view.findViewById(R.id.dc);
        nextText = view.findViewById(R.id.ec);
        positionCarView = view.findViewById(R.id.cr);
        positionItselfView = view.findViewById(R.id.dr);
        zoomView = view.findViewById(R.id.er);
        mapView = view.findViewById(R.id.Jb);
        areaLayout = view.findViewById(R.id.c2);
        areaNameText = view.findViewById(R.id.pi);
        areaNameLayout = view.findViewById(R.id.v2);
        areaNameValueText = view.findViewById(R.id.wm);
        extraLayout = view.findViewById(R.id.ma);
        countText = view.findViewById(R.id.Zh);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示车辆数量
     *
     * @param carNum
     */
    public void updateCarCount(int carNum) {
        // For example, 5 shows "[5]". For supplier users the background also follows
        // FenceUserType.newFence: a color when it is set, a drawable otherwise.
        carNumberText.setText("[" + carNum + "]");
        if (FenceUserType.isSupplier) {
            if (FenceUserType.newFence) {
                carNumberText.setBackgroundResource(R.color.u0);
            } else {
                carNumberText.setBackground(getResources().getDrawable(R.drawable.N0));
            }
        }
    }


    //移动到车辆位置
    public final void moveToDevice(Device device) {
        // The zoom is fixed at 16, whatever the current zoom level is.
        mapController.moveTo(getDeviceLatLng(device), 16F);
    }

    /**
     * 获取新的定位并缩放至 19 级
     */
    @SuppressLint("CheckResult")
    public final void locateOnce() {
        // The location client is initialized lazily. The lifecycle transformer ties the
        // subscription to this fragment. take(1) handles only the first fix, and observeOn puts
        // the map move on the main thread.
        showLoading();
        if (LocationProvider.instance.needInit()) {
            LocationProvider.instance.init(getContext());
        }
        // The loading shown above is hidden in moveToLocationZoomed, or in the error handler.
        LocationProvider.instance.getLocationClient().observeLocation()
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveToLocationZoomed, throwable -> {
                    hideLoading();
                    // getString needs an attached fragment, so the tip is skipped after detach.
                    if (isAdded()) {
                        showTip(getString(R.string.h4));
                    }

                });
    }

    /**
     * 静默定位一次
     */
    @SuppressLint("CheckResult")
    public final void locateQuiet() {
        // The same single-fix flow as locateOnce, but with no loading indicator and at zoom 16
        // instead of 19.
        if (LocationProvider.instance.needInit()) {
            LocationProvider.instance.init(getContext());
        }
        LocationProvider.instance.getLocationClient().observeLocation()
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveToLocation, throwable -> {
                    if (isAdded()) {
                        showTip(getString(R.string.h4));
                    }
                });
    }

    @Override
    public void onMapReady(MapController mapController, View rootView, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The order matters. isCarFence must be known before initView lays out the views, and
        // initView sets the mode that initFenceByMode switches on.
        super.onMapReady(mapController, rootView, savedInstanceState);
        checkCarMode();
        initView(rootView);
        initFenceByMode();
        updateFenceTypeViews();
        initMap();
        setupExtras(rootView);
    }

    public final void setupExtras(View rootView) {
    }

    public final void initMap() {
        // Hides the map's built-in zoom buttons; zooming goes through ZoomView and mapController.
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);//关闭指南针
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The my-location layer is turned on only once the map reports it has finished
                // loading.
                getBaiduMapOf(AreaFragment.this).setMyLocationEnabled(true); //打开定位显示
            }
        });

        // NORMAL mode keeps the camera from following the user. true shows the direction, and a
        // null icon keeps the map's default location marker.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }

    /**
     * 确认单车模式
     */
    public final void checkCarMode() {
        // Requires the host to be a FenceBaiDuActivity. While the activity is finishing the check
        // is skipped, and isCarFence keeps its previous value.
        if (!activity.isFinishing()) {
            isCarFence = ((FenceBaiDuActivity) activity).isSingleCar();
        }
    }


    /**
     * Only supplier users see the push options. When an existing fence is loaded, fenceType 0
     * hides and unchecks them and fenceType 1 shows them with the sub box matching pushSubFlag.
     * Any other type leaves the views as they are. A new fence shows both boxes checked. For
     * everyone else both boxes are unchecked, so requests send false for them.
     */
    public final void updateFenceTypeViews() {
        if (FenceUserType.isSupplier) {
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {//没有标记为循迹
                    pushLayout.setVisibility(View.GONE);
                    pushCheckBox.setChecked(false);
                    pushSubCheckBox.setChecked(false);
                    carNumberText.setBackground(getResources().getDrawable(R.drawable.N0));
                } else if (fenceManager.fenceType == 1) {
                    pushLayout.setVisibility(View.VISIBLE);
                    pushCheckBox.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushSubCheckBox.setChecked(true);
                    } else {
                        pushSubCheckBox.setChecked(false);
                    }
                    carNumberText.setBackgroundResource(R.color.u0);
                }
            } else {
                pushLayout.setVisibility(View.VISIBLE);
                pushCheckBox.setChecked(true);
                pushSubCheckBox.setChecked(true);
            }
        } else {
            pushCheckBox.setChecked(false);
            pushSubCheckBox.setChecked(false);
            pushLayout.setVisibility(View.GONE);
        }
    }

    /**
     * CoordConverter turns the location fix into the map's LatLng before moving. This path also
     * closes the loading indicator that locateOnce opened.
     */
    public final void moveToLocationZoomed(Location location) throws Exception {
        hideLoading();
        mapController.moveTo(CoordConverter.toLatLng(location), 19F);
    }

    public final void moveToLocation(Location location) throws Exception {
        mapController.moveTo(CoordConverter.toLatLng(location), 16F);
    }

    /**
     * 恢复中心位置视图
     *
     * @param v
     */
    public final void resetItselfPosition(View v) {
        // Sets the status and then resets it, so the view returns to its default state after
        // handling the tap.
        positionItselfView.setPositionItselfStatus();
        positionItselfView.resetPositionItselfStatus();
    }

    /**
     * 回到车位置
     *
     * @param v
     */
    public final void resetCarPosition(View v) {
        positionCarView.setPositionCarStatus();
    }

    @Override
    public void onPositionCar() {
        // Recenters on the device but keeps the user's current zoom, unlike moveToDevice.
        mapController.moveTo(getDeviceLatLng(device), mapController.getZoomLevel());
    }

    @Override
    public void onPositionItself() {
        // Locates only after both permissions are granted. A denial opens the permission dialog.
        checkPermissions(() -> locateOnce(), (perms, ground) -> onPermissionDenied(perms, ground),
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onZoomIn() {
        zoomMapIn();
    }

    @Override
    public void onZoomOut() {
        zoomMapOut();
    }

    public final void onPermissionDenied(List<String> perms, List<String> ground) {
        showPermissionDeniedDialog(perms, (dialog, which) -> dismissDialog(dialog, which));
    }

    public void zoomMapIn() {
        mapController.zoomIn();
    }

    public void zoomMapOut() {
        mapController.zoomOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(DeviceEvent event) {
        throw null;
    }


    /**
     * The early return happens only when polygons exist and mapController is null. With no
     * polygons the map is not cleared, and only the device marker is added.
     */
    public final void redrawOverlays() {
        if (pointGroups.size() > 0) {
            if (mapController == null) return;
            mapController.clear();
            //根据之前画的点来绘制
            for (List<LatLng> pointGroup : pointGroups) {
                PolygonOptions polygonOptions = mapController.getOptionsFactory().createPolygonOptions();
                // Every polygon gets the same fill color and a stroke 2 wide.
                polygonOptions.fillColor(ContextCompat.getColor(activity, R.color.y0));
                //设置顶点
                polygonOptions.points(pointGroup);
                polygonOptions.stroke(2, ContextCompat.getColor(activity, R.color.t0));
                mapController.addPolygon(polygonOptions);
            }
        }
        // Clearing the map also removes the marker, so the device marker is drawn again after the
        // polygons.
        drawDeviceMarker(mapController);

    }

    public final void drawDeviceMarker(MapController mapController) {
        MarkerOptions markerOptions = mapController.getOptionsFactory().createMarkerOptions();
        markerOptions.icon(getDeviceIcon(device));
        // An anchor of (0.5, 1) puts the bottom center of the icon on the device position.
        markerOptions.anchor(0.5F, 1F);
        markerOptions.position(getDeviceLatLng(device));
        mapController.createMarker(markerOptions);
    }

    /**
     * Clears all overlays and the fence name, then pans to the point at the current zoom.
     */
    public void moveToPoint(LatLng point) {
        mapController.clear();
        setFenceName("");
        mapController.moveTo(point, mapController.getZoomLevel());
    }

    public final void setFenceName(String name) {
        nameEdit.setText(name);
    }

    public final void setSwitches(boolean alarmIn, boolean alarmOut) {
        inCheckBox.setChecked(alarmIn);
        outCheckBox.setChecked(alarmOut);
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity. Other members read this field rather than calling
        // getActivity.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset. For an existing fence, both point lists are cleared first, so the re-run of
        // initFenceByMode does not add the server polygons a second time. For a new fence, only
        // the map, name and alarm boxes are reset, and the device marker is redrawn.
        if (id == R.id.bg) {//重置
            if (fenceManager != null) {
                mapController.clear();
                pointGroups.clear();
                allPoints.clear();
                initFenceByMode();
            } else {
                mapController.clear();
                drawDeviceMarker(mapController);
                setFenceName("");
                setSwitches(false, false);
            }
        } else if (id == R.id.cg) {//保存
            // Save needs a non-empty name and at least one polygon. Each check shows its message
            // and stops.
            String name = nameEdit.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showWarning(getString(R.string.h7));
                return;
            }
            if (pointGroups.size() <= 0) {
                Toast.makeText(activity, R.string.Ia, Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // The groups are joined with "_" and each group is written by formatPoints; for
            // example, groups A and B become "A_B". This is the format initFenceByMode splits on.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pointGroups.size(); i++) {
                if (i != 0) {
                    sb.append("_");
                }
                sb.append(ClipboardUtils.formatPoints(pointGroups.get(i)));
            }

            String points = sb.toString();

            // The FenceManager is updated with the current alarm boxes before the request is sent.
            if (fenceManager != null) {
                fenceManager.inSwitch = inCheckBox.isChecked();
                fenceManager.outSwitch = outCheckBox.isChecked();
            }

            // A new fence is added and then bound; an edited fence is updated in place.
            if (!isEditMode) {
                saveFenceForCar(name, points);
            } else {
                updateCarFenceRequest(name, points);
            }
        } else if (id == R.id.Zf) {
            // Shows the bound devices only for a fence that already exists.
            if (fenceManager != null) {
                showFenceDevices(fenceManager);
            }
        } else if (id == R.id.j) {//标记为循迹 多选
            if (pushCheckBox.isChecked()) {
                return;
            }
            if (fenceManager == null) {
                showTip(getString(R.string.E7));
            }
        } else if (id == R.id.V3) {
            // The push box controls its sub box. Unchecking clears and hides the sub option;
            // INVISIBLE keeps its space in the layout. Checking re-checks it and shows it. The car
            // count background changes to match.
            if (!pushCheckBox.isChecked()) {
                pushSubCheckBox.setChecked(false);
                pushSubLayout.setVisibility(View.INVISIBLE);
                carNumberText.setBackground(getResources().getDrawable(R.drawable.N0));
            } else {
                pushSubCheckBox.setChecked(true);
                pushSubLayout.setVisibility(View.VISIBLE);
                carNumberText.setBackgroundResource(R.color.u0);
            }
        } else if (id == R.id.ec) {
            //下一步 选择车辆并保存
            String name2 = carNumEdit.getText().toString();
            if (TextUtils.isEmpty(name2)) {
                showWarning(getString(R.string.h7));
                return;
            }
            if (pointGroups.size() <= 0) {
                Toast.makeText(activity, R.string.Ia, Toast.LENGTH_LONG)
                        .show();
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < pointGroups.size(); i++) {
                if (i != 0) {
                    sb2.append("_");
                }
                sb2.append(ClipboardUtils.formatPoints(pointGroups.get(i)));
            }
            // This is the input-layout path. Adding reads alarmInCheckBox and alarmOutCheckBox
            // rather than inCheckBox and outCheckBox. A single-car fence is added and then bound to
            // the current car; an existing fence being edited is updated instead, as on save.
            // Otherwise the fence is added and bound to the selected cars.
            if (isCarFence) {
                if (fenceManager != null) {
                    fenceManager.inSwitch = inCheckBox.isChecked();
                    fenceManager.outSwitch = outCheckBox.isChecked();
                }
                if (isEditMode) {
                    updateCarFenceRequest(name2, sb2.toString());
                } else {
                    updateCarFence(name2, sb2);
                }
            } else {
                saveNewFence(name2, sb2);
            }
        } else if (id != R.id.pi && id != R.id.wm && id == R.id.ma) {
            pushCheckBox.isChecked();
        }
    }

    public final void saveNewFence(String name, StringBuilder sb) {
        // On success, when selected car IDs exist the new fence is bound to them; otherwise the
        // activity finishes. onFail does nothing, so the screen stays open.
        addFence(2,
                200,
                sb.toString(),
                name,
                alarmInCheckBox.isChecked(),
                alarmOutCheckBox.isChecked(),
                pushCheckBox.isChecked(),
                pushSubCheckBox.isChecked(),
                extraParamOne,
                extraParamTwo,
                new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int ret, int data) {
                        // Checks the activity saved in onAttach, so no navigation happens once the
                        // screen is finishing.
                        if (getActivityOf(AreaFragment.this) != null && !getActivityOf(AreaFragment.this).isFinishing()) {
                            //可能需要弹框
                            if (AppStore.instance.getSelectedCarIds().size() > 0) {
                                bindSelectedCars(AreaFragment.this, data);
                            } else {
                                finishActivity(AreaFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 添加围栏
     */
    public final void updateCarFence(String name, StringBuilder sb) {
        // On success, the loading indicator is shown and the new fence is bound to the current
        // car. requestBindDevice hides the loading indicator when it gets its response.
        addFenceByTest(2,
                200,
                sb.toString(),
                name,
                alarmInCheckBox.isChecked(),
                alarmOutCheckBox.isChecked(),
                pushCheckBox.isChecked(),
                pushSubCheckBox.isChecked(),
                extraParamOne,
                extraParamTwo,
                new FenceAddCallback() {
                    @Override
                    public void onSuccess(int data) {
                        showLoading();
                        bindFenceDevices(AreaFragment.this, data);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    public final void saveFenceForCar(String name, String points) {
        // Unlike saveNewFence, this request reads inCheckBox and outCheckBox, and it checks
        // getActivity before binding or finishing.
        addFence(2,
                200,
                points,
                name,
                inCheckBox.isChecked(),
                outCheckBox.isChecked(),
                pushCheckBox.isChecked(),
                pushSubCheckBox.isChecked(),
                extraParamOne,
                extraParamTwo,
                new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int ret, int data) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (AppStore.instance.getSelectedCarIds().size() > 0) {
                                bindSelectedCars(AreaFragment.this, data);
                            } else {
                                finishActivity(AreaFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Needs at least one selected ID, which both callers check first. For example, IDs "12" and
     * "34" build "12,34,", and the trailing comma is cut to give "12,34".
     */
    public final void bindCarsAfterSave(int fenceId) {
        StringBuilder sb = new StringBuilder();
        for (String carId : AppStore.instance.getSelectedCarIds()) {
            sb.append(carId);
            sb.append(",");
        }
        String carNos = sb.toString();
        requestBindCars(fenceId, carNos.substring(0, carNos.length() - 1));
    }

    public final void requestBindCars(int fenceId, String carNos) {
        // The fence id is sent as a string. Retrofit runs the callbacks on the main thread. With a
        // null body or a ret other than 1, the loading indicator is hidden and the screen stays
        // open without a message.
        Call<BaseResponse<String>> call = PosClient.getPosUrl().boundBatch(fenceId + "", carNos, AppStore.getToken());
        call.enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                hideLoading();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getRet() == 1) {
                    showToast(getString(R.string.Bd));
                    finishActivity(AreaFragment.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideLoading();
                showToast(getString(R.string.T3));
            }
        });

    }

    public final void finishFromFragment() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().finish();
    }

    public final void updateCarFenceRequest(String name, String points) {
        // Depends on fenceManager being set, because it sends carFenceId. On success it goes back
        // instead of finishing, and onFail does nothing.
        updateFence(fenceManager.carFenceId, 2, 200, points, name, inCheckBox.isChecked(),
                outCheckBox.isChecked(),
                pushCheckBox.isChecked(),
                pushSubCheckBox.isChecked(),
                new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int ret, int data) {
                        getActivityOf(AreaFragment.this).onBackPressed();
                    }

                    @Override
                    public void onFail() {

                    }
                });


    }

    public final void requestBindDevice(int fenceId) {
        // Binds the fence to the single car ID stored in AppStore, not to the selected car list.
        Call<BaseResponse<String>> call = PosClient.getPosUrl().boundBatch(fenceId + "", AppStore.instance.getCarId(), AppStore.getToken());
        call.enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                hideLoading();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getRet() == 1) {
                    showToast(getString(R.string.Bd));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideLoading();
                showToast(getString(R.string.T3));
            }
        });

    }

    @Override
    public void onFenceListChanged() {
        super.onFenceListChanged();
        pointGroups.clear();
        activity.finish();
    }
}
