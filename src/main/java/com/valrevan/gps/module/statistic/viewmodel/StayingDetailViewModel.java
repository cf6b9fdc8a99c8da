/*
 * Requests one page of a car's stays, filtered by duration settings, by a JSON POST and passes the
 * server's total and that page's list to the Callback. Only successful answers with ret 1 and data
 * are delivered.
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
import com.valrevan.gps.bean.reportstatistics.OperationStay;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class StayingDetailViewModel extends ViewModel {

    /** Receives one page of stays with the server's total count. */
    public interface Callback {
        void onStayListLoaded(int total, List<OperationStay> stayList);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * durationFilter is always sent as text; durationLimit is optional and may be null.
     */
    public void loadStayList(String carId, String startTime, String endTime, int durationFilter, Long durationLimit, int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("durationFilter", String.valueOf(durationFilter));
        // With Gson's default settings a map entry whose value is null is left out of the JSON. So
        // a null durationLimit sends no durationLimit field, while 0 sends "0".
        map.put("durationLimit", durationLimit == null ? null : String.valueOf(durationLimit));
        map.put("pageNo", String.valueOf(pageNo));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_STAYING_STATISTICS(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<OperationStay>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<OperationStay>>> response) {
                        BaseResponse<List<OperationStay>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // A ret other than 1, null data, or a failed request reaches no Callback
                        // method.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onStayListLoaded(body.getTotal(), body.getData());
                        }
                    }
                });
    }
}
