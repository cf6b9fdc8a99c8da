/*
 * Loads one device's overview statistics by a JSON POST and reports them to the
 * PhoneOverviewListener in callback. Success with ret 1 and non-null data calls onPhoneData. A
 * server answer with another ret, or with null data, calls onError with its ret and msg. A failed
 * request calls onError when a body was decoded and release otherwise.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.core.base.HttpRequests;
import com.valrevan.gps.core.base.Releasable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class DataPhoneOverViewModel extends ViewModel {
    /**
     * Null until setListener is called; it is checked on every answer, so clearing it drops later
     * results.
     */
    public PhoneOverviewListener callback;

    public void setListener(PhoneOverviewListener callback) {
        this.callback = callback;
    }
    /**
     * Extends Releasable so a failed request that has no body can still be reported, through
     * release().
     */
    public interface PhoneOverviewListener extends Releasable {

        void onError(int ret, String msg);

        void onPhoneData(PersonalCarStatistics phoneBean);

    }
    public DataPhoneOverViewModel(){
        callback=null;
    }

    public void loadOverview(String deviceId,String startTime,String endTime){

        // The body carries deviceId rather than the carId key used by the other statistics
        // requests here.
        final Map<String, String> map = new HashMap<>();
        map.put("deviceId",deviceId);
        map.put("startTime",startTime);
        map.put("endTime",endTime);

        new HttpRequests().postJson(ConstantUrl.Companion.URL_PHONE_DATA_OVERVIEW(),
                GsonUtils.toJson(map),
                new JsonCallback<BaseResponse<PersonalCarStatistics>>(){
                    @Override
                    public void onError(Response<BaseResponse<PersonalCarStatistics>> response) {
                        // The base class's error handling runs before the listener is notified.
                        super.onError(response);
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
                    public void onSuccess(Response<BaseResponse<PersonalCarStatistics>> response) {
                        if (response.body().getRet() == 1 && response.body().getData() != null) {

                            if (callback!=null){
                                callback.onPhoneData(response.body().getData());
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
