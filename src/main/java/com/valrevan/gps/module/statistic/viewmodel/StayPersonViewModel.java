/*
 * Requests one page of a phone's stay statistics by a JSON POST and passes the server's total,
 * with the decoded OperationStayData, to the Callback.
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
import com.valrevan.gps.bean.reportstatistics.OperationStayData;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class StayPersonViewModel extends ViewModel {

    /** Receives one page of a phone's stays with the server's total count. */
    public interface Callback {
        void onStayDataLoaded(int totalStay, OperationStayData data);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The body keys are carId, startTime, endTime and pageNo, and pageNo 1 goes out as "1". Unlike
     * the list requests here, the page's data decodes into a single object.
     */
    public void requestData(String carId, String startTime, String endTime, int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNo", String.valueOf(pageNo));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_PHONE_STAYING_STATISTICS(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<OperationStayData>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<OperationStayData>> response) {
                        BaseResponse<OperationStayData> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // Only ret 1 with non-null data reaches the callback; failed requests and
                        // other answers are not reported at all.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onStayDataLoaded(body.getTotal(), body.getData());
                        }
                    }
                });
    }
}
