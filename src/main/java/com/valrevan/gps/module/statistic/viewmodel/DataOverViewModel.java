/*
 * Fetches two statistics for one car: alarm totals by a JSON POST and driving statistics by a GET
 * with query parameters. Each result is reported to the OverviewListener held in callback. The two
 * requests are independent and may run in either order. Each anonymous JsonCallback reads callback
 * when its answer arrives, so whatever listener is set at that moment receives the result, or none
 * does. An answer with ret 1 and non-null data goes to the matching data method; any other server
 * answer goes to onError with the server's ret and msg.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.bean.statistics.AlarmBean;
import com.valrevan.gps.core.base.HttpRequests;
import com.valrevan.gps.core.base.Releasable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataOverViewModel extends ViewModel {


    /**
     * Starts with no listener; results that arrive before setCallback is called are dropped.
     */
    public DataOverViewModel() {
        callback=null;
    }


    /**
     * Extends Releasable so the driving request can call release() when it fails without a decoded
     * body.
     */
    public interface OverviewListener extends Releasable {

        void onError(int ret, String msg);

        void onAlarmData(AlarmBean alarmBean);

        void onDrivingData(List<PersonalCarStatistics> list);
    }


    /**
     * Read when each answer arrives, not when the request is made; null means results are dropped.
     */
    public OverviewListener callback;

    public void setCallback(OverviewListener overviewListener) {
        this.callback = overviewListener;
    }


    /**
     * Only carId, startTime and endTime go into the JSON body; the types argument is accepted but
     * not sent.
     */
    public void loadAlarmStatistics(String carId,String startTime,String endTime,String types) {

        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime",startTime);
        map.put("endTime", endTime);

        // 将Map对象转换成JSON字符串
        Gson gson = new Gson();
        String json = gson.toJson(map);

        Log.d("Log", json);


        new HttpRequests().
                postJson(
                        ConstantUrl.Companion.URL_SINGLE_DEVICE_ALARM_STATISTICS(),
                        json,
                        new JsonCallback<BaseResponse<AlarmBean>>() {
                            @Override
                            public void onSuccess(Response<BaseResponse<AlarmBean>> response) {

                                if (response.body().getRet() == 1 && response.body().getData() != null) {

                                    if (callback!=null){
                                        callback.onAlarmData(response.body().getData());
                                    }
                                    
                                }else{
                                    if (callback != null) {
                                        callback.onError(response.body().getRet(), response.body().getMsg());

                                    }
                                }
                            }
                        });


    }

    public void loadDrivingStatistics(String carId,String timeSpans){

        // timeSpans is URL-encoded with the platform default charset because it is placed in the
        // query string; carId is appended as given.
        String url = ConstantUrl.Companion.URL_SINGLE_DEVICE_DRIVING_STATISTICS()
                + "?carId=" + carId+"&timeSpans="+ URLEncoder.encode(timeSpans);

        Log.d("tag",url);

        new HttpRequests()
                .getRequest(
                        url,
                        new JsonCallback<BaseResponse<List<PersonalCarStatistics>>>(){


                            @Override
                            public void onError(Response<BaseResponse<List<PersonalCarStatistics>>> response) {
                                // The base class's error handling runs first, then the listener is
                                // told.
                                super.onError(response);
                                // With a decoded body, the server's ret and msg go to onError.
                                // With no response or no body there is nothing to report, so the
                                // listener is asked to release instead.
                                if (response != null && response.body() != null) {

                                    if (callback != null) {
                                        callback.onError(
                                                response.body().getRet(),
                                                response.body().getMsg()
                                        );
                                    }
                                }else {
                                    if (callback != null) {
                                        callback.release();
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(Response<BaseResponse<List<PersonalCarStatistics>>> response) {
                                if (response.body().getRet() == 1 && response.body().getData() != null) {

                                    if (callback!=null){
                                        callback.onDrivingData(response.body().getData());
                                    }

                                }else{
                                    if (callback != null) {
                                        callback.onError(response.body().getRet(), response.body().getMsg());

                                    }
                                }
                            }
                        }
                );
    }



}
