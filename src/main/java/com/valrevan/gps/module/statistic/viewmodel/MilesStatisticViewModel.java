/*
 * Loads a car's mileage for a time range in two separate JSON POSTs, one for the total and one for
 * per-day values, and routes each answer to the Callback. The two loads share only the callback
 * field and the same three body keys, so they can run in either order or in parallel, and their
 * results arrive independently. Each answer has one of three outcomes. Ret 1 with non-null data
 * delivers the data. Any other server answer calls onRequestFailed with the server's ret and msg.
 * A request that failed outright calls showLoadFailure.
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
import com.valrevan.gps.bean.statistics.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class MilesStatisticViewModel extends ViewModel {

    /** Receives the total and the per-day mileage; showLoadFailure is for a request that got no answer. */
    public interface Callback {
        void showLoadFailure();
        void onRequestFailed(int errorCode, String msg);
        void onTotalLoaded(MileageStatisticsTotalData data);
        void onDailyDataLoaded(List<MileageDayData> dayDataList);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The body has three string entries, carId, startTime and endTime, taken as given.
     */
    public void loadTotalMileage(String carId, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        new HttpRequests().postJson(ConstantUrl.Companion.URL_MILEAGE_STATISTICS_TOTAL_DATA(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<MileageStatisticsTotalData>>() {
                    @Override
                    public void onError(Response<BaseResponse<MileageStatisticsTotalData>> response) {
                        // Reached when the request got no usable answer; the base class handles it
                        // first, then showLoadFailure is called.
                        super.onError(response);
                        if (callback != null) {
                            callback.showLoadFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<MileageStatisticsTotalData>> response) {
                        BaseResponse<MileageStatisticsTotalData> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // Any ret other than 1, or ret 1 with null data, is reported through
                        // onRequestFailed with the server's own code and message.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onTotalLoaded(body.getData());
                        } else {
                            callback.onRequestFailed(body.getRet(), body.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same body as loadTotalMileage; only the endpoint and the decoded type, a list of
     * days, differ.
     */
    public void loadDailyMileage(String carId, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        new HttpRequests().postJson(ConstantUrl.Companion.URL_MILEAGE_STATISTICS_BY_DAY(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<MileageDayData>>>() {
                    @Override
                    public void onError(Response<BaseResponse<List<MileageDayData>>> response) {
                        super.onError(response);
                        // Both loads report a failed request through the same showLoadFailure, so
                        // the callback cannot tell which one failed.
                        if (callback != null) {
                            callback.showLoadFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<MileageDayData>>> response) {
                        BaseResponse<List<MileageDayData>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onDailyDataLoaded(body.getData());
                        } else {
                            callback.onRequestFailed(body.getRet(), body.getMsg());
                        }
                    }
                });
    }
}
