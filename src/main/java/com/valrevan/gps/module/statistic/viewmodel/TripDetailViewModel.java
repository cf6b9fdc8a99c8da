/*
 * Requests one page of a car's trips by a JSON POST and passes the server's total and that page's
 * trip rows to the TripsCallback. Only answers with ret 1 and non-null data reach the callback.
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
import com.valrevan.gps.bean.TripRecordBean;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class TripDetailViewModel extends ViewModel {

    /** Receives one page of trips with the server's total count. */
    public interface TripsCallback {
        void onTripsLoaded(int total, List<TripRecordBean> rows);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public TripsCallback callback;

    public void setCallback(TripsCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the other requests here, the times arrive as long values and are sent as their
     * decimal text; for example, 1000L becomes "1000".
     */
    public void requestTrips(String carId, long startTime, long endTime, int accType, Long stopDuration, int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("accType", String.valueOf(accType));
        // With Gson's default settings a null map value is left out of the JSON, so a null
        // stopDuration sends no stopDuration field.
        map.put("stopDuration", stopDuration == null ? null : String.valueOf(stopDuration));
        map.put("pageNo", String.valueOf(pageNo));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_STAYING_TRIP(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<TripRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<TripRecordBean>>> response) {
                        BaseResponse<List<TripRecordBean>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // Failed requests, a ret other than 1 and null data are not reported to
                        // the callback.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onTripsLoaded(body.getTotal(), body.getData());
                        }
                    }
                });
    }
}
