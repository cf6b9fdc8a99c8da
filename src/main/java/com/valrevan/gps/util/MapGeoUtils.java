/*
 * Computes map-view values for points in the app's own LatLng type: an averaged center, a
 * great-circle distance in meters, and zoom levels chosen from distances. getMapZoom chooses
 * between a stepped and an interpolated distance-to-zoom table based on
 * AppSession.getAppVersion(). getZoomForBounds first asks getMaxDistance, which uses Baidu's
 * DistanceUtil, for the farthest point from a target, then maps a quarter of that distance to a
 * whole zoom level. All methods are static and keep no state.
 */
package com.valrevan.gps.util;

import com.baidu.mapapi.utils.DistanceUtil;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.persistence.AppSession;

import java.util.List;

/**
 * 地图地理工具类
 * 提供地图中心点计算、缩放级别计算、距离计算等功能
 */
public class MapGeoUtils {

    /**
     * 根据经纬度坐标列表计算中心点
     *
     * @param list 经纬度坐标列表
     * @return 中心点坐标，如果列表为空则返回null
     */
    public static LatLng getCenterPoint(List<LatLng> list) {
        // Null or empty input yields null, so callers must check the result before using it.
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            int count = list.size();
            double sumX = 0.0;
            double sumY = 0.0;

            // This is a plain arithmetic mean of raw degrees, with sumX collecting latitudes and
            // sumY longitudes; for example, (30, 120) and (32, 122) give (31, 121).
            for (LatLng point : list) {
                sumX += point.getLatitude();
                sumY += point.getLongitude();
            }

            return new LatLng(sumX / (double) count, sumY / (double) count);
        }
    }

    /**
     * 根据距离获取地图缩放级别
     *
     * @param distance 距离（米）
     * @return 对应的地图缩放级别
     */
    public static float getZoomForDistance(double distance) {
        // Each band's upper bound is inclusive, so 200 m gives 18.5 and 201 m gives 17.5. Every
        // distance beyond 100 km, including the last branch, gives 8.5.
        if (distance <= 200) {
            return 18.5F;
        } else if (distance <= 500) {
            return 17.5F;
        } else if (distance <= 1000) {
            return 16.5F;
        } else if (distance <= 2000) {
            return 15.5F;
        } else if (distance <= 5000) {
            return 14.5F;
        } else if (distance <= 10000) {
            return 13.5F;
        } else if (distance <= 20000) {
            return 12.5F;
        } else if (distance <= 25000) {
            return 11.5F;
        } else if (distance <= 50000) {
            return 10.5F;
        } else if (distance <= 100000) {
            return 9.5F;
        } else if (distance <= 200000) {
            return 8.5F;
        } else {
            return 8.5F;
        }
    }

    /**
     * 根据距离获取地图缩放级别（统一接口）
     *
     * @param distance 距离（米）
     * @return 对应的地图缩放级别
     */
    public static float getMapZoom(double distance) {
        // Only version value 1 uses the stepped table and any other value uses the interpolated
        // fallback, so the same distance can zoom differently: 1000 m gives 16.5 here but 14.5 in
        // the fallback.
        if (1 == AppSession.getAppVersion()) {
            return getZoomForDistance(distance);
        } else {
            return getZoomByDistanceFallback(distance);
        }
    }

    /**
     * 计算两个经纬度点之间的距离
     *
     * @param lat1 第一个点的纬度
     * @param lng1 第一个点的经度
     * @param lat2 第二个点的纬度
     * @param lng2 第二个点的经度
     * @return 两点之间的距离（米）
     */
    public static double getDistanceBetween(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on radians: a is the latitude term and b is the longitude term scaled
        // by both latitude cosines. The variables named radWorldLat hold the converted longitudes.
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);

        double radWorldLat1 = toRadians(lng1);
        double radWorldLat2 = toRadians(lng2);

        double a = Math.pow(Math.sin((radLat1 - radLat2) / 2), 2);
        double b = Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((radWorldLat1 - radWorldLat2) / 2), 2);

        // Earth radius in kilometers; multiplying by 1000 gives meters, and Math.round leaves a
        // whole number of meters, returned as a double.
        double worldRadius = 6371.393D;
        return Math.round(Math.asin(Math.sqrt(a + b)) * 2 * worldRadius * 1000);
    }

    /**
     * 角度转弧度
     *
     * @param degrees 角度值
     * @return 弧度值
     */
    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * 根据距离获取地图缩放级别（备用方法）
     * 提供更精细的缩放级别控制
     *
     * @param distance 距离（米）
     * @return 对应的地图缩放级别
     */
    public static float getZoomByDistanceFallback(double distance) {
        //距离太近，缩放到最大。
        if (distance < 150) {
            return 16.8F;
        } else if (distance < 201) {
            // Within each band the zoom drops linearly from the band's top value toward its base.
            // For example, 150 m gives 16.5 + 0.5 = 17.0, 200 m gives 16.5, 500 m gives 15.51 and
            // 1000 m gives 14.5. Band limits are exclusive, so a fractional value such as 200.5
            // still lands in this band. Past 10000 m the zoom stays at 10.5.
            distance = 1.0 - 0.01 * (distance - 100);
            return (float) (16.5 + distance);
        } else if (distance < 501) {
            distance = 1.0 - 0.0033 * (distance - 200);
            return (float) (15.5 + distance);
        } else if (distance < 1001) {
            distance = 1.0 - 0.002 * (distance - 500);
            return (float) (14.5 + distance);
        } else if (distance < 2001) {
            distance = 1.0 - 0.001 * (distance - 1000);
            return (float) (13.5 + distance);
        } else if (distance < 5001) {
            distance = 1.0 - 0.00033 * (distance - 2000);
            return (float) (11.5 + distance);
        } else if (distance < 10001) {
            distance = 1.0 - 0.0002 * (distance - 5000);
            return (float) (10.5 + distance);
        } else {
            return 10.5F;
        }
    }

    public static double getMaxDistance(List<LatLng> list, LatLng target) {
        // The maximum starts at 0, so an empty list returns 0. The target and each point are
        // rebuilt as Baidu's own LatLng type, which is the type DistanceUtil takes.
        double maxDistance = 0D;

        for (LatLng point : list) {
            double dis = DistanceUtil.getDistance(new com.baidu.mapapi.model.LatLng(target.getLatitude(), target.getLongitude()),
                    new com.baidu.mapapi.model.LatLng(point.getLatitude(), point.getLongitude()));
            if (dis > maxDistance) {
                maxDistance = dis;
            }
        }
        return maxDistance;
    }

    public static float getZoomForBounds(List<LatLng> list, LatLng target) {
        // Only a quarter of the farthest distance is used, and the bounds are exclusive. For
        // example, a farthest point 3000 m away gives 750, which is below 1000 and returns 14.
        double distance = getMaxDistance(list, target);
        distance = distance / 4;
        if (distance < 50) {
            return 18F;
        } else if (distance < 100) {
            return 17F;
        } else if (distance < 200) {
            return 16F;
        } else if (distance < 500) {
            return 15F;
        } else if (distance < 1000) {
            return 14F;
        } else if (distance < 2000) {
            return 13F;
        } else if (distance < 5000) {
            return 12F;
        } else if (distance < 10000) {
            return 11F;
        } else if (distance < 20000) {
            return 10F;
        } else if (distance < 25000) {
            return 9F;
        } else if (distance < 50000) {
            return 8F;
        } else if (distance < 100000) {
            return 7F;
        } else if (distance < 200000) {
            return 6F;
        } else if (distance < 500000) {
            return 5F;
        } else if (distance < 1000000) {
            return 4F;
        } else if (distance < 2000000) {
            return 3F;
        } else {
            // Once the quarter distance reaches 2,000 km, meaning the farthest point is at least
            // 8,000 km away, the result is 9 rather than a smaller zoom.
            return 9F;
        }
    }
}
