/*
 * Shared base for the fence editing fragments. It supplies the map container id, builds the device
 * marker and position from the status stored in AppStore, and wraps the server calls that add,
 * update and delete fences. Each request shows progress before it is queued and hides it in both
 * the response and failure paths. Results go back through FenceAddCallback or FenceUpdateCallback
 * supplied by the caller. A confirmed deletion clears the map and then calls onFenceListChanged,
 * which is empty in this class.
 */
package com.valrevan.gps.module.fence;

import androidx.annotation.NonNull;

import com.valrevan.gps.R;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.MapMarker;
import com.valrevan.gps.map.baidu.BaiduMapUtils;
import com.valrevan.gps.module.fence.base.BaseMapFragment;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.widget.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//围栏基础fragment
public class FenceBaseFragment extends BaseMapFragment {
    //保存围栏类型
    public int fenceType;

    //返回内部的map根布局
    @Override
    public int getMapContainerId() {
        // Id of the view inside the fragment layout that the base map fragment uses as its map
        // container.
        return R.id.fl_map;
    }

    //新建标记
    public MapMarker buildDeviceMarker(Device device) {
        // The marker name and status are both read from AppStore. With no stored status, no marker
        // is built and null is returned.
        AppStore.Companion companion = AppStore.Companion;
        DeviceStatus deviceStatus = companion.getDeviceStatus();
        if (null != deviceStatus) {
            return BaiduMapUtils.Companion.create(companion.getDeviceName(), deviceStatus, false, false);
        }
        return null;
    }

    //获取设备的坐标
    public LatLng getDeviceLatLng(Device device) {
        DeviceStatus deviceStatus = AppStore.Companion.getDeviceStatus();
        // A stored latc of 0 or below is treated as absent and yields null. For example, latc 0.0
        // gives null, while latc 22.5 with lonc 113.9 gives that point.
        return deviceStatus != null && deviceStatus.getLatc() > 0 ? new LatLng(deviceStatus.getLatc(), deviceStatus.getLonc()) : null;
    }

    //围栏列表改变
    public void onFenceListChanged() {
    }

    //添加电子围栏
    public void addFence(int type, int radius, String shape, String name, boolean inSwitch, boolean outSwitch, boolean noFence, boolean pushSubFlag, String provinceId, String provinceName, FenceUpdateCallback callback) {
        // At least one of inSwitch or outSwitch must be set. With both off, only a toast is shown:
        // no progress, no request, and no callback.
        if (!inSwitch && !outSwitch) {
            showToast(getString(R.string.alarm_condition_must_be_selected));
            return;
        }
        showProgress();
        //这里没有就两种类型
        fenceType = 0;
        // fenceType is 1 when noFence is set and 0 otherwise. It is kept on the fragment, and the
        // response handler reads the field when the reply arrives.
        if (noFence) fenceType = 1;
        // provinceId and provinceName travel as adcode and areaName. mapType is read from AppStore
        // at request time.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("radius", radius);
        map.put("points", shape);
        map.put("name", name);
        map.put("inSwitch", inSwitch);
        map.put("outSwitch", outSwitch);
        map.put("mapType", AppStore.getMapType());
        map.put("fenceType", fenceType);
        map.put("pushSubFlag", pushSubFlag);
        map.put("adcode", provinceId);
        map.put("areaName", provinceName);
        PosClient.getPosUrl().addSettingFenceByUser(map).enqueue(new Callback<BaseResponse<CreateFence>>() {
            @Override
            public void onResponse(Call<BaseResponse<CreateFence>> call, Response<BaseResponse<CreateFence>> response) {
                hideProgress();
                // A missing body, missing data or ret other than 1 only hides progress; no toast
                // is shown and neither callback method runs. On ret 1, the carFenceId from the
                // response data is passed to onSuccess.
                if (response.body() == null || response.body().getData() == null || response.body().getRet() != 1)
                    return;
                showToast(getString(R.string.save_successfully));
                callback.onSuccess(fenceType, response.body().getData().getCarFenceId());
            }

            @Override
            public void onFailure(Call<BaseResponse<CreateFence>> call, Throwable t) {
                hideProgress();
                showToast(getString(R.string.request_error));
                // A transport failure reports onFail after the error toast.
                callback.onFail();
            }
        });
    }

    //更新围栏
    public void updateFence(String carFenceId, int type, int radius, String shape, String name, boolean inSwitch, boolean outSwitch, boolean noFence, boolean pushRelationChecked, FenceUpdateCallback callback) {
        // The same alarm rule as addFence applies: with both switches off, nothing is sent.
        if (!inSwitch && !outSwitch) {
            showToast(getString(R.string.alarm_condition_must_be_selected));
            return;
        }
        showProgress();
        fenceType = 0;
        if (noFence) fenceType = 1;
        Map<String, Object> map = new HashMap<>();
        // The fence is identified by carFenceId. This body carries no adcode or areaName, so area
        // fields are not sent on update.
        map.put("carFenceId", carFenceId);
        map.put("type", type);
        map.put("radius", radius);
        map.put("points", shape);
        map.put("name", name);
        map.put("inSwitch", inSwitch);
        map.put("outSwitch", outSwitch);
        map.put("mapType", AppStore.getMapType());
        map.put("fenceType", fenceType);
        map.put("pushSubFlag", pushRelationChecked);
        PosClient.getPosUrl().updateSettingFenceByUser(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress();
                // A null body or ret other than 1 shows an error toast. Success reports the
                // current fenceType with 0 as the carFenceId.
                if (response.body() == null || response.body().getRet() != 1) {
                    showToast(getString(R.string.request_error));
                    return;
                }
                showToast(getString(R.string.save_successfully));
                callback.onSuccess(fenceType, 0);
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                // On transport failure only a toast appears; the callback receives neither
                // onSuccess nor onFail.
                hideProgress();
                showToast(getString(R.string.request_error));
            }
        });
    }

    //通过test接口添加围栏
    public void addFenceByTest(int type, int radius, String shape, String name, boolean inSwitch, boolean outSwitch, boolean noFence, boolean pushSubFlag, String provinceId, String provinceName, FenceAddCallback callback) {
        if (!inSwitch && !outSwitch) {
            showToast(getString(R.string.alarm_condition_must_be_selected));
            return;
        }
        showProgress();
        fenceType = 0;
        if (noFence) fenceType = 1;
        // Sends the same values as addFence as separate arguments, plus the stored user id. The
        // raw response body is parsed as JSON instead of a typed response.
        PosClient.getPosUrl().addSettingFenceByUserTest(type, radius, shape, AppStore.getUserId(), name, inSwitch, outSwitch, AppStore.getMapType(), fenceType, pushSubFlag, provinceId, provinceName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideProgress();
                if (response.body() != null) {
                    try {
                        // The bytes are decoded with the platform default charset. On ret 1,
                        // data.carFenceId is read and passed on. A parse error or missing key is
                        // caught and only printed, so neither callback runs.
                        String json = new String(response.body().bytes());
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("ret") != 1) {
                            showToast(getString(R.string.request_error));
                            return;
                        }
                        showToast(getString(R.string.save_successfully));
                        int carFenceId = jsonObject.getJSONObject("data").getInt("carFenceId");
                        //添加成功后回调
                        callback.onSuccess(carFenceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty body shows an error toast without calling the callback.
                    showToast(getString(R.string.request_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                showToast(getString(R.string.request_error));
                callback.onFail();
            }
        });
    }

    //删除电子围栏
    public void deleteFence(String fenceId) {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        // The single id is sent under the carFenceIds key.
        map.put("carFenceIds", fenceId);
        PosClient.getPosUrl().delSettingFence(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                hideProgress();
                // The map is cleared and the list refresh runs only when a body is present and ret is 1.
                if (null == response || null == response.body() || response.body().getRet() != 1) {
                    showErrorToast(getString(R.string.request_error));
                    return;
                }
                // On success the toast is shown, the map controller is cleared, onFenceListChanged
                // runs, and then showSuccessMessage repeats the same text.
                showSuccessToast(getString(R.string.tips_delete_success));
                mapController.clear();
                onFenceListChanged();
                showSuccessMessage(getResources().getString(R.string.tips_delete_success));
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                hideProgress();
                showErrorToast(getString(R.string.request_error));
            }
        });
    }

    //是否确认删除fence弹出框
    public void confirmDeleteFence(FenceManager fence) {
        // The prompt depends on carNum. With 0, the fence name is appended to geo_del_confirm;
        // otherwise, for example, carNum 3 yields geo_del_confirm1, then 3, then geo_del_confirm2.
        // Nothing is deleted until the positive button is pressed, and cancel does nothing.
        String confirm = fence.carNum == 0 ? getString(R.string.geo_del_confirm) + fence.name :
                getString(R.string.geo_del_confirm1) + fence.carNum + getString(R.string.geo_del_confirm2);
        CommonDialog confirmDialog = new CommonDialog(getActivity());
        confirmDialog.setTipsText(confirm)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        deleteFence(fence.carFenceId);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    //添加的回调
    public interface FenceAddCallback {
        /**
         * Receives the carFenceId read from the add response.
         */
        void onSuccess(int carFenceId);

        /**
         * Called by addFence and addFenceByTest when the request fails in transport.
         */
        void onFail();
    }

    //更新的回调
    public interface FenceUpdateCallback {
        /**
         * fenceType is 0 or 1 as derived from noFence. carFenceId is the new id from addFence, and
         * 0 from updateFence.
         */
        void onSuccess(int fenceType, int carFenceId);

        void onFail();
    }
}
