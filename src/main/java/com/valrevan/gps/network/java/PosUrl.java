/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method describes one
 * request whose Call runs when executed or enqueued. Most paths are relative and resolve against
 * the Retrofit base URL, while the geocoding methods use absolute URLs or take the whole URL
 * through @Url. The factories Retrofit is built with convert bodies, mostly Map parameters, and
 * replies, many wrapped in BaseResponse. A ResponseConverter annotation asks ConverterFactory for
 * a named factory.
 */
package com.valrevan.gps.network.java;

import com.valrevan.gps.bean.AdministrativeRegionBean;
import com.valrevan.gps.bean.Alarm;
import com.valrevan.gps.bean.AreaLatLngBean;
import com.valrevan.gps.bean.BindData;
import com.valrevan.gps.bean.CacheAddressBaiduData;
import com.valrevan.gps.bean.CacheGpsData;
import com.valrevan.gps.bean.CreateFence;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.bean.GeoKeyList;
import com.valrevan.gps.bean.GoogleGEO;
import com.valrevan.gps.bean.MapBoxResponse;
import com.valrevan.gps.bean.OpenStreetMapResponse;
import com.valrevan.gps.bean.PickPointResponse;
import com.valrevan.gps.bean.TencentResponse;
import com.valrevan.gps.bean.TripParamBean;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.converter.ResponseConverter;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PosUrl {

//轨迹
    @GET("client/toClient/position/getTimeWithTrack.do")
    Call<BaseResponse<List<String>>> getExistTravelDate(@Query("carId") String carId, @Query("times") String times);

//地址逆解析
    @GET
    Call<MapBoxResponse> getMapbox(@Url String url, @Query("access_token") String token,
                                   @Query("cachebuster") String cachebuster, @Query("autocomplete") String autocomplete);

//自己地址缓存
    @GET("gpsapi/cache/gps/getAddress")
    Call<CacheAddressBaiduData> getCacheAddress(@Query("lat") String lat, @Query("lon") String lon);

    /**
     * ResponseConverter asks for the factory keyed "JSON". When the map has no such key, as with
     * UqConverterBase's single "gson" entry, ConverterFactory falls back to the first factory that
     * accepts the type. The raw BaseResponse type leaves its data untyped.
     */
    @ResponseConverter("JSON")
    @POST("gpsapi/cache/gps/save")
    Call<BaseResponse> savaGps(@Body CacheGpsData data);
    
//谷歌地址转写
    @ResponseConverter("JSON")
    @POST("https://maps.googleapis.com/maps/api/geocode/json")
    Call<GoogleGEO> getAddressGoogle(@Query("latlng") String latlng, @Query("key") String mapkey, @Query("language") String language);

    //PickPoint
    @GET("https://api.pickpoint.io/v1/reverse/")
    Call<PickPointResponse> getAddressPickPoint(@Query("lat") double lat, @Query("lon") double lng, @Query("key") String key);

    //地址转写
    @GET
    Call<OpenStreetMapResponse> getOpenStreetMap(@Url String url);
    
//地址转写
    @GET("https://apis.map.qq.com/ws/geocoder/v1/")
    Call<TencentResponse> getAddressTencent(@Query("location") String location, @Query("key") String key);
    
    /**
     * The first converter factory that accepts a Map writes it as the body, and the explicit
     * header declares that body as JSON.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/userCarBound/boundCar.do")
    Call<BaseResponse<BindData>> boundCarDomestic(@Body Map<String,Object> param);

    /**
     * Same body and reply as boundCarDomestic; only the endpoint differs, so the caller picks the
     * variant.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/userCarBound/v1/boundCarAbroad.do")
    Call<BaseResponse<BindData>> boundCarAbroad(@Body Map<String,Object> param);

    /**
     * This path starts with toClient rather than client, so it resolves to a different directory
     * under the base URL than the binding calls above.
     */
    @Headers({"Content-Type: application/json"})
    @POST("toClient/message/appPushBound.do")
    Call<BaseResponse<String>> bound(@Body Map<String,Object> param);
    
//设置围栏
    //添加设置 围栏
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/carFence/addFence.do")
    Call<BaseResponse<CreateFence>> addSettingFenceByUser(@Body Map<String,Object> param);
    
    /**
     * Sends the fence as form fields rather than JSON. Retrofit writes the int and boolean
     * arguments in string form, such as 30 or true, and leaves out a field whose String value is
     * null. The raw ResponseBody comes back unparsed, so the caller must read and close it.
     */
    @FormUrlEncoded
    @POST("client/toClient/carFence/add.do")
    Call<ResponseBody> addSettingFenceByUserTest(@Field("type") int type,
                                                 @Field("radius") int radius,
                                                 @Field("points") String points,
                                                 @Field("token") String token,
                                                 @Field("name") String name,
                                                 @Field("inSwitch") boolean inSwitch,
                                                 @Field("outSwitch") boolean outSwitch,
                                                 @Field("mapType") int mapType,
                                                 @Field("fenceType") int fenceType,
                                                 @Field("pushSubFlag") boolean pushSubFlag,
                                                 @Field("adcode") String code,
                                                 @Field("areaName") String areaName);

    //设置围栏修改
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/carFence/updateFence.do")
    Call<BaseResponse<String>> updateSettingFenceByUser(@Body Map<String,Object> param);

    //删除围栏
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/carFence/batchDelFence.do")
    Call<BaseResponse<String>> delSettingFence(@Body Map<String,Object> param);

    /**
     * Paged query: pageNO and rowCount select the page, and a null carFenceId drops that
     * parameter, since Retrofit skips null query values.
     */
    @GET("client/toClient/carFence/getCarFenceAlarm.do")
    Call<BaseResponse<List<Alarm>>> getCarFenceAlarmList(@Query("carId")String carId,@Query("pageNO")int pageNO,@Query("rowCount")int rowCount,@Query("carFenceId")String carFenceId);
    
    /**
     * The filters travel in the JSON body of a POST, and the reply wraps a list of FenceManager
     * entries.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/carFence/getCarFenceList.do")
    Call<BaseResponse<List<FenceManager>>> getFenceList(@Body Map<String,Object> param);

    /**
     * Unlike most calls here, the reply is a GeoKeyList itself rather than a BaseResponse, so the
     * converter maps the JSON straight onto it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/geoKey/findAvailableGeoKey.do")
    Call<GeoKeyList> getGoogleKeyList(@Body Map<String,Object> param);
    
//获取
    
    @GET("client/toClient/carFence/getAreaData.do")
    Call<BaseResponse<List<AdministrativeRegionBean>>> getAreaData(@Query("level")Integer level,@Query("parent")String parent);

    // 获取全国省市级围栏
    @GET("client/lib/file/fence/{path}.json")
    Call<AreaLatLngBean> getAreaLatLngBean(@Path("path") String path);

    //围栏绑定管理批量绑定设备
    @FormUrlEncoded
    @POST("client/toClient/carFenceBound/boundBatch.do")
    Call<BaseResponse<String>> boundBatch(@Field("carFenceId") String fenceId, @Field("carIds") String carIds, @Field("token") String token);

    // 绑定围栏和设备
    @Headers({"Content-Type: application/json"})
    @POST( "client/toClient/carFence/batchBoundFence.do")
    Call<BaseResponse<String>> boundBatchFence(@Body Map<String,Object> param);

    /**
     * Mirror of boundBatchFence: same body form and reply, sent to the unbind endpoint.
     */
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/carFence/batchUnBoundFence.do")
    Call<BaseResponse<String>> unBoundBatchFence(@Body Map<String,Object> param);
    
//分享
    
    @Headers({"Content-Type: application/json"})
    @POST("client/historyShare/add.do")
    Call<BaseResponse<String>> addShare(@Body Map<String,Object> param);
    
//里程记录
    @Headers({"Content-Type: application/json"})
    @POST("client/toClient/position/getDistanceSta.do")
    Call<BaseResponse<List<TripRecordBean>>> getTripRecord(@Body TripParamBean param);

//全局最大值
    @GET("client/common/max-value.do")
    Call<BaseResponse<Long>> getMaxValue(@Query("type")int type);

    /**
     * funcId is a primitive int, so it is always sent, while a null carId leaves its parameter
     * out.
     */
    @GET("client/client-function-rule/get-level-func-value.do")
    Call<BaseResponse<Integer>> getLevelFuncValue(@Query("carId")String carId,@Query("funcId") int funcId);

}
