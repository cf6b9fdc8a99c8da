/*
 * Builds a Retrofit service for the interface given as the subclass's type argument, and turns its
 * BaseResponse replies into Kotlin Result values. A subclass supplies the base URL and may supply
 * its own OkHttp client. Otherwise all subclasses share one lazily built default client that
 * carries the common request and response interceptors. The service is created while the base
 * constructor runs, so getBaseUrl and getCustomOkHttpClient overrides are called before the
 * subclass's own properties are initialised.
 */
package com.valrevan.gps.network.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.exception.JsonException
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.network.interceptor.CommonRequestInterceptor
import com.valrevan.gps.network.interceptor.CommonResponseInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

/**
 * Retrofit基本请求类，所有请求类都需要继承此类
 */
abstract class BaseNetworkApi<I>: IService<I> {
    /**
     * 服务对象
     */
    var service = getRetrofit().create(getServiceClass())


    /**
     * Called only from the service initializer. An override changes the setup of the first service
     * only, because resetUrl builds its own Retrofit and does not call this method.
     */
    open fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /** 重置 */
    open fun resetUrl(){
        val retrofit = Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        // Only the service property is replaced, so callers that kept a reference to the previous
        // service object still use the old base URL.
        service = retrofit.create(getServiceClass())
    }

    /**
     * 服务的基础地址
     */
    abstract fun getBaseUrl(): String

    /**
     * 自定义拦截器，默认返回 null
     */
    open fun getCustomInterceptor(): Interceptor? {
        return null
    }

    /**
     * 获取客户端，如果使用默认客户端，实现getBaseUrl，
     * 如果需要使用自定义客户端，实现该方法
     */
    open fun getCustomOkHttpClient(): OkHttpClient? {
        return null
    }

    private fun getOkHttpClient(): OkHttpClient {
        val okHttpClient = getCustomOkHttpClient()
        // A custom client replaces the default entirely, so it has none of the default timeouts or
        // common interceptors unless it adds them itself.
        return okHttpClient ?: defaultOkHttpClient
    }

    private fun getServiceClass(): Class<I> {
        // Works only when the runtime class directly extends BaseNetworkApi with a concrete
        // interface: class Api : BaseNetworkApi<ApiService>() yields ApiService, while a deeper
        // subclass or a type variable makes a cast fail.
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<I>
    }

    suspend fun <T> getResult(block: suspend () -> BaseResponse<T>): Result<T> {
        // With RETRY_COUNT = 1 the range is 1 until 2, so block runs once. Only a thrown exception
        // moves on to another attempt; a non-success reply returns at once.
        for (i in 1 until RETRY_COUNT + 1) {
            try {
                val baseResponse = block()
                // Either field equal to 1 means success. The data is cast unchecked and can be
                // null when the reply has no data.
                return if (1 == baseResponse.ret || 1 == baseResponse.code) {
                    Result.success(baseResponse.data as T)
                } else {
                    LogUtils.eTag(TAG, "request failed, ret=${baseResponse.ret}, code=${baseResponse.code}, msg=${baseResponse.msg}, data=${baseResponse.data}")
                    Result.failure(
                        NetworkException.of(
                            baseResponse.code,
                            baseResponse.msg
                        )
                    )
                }
            } catch (t: Throwable) {
                LogUtils.eTag(t.message)
            }
        }
        // Reached only when every attempt threw. The exception is dropped, and the message is one
        // of two string resources picked by NetworkUtils.isConnected().
        return if (NetworkUtils.isConnected()){
            Result.failure(
                JsonException.of(
                    StringUtils.getString(R.string.ch)
                )
            )
        }else{
            Result.failure(
                JsonException.of(
                    StringUtils.getString(R.string.ab)
                )
            )
        }
    }

    companion object {
        const val TAG = "BaseNetworkApi"
        private const val RETRY_COUNT = 1 // 网络失败重试次数

        /**
         * 默认客户端
         */
        private val defaultOkHttpClient: OkHttpClient by lazy {
            var mBuild = OkHttpClient.Builder()
                    .callTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
            mBuild.addInterceptor(CommonRequestInterceptor())
            mBuild.addInterceptor(CommonResponseInterceptor())
            mBuild.build()
        }
    }
}
