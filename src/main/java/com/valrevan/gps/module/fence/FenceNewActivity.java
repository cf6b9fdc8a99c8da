/*
 * Lets the user create or edit a geofence for the current device on a map, as a circle (type 0),
 * square (3) or polygon (4) with a label, and sends it to the server. init parses the "json"
 * intent extra into fenceManager, and a non-empty carFenceId there puts the screen in edit mode.
 * In edit mode onMapLoaded fills the form from the stored fence; a new fence starts location
 * updates instead. Camera moves reach onTargetChanged, which stores the centre in latLng and
 * forwards it to each FenceMoveListener, including the fence overlay view. Saving goes from
 * saveFence to addFence or updateFence, whose callbacks may chain a bind or unbind request before
 * closing. Most interactions first call isLimited and stop when it returns true.
 */
package com.valrevan.gps.module.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.Label;
import com.valrevan.gps.databinding.ActivityFenceWithTypeBinding;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.callback.MapGestureListener;
import com.valrevan.gps.map.callback.MapLoadedCallback;
import com.valrevan.gps.map.overlay.CircleOverlay;
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.module.home.MapTypeSelectDialog;
import com.valrevan.gps.module.main.DialogTips;
import com.valrevan.gps.module.main.MembershipBenefitsActivity;
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialogLauncher;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppSession;
import com.valrevan.gps.util.AnalyticsTracker;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.util.MapGeoUtils;
import com.valrevan.gps.util.TextFormatter;
import com.valrevan.gps.widget.FenceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity registers itself as the map's loaded and camera listener, as the radio group and
 * search-field listener, and as the map-type dialog's listener, so all of these callbacks land in
 * this class.
 */
public class FenceNewActivity extends BaseActivity implements View.OnClickListener, MapLoadedCallback, MapGestureListener, 
        EasyPermissions.PermissionCallbacks, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, MapTypeSelectDialog.MapTypeListener {

    public CircleOverlay overlay = null;
    /**
     * Parsed from the intent in init. It is non-null with a non-empty carFenceId only when an
     * existing fence is edited; hasCarFence tests exactly that.
     */
    public FenceManager fenceManager;
    /**
     * Kept in step with the shape radio group: 0 for the fb button (circle), 4 for nb (polygon),
     * and 3 for any other id (square).
     */
    public int fenceType = 0;
    /**
     * Written from Label enum values when a type row is clicked, and read back in fillFenceData,
     * where 0, 1 and 2 choose the type text and fence colours.
     */
    public int label = 1;
    public ActivityFenceWithTypeBinding binding;
    public MapController mapDelegate;

    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Starts at 350 and goes back to 350 in recreateMap. fillFenceData overwrites it with the
     * stored value, and hasUnsavedChanges compares it for circles.
     */
    public int radius = 350;
    public boolean fenceCategoryExpanded = false;
    /**
     * Set around programmatic radio changes in restoreRadioChecked, so the group listener does not
     * treat them as user input.
     */
    public boolean ignoreFenceTypeChange = false;
    /**
     * Set while the switch listener reverts the switch itself. Without it, the nested setChecked
     * would run the listener again.
     */
    public boolean updatingFenceSwitch = false;
    public MapTypeSelectDialog mapTypeDialog;
    /**
     * Current fence centre. It is set by camera moves, a picked point of interest, a loaded circle
     * fence or a location search. It stays null until one of those happens.
     */
    public LatLng latLng = null;
    /**
     * Corner points parsed from the stored points string when a square or polygon fence is loaded.
     */
    public List<LatLng> polygonPoints = new ArrayList<>();
    /**
     * Receives every new camera target from onTargetChanged, in insertion order; addListener does
     * not check for duplicates.
     */
    public final List<FenceMoveListener> listeners = new ArrayList<>();
    /**
     * When true, the overridden finish closes without asking about unsaved changes. It is set
     * after a successful delete and when the membership dialog is cancelled.
     */
    public boolean allowClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // The binding must exist before initView, which reads every view from it.
        binding = ActivityFenceWithTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init runs before the map can load, so fenceManager is already parsed when onMapLoaded
        // decides between edit and new mode.
        init();
        initView();
    }

    private void init() {
        // Only the "json" extra is read. If it is missing or empty, fenceManager keeps its current
        // value, which is null on a fresh start. recreateMap calls this again, so a loaded fence
        // is replaced by a fresh parse of the same extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String json = bundle.getString("json");
            if (!StringUtils.isEmpty(json)) {
                fenceManager = GsonUtils.fromJson(json, FenceManager.class);
            }
        }
    }

    private void initView() {
        // If the map view yields no delegate, this activity is not registered for map-loaded or
        // camera callbacks.
        mapDelegate = binding.viewMap.getMapDelegate();
        if (mapDelegate != null) {
            mapDelegate.getListenerManager().mapLoadedListener = this;
            mapDelegate.getListenerManager().cameraListener = this;
        }
        binding.ivBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.rgType.setOnCheckedChangeListener(this);
        binding.ibLocationSelf.setOnClickListener(this);
        binding.ibLocationPet.setOnClickListener(this);
        binding.ibMapType.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        // AppUtils.LengthInputFilter caps the fence name at 50.
        binding.etName.setFilters(new InputFilter[]{new AppUtils.LengthInputFilter(50)});
        binding.llType.setOnClickListener(this);
        binding.tvOrdinary.setOnClickListener(this);
        binding.tvHome.setOnClickListener(this);
        binding.tvNoEntryZone.setOnClickListener(this);

        // The fence view follows the map centre through the move listeners.
        addListener(binding.fenceView);
        // One handler covers the fence view, both text fields and the switch. When a device still
        // needs binding, their touches are consumed.
        View.OnTouchListener fenceTouchListener = this::onFenceTouch;
        binding.fenceView.setOnTouchListener(fenceTouchListener);
        binding.etName.setOnTouchListener(fenceTouchListener);
        binding.etSearch.setOnTouchListener(fenceTouchListener);
        binding.scActive.setOnTouchListener(fenceTouchListener);

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The save button state is recomputed on every edit of the name.
                updateSaveState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.scActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingFenceSwitch) {
                    return;
                }
                // While limited, the user's toggle is undone.
                if (isLimited()) {
                    // Revert the switch to the stored state without re-entering this listener
                    updatingFenceSwitch = true;
                    // The stored state is "on" only for an existing fence whose boundCar is true;
                    // for a new fence the switch returns to off.
                    buttonView.setChecked(hasCarFence() && fenceManager.boundCar);
                    updatingFenceSwitch = false;
                } else if (isChecked) {
                    AnalyticsTracker.INSTANCE.trackClick("electricFence_fenceDetails_activateAlert_click");
                } else {
                    AnalyticsTracker.INSTANCE.trackClick("electricFence_fenceDetails_stopAlert_click");
                }
            }
        });
        // Sets the initial button state. It stays disabled until both a fence type text and a name
        // are present.
        updateSaveState();
    }

    public void addListener(FenceMoveListener listener) {
        listeners.add(listener);
    }

    /**
     * Returning false lets the view handle the touch normally. Returning true swallows the whole
     * gesture. isLimited runs only on ACTION_DOWN, so it is called once per gesture rather than
     * for each move or up event.
     */
    public final boolean onFenceTouch(View v, MotionEvent event) {
        if (!VirtualDeviceBindingDialogLauncher.needsBinding()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isLimited();
        }
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the F4 id, which finishes, still works while limited. Every other click ends in
        // updateActiveSwitch, which only acts for the sc id.
        if (id != R.id.F4 && isLimited()) {
            updateActiveSwitch(id);
            return;
        }
        if (id == R.id.Q) {
            confirmDelete();
        } else if (id == R.id.F4) {
            finish();
        } else if (id == R.id.C0) {
            // Readiness is checked again at click time, which also refreshes the button before
            // saving.
            if (updateSaveState()) {
                saveFence();
            }
        } else if (id == R.id.R3) {
            requestLocationPermission();
        } else if (id == R.id.Q3) {
            // Moves the camera to the device's last reported latc/lonc position. Nothing happens
            // when there is no current device or no status.
            Device device = AppSession.Companion.getCurrentDevice();
            if (device == null) {
                return;
            }
            DeviceStatus carStatusVo = device.getCarStatusVo();
            if (carStatusVo != null) {
                mapDelegate.moveTo(new LatLng(carStatusVo.getLatc(), carStatusVo.getLonc()));
            }
        } else if (id == R.id.S3) {
            showMapTypeDialog();
        } else if (id == R.id.I9) {
            toggleFenceTypePanel();
        } else if (id == R.id.mh) {
            // Each of the three type ids updates the text, arrow and colours through
            // switchFenceType first, then stores the matching Label value.
            switchFenceType(R.string.X5, FenceView::setDefaultColors);
            label = Label.HOME.getValue();
        } else if (id == R.id.bj) {
            switchFenceType(R.string.Ra, FenceView::setDefaultColors);
            label = Label.ORDINARY.getValue();
        } else if (id == R.id.Ji) {
            switchFenceType(R.string.G9, FenceView::setNoEntryZoneColors);
            label = Label.DANGEROUS.getValue();
        }
    }

    public final void updateActiveSwitch(int id) {
        // Puts the switch back to its stored state: on only when an existing fence has boundCar
        // set.
        if (id == R.id.sc) {
            binding.scActive.setChecked(hasCarFence() && fenceManager.boundCar);
        }
    }

    /**
     * Returns a boxed Boolean and enables or disables the save button as a side effect. For
     * example, a name typed before any fence type is chosen still leaves the button disabled,
     * because the type text is empty.
     */
    public final Boolean updateSaveState() {
        boolean isReady = !TextUtils.isEmpty(
                binding.tvFenceType.getText()) && !TextUtils.isEmpty(binding.etName.getText().toString());
        binding.btnSave.setEnabled(isReady);
        return isReady;
    }

    /**
     * Swaps the arrow drawable (k2 when collapsing, l2 when expanding) and shows or hides the type
     * panel. The flag is flipped only afterwards, so the branch reads the state from before the
     * click.
     */
    public final void toggleFenceTypePanel() {
        if (isLimited()) {
            return;
        }
        Drawable drawable;
        if (fenceCategoryExpanded) {
            drawable = getDrawableRes(R.drawable.k2);
            showFenceTypePanel(false);
        } else {
            drawable = getDrawableRes(R.drawable.l2);
            showFenceTypePanel(true);
        }
        if (drawable != null) {
            binding.tvFenceType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        fenceCategoryExpanded = !fenceCategoryExpanded;
    }

    public final void showFenceTypePanel(boolean show) {
        // The type panel and the active/shape rows take turns on screen: when one is visible, the
        // others are GONE.
        int v1 = show ? View.VISIBLE : View.GONE;
        int v2 = show ? View.GONE : View.VISIBLE;
        binding.llFenceType.setVisibility(v1);
        binding.llActive.setVisibility(v2);
        binding.llShape.setVisibility(v2);
    }

    private boolean isLimited() {
        // Callers treat a true result as "stop this action". The call is repeated at each entry
        // point instead of being cached.
        return VirtualDeviceBindingDialogLauncher.showIfNeeded(this);
    }

    private void showMapTypeDialog() {
        // The dialog is created once and reused. That way moveToFence can read its checked states
        // after the map is recreated.
        if (mapTypeDialog == null) {
            mapTypeDialog = new MapTypeSelectDialog();
            mapTypeDialog.setListener(this);
        }
        // A second tap while the dialog is showing does nothing, so showNow is not called twice.
        if (mapTypeDialog.getDialog() != null && mapTypeDialog.getDialog().isShowing()) {
            return;
        }
        mapTypeDialog.showNow(getSupportFragmentManager(), "MapTypeDialog");
    }

    @Override
    public void onMapTypeSelected(int mapType) {
        // The selected type is not used here. The map is rebuilt, and moveToFence applies the
        // dialog's current toggles to the new map.
        recreateMap();
    }

    @Override
    public void finish() {
        // hasUnsavedChanges can be true only in edit mode. Confirming calls super.finish and skips
        // this check; cancelling just closes the dialog.
        if (hasUnsavedChanges() && !allowClose) {
            new MessageDialog(this).setMessage(getString(R.string.B8)).setDialogTitle(StringUtils.getString(R.string.De)).setCancelButton(StringUtils.getString(R.string.S1), null)
                    .setConfirmButton(StringUtils.getString(R.string.T2), (dialog, which) -> super.finish()).show();
            return;
        }
        super.finish();
    }

    /**
     * Builds the request from the current form. inSwitch and outSwitch are sent as true on every
     * save, and "mapType" carries AppSession.getAppVersion.
     */
    public final void saveFence() {
        String name = binding.etName.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("mapType", AppSession.getAppVersion());
        params.put("type", fenceType);
        params.put("inSwitch", true);
        params.put("outSwitch", true);
        params.put("label", label);

        if (fenceType == 0) {
            // A missing centre, or a centre with both coordinates within 0.15 of zero, such as 0,0, is
            // treated as no point chosen. The save stops with tip Vf.
            if (latLng == null || (Math.abs(latLng.getLongitude()) < 0.15 && Math.abs(latLng.getLatitude()) < 0.15)) {
                showInfoTip(getString(R.string.Vf));
                return;
            }
            // The fence view's width is in the user's display unit. With km units it is metres and
            // feet are derived from it; otherwise it is feet and metres are derived.
            int radius = binding.fenceView.getIntWidth();
            // Stored as "longitude,latitude" rounded to six decimals, for example
            // "106.943774,29.763230", which matches what parsePoints expects.
            String points = TextFormatter.roundToSixDecimals(latLng.getLongitude()) + "," + TextFormatter.roundToSixDecimals(latLng.getLatitude());
            if (AppUtils.isKmUnit()) {
                params.put("radius", radius);
                params.put("radiusFt", AppUtils.convertMetersToFeet(radius));
            } else {
                params.put("radiusFt", radius);
                params.put("radius", AppUtils.convertFeetToMetersInt(radius));
            }
            params.put("points", points);
        } else if (4 == fenceType) {
            // Polygon corners come from the fence view's hexagon, formatted by
            // TextFormatter.formatCoordinates.
            params.put("points", TextFormatter.formatCoordinates(binding.fenceView.getHexagonLatLng()));
        } else if (3 == fenceType) {
            // For squares, radiusFt is 1 when the display unit is not km and 0 when it is.
            params.put("radiusFt", !AppUtils.isKmUnit() ? 1 : 0);
            params.put("points", TextFormatter.formatCoordinates(binding.fenceView.getSquareLatLng()));
        }

        // With an existing carFenceId, the fence is updated in place; otherwise it is created.
        if (hasCarFence()) {
            params.put("carFenceId", fenceManager.carFenceId);
            updateFence(params);
        } else {
            AnalyticsTracker.INSTANCE.trackClick("Home_Fence_Add_Safe_Zone_Save");
            addFence(params);
        }
    }

    /**
     * Called from onMapLoaded in edit mode. It copies the stored fence into the form and moves the
     * camera. A label outside 0 to 2 leaves the type text empty, and the save button stays
     * disabled.
     */
    public final void fillFenceData() {
        if (this.fenceManager == null) {
            return;
        }
        binding.btnDelete.setVisibility(View.VISIBLE);
        binding.etName.setText(fenceManager.name);
        // Setting the switch runs its change listener, including the isLimited check.
        binding.scActive.setChecked(fenceManager.boundCar);
        // fenceType is set before the radio button is checked, so the radio listener maps the id
        // back to the same value and updates the fence view's type.
        fenceType = fenceManager.type;
        label = fenceManager.label;
        switch (label) {
            case 0:
                binding.tvFenceType.setText(R.string.Ra);
                binding.fenceView.setDefaultColors();
                updateSaveState();
                break;
            case 1:
                binding.tvFenceType.setText(R.string.X5);
                binding.fenceView.setDefaultColors();
                updateSaveState();
                break;
            case 2:
                binding.tvFenceType.setText(R.string.G9);
                binding.fenceView.setNoEntryZoneColors();
                updateSaveState();
                break;
        }
        if (fenceType == 0) {
            radius = fenceManager.radius;
            binding.rbCircle.setChecked(true);
            PolylineStyleOptions options = mapDelegate.getOptionsFactory().circleOptions();
            options.setRadius(radius);
            options.setStroke(2, ColorUtils.getColor(R.color.k));
            options.setFillColor(ColorUtils.getColor(R.color.k));
            LatLng point = parsePoints(fenceManager.points);
            latLng = point;
            options.setCenter(point);
            // The zoom level is derived from the radius, so a larger circle starts more zoomed
            // out.
            mapDelegate.moveTo(point, MapGeoUtils.getZoomByDistanceFallback(radius));
            // The fence view shows the width in the display unit: the metre radius for km,
            // otherwise the stored radiusFt.
            binding.fenceView.setWidth(AppUtils.isKmUnit() ? radius : fenceManager.radiusFt);
        } else if (3 == fenceType) {
            binding.rbSquare.setChecked(true);
            polygonPoints = AppUtils.parseLatLngList(fenceManager.points);
        } else if (4 == fenceType) {
            radius = fenceManager.radiusFt;
            binding.rbPolygon.setChecked(true);
            polygonPoints = AppUtils.parseLatLngList(fenceManager.points);
        }
    }

    public final Drawable getDrawableRes(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    /**
     * New fences never count as changed. Otherwise name, type, label and switch are compared in
     * that order, and the first difference returns true. Then geometry is compared as a formatted
     * string against the stored points. Any type other than 0 or 3 uses the hexagon branch.
     */
    public final boolean hasUnsavedChanges() {
        if (!hasCarFence()) {
            return false;
        }
        String name = binding.etName.getText().toString();
        if (!fenceManager.name.equals(name)) {
            return true;
        }
        if (fenceManager.type != fenceType) {
            return true;
        }
        if (fenceManager.label != label) {
            return true;
        }
        if (fenceManager.boundCar != binding.scActive.isChecked()) {
            return true;
        }
        if (fenceType == 0) {
            if (fenceManager.radius != radius) {
                return true;
            }
            // A circle counts as changed when its radius field or its centre, rounded to six
            // decimals, differs from the stored values.
            String points = AppUtils.roundDouble(latLng.getLongitude(), 6) + "," + AppUtils.roundDouble(latLng.getLatitude(), 6);
            return !fenceManager.points.equals(points);
        } else if (3 == fenceType) {
            String points = TextFormatter.formatCoordinates(binding.fenceView.getSquareLatLng());
            return !fenceManager.points.equals(points);
        } else {
            String points = TextFormatter.formatCoordinates(binding.fenceView.getHexagonLatLng());
            return !fenceManager.points.equals(points);
        }
    }

    /**
     * Separates edit mode from create mode across save, finish, switch reset and map loading.
     */
    public final boolean hasCarFence() {
        return fenceManager != null && !StringUtils.isEmpty(fenceManager.carFenceId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only to circles, for request code 1001 with RESULT_OK. A non-empty
        // point-of-interest name replaces the typed name.
        if (fenceType == 0 && 1001 == requestCode && resultCode == RESULT_OK && data != null) {
            PoiInfo poiInfo = data.getParcelableExtra("data");
            if (poiInfo != null) {
                String name = poiInfo.getName();
                if (!StringUtils.isEmpty(name)) {
                    binding.etName.setText(name);
                }
                com.baidu.mapapi.model.LatLng location = poiInfo.getLocation();
                if (location != null) {
                    // The map SDK's coordinate is copied into the app's own LatLng, latitude
                    // first, before the circle centre and camera are moved.
                    latLng = new LatLng(location.latitude, location.longitude);
                    overlay.setCenter(latLng);
                    mapDelegate.moveTo(latLng);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ignoreFenceTypeChange) {
            return;
        }
        // While limited, the previous shape button is checked again instead of switching shape.
        if (isLimited()) {
            restoreRadioChecked();
            return;
        }
        if (R.id.fb == checkedId) {
            fenceType = 0;
        } else if (R.id.nb == checkedId) {
            fenceType = 4;
        } else {
            fenceType = 3;
        }
        // The fence view redraws itself for the new shape.
        binding.fenceView.setType(fenceType);
    }

    /**
     * Collapses the type panel, shows the chosen type text, and applies colours through
     * colorModifier, for example FenceView::setNoEntryZoneColors for the G9 type. The save state
     * is then recomputed, because the type text has changed.
     */
    public final void switchFenceType(int labelRes, Consumer<FenceView> colorModifier) {
        if (isLimited()) {
            return;
        }
        
        Drawable drawable = getDrawableRes(R.drawable.k2);
        if (drawable != null) {
            binding.tvFenceType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        showFenceTypePanel(false);
        binding.tvFenceType.setText(getString(labelRes));
        colorModifier.accept(binding.fenceView);
        this.fenceCategoryExpanded = false;
        updateSaveState();
    }

    /**
     * The camera's target after a move sets the fence centre, notifies every move listener and
     * resolves the address of that point.
     */
    @Override
    public void onTargetChanged(LatLng latLng) {
        // While limited, the stored centre and the listeners keep their previous point.
        if (isLimited()) {
            return;
        }
        this.latLng = latLng;
        LogUtils.e("移动地图");
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (FenceMoveListener listener : listeners) {
                listener.onMove(latLng);
            }
        }
        // The same point is passed as both coordinate pairs to the address view.
        binding.tvAddress.setAddressPoint(latLng.getLatitude(), latLng.getLongitude(), latLng.getLatitude(), latLng.getLongitude());
    }

    @Override
    public void onMapLoaded() {
        // An existing fence is drawn from its stored data. A new one starts location instead,
        // which may first ask for permission.
        if (hasCarFence()) {
            fillFenceData();
        } else {
            requestLocationPermission();
        }
        Device device = AppSession.Companion.getCurrentDevice();
        if (device != null) {
            // App version 2 uses the F drawable for the device marker; other versions get the
            // default marker plus a background marker.
            if (AppSession.getAppVersion() == 2) {
                binding.viewMap.createDeviceMarker(device, false, R.drawable.F);
            } else {
                binding.viewMap.createDeviceMarker(device, false, null);
                binding.viewMap.createDeviceBgMarker(device, true);
            }
        }
        // The fence view receives the map and the loaded fence, which is null when creating a new
        // fence.
        binding.fenceView.setMapWrapper(mapDelegate, fenceManager);
        addListener(binding.fenceView);
    }

    public final void requestLocationPermission() {
        // With both location permissions already granted, location starts at once and no dialog is
        // shown.
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            binding.viewMap.startLocation(true, true);
            return;
        }

        // Explains the request first. Cancel only closes the dialog; confirm asks the system with
        // request code 1.
        new MessageDialog(FenceNewActivity.this)
                .setDialogTitle(getString(R.string.vc))
                .setMessage(getString(R.string.wc))
                .setCancelButton(StringUtils.getString(R.string.S1), (dialog, which) -> {
                })
                .setConfirmButton(StringUtils.getString(R.string.T2), (dialog, which) -> requestPermissionAgain(dialog, which))
                .show();
    }

    private void requestPermissionAgain(Dialog dialog, int which) {
        // The dialog and which arguments are not used; the request goes through EasyPermissions
        // with rationale text xc.
        EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.xc), 1, LOCATION_PERMISSIONS);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMapRoadClick(boolean checked) {
        mapDelegate.setTrafficEnable(checked);
    }

    @Override
    public void onMapTypeClick(boolean checked) {
        // A checked toggle selects map type 2, otherwise 1. moveToFence uses the same mapping.
        mapDelegate.setMapType(checked ? 2 : 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this activity from the delegate's listener manager, so the map no longer holds it
        // as a callback target.
        if (mapDelegate != null) {
            mapDelegate.getListenerManager().mapTouchListener = null;
            mapDelegate.getListenerManager().mapLoadedListener = null;
            mapDelegate.getListenerManager().cameraListener = null;
        }
    }

    public final void confirmDelete() {
        // Only a loaded fence can be deleted; the server call runs only after the user confirms.
        if (fenceManager == null) {
            return;
        }
        new MessageDialog(FenceNewActivity.this)
                .setDialogTitle(getString(R.string.De)).setMessage(getString(R.string.N3))
                .setConfirmButton(getString(R.string.T2), (dialog, which) -> deleteFence())
                .setCancelButton(getString(R.string.S1), null).show();
    }

    /**
     * Deletes by carFenceId. Only ret 1 counts as success: it shows Q3, sets allowClose and
     * finishes. Any other ret just hides the progress, and the screen stays open with no message.
     */
    public void deleteFence() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("carFenceIds", fenceManager.carFenceId);
        PosClient.getPosUrl().delSettingFence(params).enqueue(new retrofit2.Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull retrofit2.Response<BaseResponse<String>> response) {
                hideProgress();
                if (response.body() == null || 1 != response.body().getRet()) {
                    return;
                }
                showToast(getString(R.string.Q3));
                allowClose = true;
                finish();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                showToast(getString(R.string.k5));
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts location for any granted request code, mirroring the already-granted path in
        // requestLocationPermission.
        binding.viewMap.startLocation(true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    // Points are stored as "longitude,latitude"
    public LatLng parsePoints(String points) {
        if (TextUtils.isEmpty(points)) {
            return null;
        }
        // Exactly two parts are required. "106.943774,29.763230" gives latitude 29.763230 and
        // longitude 106.943774. A multi-point polygon string splits into more parts and returns
        // null, and a non-numeric part makes Double.parseDouble throw NumberFormatException.
        String[] split = points.split(",");
        if (split.length == 2) {
            return new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        } else {
            Log.e("FenceNewActivity", "wrong format, must be \"106.943774,29.763230\" like string");
            return null;
        }
    }

    /**
     * mapDelegate is cleared before initView, so initView picks up the delegate of the new map
     * view. Radius goes back to its default of 350; type and label keep the current choice.
     */
    public void recreateMap() {
        mapDelegate = null;
        radius = 350;
        binding.viewMap.recreateMapView();
        init();
        initView();
        // Runs after initView, so it uses the new view's delegate.
        moveToFence();
    }

    public final void restoreRadioChecked() {
        // The flag stays set only while the matching button is checked, so the group listener
        // ignores this change.
        ignoreFenceTypeChange = true;
        if (fenceType == 0) {
            binding.rbCircle.setChecked(true);
        } else if (4 == fenceType) {
            binding.rbPolygon.setChecked(true);
        } else if (3 == fenceType) {
            binding.rbSquare.setChecked(true);
        }
        ignoreFenceTypeChange = false;
    }

    // Restores map type, traffic layer and camera after the map view was recreated
    public final void moveToFence() {
        MapTypeSelectDialog dialog = this.mapTypeDialog;
        if (dialog != null) {
            // A new map view starts with its own defaults, so the dialog's map type and traffic
            // choices are applied again.
            mapDelegate.setMapType(dialog.isMapTypeChecked() ? 2 : 1);
            mapDelegate.setTrafficEnable(this.mapTypeDialog.isRoadLayerChecked());
        }
        LatLng latLng = this.latLng;
        // A point already set (tapped, picked, or a loaded circle's centre) wins. Otherwise an
        // edit-mode fence is framed by fitting its points, with one zoom level subtracted to leave
        // a margin around the shape.
        if (latLng != null) {
            mapDelegate.moveTo(latLng);
            return;
        }
        if (hasCarFence()) {
            FenceManager fenceManager = this.fenceManager;
            if (fenceManager != null) {
                // When the stored points cannot be parsed into a non-empty list, the camera is
                // left where it is.
                List<LatLng> points = AppUtils.parseLatLngList(fenceManager.points);
                if (!CollectionUtils.isEmpty(points)) {
                    LatLng center = MapGeoUtils.getCenterPoint(points);
                    float zoom = MapGeoUtils.getZoomForBounds(points, center);
                    mapDelegate.moveTo(center, zoom - 1.0F);
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action or an Enter key-down event triggers a search; anything else
        // returns false so the field handles the key normally.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }
        if (isLimited()) {
            // The event is consumed even while limited, so no other action runs for it.
            return true;
        }
        String keyword = v.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword shows the d6 tip and no search is started.
            showInfoTip(getString(R.string.d6));
        } else {
            // The popup runs the search and reports start, completion and a found position.
            // Progress is shown and hidden around the search, and the last argument is true only
            // for app version 1.
            LocationSearchPopup popup = new LocationSearchPopup(this, keyword, new LocationSearchPopup.LocationSearchListener() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onSearchDone() {
                    hideProgress();
                }

                @Override
                public void onLocationFound(double lat, double lng) {
                    // The found position is rounded to six decimals, the precision used for saved
                    // points, before the camera moves there.
                    LatLng latLng = new LatLng();
                    latLng.setLat(TextFormatter.roundToSixDecimals(lat));
                    latLng.setLon(TextFormatter.roundToSixDecimals(lng));
                    mapDelegate.moveTo(latLng);
                }
            }, AppSession.getAppVersion() == 1);
            popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        return true;
    }

    /**
     * After ret 1 the switch decides the next step. If it was just turned on, a bind request
     * follows and finishing waits for it. If it was already on, the screen closes. If it is off,
     * an unbind request is sent and the screen closes at once without waiting for the unbind
     * reply.
     */
    public final void updateFence(Map<String, Object> params) {
        showProgress();
        PosClient.getPosUrl().updateSettingFenceByUser(params).enqueue(new retrofit2.Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull retrofit2.Response<BaseResponse<String>> response) {
                hideProgress();
                if (response.body() == null) {
                    return;
                }
                if (1 != response.body().getRet()) {
                    // A non-1 ret shows the server message and keeps the form open for another
                    // try.
                    ToastUtils.showShort(response.body().getMsg());
                    return;
                }
                if (binding.scActive.isChecked()) {
                    if (fenceManager.boundCar != binding.scActive.isChecked()) {
                        bindCarFenceRequest(fenceManager.carFenceId);
                        return;
                    }
                    ToastUtils.showLong(R.string.rf);
                    setResult(RESULT_OK);
                    // super.finish skips the unsaved-changes check, since the server now holds the
                    // edited values.
                    FenceNewActivity.super.finish();
                    return;
                }
                unbindFence();
                ToastUtils.showLong(R.string.rf);
                setResult(RESULT_OK);
                FenceNewActivity.super.finish();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                ToastUtils.showLong(R.string.ah);
            }
        });
    }

    public final void addFence(Map<String, Object> params) {
        // New fences are created for the device id kept in AppSession preferences.
        params.put("carId", AppSession.Companion.getPreferenceDeviceId());
        showProgress();
        PosClient.getPosUrl().addSettingFenceByUser(params).enqueue(new retrofit2.Callback<BaseResponse<CreateFence>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseResponse<CreateFence>> call, @NonNull retrofit2.Response<BaseResponse<CreateFence>> response) {
                // Exceptions thrown while handling the response are caught, so the progress is
                // still hidden and a failure tip is shown.
                try {
                    if (response.body() == null || response.body().getRet() != 1) {
                        hideProgress();
                        showToast(response.body() != null ? response.body().getMsg() : getString(R.string.k5));
                        return;
                    }
                    CreateFence createFence = response.body().getData();
                    if (createFence == null) {
                        hideProgress();
                        showFailTip(getString(R.string.k5));
                        return;
                    }
                    // With the switch on, the new fence id is bound next. The progress stays
                    // visible until the bind callback hides it.
                    if (binding.scActive.isChecked()) {
                        bindCarFenceRequest(String.valueOf(createFence.getCarFenceId()));
                        return;
                    }
                    hideProgress();
                    ToastUtils.showLong(R.string.y);
                    setResult(RESULT_OK);
                    FenceNewActivity.super.finish();
                } catch (Exception e) {
                    hideProgress();
                    LogUtils.e(e);
                    showFailTip(getString(R.string.k5));
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseResponse<CreateFence>> call, @NonNull Throwable t) {
                hideProgress();
                showFailTip(getString(R.string.k5));
            }
        });
    }

    /**
     * No progress is shown here, but its callback hides it. Success shows J8 for an existing fence
     * or y for a new one, then closes with RESULT_OK.
     */
    public final void unbindFence() {
        Map<String, Object> params = new HashMap<>();
        params.put("carId", AppSession.Companion.getPreferenceDeviceId());
        params.put("carFenceIds", fenceManager.carFenceId);
        PosClient.getPosUrl().unBoundBatchFence(params).enqueue(new retrofit2.Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull retrofit2.Response<BaseResponse<String>> response) {
                hideProgress();
                if (response.body() == null || 1 != response.body().getRet()) {
                    return;
                }
                if (hasCarFence()) {
                    ToastUtils.showLong(R.string.J8);
                } else {
                    ToastUtils.showLong(R.string.y);
                }
                setResult(RESULT_OK);
                FenceNewActivity.super.finish();
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                showFailTip(getString(R.string.k5));
            }
        });
    }

    /**
     * Binds the given fence ids to the current device; both save paths call it when the switch is
     * on.
     */
    public final void bindCarFenceRequest(String fenceIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("carId", AppSession.Companion.getPreferenceDeviceId());
        params.put("carFenceIds", fenceIds);
        PosClient.getPosUrl().boundBatchFence(params).enqueue(new retrofit2.Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull retrofit2.Response<BaseResponse<String>> response) {
                hideProgress();
                // Success calls super.finish, skipping the unsaved-changes check, since the form
                // now matches what was saved.
                if (response.body() != null && 1 == response.body().getRet()) {
                    setResult(RESULT_OK);
                    FenceNewActivity.super.finish();
                    return;
                }
                // -109: the fence limit of the current membership was reached
                if (AppUtils.isDomestic() && response.body() != null && response.body().getCode() == -109) {
                    DialogTips dialog = new DialogTips();
                    dialog.setMessage(getString(R.string.p8, getString(R.string.Z8)))
                            .setConfirmText(StringUtils.getString(R.string.Yi))
                            .setConfirmListener((confirmDialog, which) -> {
                                // Opening the membership screen leaves this activity open.
                                startActivity(new Intent(FenceNewActivity.this, MembershipBenefitsActivity.class));
                            })
                            .setCancelListener((cancelDialog, which) -> {
                                allowClose = true;
                                // allowClose lets the overridden finish close without the
                                // unsaved-changes prompt.
                                finish();
                            })
                            .show(getSupportFragmentManager(), "MembershipDialog");
                } else {
                    // Other errors show the server message, or u1 when there is no body. The
                    // screen then closes through the overridden finish, so the unsaved-changes
                    // check still applies.
                    showToast(response.body() != null ? response.body().getMsg() : getString(R.string.u1));
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<BaseResponse<String>> call, @NonNull Throwable t) {
                hideProgress();
                showFailTip(getString(R.string.k5));
            }
        });
    }

    /**
     * Implemented by the fence view; onMove receives each new map centre from onTargetChanged.
     */
    public interface FenceMoveListener {
        void onMove(LatLng latLng);
    }
}
