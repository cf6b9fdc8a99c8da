/*
 * Lets the user place and size a circular geofence on a map, then create, update or delete it and
 * optionally bind devices to it. onCreate reads a FenceManager and a Device from the arguments,
 * and initView turns which of the two is present into a mode from 1 to 4. onViewCreated then draws
 * the circle overlay and calls applyFenceMode, which fills in the camera, name, radius and
 * switches for that mode. The fields point and radius are shared state: map taps, positioning
 * buttons and the seek bar write them, and the save and create click handlers read them to build a
 * "longitude,latitude" string for the base class's addFence or updateFence. A successful save
 * finishes the host activity, in some paths after a batch-bind request.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.FenceUserType;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.overlay.CircleOverlay;
import com.valrevan.gps.map.overlay.MarkerOverlay;
import com.valrevan.gps.map.overlay.options.CircleOptions;
import com.valrevan.gps.map.overlay.options.MarkerOptions;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.CoordConverter;
import com.valrevan.gps.util.LatLngParser;
import com.valrevan.gps.util.LatLngUtils;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 圆形地理围栏
 */
public class MapCircleFragment extends FenceBaseFragment implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, PositionItselfView.OnPositionItselfListener, PositionCarView.OnPositionCarListener, ZoomView.OnZoomListener {
    /**
     * Only one location marker is kept: onLocationUpdate removes the previous marker before it
     * adds a new one and stores that here.
     */
    public MarkerOverlay locationMarker;
    /**
     * Current fence centre. It stays null until drawFenceCircle or a move sets it, and
     * onFenceListChanged clears it. While it is null, the save click and the non-bind create click
     * do nothing.
     */
    public LatLng point = null;

    public EditText nameEdit;
    public EditText plateEdit;
    public TextView radiusText;
    public CheckBox inSwitchBox;
    public CheckBox outSwitchBox;
    public SeekBar radiusSeekBar;

    public CheckBox inCheck;
    public CheckBox outCheck;

    public CircleOverlay circleOverlay = null;
    /**
     * Radius in metres, starting at 200. zoomLevel is derived from this starting value when the
     * fragment is constructed and is recomputed whenever the radius changes.
     */
    public int radius = 200;
    public float zoomLevel = LatLngUtils.getZoomForRadius(radius);

    public PositionCarView carView;
    public PositionItselfView selfView;

    public FenceManager fenceManager;
    public Device device;

    /**
     * When true, saveFence calls addFence; otherwise it calls updateFence with the existing
     * fence's carFenceId. applyFenceMode sets it.
     */
    public boolean isCreating;
    /**
     * Read from the host activity through loadSupplierFlag. It picks the plate-input layout in
     * initView and the createFenceWithDevice path on the create click.
     */
    public boolean isBindMode;
    /**
     * Set once in initView from which arguments are present, and switched on in applyFenceMode.
     */
    public int mode;

    public TextView statusText;

    public CheckBox fenceTypeBox;
    public CheckBox pushSubBox;
    public LinearLayout pushLayout;
    public LinearLayout inputLayout;
    public LinearLayout hintLayout;
    public LinearLayout subLayout;
    public LinearLayout toggleLayout;
    public TextView carCountText;

    /**
     * Checked in mode 3 so that positioning starts only if these permissions were already granted;
     * that path never prompts for them.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.A3, container, false);
        initView(v);
        return v;
    }

    /**
     * onCreate has already run at this point, so fenceManager and device hold the argument values
     * that the mode choice at the end depends on.
     */
    private void initView(View v) {
        inputLayout = v.findViewById(R.id.fc);
        hintLayout = v.findViewById(R.id.hc);
        plateEdit = v.findViewById(R.id.cc);
        inCheck = v.findViewById(R.id.bc);
        outCheck = v.findViewById(R.id.dc);
        carView = v.findViewById(R.id.cr);
        selfView = v.findViewById(R.id.dr);
        ZoomView zoomView = v.findViewById(R.id.er);
        statusText = v.findViewById(R.id.Zf);
        radiusText = v.findViewById(R.id.zf);
        inSwitchBox = v.findViewById(R.id.G4);
        outSwitchBox = v.findViewById(R.id.Zb);
        carCountText = v.findViewById(R.id.Yf);
        radiusSeekBar = v.findViewById(R.id.Ue);
        nameEdit = v.findViewById(R.id.Kb);
        fenceTypeBox = v.findViewById(R.id.V3);
        pushSubBox = v.findViewById(R.id.e);
        pushLayout = v.findViewById(R.id.hf);
        subLayout = v.findViewById(R.id.f);
        toggleLayout = v.findViewById(R.id.ma);
        TextView subCountView = v.findViewById(R.id.Zh);

        statusText.setOnClickListener(this);
        toggleLayout.setOnClickListener(this);
        v.findViewById(R.id.ec).setOnClickListener(this);
        v.findViewById(R.id.F4).setOnClickListener(this);
        v.findViewById(R.id.E4).setOnClickListener(this);
        v.findViewById(R.id.cg).setOnClickListener(this);
        v.findViewById(R.id.bg).setOnClickListener(this);
        v.findViewById(R.id.V3).setOnClickListener(this);
        v.findViewById(R.id.e).setOnClickListener(this);
        v.findViewById(R.id.j).setOnClickListener(this);
        // Shows the number of selected device IDs in brackets, for example three stored IDs show
        // as "[3]".
        subCountView.setText(String.format(Locale.US, "[%d]", AppStore.Companion.getSelectedDeviceIds().size()));

        // Mode table: a fence and a device give 2, a fence alone gives 4, a device alone gives 1,
        // and neither gives 3.
        if (fenceManager != null) {
            if (device != null) {
                mode = 2;
            } else {
                mode = 4;
            }
        } else {
            if (device != null) {
                mode = 1;
            } else {
                mode = 3;
            }
        }

        // isBindMode is needed here, before onViewCreated reads it again, because the input layout
        // choice below depends on it.
        loadSupplierFlag();
        if (isBindMode) {
            hintLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            toggleLayout.setVisibility(View.GONE);
            if (device != null) {
                // The default plate is the stored name prefix followed by today's date with its
                // hyphens removed. setSelection then puts the cursor at the end of the text.
                String plate = AppStore.Companion.getNamePrefix() + TimeUtils.getCurrentDate().replace("-", "");
                plateEdit.setText(plate);
                plateEdit.setSelection(plate.length());
            }
        }
        carView.setMListener(this);
        selfView.setMListener(this);
        zoomView.setMListener(this);

        // Tapping these views only changes their displayed status. The map moves through the
        // onPositionCar and onPositionItself listener callbacks.
        carView.setOnClickListener(view -> onPositionCarClick(view));
        selfView.setOnClickListener(view -> onPositionItselfClick(view));
    }

    private void onPositionCarClick(View view) {
        carView.setPositionCarStatus();
    }

    private void onPositionItselfClick(View view) {
        selfView.setPositionItselfStatus();
        selfView.resetPositionItselfStatus();
    }


    /**
     * The keys "geo_id" and "device" must match the ones onCreate reads. Either value may be null,
     * and which ones are null decides the mode.
     */
    public static MapCircleFragment newInstance(FenceManager fm, Device d) {
        MapCircleFragment fragment = new MapCircleFragment();
        Bundle args = new Bundle();
        args.putParcelable("geo_id", fm);
        args.putParcelable("device", d);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fenceManager = bundle.getParcelable("geo_id");
            device = bundle.getParcelable("device");
        }
    }

    @Override
    public void onViewCreated(MapController mapController, View view,
                              @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Order matters here. drawFenceCircle creates circleOverlay, and applyFenceMode then calls
        // setRadiusUi, moveToPoint and moveToDevice, which all use that overlay.
        super.onViewCreated(mapController, view, savedInstanceState);
        loadSupplierFlag();
        bindMapListeners();
        drawFenceCircle();
        applyFenceMode();
        updateSupplierControls();
        showStatus();
    }

    /**
     * 读取是否为绑定设备模式（由 Activity 传入）
     */
    private void loadSupplierFlag() {
        // The flag is read only while the activity is alive. The cast requires the host to be a
        // FenceGoogleActivity; any other host throws ClassCastException here.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FenceGoogleActivity activity = (FenceGoogleActivity) getActivity();
            isBindMode = activity.isSingleCar();
        }
    }

    /**
     * 按模式装配编辑界面：新建/按设备创建/编辑已有围栏的四种分支。
     */
    private void applyFenceMode() {
        // The seek bar listener is attached first, so the setProgress call inside setRadiusUi also
        // fires onProgressChanged whenever the progress value actually changes.
        initSeekBar();
        switch (mode) {
            case 1: // 从设备进入：新建围栏（定位车辆）
                isCreating = true;
                carView.setVisibility(View.VISIBLE);
                // Unlike mode 3, the default fence name here carries the stored name prefix before
                // the hyphen-free date.
                String names = TimeUtils.getCurrentDate();
                names = names.replace("-", "");
                setNameText(AppStore.Companion.getNamePrefix() + names);
                setSwitches(true, true);
                setCarCount(0);
                // The camera and circle move to the device first, and setRadiusUi then re-zooms to
                // the level that matches the radius.
                moveToDevice(device);
                setRadiusUi(radius);
                drawCarMarker(mapController);
                statusText.setText(StringUtils.getString(R.string.N0));
                statusText.setTextColor(ColorUtils.getColor(R.color.G));
                break;

            case 2: // 编辑已有围栏
                isCreating = false;
                carView.setVisibility(View.VISIBLE);
                // If the stored fence has no points, nothing is filled in and the form keeps its
                // defaults, while isCreating stays false so a save still updates.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    LatLng center = LatLngParser.parse(fenceManager.points);
                    moveToPoint(center);
                    setRadiusUi(fenceManager.radius);
                    setNameText(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawCarMarker(mapController);
                    setCarCount(fenceManager.carNum);
                }
                break;

            case 3: // 新建围栏（未指定设备）
                isCreating = true;
                hintLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                carView.setVisibility(View.GONE);
                // A new fence with no device puts only the hyphen-free date into the plate field,
                // and centres on the user's own position if permission is already held.
                String defaultName = TimeUtils.getCurrentDate();
                defaultName = defaultName.replace("-", "");
                plateEdit.setText(defaultName);
                setRadiusUi(radius);
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    locatePosition();
                }
                break;

            case 4: // 编辑已有围栏（未指定设备）
                isCreating = false;
                carView.setVisibility(View.GONE);
                // Same as mode 2 except that no car marker is drawn and the car button is hidden.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    LatLng center = LatLngParser.parse(fenceManager.points);
                    moveToPoint(center);
                    setRadiusUi(fenceManager.radius);
                    setNameText(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }
                break;
        }
    }

    /**
     * 根据供应商身份显示推送标签/跟随车辆标签区域。
     */
    private void updateSupplierControls() {
        // fenceType 0 hides the push row and clears both boxes, and 1 shows it and restores the
        // stored pushSubFlag. Any other value leaves these views as they are.
        if (FenceUserType.isSupplier) {
            if (fenceManager != null) {
                int type = fenceManager.fenceType;
                if (type == 0) {
                    pushLayout.setVisibility(View.GONE);
                    fenceTypeBox.setChecked(false);
                    pushSubBox.setChecked(false);
                    carCountText.setBackground(getResources().getDrawable(R.drawable.N0));
                } else if (type == 1) {
                    pushLayout.setVisibility(View.VISIBLE);
                    fenceTypeBox.setChecked(true);
                    pushSubBox.setChecked(fenceManager.pushSubFlag);
                    carCountText.setBackgroundResource(R.color.u0);
                }
            } else {
                // fenceManager 为空时默认同时显示推送/跟随车辆
                pushLayout.setVisibility(View.VISIBLE);
                fenceTypeBox.setChecked(true);
                pushSubBox.setChecked(true);
            }
        } else {
            fenceTypeBox.setChecked(false);
            pushSubBox.setChecked(false);
            pushLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定地图层的监听：点击地图移点、缩放到当前半径对应的层级。
     */
    private void bindMapListeners() {
        // A map tap goes to setPointFromMap, which moves the circle centre but not the camera.
        mapController.getListenerManager().setOnMapClickListener(this::setPointFromMap);
        mapController.zoomTo(zoomLevel);
    }

    /**
     * 绘制围栏圆圈覆盖物，并按需加载初始参数。
     */
    private void drawFenceCircle() {
        // Without a map controller nothing is drawn and circleOverlay stays null.
        if (mapController == null) {
            return;
        }
        CircleOptions circleOptions = mapController.getOptionsFactory().createCircleOptions();

        if (fenceManager != null) {
            // For an existing fence the stored radius replaces the default of 200 before the
            // overlay is built.
            radius = fenceManager.radius;
        }

        circleOptions.radius(radius);
        circleOptions.stroke(2, ColorUtils.getColor(R.color.t0));
        circleOptions.fillColor(ColorUtils.getColor(R.color.y0));

        if (fenceManager != null) {
            // The centre and point are set only when the stored points parse to a non-null LatLng.
            // A new fence instead starts at the map's current centre.
            LatLng center = LatLngParser.parse(fenceManager.points);
            if (center != null) {
                circleOptions.center(center);
                point = center;
            }
        } else {
            circleOptions.center(mapController.getMapCenter());
            point = mapController.getMapCenter();
        }
        circleOverlay = mapController.createCircle(circleOptions);
        mapController.moveTo(point);
    }

    /**
     * 显示状态栏。
     */
    private void showStatus() {
        statusText.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化半径拖动条。
     */
    private void initSeekBar() {
        // With a maximum of 50, progress 0 maps to 25 m, 1 to 49 map to multiples of 200 m
        // (possibly plus 25), and 50 maps to 10000 m.
        radiusSeekBar.setMax(50);
        radiusSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * 加载并实时定位当前位置。
     */
    @SuppressLint("CheckResult")
    private void locatePosition() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Passes this fragment as the receiver, so location results come back through
        // onLocationUpdate.
        CoordConverter.getInstance().startLocation(this, true);
    }

    /**
     * 实时定位成功回调，更新当前位置覆盖物。
     */
    @Override
    public void onLocationUpdate(Location location, boolean moveToLocation) {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // The new marker is rotated to the fix's bearing. The camera follows only when
        // moveToLocation is true, and it keeps the current radius-based zoom.
        locationMarker = addLocationMarker(new LatLng(location.getLatitude(), location.getLongitude()));
        if (locationMarker != null) {
            locationMarker.setRotation(location.getBearing());
        }

        if (moveToLocation) {
            mapController.moveTo(new LatLng(location.getLatitude(), location.getLongitude()), zoomLevel);
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocation() {
        locatePosition();
    }

    /**
     * 点地图后更新当前中心点与围栏圆心覆盖物位置。
     */
    public final void setPointFromMap(LatLng e) {
        // Unlike setPoint, this leaves the camera where it is and only moves the saved centre and
        // the circle.
        this.point = e;
        circleOverlay.setCenter(e);
    }

    /**
     * 绘制车辆标记（编辑/定位车辆场景下显示）。
     */
    private void drawCarMarker(MapController mapController) {
        // buildDeviceMarker runs twice, once as a guard and once for the icon. The anchor (0.5,
        // 1.0) puts the icon's bottom centre on the device position. The created marker is not
        // kept, so this class never removes it.
        if (buildDeviceMarker(device) == null) {
            return;
        }
        MarkerOptions carMarkerOptions = mapController.getOptionsFactory().createMarkerOptions();
        carMarkerOptions.icon(buildDeviceMarker(device));
        carMarkerOptions.anchor(0.5F, 1.0F);
        carMarkerOptions.position(getDeviceLatLng(device));
        mapController.createMarker(carMarkerOptions);
    }

    /**
     * The dialog's button callback only dismisses the dialog.
     */
    public final void showPermissionDialog(List<String> perms, List<String> denied) {
        showPermissionDeniedDialog(perms, (dialog, which) -> dismissDialog(dialog, which));
    }

    @Override
    public void onFenceListChanged() {
        // After the fence list changes, the centre is cleared and the host activity closes.
        super.onFenceListChanged();
        point = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 定位到设备当前位置。
     */
    private void moveToDevice(Device d) {
        // If the device has no position, nothing moves and point keeps its previous value.
        LatLng devicePoint = getDeviceLatLng(d);
        if (devicePoint != null) {
            mapController.moveTo(devicePoint);
            point = getDeviceLatLng(d);
            circleOverlay.setCenter(devicePoint);
        }
    }

    /**
     * 移动到指定点，并同步更新圆心覆盖物。
     */
    private void moveToPoint(LatLng center) {
        point = center;
        // The zoom is fixed at 16. In modes 2 and 4 the setRadiusUi call that follows replaces it
        // with the radius-based level, but onPositionCar keeps 16.
        mapController.moveTo(center, 16F);
        circleOverlay.setCenter(center);
    }

    /**
     * 更新围栏名称输入框内容。
     */
    private void setNameText(String text) {
        nameEdit.setText(text);
    }

    /**
     * 更新车辆数量显示，并处理“新建围栏”背景色。
     */
    public void setCarCount(int count) {
        // The count is shown in brackets, for example 5 becomes "[5]".
        carCountText.setText(String.format(Locale.US, "[%d]", count));
        if (FenceUserType.isSupplier) {
            // newFence acts as a one-shot flag: the first call after it is set shows the highlight
            // colour and clears the flag, and later calls show the normal drawable.
            if (FenceUserType.newFence) {
                carCountText.setBackgroundResource(R.color.u0);
                FenceUserType.newFence = false;
            } else {
                carCountText.setBackground(getResources().getDrawable(R.drawable.N0));
            }
        }
    }

    /**
     * 设置进出围栏提醒开关的初始显示。
     */
    private void setSwitches(boolean in, boolean out) {
        inSwitchBox.setChecked(in);
        outSwitchBox.setChecked(out);
    }

    /**
     * 半径拖动条进度变化回调：将进度映射为半径刷新界面。
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for both user drags and programmatic setProgress calls, because fromUser is
        // ignored, so the +/- buttons and setRadiusUi also reach setRadius.
        int r = progressToRadius(progress);
        setRadius(r);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * 设置半径/半径文本/圆半径/缩放层级，统一刷新 UI。
     */
    private void setRadius(int v) {
        // Unlike setRadiusUi, this does not clamp the value or touch the seek bar, which avoids
        // re-entering onProgressChanged.
        radius = v;
        radiusText.setText(String.format(Locale.US, "%dm", v));
        circleOverlay.setRadius(v);
        zoomLevel = LatLngUtils.getZoomForRadius(v);
        mapController.zoomTo(zoomLevel);
    }

    /**
     * 规整半径（米）：不足 200 保持不变，超过 10000 取 10000，其余向下取 200 的倍数。
     */
    private int clampRadius(int newRadius) {
        // Examples: 150 stays 150, 250 becomes 200, 9999 becomes 9800, and 10500 becomes 10000.
        if (newRadius < 200) {
            return newRadius;
        }
        if (newRadius > 10000) {
            return 10000;
        }
        return 200 * (newRadius / 200);
    }

    /**
     * 将拖动条进度映射为半径值（0 为 25 米，50 为 10000 米，其余按 200 的倍数）。
     */
    private int progressToRadius(int p) {
        if (p == 0) {
            return 25;
        }
        if (p == 50) {
            return 10000;
        }
        // The +25 offset sticks once the radius is 25. From 25, one step up gives 200*1+25 = 225,
        // the next gives 425, and stepping down retraces back to 25 at progress 0. Reaching
        // progress 50 sets 10000, and since 10000 % 200 is 0 the offset is dropped.
        return radius % 200 == 25 ? (200 * p + 25) : (200 * p);
    }

    /**
     * 将半径规整后换算为拖动条进度。
     */
    private int radiusToProgress(int r) {
        // Examples: 25 gives progress 0, 450 gives 400/200 = 2, and 10000 gives 50.
        return clampRadius(r) / 200;
    }

    /**
     * 一次性更新半径后的 UI（半径值、文字、拖动条、缩放层级）。
     */
    private void setRadiusUi(int newRadius) {
        // The text and the overlay use the clamped value, but the progress comes from the raw
        // input. If that progress differs from the current one, onProgressChanged then overwrites
        // radius through progressToRadius, for example 450 becomes 400 and progress 2 gives 400
        // again.
        radius = clampRadius(newRadius);
        radiusText.setText(String.format(Locale.US, "%dm", radius));
        circleOverlay.setRadius(radius);
        radiusSeekBar.setProgress(radiusToProgress(newRadius));
        zoomLevel = LatLngUtils.getZoomForRadius(radius);
        mapController.zoomTo(zoomLevel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.E4) { // +
            // Each step changes the progress by one. The resulting onProgressChanged call changes
            // the radius, so these buttons never call setRadius directly.
            if (radiusSeekBar.getProgress() < radiusSeekBar.getMax()) {
                radiusSeekBar.setProgress(radiusSeekBar.getProgress() + 1);
            }
            return;
        }
        if (id == R.id.F4) { // -
            if (radiusSeekBar.getProgress() > 0) {
                radiusSeekBar.setProgress(radiusSeekBar.getProgress() - 1);
            }
            return;
        }
        // 按当前模式重新装配界面
        if (id == R.id.bg) {
            // Re-running applyFenceMode resets the name, radius, switches and camera to the mode's
            // starting values, so any unsaved edits are lost.
            applyFenceMode();
            return;
        }
        // 保存（按模式分流新建/更新）
        if (id == R.id.cg) {
            String name = nameEdit.getText().toString();
            // Saving requires a non-empty name. If point is null, the save ends silently.
            if (TextUtils.isEmpty(name)) {
                showWarning(getString(R.string.h7));
                return;
            }
            if (point != null) {
                // A point whose longitude and latitude are both within 0.15 of zero is rejected
                // with a toast and nothing is saved.
                if (Math.abs(point.getLongitude()) < 0.15 && Math.abs(point.getLatitude()) < 0.15) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                    return;
                }
                // Longitude comes first, then latitude, joined by a comma. The other create paths
                // build the same format.
                String coord = ClipboardUtils.formatCoordinate(point.getLongitude()) + "," + ClipboardUtils.formatCoordinate(point.getLatitude());
                if (fenceManager != null) {
                    // The switch states are copied into the existing fence object as well as being
                    // passed to saveFence.
                    fenceManager.inSwitch = inSwitchBox.isChecked();
                    fenceManager.outSwitch = outSwitchBox.isChecked();
                }
                saveFence(coord, name);
                return;
            }
            return;
        }
        // 删除（编辑场景）
        if (id == R.id.Zf) {
            // An existing fence asks for confirmation before deletion. Without one the screen just
            // closes.
            if (fenceManager != null) {
                confirmDeleteFence(fenceManager);
            } else {
                getActivity().finish();
            }
            return;
        }
        // 推送/通知开关行
        if (id == R.id.V3) {
            // Unchecking hides the sub row with INVISIBLE, so its space stays in the layout.
            // Checking forces the push box on and uses the highlight background.
            if (!fenceTypeBox.isChecked()) {
                subLayout.setVisibility(View.INVISIBLE);
                carCountText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.N0, null));
            } else {
                pushSubBox.setChecked(true);
                subLayout.setVisibility(View.VISIBLE);
                carCountText.setBackgroundResource(R.color.u0);
            }
            return;
        }
        // 跟随车辆（关联）
        if (id == R.id.j) {
            // The global association flag is set only when the fence type box is unchecked and an
            // existing fence is present. Otherwise the click shows a hint or does nothing.
            if (fenceTypeBox.isChecked()) {
                return;
            }
            if (fenceManager == null) {
                showHint(getString(R.string.E7));
                return;
            }
            FenceUserType.association = true;
            return;
        }
        if (id == R.id.ec) {
            // In bind mode the plate text becomes the fence name and the single device from the
            // arguments is bound. Otherwise createFence binds whatever device IDs are stored as
            // selected.
            if (isBindMode) {
                String plate = plateEdit.getText().toString();
                if (TextUtils.isEmpty(plate)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                if (Math.abs(point.getLongitude()) < 0.15 && Math.abs(point.getLatitude()) < 0.15) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                    return;
                }
                String coord = ClipboardUtils.formatCoordinate(point.getLongitude()) + "," + ClipboardUtils.formatCoordinate(point.getLatitude());
                createFenceWithDevice(coord, plate);
            } else {
                String plate = plateEdit.getText().toString();
                if (TextUtils.isEmpty(plate)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                if (point != null) {
                    if (Math.abs(point.getLongitude()) < 0.15 && Math.abs(point.getLatitude()) < 0.15) {
                        Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                        return;
                    }
                    String coord = ClipboardUtils.formatCoordinate(point.getLongitude()) + "," + ClipboardUtils.formatCoordinate(point.getLatitude());
                    createFence(coord, plate);
                }
            }
            return;
        }
        if (id == R.id.ma) {
            // Only returns early while the fence type box is checked; in either case the click has
            // no further effect here.
            if (fenceTypeBox.isChecked()) {
                return;
            }
        }
    }

    /**
     * 保存围栏：新建或更新已有围栏。
     */
    public final void saveFence(String coord, String name) {
        // Both branches pass 0 as the first argument and the same switch and checkbox states. The
        // update branch needs fenceManager, which only modes 2 and 4 provide.
        if (isCreating) {
            addFence(
                    0,
                    radius,
                    coord,
                    name,
                    inSwitchBox.isChecked(),
                    outSwitchBox.isChecked(),
                    fenceTypeBox.isChecked(),
                    pushSubBox.isChecked(),
                    null,
                    null,
                    new FenceUpdateCallback() {
                        @Override
                        public void onSuccess(int i, int carFenceId) {
                            // Success closes the host only if it is still alive. onFail is empty,
                            // so a failed save leaves the form open as it was.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                finishIfAlive(MapCircleFragment.this);
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    }
            );
        } else {
            updateFence(
                    fenceManager.carFenceId,
                    0,
                    radius,
                    coord,
                    name,
                    inSwitchBox.isChecked(),
                    outSwitchBox.isChecked(),
                    fenceTypeBox.isChecked(),
                    pushSubBox.isChecked(),
                    new FenceUpdateCallback() {
                        @Override
                        public void onSuccess(int i, int carFenceId) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                finishIfAlive(MapCircleFragment.this);
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    }
            );
        }
    }

    @Override
    public void onPositionCar() {
        // Centres on the device at zoom 16. The circle follows through moveToPoint.
        moveToPoint(getDeviceLatLng(device));
    }

    @Override
    public void onPositionItself() {
        // With both location permissions granted, positioning starts; otherwise the denial dialog
        // is shown.
        requestLocationWithPermission(() -> requestLocation(), (perms, denied) -> showPermissionDialog(perms, denied),
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 新建模式：创建围栏 -> 绑定设备 -> 返回。
     */
    public final void createFenceWithDevice(String coord, String name) {
        // Takes the entry switches from inCheck and outCheck rather than from inSwitchBox and
        // outSwitchBox.
        addFence(
                0,
                radius,
                coord,
                name,
                inCheck.isChecked(),
                outCheck.isChecked(),
                fenceTypeBox.isChecked(),
                pushSubBox.isChecked(),
                null,
                null,
                new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int i, int carFenceId) {
                        // After the fence is created, its new carFenceId and the argument device's
                        // ID are sent to boundBatch. Only ret == 1 shows the success toast and
                        // closes the host; any other ret just hides the loading view, and a
                        // network failure shows an error toast.
                        showLoading();
                        PosClient.getPosUrl().boundBatch(carFenceId + "", getDeviceOf(MapCircleFragment.this).getDeviceId(), AppStore.getUserId()).enqueue(new Callback<BaseResponse<String>>() {
                            @Override
                            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                                hideLoading();
                                if (response.body() != null) {
                                    if (response.body().getRet() == 1) {
                                        showToast(getString(R.string.Bd));
                                        Activity activity = getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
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
                    public void onFail() {
                    }
                });
    }

    /**
     * 新建模式：创建围栏 -> 绑定已选设备 -> 返回。
     */
    public final void createFence(String coord, String name) {
        addFence(
                0,
                radius,
                coord,
                name,
                inCheck.isChecked(),
                outCheck.isChecked(),
                fenceTypeBox.isChecked(),
                pushSubBox.isChecked(),
                null,
                null,
                new FenceUpdateCallback() {
                    @Override
                    public void onSuccess(int i, int carFenceId) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // With stored device IDs the new fence is batch-bound before closing;
                            // with none the host closes right away.
                            if (AppStore.Companion.getSelectedDeviceIds().size() > 0) {
                                notifyBindAndFinish(MapCircleFragment.this, carFenceId);
                            } else {
                                finishIfAlive(MapCircleFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * Joins the IDs with commas and drops the trailing one, for example ["a","b"] becomes "a,b,"
     * and then "a,b". It must not be called with an empty list, because substring(0, -1) would
     * throw; createFence checks the size first.
     */
    private void bindWithDeviceIds(int carFenceId) {
        StringBuilder str = new StringBuilder();
        for (String s : AppStore.Companion.getSelectedDeviceIds()) {
            str.append(s).append(",");
        }
        String deviceIds = str.toString();
        String substring = deviceIds.substring(0, deviceIds.length() - 1);
        bindBatch(carFenceId, substring);
    }

    private void bindBatch(int carFenceId, String deviceIds) {
        // Only ret == 1 shows the toast and closes the host. Other ret values and a null body just
        // hide the loading view.
        PosClient.getPosUrl().boundBatch(carFenceId + "", deviceIds, AppStore.getUserId()).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<String>> call, @NonNull Response<BaseResponse<String>> response) {
                hideLoading();
                if (response.body() != null) {
                    if (response.body().getRet() == 1) {
                        showToast(getString(R.string.Bd));
                        finishIfAlive(MapCircleFragment.this);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideLoading();
                showToast(getString(R.string.T3));
            }
        });
    }

    private void finishHost() {
        // getActivity() can return null once the fragment is detached, so finish is called only
        // when a host exists.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    public static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * These static helpers give the anonymous callbacks access to the private members through an
     * explicit fragment reference.
     */
    public static void finishIfAlive(MapCircleFragment fragment) {
        fragment.finishHost();
    }

    public static Device getDeviceOf(MapCircleFragment fragment) {
        return fragment.device;
    }

    public static void notifyBindAndFinish(MapCircleFragment fragment, int fenceId) {
        fragment.bindWithDeviceIds(fenceId);
    }

    public void setPoint(LatLng latLng) {
        // Unlike setPointFromMap, this also moves the camera to the new point.
        point = latLng;
        mapController.moveTo(latLng);
        circleOverlay.setCenter(latLng);
    }

    public void zoomInMap() {
        mapController.zoomIn();
    }

    public void zoomOutMap() {
        mapController.zoomOut();
    }

    @Override
    public void onDestroy() {
        // The map listeners are cleared before super.onDestroy so the map can no longer call back
        // into this destroyed fragment.
        EventBus.getDefault().unregister(this);
        mapController.getListenerManager().setOnMapStatusChangeListener(null);
        mapController.getListenerManager().setOnMapClickListener(null);
        super.onDestroy();
    }
}
