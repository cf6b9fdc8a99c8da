/*
 * Sends one paged alarm-list query as a JSON POST and passes the decoded page, with the server's
 * total count, to the Callback set on this view model. The request starts in loadAlarmList, and
 * the answer comes back later through the anonymous JsonCallback. That callback reads the callback
 * field only when the answer arrives, so setCallback can be called before or after the request,
 * and clearing it drops the result.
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
import com.valrevan.gps.bean.alarmstatistics.AlarmList;

/**
 * Loads this statistics page's data for its fragment and hands it to the fragment's callback.
 */
public class AlarmDetailViewModel extends ViewModel {


    /**
     * Holds no state besides the callback field, so there is nothing to set up.
     */
    public AlarmDetailViewModel() {


    }

    /** Receives one page of the alarm list with the server's total count. */
    public interface Callback {
        void onAlarmListLoaded(int total, List<AlarmList> alarms);
    }

    /** Nullable; results that arrive while it is null are dropped. */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Every argument goes into the JSON body as a string; for example, pageNo 2 is sent as "2".
     * Only onSuccess is overridden here, so a failed request reaches no Callback method.
     */
    public void loadAlarmList(String carId, String alarmTypes, String startTime, String endTime, int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("alarmTypes", alarmTypes);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNo", String.valueOf(pageNo));
        new HttpRequests().postJson(ConstantUrl.Companion.URL_ALARM_LIST(), new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<AlarmList>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<AlarmList>>> response) {
                        BaseResponse<List<AlarmList>> body = response.body();
                        if (callback == null) {
                            return;
                        }
                        // A ret other than 1, or ret 1 with null data, is dropped without telling
                        // the callback, so the caller gets no page and no error.
                        if (body.getRet() == 1 && body.getData() != null) {
                            callback.onAlarmListLoaded(body.getTotal(), body.getData());
                        }
                    }
                });
    }
}
