package com.valrevan.gps.network.java;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrevan.gps.bean.CacheAddressBaiduData;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.interceptor.CommonRequestInterceptor;
import com.valrevan.gps.network.interceptor.CommonResponseInterceptor;
import com.valrevan.gps.network.java.converter.ConverterFactory;
import com.valrevan.gps.network.java.converter.UqConverterBase;
import com.valrevan.gps.widget.zxing.CaptureActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of {@link PosUrl}: fences, sharing, trips and the address cache. Its base is the
 * host root of ConstantUrl.serviceUrl, since PosUrl's paths carry their own "client/" or "gpsapi/".
 */
public class PosClient {

    /** Collector the Sensors analytics SDK reports to, on the same host. */
    public static final String CLKLOG_URL = ConstantUrl.Companion.getH5BaseServiceURL() + "clklog";

    public static Retrofit router = createRouter();

    public static PosUrl posUrl = router.create(PosUrl.class);

    public static PosUrl getPosUrl() {
        return posUrl;
    }

    /** Builds the client again on the current base address (the region may change at login). */
    public static void resetPosUrl() {
        router = createRouter();
        posUrl = router.create(PosUrl.class);
    }

    private static Retrofit createRouter() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new CommonRequestInterceptor())
                .addInterceptor(new CommonResponseInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(ConstantUrl.Companion.getH5BaseServiceURL())
                .client(client)
                .addConverterFactory(ConverterFactory.create(new UqConverterBase(new Gson())))
                // The factory above converts replies only; request bodies (the @Body maps) go as JSON.
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Opens the scan screen to bind another tracker. */
    public static void bindDevice() {
        CaptureActivity.Companion.startActivity(false);
    }

    public interface OnGEOListener {
        void onSuccess(String address);

        void onFail();
    }

    /**
     * Reverse geocoding: asks the server's address cache for the address of (lat, lon) and reports
     * it on the main thread; no address, or an error, reports onFail. (latc, lonc) is the same point
     * in the map's coordinate system; carId, type and the flag tell where the request comes from.
     */
    public static void geo(double lat, double lon, double latc, double lonc, String carId, int type,
                           boolean flag, OnGEOListener listener) {
        getPosUrl().getCacheAddress(String.valueOf(lat), String.valueOf(lon)).enqueue(new Callback<CacheAddressBaiduData>() {
            @Override
            public void onResponse(Call<CacheAddressBaiduData> call, Response<CacheAddressBaiduData> response) {
                CacheAddressBaiduData body = response.body();
                if (body != null && (body.ret == 1 || body.code == 1) && !TextUtils.isEmpty(body.data)) {
                    listener.onSuccess(body.data);
                } else {
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<CacheAddressBaiduData> call, Throwable t) {
                listener.onFail();
            }
        });
    }
}
