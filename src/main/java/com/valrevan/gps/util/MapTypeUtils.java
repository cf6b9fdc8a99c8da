/*
 * Decides which map engine to show, returning 1 for Baidu or 2 for Google. Domestic builds always
 * get 1. Other builds use the value that setMapType saved under KEY_MAP_TYPE, and when nothing is
 * saved they probe Google Play services.
 */
package com.valrevan.gps.util;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.persistence.PreferenceStore;

/**
 * 地图类型工具类
 * 用于管理和判断使用的地图类型（Google/Baidu）
 */
public class MapTypeUtils {

    /**
     * 获取当前地图类型
     * 国内版本直接使用百度地图，海外版本优先使用缓存的地图类型，
     * 如果没有缓存则根据Google服务可用性自动选择
     *
     * @return 地图类型：2（谷歌地图）或 1（百度地图）
     */
    public static int getMapType() {
        if (AppUtils.isDomestic()) {
            return 1;
        }
        // A value of -1 means no saved choice. An auto-detected type is never saved, so the Play
        // services check runs again on every call until setMapType stores a value.
        int oldGmsMapType = PreferenceStore.instance.getInt("KEY_MAP_TYPE", -1);
        if (oldGmsMapType != -1) {
            return oldGmsMapType;
        }
        // 判断google地图
        if (isGoogleServiceAvailable()) {
            return 2;
        }
        return 1;
    }

    /**
     * 检查Google服务是否可用
     *
     * @return true表示Google服务可用，false表示不可用
     */
    public static boolean isGoogleServiceAvailable() {
        // 优先根据是否有谷歌服务来判断是否显示谷歌地图
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MyApplication.instance);
        return (ConnectionResult.SUCCESS == result);
    }

    /**
     * 设置地图类型并缓存
     *
     * @param type 要设置的地图类型
     */
    public static void setMapType(int type) {
        PreferenceStore.instance.putInt("KEY_MAP_TYPE", type);
    }
}
