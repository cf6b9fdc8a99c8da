/*
 * Loads a phone's movement statistics for a time range with one JSON POST and passes the outcome
 * to the Callback. An answer with ret 1 and data calls onMoveStatisticsLoaded. Any other server
 * answer calls onRequestFailed with ret and msg. A failed request calls showLoadFailure.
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
import com.valrevan.gps.bean.statistics.PhoneMoveSta;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class MoveStatisticViewModel extends ViewModel {

    /** Receives the activity statistics of a phone; showLoadFailure is for a request that got no answer. */
    public interface Callback {
        void showLoadFailure();
        void onRequestFailed(int errorCode, String msg);
        void onMoveStatisticsLoaded(PhoneMoveSta data);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The id is sent under the key carId, together with startTime and endTime, all as the given
     * strings.
     */
    public void loadMoveStatistics(String carId, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        new HttpRequests().postJson(ConstantUrl.Companion.URL_PHONE_MOVE_STATISTICS(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<PhoneMoveSta>>() {
                    @Override
                    public void onError(Response<BaseResponse<PhoneMoveSta>> response) {
                        // The base class's error handling runs first; the callback only learns
                        // that the load failed, with no code or message.
                        super.onError(response);
                        if (callback != null) {
                            callback.showLoadFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<PhoneMoveSta>> response) {
                        BaseResponse<PhoneMoveSta> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // Ret 1 with null data also counts as a failure here and reaches
                        // onRequestFailed with that ret and the server's msg.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onMoveStatisticsLoaded(body.getData());
                        } else {
                            callback.onRequestFailed(body.getRet(), body.getMsg());
                        }
                    }
                });
    }
}
