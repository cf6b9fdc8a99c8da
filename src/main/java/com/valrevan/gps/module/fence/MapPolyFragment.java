/*
 * A fragment for drawing a polygon fence on a map and saving it as a new fence or as a change to
 * an existing one. The arguments bundle from newInstance carries the fence and the car device, and
 * onCreate reads them back. onCreateView wires the views and picks mode 2 when a fence was passed
 * and mode 1 otherwise; onMapReady then draws what that mode needs. The points list is the shared
 * state: map taps append to it, the restore button clears it, and the save buttons check and
 * format it before submitFence creates or updates the fence. A successful save goes back, and any
 * change to the fence list finishes the host activity.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.FenceUserType;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.map.base.MapMarker;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.MapFactory;
import com.valrevan.gps.map.overlay.MarkerOverlay;
import com.valrevan.gps.map.overlay.options.MarkerOptions;
import com.valrevan.gps.map.overlay.options.PolygonOptions;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.CoordConverter;
import com.valrevan.gps.util.LatLngParser;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.util.ClipboardUtils;
import com.valrevan.gps.widget.PositionCarView;
import com.valrevan.gps.widget.PositionItselfView;
import com.valrevan.gps.widget.ZoomView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens to its own buttons and to the car-position, self-position and zoom widgets. Map events
 * come in through the controller's listener manager, which onMapReady registers it with.
 */
public class MapPolyFragment extends FenceBaseFragment implements View.OnClickListener, PositionItselfView.OnPositionItselfListener, PositionCarView.OnPositionCarListener, ZoomView.OnZoomListener {
    /**
     * applyMode handles values 1 to 4, but initView only ever sets 1 or 2. onMapClick puts the car
     * marker back only in modes 1 and 2.
     */
    public int mode;//1：新建围栏，2：修改已有围栏

    public LinearLayout inputLayout;
    public LinearLayout selectLayout;

    public EditText pointsEdit;

    public PositionCarView carPositionView;
    public PositionItselfView selfPositionView;


    public CheckBox inSwitchBox;
    public CheckBox outSwitchBox;
    public EditText nameEdit;
    public TextView countText;

    public CheckBox enableCheck;

    public CheckBox pushCheck;
    public LinearLayout subFenceLayout;
    public LinearLayout typeLayout;
    public CheckBox inputOptionCheck;
    public CheckBox selectOptionCheck;

    /**
     * Vertices in tap order, shared by onMapClick, drawPolygon, applyMode and the save handlers.
     * onMapClick caps taps at 10, but applyMode adds parsed points without that check, so the save
     * handlers test the upper bound again.
     */
    public final List<LatLng> points = new ArrayList<>();
    /**
     * Set only by applyMode in modes 2 and 4. submitFence reads it to choose update over create,
     * so a fence counts as loaded only once the map is ready.
     */
    public boolean fenceLoaded;
    public FenceManager fenceManager;
    public Device carDevice;
    public TextView actionText;
    /**
     * Null until createMarkerIcon runs in onMapReady; drawPolygon hands it to every vertex marker.
     */
    public MapMarker pointMarkerIcon = null;
    /**
     * Marker for the device's own location, replaced on each location update so only one is shown.
     */
    public MarkerOverlay currentMarker;
    /**
     * Copied from the host activity by loadCompactMode. When it is true, initView shows the input
     * layout in place of the selection layout, and the ec save reads the name from pointsEdit.
     */
    public boolean isCompact;//单车模式

    @Override
    public void onFenceListChanged() {
        super.onFenceListChanged();
        points.clear();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Modes 3 and 4 check these before starting location without a prompt; onPositionItself
     * requests the same two permissions directly.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };


    /**
     * Shows the base class's options dialog for the permissions; its button handler only closes
     * the dialog.
     */
    public final void showRationale(List<String> permissions, List<String> granted) {
        showOptionsDialog(permissions, (dialog, which) -> dismissDialog(dialog, which));
    }


    public static void dismissDialog(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    private void onPositionItselfClick(View view) {
        selfPositionView.setPositionItselfStatus();
        selfPositionView.resetPositionItselfStatus();
    }

    private void onPositionCarClick(View view) {
        carPositionView.setPositionCarStatus();
    }

    @SuppressLint("CheckResult")
    private void startLocation() {
        requestLocationUpdate();
    }

    private void resetState() {

    }

    /**
     * Returns early and leaves isCompact unchanged when there is no activity or it is finishing.
     * The cast means the host must be a FenceGoogleActivity, or a ClassCastException is thrown.
     */
    private void loadCompactMode() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        isCompact = ((FenceGoogleActivity) getActivity()).isSingleCar();
    }

    /**
     * Does nothing without a live activity; otherwise asks the CoordConverter singleton to start
     * location, passing this fragment.
     */
    @SuppressLint("CheckResult")
    private void requestLocationUpdate() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        CoordConverter.getInstance().startLocation(this, true);
    }

    @Override
    public void onLocationUpdate(Location location, boolean isFollow) {
        if (currentMarker != null) {
            currentMarker.remove();
        }
        currentMarker = addMarkerOverlay(new LatLng(location.getLatitude(), location.getLongitude()));
        if (currentMarker != null) {
            currentMarker.setRotation(location.getBearing());
        }
        if (isFollow) {
            mapController.moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Appends to points rather than replacing them, so a caller running it again must clear points
     * and the map first, as the restore handler does.
     */
    private void applyMode() {
        switch (mode) {
            // New fence: centre on the car at zoom 16. The default name is the user prefix plus
            // the current time with every hyphen removed. The count starts at 0 and both switches
            // are on.
            case 1:
                carPositionView.setVisibility(View.VISIBLE);
                setCountText(0);
                addCarMarker(mapController);
                moveToDevice(carDevice);
                setFenceName(AppStore.holder.getUserPrefix() + TimeUtils.getCurrentTime().replace("-", ""));
                setSwitches(true, true);
                actionText.setText(StringUtils.getString(R.string.N0));
                actionText.setTextColor(ColorUtils.getColor(R.color.G));
                break;
            // Editing: the fence is marked loaded even if its points string is empty. In that case
            // nothing is drawn, the name and switches stay untouched, and no car marker is added.
            case 2:
                carPositionView.setVisibility(View.VISIBLE);
                fenceLoaded = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(LatLngParser.parse(fenceManager.points));
                    drawPolygon();
                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    addCarMarker(mapController);
                    setCountText(fenceManager.carNum);
                }
                break;
            // Input layout with no car button; the name gets the time string without the user
            // prefix. Location starts only if permission is already held, so this path never
            // prompts.
            case 3:
                selectLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
                carPositionView.setVisibility(View.GONE);
                String name = TimeUtils.getCurrentTime().replace("-", "");
                pointsEdit.setText(name);
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    requestLocationUpdate();
                }

                break;
            // Like mode 2 without the car marker.
            case 4:
                carPositionView.setVisibility(View.GONE);
                fenceLoaded = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(LatLngParser.parse(fenceManager.points));
                    drawPolygon();
                    // Parsing a non-empty string can still yield no points; location is then
                    // requested so the map has a position to show.
                    if (com.blankj.utilcode.util.CollectionUtils.isEmpty(points) && EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                        requestLocationUpdate();
                    }
                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCountText(fenceManager.carNum);
                }

                break;
        }
    }

    /**
     * Applies only to supplier users. Fence type 0 hides the type row and unchecks both boxes,
     * type 1 shows it and takes the push flag from the fence, and any other type leaves the views
     * as they are. A new fence shows the row with both boxes checked. Non-supplier users always
     * get both boxes off and the row hidden.
     */
    private void updateFenceTypeUi() {
        if (FenceUserType.isSupplier) {
            if (fenceManager != null) {
                int fenceType = fenceManager.fenceType;
                if (fenceType == 0) {
                    typeLayout.setVisibility(View.GONE);
                    enableCheck.setChecked(false);
                    pushCheck.setChecked(false);
                    countText.setBackground(getResources().getDrawable(R.drawable.N0));
                } else if (fenceType == 1) {
                    typeLayout.setVisibility(View.VISIBLE);
                    enableCheck.setChecked(true);
                    pushCheck.setChecked(fenceManager.pushSubFlag);
                    countText.setBackgroundResource(R.color.u0);
                }

            } else {//新建围栏
                typeLayout.setVisibility(View.VISIBLE);
                enableCheck.setChecked(true);
                pushCheck.setChecked(true);
            }

        } else {
            enableCheck.setChecked(false);
            pushCheck.setChecked(false);
            typeLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Does not clear the map, so callers clear first or each call adds another copy. It adds one
     * marker per vertex, then the filled polygon with a stroke of width 2, then fits the camera to
     * all points.
     */
    private void drawPolygon() {
        if (mapController == null) {
            return;
        }
        for (LatLng point : points) {
            addPointMarker(point, pointMarkerIcon);
        }

        PolygonOptions options = mapController.getOptionsFactory().polygonOptions();
        options.setFillColor(ContextCompat.getColor(getContext(), R.color.y0));
        options.addPoints(points);
        options.setStroke(2, ContextCompat.getColor(getContext(), R.color.t0));
        mapController.addPolygon(options);
        mapController.bounds(points);
    }

    /**
     * Anchor (0.5, 1) puts the bottom centre of the icon on the device position, so the icon sits
     * above the point it marks.
     */
    private void addCarMarker(MapController controller) {
        MarkerOptions carOptions = controller.getOptionsFactory().markerOptions();
        carOptions.setIcon(buildDeviceMarker(carDevice));
        carOptions.setAnchor(0.5f, 1);
        carOptions.setPosition(getDeviceLatLng(carDevice));
        controller.createMarker(carOptions);
    }

    /**
     * Must run before drawPolygon, or vertex markers get a null icon; onMapReady calls it before
     * applyMode for that reason.
     */
    private void createMarkerIcon() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.t1, null, false);
        ((ImageView) view.findViewById(R.id.N5)).setImageResource(R.drawable.h3);
        pointMarkerIcon = MapFactory.Companion.fromView(view);
    }


    private void setSwitches(boolean isIn, boolean isOut) {
        inSwitchBox.setChecked(isIn);
        outSwitchBox.setChecked(isOut);
    }

    private void moveToDevice(Device device) {
        mapController.moveTo(getDeviceLatLng(device), 16);
    }

    private void setFenceName(String fenceName) {
        nameEdit.setText(fenceName);
    }


    /**
     * Views are looked up here, before the map exists, so nothing is drawn yet. fenceManager has
     * already been set by onCreate, which is what makes the mode choice below work.
     */
    private void initView(final View rootView) {
        inputOptionCheck = rootView.findViewById(R.id.bc);
        selectOptionCheck = rootView.findViewById(R.id.dc);
        inputLayout = rootView.findViewById(R.id.fc);
        selectLayout = rootView.findViewById(R.id.hc);
        pointsEdit = rootView.findViewById(R.id.cc);
        TextView countView = rootView.findViewById(R.id.Zh);
        LinearLayout fenceListLayout = rootView.findViewById(R.id.ma);
        ZoomView zoomView = rootView.findViewById(R.id.er);
        carPositionView = (PositionCarView) rootView.findViewById(R.id.cr);
        selfPositionView = (PositionItselfView) rootView.findViewById(R.id.dr);

        inSwitchBox = rootView.findViewById(R.id.G4);
        outSwitchBox = rootView.findViewById(R.id.Zb);
        nameEdit = rootView.findViewById(R.id.Kb);
        countText = rootView.findViewById(R.id.Yf);
        enableCheck = rootView.findViewById(R.id.V3);
        pushCheck = rootView.findViewById(R.id.e);
        typeLayout = rootView.findViewById(R.id.hf);
        subFenceLayout = rootView.findViewById(R.id.f);

        actionText = rootView.findViewById(R.id.Zf);
        rootView.findViewById(R.id.bg).setOnClickListener(this);
        rootView.findViewById(R.id.cg).setOnClickListener(this);
        actionText.setOnClickListener(this);
        rootView.findViewById(R.id.V3).setOnClickListener(this);
        rootView.findViewById(R.id.ec).setOnClickListener(this);
        rootView.findViewById(R.id.j).setOnClickListener(this);
        fenceListLayout.setOnClickListener(this);
        // Shows the number of stored fences in brackets; three fences give "[3]".
        countView.setText(String.format(Locale.US, "[%d]", AppStore.holder.getFences().size()));
        if (fenceManager != null) {
            mode = 2;
        } else {
            mode = 1;
        }


        loadCompactMode();
        // Single-car mode hides the selection layout and the fence list. When a car is known, it
        // prefills pointsEdit with the prefixed time name and puts the cursor at its end.
        if (isCompact) {//单车模式

            selectLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            fenceListLayout.setVisibility(View.GONE);
            if (carDevice != null) {
                String fenceName = AppStore.holder.getUserPrefix() + TimeUtils.getCurrentTime().replace("-", "");
                pointsEdit.setText(fenceName);
                pointsEdit.setSelection(fenceName.length());
            }

        }
        carPositionView.setMListener(this);
        selfPositionView.setMListener(this);
        zoomView.setMListener(this);
        selfPositionView.setOnClickListener(view -> onPositionItselfClick(view));
        carPositionView.setOnClickListener(view -> onPositionCarClick(view));
    }


    /**
     * Clears every marker and the polygon but not points, so the next tap's redraw brings the
     * earlier vertices back. The current zoom level is kept.
     */
    public void resetToPoint(LatLng position) {
        mapController.clear();
        setFenceName("");
        mapController.moveTo(position, mapController.getZoomLevel());
    }

    @Override
    public void onMapClick(@Nullable LatLng point) {
        super.onMapClick(point);
        if (point == null) {
            return;
        }
        // The limit is checked before the point is stored, so a tap past 10 points is ignored
        // and the list never exceeds 10 vertices.
        if (points.size() >= 10) {
            showToast(getString(R.string.Oa));
            return;
        }
        points.add(point);
        // The map is cleared, and the car marker put back where this mode shows it, so each tap
        // redraws one polygon and its vertices instead of stacking a new copy over the old ones.
        mapController.clear();
        if (mode == 1 || mode == 2) {
            addCarMarker(mapController);
        }
        drawPolygon();
    }

    /**
     * Shows the count in brackets, so 5 gives "[5]". Only supplier users get a background, and the
     * global newFence flag picks which one.
     */
    public void setCountText(int carNum) {
        countText.setText(String.format(Locale.US, "[%d]", carNum));
        if (FenceUserType.isSupplier) {
            if (FenceUserType.newFence) {
                countText.setBackgroundResource(R.color.u0);
            } else {
                countText.setBackground(getResources().getDrawable(R.drawable.N0));
            }
        }

    }


    /**
     * fenceLoaded decides between create and update. The checkbox states are read at call time, so
     * the switches the user leaves set are the ones saved. On success the fragment goes back only
     * if its activity is still alive. On failure nothing happens and the screen stays open with
     * its points.
     */
    public final void submitFence(final String points, String name, Integer status) {
        if (!fenceLoaded) {
            addFence(1, 200, points, name, inSwitchBox.isChecked(), outSwitchBox.isChecked(), enableCheck.isChecked(), pushCheck.isChecked(), null, null, new FenceUpdateCallback() {
                @Override
                public void onSuccess(int tip, int geoId) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().onBackPressed();
                }

                @Override
                public void onFail() {

                }
            });

        } else {   //电子围栏修改
            // Like the create path, this callback checks that the activity is still there.
            updateFence(fenceManager.carFenceId, 1, 200, points, name, inSwitchBox.isChecked(), outSwitchBox.isChecked(), enableCheck.isChecked(), pushCheck.isChecked(), new FenceUpdateCallback() {
                @Override
                public void onSuccess(int tip, int geoId) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().onBackPressed();
                }

                @Override
                public void onFail() {

                }
            });

        }


    }


    @Override
    public void onPositionCar() {
        mapController.moveTo(getDeviceLatLng(carDevice), mapController.getZoomLevel());
    }

    @Override
    public void onPositionItself() {
        requestPermissions(() -> startLocation(), (requestCode, perms) -> showRationale(requestCode, perms), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onZoomIn() {
        zoomMapIn();
    }

    @Override
    public void onZoomOut() {
        zoomMapOut();
    }

    public void zoomMapIn() {
        mapController.zoomIn();
    }

    public void zoomMapOut() {
        mapController.zoomOut();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cg) {//保存
            // A fence needs 3 to 10 vertices: with 2 points the toast shows and nothing is saved.
            // The name comes from nameEdit, and the switch states are copied into fenceManager
            // before submitFence gets status 0.
            if (points.size() < 3) {
                showToast(getString(R.string.hf));
                return;
            }
            if (points.size() > 10) {
                showToast(getString(R.string.Oa));
                return;
            }
            String fenceName = nameEdit.getText().toString();
            if (TextUtils.isEmpty(fenceName)) {
                showWarning(getString(R.string.h7));
                return;
            }
            String fencePoints = ClipboardUtils.formatPoints(points);
            if (fenceManager != null) {
                fenceManager.inSwitch = inSwitchBox.isChecked();
                fenceManager.outSwitch = outSwitchBox.isChecked();
            }
            submitFence(fencePoints, fenceName, 0);

        } else if (id == R.id.bg) {//还原
            // With a loaded fence, restore reloads its saved points by running applyMode on a
            // cleared map. Without one, it returns to an empty map with the car marker. The name
            // is blanked and both switches are turned off, unlike mode 1, which turns them on.
            if (fenceManager != null) {
                points.clear();
                mapController.clear();
                applyMode();
            } else {
                points.clear();
                mapController.clear();
                addCarMarker(mapController);
                createMarkerIcon();
                setFenceName("");
                setSwitches(false, false);
            }

        } else if (id == R.id.Zf) {//删除或退出
            // Deletes only after confirmation when a fence is being edited; otherwise it just
            // closes the activity.
            if (fenceManager != null) {
                confirmDeleteFence(fenceManager);
            } else {
                getActivity().finish();
            }

        } else if (id == R.id.j) {
            // Acts only while enableCheck is unchecked. With a fence it sets the global
            // association flag; without one it shows a hint.
            if (enableCheck.isChecked()) {
                return;
            }
            if (fenceManager != null) {
                FenceUserType.association = true;//电子围栏关联
            } else {
                showHint(getString(R.string.E7));
            }
        } else if (id == R.id.V3) {//推送开关
            // CheckBox toggles before its click listener runs, so this reads the new state. Off
            // also clears push and hides the sub-fence row; INVISIBLE keeps the row's space in the
            // layout.
            if (!enableCheck.isChecked()) {
                pushCheck.setChecked(false);
                subFenceLayout.setVisibility(View.INVISIBLE);
                countText.setBackground(getResources().getDrawable(R.drawable.N0));
            } else {
                pushCheck.setChecked(true);
                subFenceLayout.setVisibility(View.VISIBLE);
                countText.setBackgroundResource(R.color.u0);
            }

        } else if (id == R.id.ec) {//保存
            // In single-car mode a save needs no existing fence; the name is read from pointsEdit
            // rather than nameEdit.
            if (isCompact) {//单车访问
                if (points.size() < 3) {
                    showToast(getString(R.string.hf));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.Oa));
                    return;
                }
                String fenceName = pointsEdit.getText().toString();
                if (TextUtils.isEmpty(fenceName)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                String fencePoints = ClipboardUtils.formatPoints(points);
                if (fenceManager != null) {
                    fenceManager.inSwitch = inSwitchBox.isChecked();
                    fenceManager.outSwitch = outSwitchBox.isChecked();
                }
                submitFence(fencePoints, fenceName, 1);

            } else {
                // Outside single-car mode this save needs an existing fence and shows a hint
                // otherwise. The vertex and name checks match the compact branch.
                if (fenceManager == null) {
                    showHint(getString(R.string.E7));
                    return;
                }
                if (points.size() < 3) {
                    showToast(getString(R.string.hf));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.Oa));
                    return;
                }
                String fenceName = pointsEdit.getText().toString();
                if (TextUtils.isEmpty(fenceName)) {
                    showWarning(getString(R.string.h7));
                    return;
                }
                String fencePoints = ClipboardUtils.formatPoints(points);
                fenceManager.inSwitch = inSwitchBox.isChecked();
                fenceManager.outSwitch = outSwitchBox.isChecked();
                submitFence(fencePoints, fenceName, 1);

            }

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fenceManager = bundle.getParcelable("geo_id");
            carDevice = bundle.getParcelable("device");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.N3, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mapController.getListenerManager().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onMapReady(MapController mapController, View mapView, @Nullable Bundle savedInstanceState) {
        super.onMapReady(mapController, mapView, savedInstanceState);
        loadCompactMode();
        createMarkerIcon();
        applyMode();
        updateFenceTypeUi();
        resetState();
        mapController.getListenerManager().addListener(this);
    }

    /**
     * The bundle keys must match those read in onCreate; either value may be null, which selects
     * new-fence mode when the fence is null.
     */
    public static MapPolyFragment newInstance(FenceManager poly, Device device) {
        MapPolyFragment fragment = new MapPolyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", poly);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }
}
