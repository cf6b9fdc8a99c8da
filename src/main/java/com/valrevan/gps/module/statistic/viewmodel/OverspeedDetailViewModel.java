/*
 * Requests one page of a car's overspeed records by a JSON POST and passes the server's total,
 * together with that page's list, to the Callback.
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
import com.valrevan.gps.bean.statistics.SpeedingDetial;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class OverspeedDetailViewModel extends ViewModel {

    /** Receives one page of overspeed records with the server's total count. */
    public interface Callback {
        void onSpeedingDetailLoaded(int totalSpeeding, List<SpeedingDetial> list);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The body has carId, startTime, endTime and pageNo, with pageNo sent as text; for example, 3
     * becomes "3". The total is read from the body next to the page's data.
     */
    public void requestData(String carId, String startTime, String endTime, int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNo", String.valueOf(pageNo));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_SPEEDING_STATISTICS(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<SpeedingDetial>>>() {
                    // Only success is handled. A failed request, a ret other than 1, or null data
                    // reaches no Callback method, so a caller waiting for a page gets no signal.
                    @Override
                    public void onSuccess(Response<BaseResponse<List<SpeedingDetial>>> response) {
                        BaseResponse<List<SpeedingDetial>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onSpeedingDetailLoaded(body.getTotal(), body.getData());
                        }
                    }
                });
    }
}
