/*
 * Holds process-wide static settings. init stores the context, installs a DefaultModel as the
 * shared model provider, gives GsonUtils a plain Gson, then calls configure with debug off and no
 * logger. configure can be called again later to replace both the debug flag and the logger.
 */
package com.cyriro;

import android.content.Context;

import com.cyriro.model.DefaultModel;
import com.cyriro.model.Model;
import com.cyriro.model.ModelHolder;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.logging.Level;

public class AppConfig {

    public static boolean debugMode;
    //日志拦截器
    public static HttpLoggingInterceptor httpLogger;
    public static Context appContext;

    //设置数据集(默认是DefaultModel)
    public static void setModelProvider(Model provider){
        ModelHolder.setProvider(provider);
    }

    public static void init(Context context) {
        appContext = context;

        //设置默认模式
        setModelProvider(new DefaultModel());

        //数据转换
        GsonUtils.setGsonDelegate(new Gson());

        // Passing null here makes configure build its own default logger.
        configure(false, null);
    }

    /**
     * 配置全局参数
     */
    public static void configure(boolean debug, HttpLoggingInterceptor logger) {
        debugMode = debug;

        // 请求日志拦截器
        if (logger == null) {
            // A null logger falls back to one tagged OkGo that prints full request and response
            // bodies at INFO level.
            httpLogger = new HttpLoggingInterceptor("OkGo");
            httpLogger.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLogger.setColorLevel(Level.INFO);
        } else {
            httpLogger = logger;
        }
    }
}
