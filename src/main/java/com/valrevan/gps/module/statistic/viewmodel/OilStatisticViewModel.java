/*
 * Posts oil statistics parameters built by the caller as JSON and reports the result through a
 * single Callback method. A failed request and a server answer lacking ret 1 or data both arrive
 * as a null bean. The callback therefore has to treat null as failure and cannot tell those two
 * cases apart.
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
import com.valrevan.gps.bean.statistics.OilStatisticBean;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class OilStatisticViewModel extends ViewModel {

    /** Receives the oil statistics; null when the request failed. */
    public interface Callback {
        void onStatisticLoaded(OilStatisticBean bean);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * No keys are added, so the caller decides which fields the server receives. The map is turned
     * into JSON during this call, so changing it afterwards does not change the request.
     */
    public void loadStatistics(Map<String, String> params) {
        Map<String, String> map = params;
        new HttpRequests().postJson(ConstantUrl.Companion.URL_STATISTIC_OIL_NEW(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<OilStatisticBean>>() {
                    @Override
                    public void onError(Response<BaseResponse<OilStatisticBean>> response) {
                        // The base class's error handling runs before the callback receives null.
                        super.onError(response);
                        if (callback != null) {
                            callback.onStatisticLoaded(null);
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<OilStatisticBean>> response) {
                        BaseResponse<OilStatisticBean> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onStatisticLoaded(body.getData());
                        } else {
                            // A ret other than 1, or null data, is reported the same way as a
                            // failed request: as null.
                            callback.onStatisticLoaded(null);
                        }
                    }
                });
    }
}
