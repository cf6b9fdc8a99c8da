/*
 * Queries a car's temperature samples over a time range at a given interval by a JSON POST and
 * reports the result through TemperatureCallback. Ret 1 with non-null data calls
 * onTemperatureLoaded. Any other server answer calls onError with the server's message. A request
 * that failed outright calls onLoadFailed.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.core.base.HttpRequests;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.valrevan.gps.bean.statistics.CarTemperature;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class TemperatureStatisticViewModel extends ViewModel {

    /** Receives the temperature samples; onLoadFailed is for a request that got no answer. */
    public interface TemperatureCallback {
        void onTemperatureLoaded(List<CarTemperature> list);
        void onLoadFailed();
        void onError(String msg);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public TemperatureCallback callback;

    public void setCallback(TemperatureCallback callback) {
        this.callback = callback;
    }

    /**
     * interval is sent as text alongside the range; for example, 30 becomes "30".
     */
    public void queryTemperature(String carId, String startTime, String endTime, int interval) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("interval", String.valueOf(interval));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_TEMPERATURE_STATISTICS(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<CarTemperature>>>() {
                    @Override
                    public void onError(Response<BaseResponse<List<CarTemperature>>> response) {
                        // The base class's error handling runs first, then onLoadFailed is called
                        // with no details.
                        super.onError(response);
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<CarTemperature>>> response) {
                        BaseResponse<List<CarTemperature>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onTemperatureLoaded(body.getData());
                        } else {
                            // Only msg is passed on and the server's ret is not forwarded; ret 1
                            // with null data also lands here.
                            callback.onError(body.getMsg());
                        }
                    }
                });
    }
}
